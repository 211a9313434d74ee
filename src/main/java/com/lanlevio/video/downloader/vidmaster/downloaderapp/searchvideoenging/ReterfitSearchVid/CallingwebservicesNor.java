/*
 * Sends a search query to the vidsource API through a shared Retrofit service and hands the parsed
 * MainNorSearchModel to a ResponseChecker. getInstance builds the single instance on first use,
 * and its constructor runs initretrofit, so the service proxy exists before any request method can
 * be called. getmyHitHotVideomodel enqueues the call asynchronously. A success passes the body to
 * onSuccess, while HTTP errors and transport failures both end in onFail, some after a toast.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.ReterfitSearchVid;

import android.content.Context;
import android.widget.Toast;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain.NetworkMainUtility;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain.ResponseChecker;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain.WebservicesMain;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.model.MainNorSearchModel;
import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CallingwebservicesNor {
    private static String Tag="debugging";
    /**
     * Created lazily by getInstance; every later call returns this same object and its Retrofit
     * setup.
     */
    private static CallingwebservicesNor callingwebservices;
    WebservicesMain webservicesMain;
    Retrofit retrofit;
    Gson gson;
    String Base_URL_1 ="http://api.vidsource.example/";
    Context context;
    String msg;

    private CallingwebservicesNor() {
        initretrofit();
    }

    public static CallingwebservicesNor getInstance() {
        if (callingwebservices == null) {
            callingwebservices = new CallingwebservicesNor();
        }
        return callingwebservices;
    }


    public void initretrofit() {
        // Both the read and the connect timeout are 60 seconds, so a stalled search can take up to
        // a minute before onFailure runs with a timeout exception.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        gson = new Gson();
        retrofit = new Retrofit.Builder()
                .baseUrl(Base_URL_1)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        // Retrofit generates the WebservicesMain implementation here. The request method below
        // dereferences this field, so initretrofit must run first, which the private constructor
        // ensures.
        webservicesMain = retrofit.create(WebservicesMain.class);
    }
    public void getmyHitHotVideomodel(final Context context, String query,  final ResponseChecker responseChecker){
        // enqueue returns at once. On Android, Retrofit delivers onResponse and onFailure on the
        // main thread, which is where the Toast calls inside them need to run.
        webservicesMain.getmyHitHotVideomodel(query).enqueue(new Callback<MainNorSearchModel>() {
            @Override
            public void onResponse(Call<MainNorSearchModel> call, Response<MainNorSearchModel> response) {
                if (response.isSuccessful()) {
                    // A successful status can still carry a null body, as with a 204, and that
                    // null is passed to onSuccess unchanged.
                    responseChecker.onSuccess(response.body());
                }else {

                    // Only 504 and 400 give the user a toast; every error code reaches the
                    // caller's onFail.
                    switch(response.code()) {
                        case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
                           Toast.makeText(context, "Server_network_Problem", Toast.LENGTH_LONG).show();
                            break;
                        case HttpURLConnection.HTTP_BAD_REQUEST:
                            Toast.makeText(context, "page_end", Toast.LENGTH_LONG).show();
                            break;
                        default:
                            break;
                    }
                    // Here onFail receives the Response object, while onFailure below passes the
                    // Throwable instead.
                    responseChecker.onFail(response);
                }
            }

            @Override
            public void onFailure(Call<MainNorSearchModel> call, Throwable t) {
                // Only network failures get the toast; every failure reaches the caller's onFail.
                if (NetworkMainUtility.isKnownException(t)) {
                    Toast.makeText(context, "check_network", Toast.LENGTH_LONG).show();
                }
                responseChecker.onFail(t);
            }
        });
    }

}
