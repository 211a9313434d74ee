/*
 * Declares the HTTP endpoints as a Retrofit service interface. Each method returns a Call, which
 * the caller runs synchronously or asynchronously, and its response body is converted into the
 * model class named in the return type. Relative paths resolve against the base URL of the
 * Retrofit instance that creates the interface, so one interface can serve several hosts.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel.MainDailyModel;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DownloadModel.MainDownloadModel;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.ScriptOwnModel.MainAllVideoModelOwnScript;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.VimeoModel.MainVimeoModel;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.mod.SCloudMainModel;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.tedpackagemodel.MainTedModel;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.modelpatpackage.BasicsPatModel;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.modelpatpackage.MainAddSitesModel;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.model.MainNorSearchModel;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.model.MainSearchDailyModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WebservicesMain {

    /**
     * The url argument is sent as a percent-encoded query value, not as part of the path, so a
     * full page address passes through intact.
     */
    @GET("video")
    Call<MainAllVideoModelOwnScript> getmymainmodel(
            @Query("url") String url
    );

    @GET("info")
    Call<MainDownloadModel> getmymainmodel_dl(
            @Query("url") String url
    );

    @GET("legacy-mp3/stream/progressive")
    Call<SCloudMainModel> getmySCloudmodel(
            @Query("client_id") String clientid
    );

    /**
     * The id is substituted into the path segment, and Retrofit percent-encodes it by default.
     */
    @GET("{Id}/metadata.json")
    Call<MainTedModel> getmyTedmodel(
            @Path("Id") String id
    );

    @GET("index.php")
    Call<BasicsPatModel> getmypatternmodel(
            @Query("api_access_key") String api_access_key
    );

    @GET("allicons.json")
    Call<MainAddSitesModel> getmyaddsites(
            @Query("url") String url
    );

    /**
     * The five values become query parameters in this order, with the ints converted to text. For
     * example, limit 10 and page 2 give videos?fields=…&country=…&search=…&limit=10&page=2, and a
     * null string parameter is left out.
     */
    @GET("videos")
    Call<MainSearchDailyModel> getmydailyvideosearchmodel(
            @Query("fields") String fields,
            @Query("country") String country,
            @Query("search") String search,
            @Query("limit") int limit,
            @Query("page") int page
    );

    @FormUrlEncoded
    @POST("search_queries/index.php")
    Call<MainNorSearchModel> getmyHitHotVideomodel(
            @Field("query") String query
    );

    /**
     * The whole id forms the relative path, so the endpoint depends on the base URL alone.
     */
    @GET("{Id}")
    Call<MainDailyModel> getmydailymodel(
            @Path("Id") String id
    );

    @GET("{Id}/config")
    Call<MainVimeoModel> getmyvimeimodel(
            @Path("Id") String id
    );
}
