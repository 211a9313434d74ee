/*
 * Builds a Retrofit service for the vidsource API with 60-second read and connect timeouts and
 * keeps it in a lazily created singleton. Unlike the two search clients, it defines no request
 * method. Code in the same package reaches the service through the package-visible webservicesMain
 * field.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.ReterfitSearchVid;

import android.content.Context;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain.WebservicesMain;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Callingwebservices_Searcg_Report {

    private static String Tag="debugging";
    private static Callingwebservices_Searcg_Report callingwebservices;
    WebservicesMain webservicesMain;
    Retrofit retrofit;
    Gson gson;
    String Base_URL_1 ="http://api.vidsource.example/";
    Context context;
    String msg;

    private Callingwebservices_Searcg_Report() {
        initretrofit();
    }

    public static Callingwebservices_Searcg_Report getInstance() {
        if (callingwebservices == null) {
            callingwebservices = new Callingwebservices_Searcg_Report();
        }
        return callingwebservices;
    }


    public void initretrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        gson = new Gson();
        retrofit = new Retrofit.Builder()
                .baseUrl(Base_URL_1)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .client(client)
                .build();

        // Retrofit creates the WebservicesMain proxy here. Because the constructor calls
        // initretrofit, the field is set before getInstance returns.
        webservicesMain = retrofit.create(WebservicesMain.class);
    }

}
