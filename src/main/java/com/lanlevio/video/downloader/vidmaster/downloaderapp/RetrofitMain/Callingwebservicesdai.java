/*
 * Creates one Retrofit client on first use and fetches data for a video id asynchronously, parsed
 * into MainDailyModel. getInstance returns the single instance, its constructor runs initretrofit,
 * and getmydailymodel enqueues the call and reports the outcome to a ResponseChecker. Gson,
 * Retrofit and the proxy live as long as that instance.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain;

import android.content.Context;
import android.widget.Toast;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel.MainDailyModel;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.net.HttpURLConnection;

public class Callingwebservicesdai {
    WebservicesMain webservicesMain;


    Retrofit retrofit;
    Gson gson;

    String Base_URL_1 = "http://www.dailymotion.com/player/metadata/video/";
    Context context;

    /**
     * Null until the first getInstance call; the object then stays for the lifetime of the
     * process.
     */
    private static Callingwebservicesdai callingwebservices = null;
    private static String Tag = "debugging";
    String msg;

    private Callingwebservicesdai() {
        initretrofit();
    }

    public static Callingwebservicesdai getInstance() {
        if (callingwebservices == null) {
            callingwebservices = new Callingwebservicesdai();
        }
        return callingwebservices;
    }


    public void initretrofit() {

        gson = new Gson();

        // The base URL ends in "/", which Retrofit.Builder requires before build succeeds.
        retrofit = new Retrofit.Builder().baseUrl(Base_URL_1).addConverterFactory(GsonConverterFactory.create(gson)).build();
        webservicesMain = retrofit.create(WebservicesMain.class);

    }

    /**
     * Asynchronous request parsed into MainDailyModel. A 2xx body, which can be null, is passed to
     * onSuccess. Only 400 and 504 produce a toast; other statuses and failures go to onFail.
     */
    public void getmydailymodel(final Context context, final String id, final ResponseChecker responseChecker) {
        // Nothing blocks here. Retrofit runs the request in the background and, by default, calls
        // back on Android's main thread.
        webservicesMain.getmydailymodel(id).enqueue(new Callback<MainDailyModel>() {
            @Override
            public void onResponse(Call<MainDailyModel> call, Response<MainDailyModel> response) {
                // Any code from 200 to 299; a 204 gives a null body to onSuccess.
                if (response.isSuccessful()) {
                    responseChecker.onSuccess(response.body());
                } else {
                    // Codes 400 and 504 show a toast and never invoke responseChecker; the
                    // remaining codes pass the Response to onFail.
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
            public void onFailure(Call<MainDailyModel> call, Throwable t) {
                // Network errors reach here, as does a 2xx body that Gson fails to parse.
                NetworkMainUtility.isKnownException(t);
                responseChecker.onFail(t);
            }
        });


    }


}
