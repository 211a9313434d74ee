/*
 * Holds one Retrofit client, built on first use against a fixed base URL, and fetches a
 * BasicsPatModel asynchronously. getInstance creates the object once and its constructor runs
 * initretrofit. getmypatternmodel sends apiAccessKey through the proxy and reports the result to a
 * ResponseChecker.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain;

import android.content.Context;
import android.widget.Toast;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.modelpatpackage.BasicsPatModel;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.net.HttpURLConnection;

public class CallingwebservicesPatternsOn {
    WebservicesMain webservicesMain;


    Retrofit retrofit;
    Gson gson;

    /**
     * Ends with "/", which Retrofit.Builder requires; without it, build throws
     * IllegalArgumentException.
     */
    String Base_URL_1 = "http://api.vidsource.example/wp-content/api/g1v/b21p/YOUR_API_KEY/pat%20json/";
    Context context;

    /**
     * Shared across callers; getInstance sets it once and never clears it.
     */
    private static CallingwebservicesPatternsOn callingwebservices = null;
    private static String Tag = "debugging";
    String msg;

    private CallingwebservicesPatternsOn() {
        initretrofit();
    }

    public static CallingwebservicesPatternsOn getInstance() {
        if (callingwebservices == null) {
            callingwebservices = new CallingwebservicesPatternsOn();
        }
        return callingwebservices;
    }


    public void initretrofit() {

        gson = new Gson();

        retrofit = new Retrofit.Builder().baseUrl(Base_URL_1).addConverterFactory(GsonConverterFactory.create(gson)).build();
        webservicesMain = retrofit.create(WebservicesMain.class);

    }

    /**
     * Asynchronous fetch of BasicsPatModel. The body of a 2xx response, possibly null, goes to
     * onSuccess. Of the error codes, only 400 and 504 give user feedback, as a toast; the others
     * and failures go to onFail.
     */
    public void getmypatternmodel(final Context context, final String apiAccessKey, final ResponseChecker responseChecker) {
        // The request runs in the background. Under Retrofit's default executor the callbacks come
        // back on Android's main thread, so both the Toast calls and the ResponseChecker run
        // there.
        webservicesMain.getmypatternmodel(apiAccessKey).enqueue(new Callback<BasicsPatModel>() {
            @Override
            public void onResponse(Call<BasicsPatModel> call, Response<BasicsPatModel> response) {
                if (response.isSuccessful()) {
                    responseChecker.onSuccess(response.body());
                } else {
                    // Only codes outside 200–299 reach this switch. 400 and 504 end in a toast
                    // with no callback, and any other code goes to onFail with the Response.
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
            public void onFailure(Call<BasicsPatModel> call, Throwable t) {
                // The Throwable reaches onFail after NetworkMainUtility.isKnownException sees it.
                // Parse errors on a 2xx body end up here too.
                NetworkMainUtility.isKnownException(t);
                responseChecker.onFail(t);
            }
        });


    }


}
