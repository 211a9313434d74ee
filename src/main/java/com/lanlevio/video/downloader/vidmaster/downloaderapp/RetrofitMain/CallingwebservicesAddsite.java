/*
 * Builds one Retrofit client on first use and runs an asynchronous GET whose reply is parsed into
 * MainAddSitesModel. getInstance creates the object, and its constructor calls initretrofit to
 * make the proxy. getmyaddsites then enqueues the call and reports the outcome to a
 * ResponseChecker, and all later calls share the proxy and Gson.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain;

import android.content.Context;
import android.widget.Toast;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.modelpatpackage.MainAddSitesModel;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.net.HttpURLConnection;

public class CallingwebservicesAddsite {
    WebservicesMain webservicesMain;


    Retrofit retrofit;
    Gson gson;

    String Base_URL_1 = "https://besticon-demo.herokuapp.com/";
    Context context;

    /**
     * Null until the first getInstance call; after that, this same object serves every caller.
     */
    private static CallingwebservicesAddsite callingwebservices = null;
    private static String Tag = "debugging";
    String msg;

    private CallingwebservicesAddsite() {
        initretrofit();
    }

    public static CallingwebservicesAddsite getInstance() {
        if (callingwebservices == null) {
            callingwebservices = new CallingwebservicesAddsite();
        }
        return callingwebservices;
    }


    /**
     * Calling this again swaps in a fresh proxy for later requests. Retrofit requires the base URL
     * to end with "/", and this one does.
     */
    public void initretrofit() {

        gson = new Gson();

        retrofit = new Retrofit.Builder().baseUrl(Base_URL_1).addConverterFactory(GsonConverterFactory.create(gson)).build();
        webservicesMain = retrofit.create(WebservicesMain.class);

    }

    /**
     * Sends the request asynchronously. On a 2xx status the parsed body is passed to onSuccess,
     * and that body can be null. Only 400 and 504 show a toast; other error codes and failures
     * go to onFail.
     */
    public void getmyaddsites(final Context context, final String url, final ResponseChecker responseChecker) {
        // enqueue returns at once. On Android, Retrofit runs these callbacks on the main thread by
        // default, which is why the toasts can be shown here.
        webservicesMain.getmyaddsites(url).enqueue(new Callback<MainAddSitesModel>() {
            @Override
            public void onResponse(Call<MainAddSitesModel> call, Response<MainAddSitesModel> response) {
                if (response.isSuccessful()) {
                    responseChecker.onSuccess(response.body());
                } else {
                    // For 400 and 504 the ResponseChecker is never called, so the caller hears of
                    // neither success nor failure.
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
            public void onFailure(Call<MainAddSitesModel> call, Throwable t) {
                // Network errors land here, and so does a 2xx body that Gson fails to parse.
                NetworkMainUtility.isKnownException(t);
                responseChecker.onFail(t);
            }
        });


    }


}
