/*
 * Lazily creates one Retrofit client and sends an asynchronous GET whose JSON is parsed into
 * MainAllVideoModelOwnScript. The private constructor runs initretrofit and getInstance hands out
 * the single instance. getmymainmodel enqueues the request and passes its result to a
 * ResponseChecker.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain;

import android.content.Context;
import android.widget.Toast;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.ScriptOwnModel.MainAllVideoModelOwnScript;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.net.HttpURLConnection;

public class CallingwebservicesMain {
    WebservicesMain webservicesMain;


    Retrofit retrofit;
    Gson gson;

    String Base_URL_1 = "http://cdn.vidsource.example/";
    Context context;

    private static CallingwebservicesMain callingwebservices = null;
    private static String Tag = "debugging";
    String msg;

    private CallingwebservicesMain() {
        initretrofit();
    }

    /**
     * The null check creates the instance once; every later call returns it with the proxy already
     * built.
     */
    public static CallingwebservicesMain getInstance() {
        if (callingwebservices == null) {
            callingwebservices = new CallingwebservicesMain();
        }
        return callingwebservices;
    }


    public void initretrofit() {

        gson = new Gson();

        // Base_URL_1 ends with "/", which Retrofit's builder insists on before build succeeds.
        retrofit = new Retrofit.Builder().baseUrl(Base_URL_1).addConverterFactory(GsonConverterFactory.create(gson)).build();
        webservicesMain = retrofit.create(WebservicesMain.class);

    }

    /**
     * Asynchronous request. A 2xx status forwards the body, which may be null, to onSuccess. Only
     * 400 and 504 show a toast; any other failing status, or a failure, goes to onFail.
     */
    public void getmymainmodel(final Context context, final String url, final ResponseChecker responseChecker) {
        webservicesMain.getmymainmodel(url).enqueue(new Callback<MainAllVideoModelOwnScript>() {
            @Override
            public void onResponse(Call<MainAllVideoModelOwnScript> call, Response<MainAllVideoModelOwnScript> response) {
                // isSuccessful covers codes 200 to 299. A 204, for example, reaches onSuccess with
                // a null body because there is nothing to convert.
                if (response.isSuccessful()) {
                    responseChecker.onSuccess(response.body());
                } else {
                    // Codes 400 and 504 stop at a toast and never reach responseChecker. Every
                    // other failing status hands the raw Response to onFail, so the caller can
                    // read its code.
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
            public void onFailure(Call<MainAllVideoModelOwnScript> call, Throwable t) {
                // Besides network errors, a JSON body that Gson cannot convert arrives here as the
                // Throwable, after NetworkMainUtility.isKnownException has seen it.
                NetworkMainUtility.isKnownException(t);
                responseChecker.onFail(t);
            }
        });


    }


}
