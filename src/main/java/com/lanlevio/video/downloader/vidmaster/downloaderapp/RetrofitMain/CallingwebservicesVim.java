/*
 * Lazily builds a single Retrofit client and requests data by id asynchronously, parsing it into
 * MainVimeoModel. getInstance creates the object once, and the constructor calls initretrofit to
 * make the proxy. getmyvimeimodel enqueues the call and routes the result to a ResponseChecker.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain;

import android.content.Context;
import android.widget.Toast;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.VimeoModel.MainVimeoModel;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.net.HttpURLConnection;

public class CallingwebservicesVim {
    WebservicesMain webservicesMain;


    Retrofit retrofit;
    Gson gson;

    String Base_URL_1 = "https://player.vimeo.com/video/";
    Context context;

    /**
     * Null until getInstance first runs; after that, every caller shares it and its proxy.
     */
    private static CallingwebservicesVim callingwebservicesVim = null;
    private static String Tag = "debugging";
    String msg;

    private CallingwebservicesVim() {
        initretrofit();
    }

    public static CallingwebservicesVim getInstance() {
        if (callingwebservicesVim == null) {
            callingwebservicesVim = new CallingwebservicesVim();
        }
        return callingwebservicesVim;
    }


    public void initretrofit() {

        gson = new Gson();

        // Retrofit's builder throws unless the base URL ends in "/", and this one does.
        retrofit = new Retrofit.Builder().baseUrl(Base_URL_1).addConverterFactory(GsonConverterFactory.create(gson)).build();
        webservicesMain = retrofit.create(WebservicesMain.class);

    }

    /**
     * Asynchronous request parsed into MainVimeoModel. A 2xx body, possibly null, goes to
     * onSuccess. Only codes 400 and 504 show a toast; other codes and failures go to onFail.
     */
    public void getmyvimeimodel(final Context context, final String id, final ResponseChecker responseChecker) {

        // Returns immediately; the callbacks run later on Android's main thread under Retrofit's
        // default executor.
        webservicesMain.getmyvimeimodel(id).enqueue(new Callback<MainVimeoModel>() {
            @Override
            public void onResponse(Call<MainVimeoModel> call, Response<MainVimeoModel> response) {
                // Any code from 200 to 299 counts as success, even when body() is null.
                if (response.isSuccessful()) {
                    responseChecker.onSuccess(response.body());
                } else {
                    // A toast is the only result for 400 and 504, so responseChecker is not
                    // called. Other codes hand the Response to onFail for inspection.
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
            public void onFailure(Call<MainVimeoModel> call, Throwable t) {
                // Covers network errors and a 2xx body that Gson cannot convert; onFail receives
                // the Throwable.
                NetworkMainUtility.isKnownException(t);
                responseChecker.onFail(t);
            }
        });


    }


}
