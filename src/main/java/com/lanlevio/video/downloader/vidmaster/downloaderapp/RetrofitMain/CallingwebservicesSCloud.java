/*
 * Builds a Retrofit client whose base URL carries a track id, then fetches an SCloudMainModel
 * asynchronously. Unlike a lazily shared client, getInstance constructs a new object on every
 * call. The id must therefore be given before the request, and each id gets its own proxy.
 * getmyScloudmodel then sends clientId and reports to a ResponseChecker.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain;

import android.content.Context;
import android.widget.Toast;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.mod.SCloudMainModel;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.net.HttpURLConnection;

public class CallingwebservicesSCloud {
    WebservicesMain webservicesMain;


    Retrofit retrofit;
    Gson gson;

    String Base_URL_1 = "https://api-mobi.soundcloud.com/media/";
    Context context;

    /**
     * Overwritten by every getInstance call, so it holds only the most recently built client.
     */
    private static CallingwebservicesSCloud callingwebservices = null;
    private static String Tag = "debugging";
    String msg;

    private CallingwebservicesSCloud(String id) {
        initretrofit(id);
    }

    public static CallingwebservicesSCloud getInstance(String id) {

        callingwebservices = new CallingwebservicesSCloud(id);

        return callingwebservices;
    }


    public void initretrofit(String id) {

        gson = new Gson();
        String scid = "soundcloud:tracks:";
        // Example: id "42" gives the base Base_URL_1 + scid + "42" + "/", and the trailing "/"
        // satisfies Retrofit's builder. An id that leaves the URL unparsable makes baseUrl throw
        // IllegalArgumentException.
        retrofit = new Retrofit.Builder().baseUrl(Base_URL_1 + scid + id + "/").addConverterFactory(GsonConverterFactory.create(gson)).build();
        webservicesMain = retrofit.create(WebservicesMain.class);

    }

    /**
     * Asynchronous fetch against the id-specific base URL. A 2xx body, possibly null, goes to
     * onSuccess. Only 400 and 504 show a toast; other statuses and failures go to onFail.
     */
    public void getmyScloudmodel(final Context context, long id, final String clientId, final ResponseChecker responseChecker) {

        // Callbacks arrive on Android's main thread under Retrofit's default executor, which is
        // what lets the toasts below run.
        webservicesMain.getmySCloudmodel(clientId).enqueue(new Callback<SCloudMainModel>() {
            @Override
            public void onResponse(Call<SCloudMainModel> call, Response<SCloudMainModel> response) {
                if (response.isSuccessful()) {
                    responseChecker.onSuccess(response.body());
                } else {
                    // 400 and 504 end in a toast only, so responseChecker hears nothing for them.
                    // Other failing codes pass the Response to onFail, and transport or parse
                    // errors reach onFailure below.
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
            public void onFailure(Call<SCloudMainModel> call, Throwable t) {
                NetworkMainUtility.isKnownException(t);
                responseChecker.onFail(t);
            }
        });


    }


}
