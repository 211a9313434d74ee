/*
 * Plays a video URL from the launching Intent in a JZVD player and lets the user share or download
 * it. Links with the http dailymotion.com video prefix go through getmydailymodel, which fetches a
 * model for the id extra, collects its .mp4 streams into parallel label and URL lists and opens
 * saveMyDialog for a quality choice; other links go straight to the Download task. Both AsyncTasks
 * pick a FileBuilder by link, read a MyFile in the background and enqueue a DownloadManager
 * request on the main thread. saveMyDialog and Download_S read the lists a successful
 * getmydailymodel fills, so that callback must run first.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.R;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain.Callingwebservicesdai;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain.ResponseChecker;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel.MainDailyModel;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel.Qualities;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel._1080;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel._144;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel._240;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel._380;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel._480;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel._720;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl.FacebookBuilder;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl.FileBuilder;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl.FileDirector;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.builderspackage.GenFileBuilderpac;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl.MyFile;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class MediaActivity extends AppCompatActivity {
    ImageView imageView;
    DownloadManager dm;
    VideoView videoView;
    private String currentVideoUrl;
    /**
     * downloadingurl is reset to "" each time saveMyDialog opens and set to the chosen stream URL
     * on save; downloading_url, title and website are written only in the save handler, and
     * thumnail only in the success callback of getmydailymodel.
     */
    String downloadingurl="",downloading_url,title,thumnail,website;
    /**
     * Holds the id DownloadManager.enqueue returns; each new download in either task overwrites
     * it, so only the latest request is kept.
     */
    long mDownloadReference;
    private InterstitialAd mInterstitialAd;
    Intent inte;
    String reportlink;
    ImageView report;
    String video_url, id;
    RelativeLayout relativeLayout;
    FloatingActionButton floatingActionButton;
    private View alertview;
    ImageView share;
   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, since Android throws if it is
        // requested after content was added; the flags below then hide the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_down_mediap);
        relativeLayout=(RelativeLayout)findViewById(R.id.closee);
        imageView=(ImageView)findViewById(R.id.img_down123);
        report=(ImageView)findViewById(R.id.report);
        share=(ImageView)findViewById(R.id.share);

        inte = getIntent();
        // The extras "Video12", "id" and "reportlink" come from the launching Intent; url is
        // captured by the click listeners below, which is why this local is never reassigned.
        String url=inte.getStringExtra("Video12");
        id =inte.getStringExtra("id");
        reportlink=inte.getStringExtra("reportlink");

        video_url=url;
        JzvdStd jzvdStd = (JzvdStd) findViewById(R.id.videoplayer);
        jzvdStd.setUp(url, "", Jzvd.SCREEN_NORMAL);
        // Clicking the start button right after setUp starts playback as soon as the screen opens,
        // with an empty player title.
        jzvdStd.startButton.performClick();


        // Setting a listener makes the layout clickable, so taps on it are consumed here and do
        // nothing.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(MediaActivity.this,"Please Wait...",Toast.LENGTH_SHORT).show();
               if (url.contains("http://www.dailymotion.com/video/")){
                   getmydailymodel(id);
               }
               else {
                   downloadfb(url);
               }

            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // Concatenating with "" turns a null url into the text "null" instead of passing
                // null as the extra.
                intent.putExtra(Intent.EXTRA_TEXT, url+"");
                intent.setType("text/plain");
                startActivity(intent);
            }
        });

    }

    private void downloadfb(String url) {

        // The link is resolved off the main thread in Download, whose onPostExecute then enqueues
        // the file.
        new Download().execute(url);

    }
    MainDailyModel dailyModel;
    ArrayList<String>titleArrayList;
    /**
     * stringArrayList and stringqualityArrayList are filled in step, so index i of each describes
     * the same stream, a label such as "480p" and its URL; titleArrayList and posterArrayList hold
     * one entry at index 0.
     */
    ArrayList<String>stringArrayList;
    ArrayList<String>stringqualityArrayList;
    ArrayList<String>posterArrayList;
    Qualities qualities;
    ArrayList<_144> daily_arrayList_144;
    ArrayList<_240> daily_arrayList_240;
    ArrayList<_380> daily_arrayList_380;
    ArrayList<_480> daily_arrayList_480;
    ArrayList<_720> daily_arrayList_720;
    ArrayList<_1080> daily_arrayList_1080;
    /**
     * The lists are recreated empty on every call and filled only when the callback succeeds, so
     * they stay empty while the response is awaited or if it fails.
     */
    public void getmydailymodel(String id){
        stringArrayList=new ArrayList<String>();
        stringqualityArrayList=new ArrayList<String>();
        titleArrayList=new ArrayList<>();
        posterArrayList=new ArrayList<>();
        Callingwebservicesdai.getInstance().getmydailymodel(getApplicationContext(), id, new ResponseChecker() {
            @Override
            public void onSuccess(Object object) {
                dailyModel = (MainDailyModel) object;
                // Clearing at the start of every success keeps the lists to one response's
                // entries, even if an earlier request's callback arrives after a later one.
                stringArrayList.clear();
                stringqualityArrayList.clear();
                titleArrayList.clear();
                posterArrayList.clear();
                // Title and poster sit at index 0, where saveMyDialog and Download_S read them.
                titleArrayList.add(dailyModel.getTitle());
                posterArrayList.add(dailyModel.getPosterUrl());
                thumnail=dailyModel.getPosterUrl();

                qualities=dailyModel.getQualities();

                // Collect the .mp4 streams of every quality, lowest first
                try {
                    // One try covers all six qualities: if a getter returns null or a stream has
                    // no URL, the exception ends collection but keeps what was gathered, so a null
                    // get380() leaves the 144p and 240p entries in place.
                    daily_arrayList_144=qualities.get144();
                    for (int i=0;i<daily_arrayList_144.size();i++){
                        // The match is a substring test anywhere in the URL; label and URL are
                        // added together for matching streams only, which keeps both lists the
                        // same length.
                        if (daily_arrayList_144.get(i).getUrl().contains(".mp4")){
                            stringqualityArrayList.add("144p");
                            stringArrayList.add(daily_arrayList_144.get(i).getUrl());
                        }
                    }
                    Log.i("dailysize","144 "+stringArrayList.size());

                    daily_arrayList_240=qualities.get240();
                    for (int i=0;i<daily_arrayList_240.size();i++){
                        if (daily_arrayList_240.get(i).getUrl().contains(".mp4")){
                            stringqualityArrayList.add("240p");
                            stringArrayList.add(daily_arrayList_240.get(i).getUrl());
                        }
                    }
                    Log.i("dailysize","240 "+stringArrayList.size());
                    daily_arrayList_380=qualities.get380();
                    for (int i=0;i<daily_arrayList_380.size();i++){
                        if (daily_arrayList_380.get(i).getUrl().contains(".mp4")){
                            stringqualityArrayList.add("380p");
                            stringArrayList.add(daily_arrayList_380.get(i).getUrl());
                        }
                    }

                    Log.i("dailysize","380 "+stringArrayList.size());
                    daily_arrayList_480=qualities.get480();
                    for (int i=0;i<daily_arrayList_480.size();i++){
                        if (daily_arrayList_480.get(i).getUrl().contains(".mp4")){
                            stringqualityArrayList.add("480p");
                            stringArrayList.add(daily_arrayList_480.get(i).getUrl());
                        }
                    }
                    Log.i("dailysize","480 "+stringArrayList.size());
                    daily_arrayList_720=qualities.get720();
                    for (int i=0;i<daily_arrayList_720.size();i++){
                        if (daily_arrayList_720.get(i).getUrl().contains(".mp4")){
                            stringqualityArrayList.add("720p");
                            stringArrayList.add(daily_arrayList_720.get(i).getUrl());
                        }
                    }
                    Log.i("dailysize","720 "+stringArrayList.size());
                    daily_arrayList_1080=qualities.get1080();
                    for (int i=0;i<daily_arrayList_1080.size();i++){
                        if (daily_arrayList_1080.get(i).getUrl().contains(".mp4")){
                            stringqualityArrayList.add("1080p");
                            stringArrayList.add(daily_arrayList_1080.get(i).getUrl());
                        }
                    }
                    Log.i("dailysize","1080 "+stringArrayList.size());

                }catch (Exception e){
                    Log.i("dailysize","exception "+stringArrayList.size());
                    e.printStackTrace();
                }
                // With no .mp4 stream found the dialog is skipped and no message is shown;
                // otherwise the last URL is passed, the highest quality collected because
                // qualities are added lowest first, e.g. 720p out of 144p, 480p and 720p.
                int end=stringArrayList.size();
                // Any exception while building or showing the dialog is swallowed here.
                try {
                    if (end!=0){
                        saveMyDialog(stringArrayList.get((stringArrayList.size()-1)));

                    }
                }catch (Exception e){

                }
                Log.i("size","stri "+stringArrayList.size());

            }
            @Override
            public void onFail(Object object) {
                // Only a toast is shown; the lists remain empty from the reset made before the
                // request.
                Toast.makeText(getApplicationContext(),"Something is Wrong.. Check you Connection",Toast.LENGTH_SHORT).show();
            }
        });
    }





    /**
     * url is the fallback stream from getmydailymodel, while the file actually fetched is taken
     * from the spinner position when save is pressed; titleArrayList and posterArrayList must hold
     * an entry at index 0 or get(0) throws.
     */
    public void saveMyDialog(final String url) {
        // Reset so a URL chosen in an earlier dialog cannot carry into this one.
        downloadingurl="";
        final Dialog dialog=new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialogue_box_drop_lay);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final ImageView img_thumb,img_save,img_cancel;
        TextView text_title;
        Spinner spinner;
        img_thumb=(ImageView) dialog.findViewById(R.id.img_thumb);
        img_cancel=(ImageView) dialog.findViewById(R.id.img_cancel);
        img_save=(ImageView) dialog.findViewById(R.id.img_save);
        text_title=(TextView) dialog.findViewById(R.id.text_title);
        spinner = (Spinner)dialog.findViewById(R.id.spinner);

        Glide.with(this)
                .load(posterArrayList.get(0))
                .into(img_thumb);
        text_title.setText(titleArrayList.get(0));

        // The spinner shows the quality labels, so its position doubles as the index into
        // stringArrayList for the matching URL.
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,stringqualityArrayList);
        spinner.setPrompt("Select Quality");
        adapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        spinner.setAdapter(adapter);
        String quality_name=String.valueOf(spinner.getSelectedItem());
        Log.i("downurl","downloading url "+downloadingurl);


        dialog.show();

        img_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A Spinner with a non-empty adapter starts on position 0, so pressing save
                // without choosing downloads the lowest quality collected, not the url passed in.
                int selectedPosition=spinner.getSelectedItemPosition();
                downloadingurl=stringArrayList.get(selectedPosition);
                // Order of checks: an empty url only shows a toast, a non-empty chosen URL is
                // downloaded, and url is used only when the chosen one is empty.
                if (TextUtils.isEmpty(url)) {
                    Toast.makeText(MediaActivity.this, "Invalid/Empty URL", Toast.LENGTH_SHORT).show();
                }else if (!downloadingurl.isEmpty()) {
                    downloading_url=url;
                    title=titleArrayList.get(0);
                    // website is set to the same fixed value in both download branches.
                    website="http://www.dailymotion.com/" + "pk";
                    if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {
                        Random random = new Random();
                        int val = random.nextInt(10000);
                        int refId=Integer.parseInt(String.format("%04d", val));

                        try {
                            String gName = title.substring(0, 15);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Download_S names the saved file after the dialog's title rather than the
                    // resolved file name.
                    new Download_S().execute(downloadingurl);
                }else if(!url.isEmpty()){
                    downloading_url=url;
                    title=titleArrayList.get(0);
                    website="http://www.dailymotion.com/" + "pk";
                    if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {
                        Random random = new Random();
                        int val = random.nextInt(10000);
                        int refId=Integer.parseInt(String.format("%04d", val));

                        try {
                            String gName = title.substring(0, 15);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    new Download_S().execute(url);
                }
                // Reached in every branch, so the dialog closes even after the empty-URL toast.
                dialog.dismiss();
            }
        });
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, for example to leave full screen, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player on pause stops playback once the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    /**
     * Same link resolution as Download, but onPostExecute names the file after the first entry of
     * titleArrayList.
     */
    private class Download_S extends AsyncTask<String, Void, MyFile> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected MyFile doInBackground(String... strings) {
            // Only the first argument is read; both callers pass exactly one link.
            String link = strings[0];
            Log.d("URL", link);
            FileBuilder fileBuilder = null;
            // Links containing "facebook" use FacebookBuilder; anything else goes through
            // GenFileBuilderpac.
            if (link.contains("facebook")) {
                Log.d("URL", "facebook");
                fileBuilder = new FacebookBuilder(link);
            } else {
                Log.d("URL", "General FIle");
                fileBuilder = new GenFileBuilderpac(link);
            }
            // The builder's file is read after a FileDirector has been created around it; a null
            // result reaches onPostExecute, which reports it.
            FileDirector fileDirector = new FileDirector(fileBuilder);
            return fileBuilder.getFile();

        }

        @Override
        protected void onPostExecute(MyFile myFile) {
            try {
            // A null MyFile shows "Not supportable" and enqueues nothing.
            if (myFile != null) {
                Toast.makeText(MediaActivity.this, "Downloading File...please wait", Toast.LENGTH_SHORT).show();
                dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

                Uri uri = Uri.parse(myFile.getUrl());


                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setDescription("File is Downloading by Downloaderpac");
                // This local title shadows the activity field of the same name.
                String title=titleArrayList.get(0);
                // Fall back to the file's own name when there is no usable title
                try {
                    // title.equals(null) is false for any non-null title, and a null title makes
                    // isEmpty throw, so the catch gives it the same fallback to the file's name.
                    if (title.isEmpty() || title.equals(null)) {
                        title = myFile.getName();
                    }
                }catch (Exception e){
                    title = myFile.getName();
                    e.printStackTrace();
                }

                // The file is saved as title plus ".mp4" in the "HitHotVideoStream" folder on
                // external storage, so two videos with the same title target the same name. Path
                // separators and reserved characters in the title become "_", keeping it there.
                request.setDestinationUri(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "HitHotVideoStream/" + title.replaceAll("[\\\\/:*?\"<>|]", "_") + ".mp4")));
                // The download notification stays visible while running and after completion.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // Marks the file for indexing by the media scanner once it is downloaded.
                request.allowScanningByMediaScanner();

                // The toast is shown before enqueue, so if this fails the catch only prints the
                // error after the user has already seen the message.
                mDownloadReference = dm.enqueue(request);
                currentVideoUrl = "";
            }
            else {
                Toast.makeText(MediaActivity.this, "Not supportable", Toast.LENGTH_SHORT).show();
            }
            }catch (Exception e){
                e.printStackTrace();
            }
            super.onPostExecute(myFile);
        }
    }

    /**
     * Direct-download task for non-Dailymotion links; unlike Download_S it names the file after
     * MyFile's own name.
     */
    private class Download extends AsyncTask<String, Void, MyFile> {

        /**
         * Picks the builder by link the same way as Download_S; the two tasks differ only in how
         * onPostExecute names the file.
         */
        @Override
        protected MyFile doInBackground(String... strings) {
            String link = strings[0];
            Log.d("URL", link);
            FileBuilder fileBuilder = null;
            if (link.contains("facebook")) {
                Log.d("URL", "facebook");
                fileBuilder = new FacebookBuilder(link);
            } else {
                Log.d("URL", "General FIle");
                fileBuilder = new GenFileBuilderpac(link);
            }
            FileDirector fileDirector = new FileDirector(fileBuilder);
            return fileBuilder.getFile();

        }

        @Override
        protected void onPostExecute(MyFile myFile) {
            try {
                // A file that could not be resolved has no URL; no download is started.
                if (myFile == null || myFile.getUrl() == null) {
                    Toast.makeText(MediaActivity.this, "Not supportable", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(MediaActivity.this, "Downloading File...please wait", Toast.LENGTH_SHORT).show();
                dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

                Uri uri = Uri.parse(myFile.getUrl());


                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setDescription("File is Downloading by Downloaderpac");
                // The resolved file's name is used as is, without the character replacement
                // Download_S applies to titles, and ".mp4" is appended.
                request.setDestinationUri(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "HitHotVideoStream/" + myFile.getName() + ".mp4")));
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.allowScanningByMediaScanner();

                // Overwrites the reference kept by any earlier download from this activity.
                mDownloadReference = dm.enqueue(request);
                currentVideoUrl = "";
            }catch (Exception e){
                e.printStackTrace();
            }
            super.onPostExecute(myFile);
        }
    }
}
