/*
 * Holds one Retrofit client built on first use and sends an asynchronous request for a url,
 * parsing the reply into MainDownloadModel. getInstance creates the single instance and the
 * constructor runs initretrofit. getmymainmodel_dl enqueues the call and routes its result to a
 * ResponseChecker.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain;

import android.content.Context;
import android.widget.Toast;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DownloadModel.MainDownloadModel;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.net.HttpURLConnection;

public class Callingwebservicesdl {
    WebservicesMain webservicesMain;


    Retrofit retrofit;
    Gson gson;

    String Base_URL_1 = "http://dlservice.example/api/";
    Context context;

    /**
     * Assigned once by getInstance and shared afterwards, along with its proxy.
     */
    private static Callingwebservicesdl callingwebservices = null;
    private static String Tag = "debugging";
    String msg;

    private Callingwebservicesdl() {
        initretrofit();
    }

    public static Callingwebservicesdl getInstance() {
        if (callingwebservices == null) {
            callingwebservices = new Callingwebservicesdl();
        }
        return callingwebservices;
    }


    /**
     * Rebuilds Gson, Retrofit and the proxy; requests made after a second call use the new proxy.
     * Retrofit requires the base URL's trailing "/".
     */
    public void initretrofit() {

        gson = new Gson();

        retrofit = new Retrofit.Builder().baseUrl(Base_URL_1).addConverterFactory(GsonConverterFactory.create(gson)).build();
        webservicesMain = retrofit.create(WebservicesMain.class);

    }

    /**
     * Asynchronous request parsed into MainDownloadModel. The body of a 2xx response, possibly
     * null, goes to onSuccess. Only 400 and 504 show a toast; other statuses and failures go to
     * onFail.
     */
    public void getmymainmodel_dl(final Context context, final String url, final ResponseChecker responseChecker) {
        // The url is handed to the proxy as given, and the callbacks come back on Android's main
        // thread by default.
        webservicesMain.getmymainmodel_dl(url).enqueue(new Callback<MainDownloadModel>() {
            @Override
            public void onResponse(Call<MainDownloadModel> call, Response<MainDownloadModel> response) {
                if (response.isSuccessful()) {
                    responseChecker.onSuccess(response.body());
                } else {
                    // Reached only for codes outside 200–299. 400 and 504 show a toast without
                    // calling responseChecker, and others go to onFail with the Response.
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
            public void onFailure(Call<MainDownloadModel> call, Throwable t) {
                // Receives network errors and also a Gson failure on a 2xx body.
                NetworkMainUtility.isKnownException(t);
                responseChecker.onFail(t);
            }
        });


    }


}
