/*
 * Keeps one Retrofit client, built on first use, and fetches data parsed into MainTedModel
 * asynchronously. getInstance creates the single instance, and the constructor runs initretrofit
 * to build Gson, Retrofit and the proxy. getmyTedmodel enqueues the request for an id and hands
 * the outcome to a ResponseChecker.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain;

import android.content.Context;
import android.widget.Toast;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.tedpackagemodel.MainTedModel;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.net.HttpURLConnection;

public class CallingwebservicesTed {
    WebservicesMain webservicesMain;


    Retrofit retrofit;
    Gson gson;

    String Base_URL_1 = "https://www.ted.com/talks/";
    Context context;

    /**
     * Set lazily by getInstance; every request reuses the proxy it owns.
     */
    private static CallingwebservicesTed callingwebservices = null;
    private static String Tag = "debugging";
    String msg;

    private CallingwebservicesTed() {
        initretrofit();
    }

    public static CallingwebservicesTed getInstance() {
        if (callingwebservices == null) {
            callingwebservices = new CallingwebservicesTed();
        }
        return callingwebservices;
    }


    /**
     * Can be called again to rebuild the client. Later requests then use the new proxy, while
     * calls already enqueued keep their own.
     */
    public void initretrofit() {

        gson = new Gson();

        // Talk ids given to getmyTedmodel are appended under /talks/ because the base URL
        // ends with "/".
        retrofit = new Retrofit.Builder().baseUrl(Base_URL_1).addConverterFactory(GsonConverterFactory.create(gson)).build();
        webservicesMain = retrofit.create(WebservicesMain.class);

    }

    /**
     * Asynchronous request parsed into MainTedModel. A 2xx response forwards its body, which may
     * be null, to onSuccess. Only 400 and 504 show a toast; other codes and failures go to onFail.
     */
    public void getmyTedmodel(final Context context, final String id, final ResponseChecker responseChecker) {

        webservicesMain.getmyTedmodel(id).enqueue(new Callback<MainTedModel>() {
            @Override
            public void onResponse(Call<MainTedModel> call, Response<MainTedModel> response) {
                // True for codes 200–299. A 204 reply passes null to onSuccess because there is no
                // body to parse.
                if (response.isSuccessful()) {
                    responseChecker.onSuccess(response.body());
                } else {
                    // For 400 and 504 only a toast appears and responseChecker is skipped. Any
                    // other error code sends the Response itself to onFail.
                    switch (response.code()) {
                        case HttpURLConnection.HTTP_BAD_REQUEST:
                            Toast.makeText(context, "page_end", Toast.LENGTH_LONG).show();
                            break;
                        case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
                            Toast.makeText(context, "Server_network_Problem", Toast.LENGTH_LONG).show();
                            break;
                        default:
                            responseChecker.onFail(response);
                            break;
                    }
                }

            }

            @Override
            public void onFailure(Call<MainTedModel> call, Throwable t) {
                // Reached on network errors and also when Gson fails on a 2xx body; the Throwable
                // is forwarded unchanged.
                NetworkMainUtility.isKnownException(t);
                responseChecker.onFail(t);
            }
        });


    }


}
