/*
 * Runs a paged video search against the Dailymotion API and delivers the parsed
 * MainSearchDailyModel to a ResponseChecker. The singleton's constructor calls initretrofit, which
 * builds the Retrofit service that the search method needs, so instances come only from
 * getInstance. Failures follow the same pattern as CallingwebservicesNor: a toast for a gateway
 * timeout, a bad request or a known network exception, then onFail with the Response or the
 * Throwable.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.ReterfitSearchVid;

import android.content.Context;
import android.widget.Toast;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain.NetworkMainUtility;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain.ResponseChecker;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain.WebservicesMain;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.model.MainSearchDailyModel;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.net.HttpURLConnection;

public class CallingwebservicesVideoSearchDaily {
    private static String Tag="debugging";
    /**
     * Set on the first getInstance call and reused on every call after that.
     */
    private static CallingwebservicesVideoSearchDaily callingwebservices;
    WebservicesMain webservicesMain;
    Retrofit retrofit;
    Gson gson;
    String Base_URL_1 ="https://api.dailymotion.com/";
    Context context;
    String msg;

    private CallingwebservicesVideoSearchDaily() {
        initretrofit();
    }

    public static CallingwebservicesVideoSearchDaily getInstance() {
        if (callingwebservices == null) {
            callingwebservices = new CallingwebservicesVideoSearchDaily();
        }
        return callingwebservices;
    }


    public void initretrofit() {

        gson = new Gson();
        // No custom OkHttpClient is supplied, so Retrofit's default client and its default
        // timeouts apply here, unlike the 60-second ones in CallingwebservicesNor.
        retrofit = new Retrofit.Builder()
                .baseUrl(Base_URL_1)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        webservicesMain = retrofit.create(WebservicesMain.class);
    }
    /**
     * fields, country, search and page are passed straight to the service call. With the fixed
     * limit of 20, page 2 asks for results 21 to 40.
     */
    public void getmydailyvideosearchmodel(final Context context, String fields,String country,String search,int page, final ResponseChecker responseChecker){
        // page size is fixed at 20
        webservicesMain.getmydailyvideosearchmodel(fields,country,search,20,page).enqueue(new Callback<MainSearchDailyModel>() {
            @Override
            public void onResponse(Call<MainSearchDailyModel> call, Response<MainSearchDailyModel> response) {
                if (response.isSuccessful()) {
                    responseChecker.onSuccess(response.body());
                }else {

                    switch(response.code()) {
                        case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
                            Toast.makeText(context, "Server_network_Problem", Toast.LENGTH_LONG).show();
                            break;
                        case HttpURLConnection.HTTP_BAD_REQUEST:
                            // A 400 gets the page_end message, and onFail below still runs
                            // afterwards.
                            Toast.makeText(context, "page_end", Toast.LENGTH_LONG).show();
                            break;
                        default:
                            break;
                    }
                    responseChecker.onFail(response);
                }
            }

            @Override
            public void onFailure(Call<MainSearchDailyModel> call, Throwable t) {
                // Only network failures get the toast; every failure reaches the caller's onFail.
                if (NetworkMainUtility.isKnownException(t)) {
                    Toast.makeText(context, "check_network", Toast.LENGTH_LONG).show();
                }
                responseChecker.onFail(t);
            }
        });
    }


}
