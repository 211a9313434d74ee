/*
 * Runs the home screen: a URL bar, a pager of tabs, and a WebView browser that replaces the tabs
 * while a page is open. Text from the bar either loads in the browser or starts a video search.
 * Each site method asks one web service for a video's data, and a FoundVideoChecker subclass pulls
 * the link out and opens the download sheet, which also records it in currentVideoUrl for the
 * floating button. The sheet's button runs Download, which resolves the file off the main thread,
 * enqueues it with DownloadManager and raises a badge count.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.R;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain.CallingwebservicesMain;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain.CallingwebservicesPatternsOn;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain.CallingwebservicesSCloud;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain.CallingwebservicesVim;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain.Callingwebservicesdai;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain.Callingwebservicesdl;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain.ResponseChecker;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.SplashActivity;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.adaptersbook.BookAdapter;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.builderspackage.GenFileBuilderpac;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel.MainDailyModel;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel.Qualities;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel._1080;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel._144;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel._240;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel._380;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel._480;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel._720;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DownloadModel.MainDownloadModel;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.ScriptOwnModel.MainAllVideoModelOwnScript;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.VimeoModel.MainVimeoModel;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.mod.SCloudMainModel;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.fragmentsmain.AudioGalleryFragment;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.fragmentsmain.Constant;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.fragmentsmain.Fragment_main;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.fragmentsmain.adapter.MainFragmentPagerAdapter;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.fragmentsmain.adapterhisbook.AdapterMainAddSites;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.gallery.PathAddress;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.modelpatpackage.BasicsPatModel;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.modelpatpackage.MainsPattModel;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.VideoSearchActivity;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl.FacebookBuilder;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl.FileBuilder;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl.FileDirector;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl.MyFile;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.shareddatabseprefs.TinyDB;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.viewbrowse.BeHeView;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.viewbrowse.BeHeWebClient;

import java.io.File;
import java.util.ArrayList;

/**
 * Home screen: a URL bar over the trending/progress/finish tabs, and the in-app browser whose
 * client reports video links to the download sheet.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Static, and replaced as a whole by the pattern service callback in onCreate. It stays an
     * empty list until then, and also when the answer has no sites list.
     */
    public static ArrayList<MainsPattModel> mainpattarray = new ArrayList<>();
    public static String pattern_mat_string = "";
    public static String site_mat_string = "";
    /**
     * check_main_gal is set true after each download is enqueued in Download.onPostExecute.
     */
    public static boolean is_insta_on, check_main_gal, is_giraffe_play_late;
    public static int count;

    EditText edt_url;
    Switch switch_private;
    View main_tabs;
    BeHeView web_view;
    FloatingActionButton fab;
    TextView txt_badge;
    TinyDB tinyDB;
    Fragment_main fragment_main;
    /**
     * An empty string means no video has been found on the current page. showBottomSheetDialog
     * sets it and changeColorFloatBasic clears it, and the floating button reads it to decide
     * between a toast and the sheet.
     */
    String currentVideoUrl = "";
    /**
     * Counts downloads enqueued since the last putnullbadge call.
     */
    int badgeCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tinyDB = new TinyDB(this);
        edt_url = findViewById(R.id.edt_url);
        switch_private = findViewById(R.id.switch_private);
        main_tabs = findViewById(R.id.main_tabs);
        web_view = findViewById(R.id.web_view);
        fab = findViewById(R.id.fab);
        txt_badge = findViewById(R.id.txt_badge);

        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new MainFragmentPagerAdapter(this, getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);

        // The client gets the switch's state as it is at creation. Later toggles reach the browser
        // through setPrivate on the view in the listener below.
        web_view.setWebViewClient(new BeHeWebClient(edt_url, this, switch_private.isChecked(), web_view));
        switch_private.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                web_view.setPrivate(isChecked);
            }
        });
        findViewById(R.id.btn_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go(edt_url.getText().toString().trim());
            }
        });
        findViewById(R.id.btn_bookmark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addBookmark();
            }
        });
        findViewById(R.id.btn_bookmarks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBookmarks();
            }
        });
        findViewById(R.id.btn_audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding the fragment to the back stack makes onBackPressed pop it first, before
                // any browser navigation.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.audio_container, new AudioGalleryFragment())
                        .addToBackStack(null).commit();
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button reopens the sheet for the last link found, and only once one has been
                // found.
                if (currentVideoUrl.isEmpty()) {
                    Toast.makeText(MainActivity.this, "No video found on this page", Toast.LENGTH_SHORT).show();
                } else {
                    showBottomSheetDialog(currentVideoUrl, MainActivity.this, web_view.getUrl());
                }
            }
        });
        changeColorFloatBasic(this);

        // The splash opens only on a fresh start, not when the activity is recreated with saved
        // state, for example after rotation.
        if (savedInstanceState == null) {
            startActivity(new Intent(this, SplashActivity.class));
        }
        // The pattern list is fetched on every onCreate. A failed call leaves whatever list was
        // already in the static field.
        CallingwebservicesPatternsOn.getInstance().getmypatternmodel(this, getString(R.string.api_access_key), new ResponseChecker() {
            @Override
            public void onSuccess(Object object) {
                BasicsPatModel basicsPatModel = (BasicsPatModel) object;
                if (basicsPatModel != null && basicsPatModel.getDownloaderSitesJson() != null) {
                    mainpattarray = basicsPatModel.getDownloaderSitesJson();
                } else {
                    mainpattarray = new ArrayList<>();
                }
            }

            @Override
            public void onFail(Object object) {
            }
        });
    }

    /**
     * A URL, or a bare host such as example.com, opens in the browser; any other text is a video
     * search.
     */
    void go(String text) {
        if (!text.contains("://") && text.contains(".") && !text.contains(" ")) {
            text = "http://" + text;
        }
        // Whatever isValid rejects, with or without the added prefix, is passed unchanged as the
        // search query.
        if (AdapterMainAddSites.isValid(text)) {
            getmylink(text);
        } else {
            Intent intent = new Intent(this, VideoSearchActivity.class);
            intent.putExtra(VideoSearchActivity.QUERY, text);
            startActivity(intent);
        }
    }

    public void getmylink(String url) {
        // Hides the tabs and shows the browser; onBackPressed reverses this once the browser has
        // no history left.
        main_tabs.setVisibility(View.GONE);
        web_view.setVisibility(View.VISIBLE);
        web_view.loadUrl(url);
    }

    public void setMainFragment(Fragment_main fragment_main) {
        this.fragment_main = fragment_main;
    }

    /**
     * Resets the download counter and hides the badge entirely, so a zero is never shown.
     */
    public void putnullbadge() {
        badgeCount = 0;
        txt_badge.setText("0");
        txt_badge.setVisibility(View.GONE);
    }

    /**
     * Back to the idle colour: no video has been found on the page yet.
     */
    public void changeColorFloatBasic(Activity act) {
        // Clearing the link makes the floating button show its "No video found" toast until
        // showBottomSheetDialog records a new one.
        currentVideoUrl = "";
        fab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(act, R.color.fab_idle)));
    }

    /**
     * May be called from the page's JavaScript thread, so the sheet is shown on the UI thread.
     */
    public void showBottomSheetDialog(final String videoUrl, final Activity act, String pageUrl) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The link and the found-colour tint are set inside the UI-thread runnable
                // together with the sheet, so the button and the sheet always show the same video.
                currentVideoUrl = videoUrl;
                fab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(act, R.color.fab_found)));
                final BottomSheetDialog dialog = new BottomSheetDialog(act);
                dialog.setContentView(R.layout.bottom_sheet_down);
                ((TextView) dialog.findViewById(R.id.txt_video_link)).setText(videoUrl);
                dialog.findViewById(R.id.btn_download).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sheet closes at once; the download's result arrives later in
                        // Download.onPostExecute.
                        new Download().execute(videoUrl);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    public void getdownloadlink(final String url, final Activity act) {
        // Each FoundVideoChecker subclass only supplies the path through the answer. If any step
        // returns null, the exception is caught in onSuccess and reported as "No Video Detected".
        CallingwebservicesMain.getInstance().getmymainmodel(act, url, new FoundVideoChecker(act, url) {
            @Override
            String link(Object object) {
                return ((MainAllVideoModelOwnScript) object).getAllVideoData().getUrl();
            }
        });
    }

    public void getdownloadlinkextractor(final String url, final Activity act) {
        Callingwebservicesdl.getInstance().getmymainmodel_dl(act, url, new FoundVideoChecker(act, url) {
            @Override
            String link(Object object) {
                return ((MainDownloadModel) object).getInfo().getUrl();
            }
        });
    }

    /**
     * Collects the .mp4 streams lowest quality first, as MediaActivity does, and offers the last.
     */
    public void getmydailymodel(String id, final Activity act, final String url) {
        Callingwebservicesdai.getInstance().getmydailymodel(act, id, new FoundVideoChecker(act, url) {
            @Override
            String link(Object object) {
                // Later loops overwrite earlier ones, so the last .mp4 found wins. A missing
                // quality list returns null and its loop throws, which ends the scan but keeps any
                // lower pick. For example, with 480 holding an .mp4, 720 holding only HLS and 1080
                // absent, the 480 url is returned.
                String best = null;
                try {
                    Qualities qualities = ((MainDailyModel) object).getQualities();
                    for (_144 stream : qualities.get144()) if (stream.getUrl().contains(".mp4")) best = stream.getUrl();
                    for (_240 stream : qualities.get240()) if (stream.getUrl().contains(".mp4")) best = stream.getUrl();
                    for (_380 stream : qualities.get380()) if (stream.getUrl().contains(".mp4")) best = stream.getUrl();
                    for (_480 stream : qualities.get480()) if (stream.getUrl().contains(".mp4")) best = stream.getUrl();
                    for (_720 stream : qualities.get720()) if (stream.getUrl().contains(".mp4")) best = stream.getUrl();
                    for (_1080 stream : qualities.get1080()) if (stream.getUrl().contains(".mp4")) best = stream.getUrl();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return best;
            }
        });
    }

    /**
     * The client id is the one the page itself sent in the intercepted url.
     */
    public void getmySCloudModel(String id, final Activity act, final String url) {
        // The client id is null when the intercepted url has no client_id parameter. The id must
        // be decimal digits, because parseLong throws here, before the request and outside the
        // callback's catch.
        String clientId = Uri.parse(url).getQueryParameter("client_id");
        CallingwebservicesSCloud.getInstance(id).getmyScloudmodel(act, Long.parseLong(id), clientId, new FoundVideoChecker(act, url) {
            @Override
            String link(Object object) {
                return ((SCloudMainModel) object).getUrl();
            }
        });
    }

    public void getmyvimeimodel(String id, final Activity act, final String url) {
        CallingwebservicesVim.getInstance().getmyvimeimodel(act, id, new FoundVideoChecker(act, url) {
            @Override
            String link(Object object) {
                // Takes the first progressive stream whatever its quality. An empty list throws,
                // is caught in onSuccess and ends in the toast.
                return ((MainVimeoModel) object).getRequest().getFiles().getProgressive().get(0).getUrl();
            }
        });
    }

    /**
     * Opens the sheet for the video link that link() reads from a service's answer, or says that
     * there was none.
     */
    private abstract class FoundVideoChecker implements ResponseChecker {
        final Activity act;
        final String pageUrl;

        FoundVideoChecker(Activity act, String pageUrl) {
            this.act = act;
            this.pageUrl = pageUrl;
        }

        /**
         * Returns the direct video url read from the service's answer; it may return null or throw
         * when the answer lacks it.
         */
        abstract String link(Object object);

        @Override
        public void onSuccess(Object object) {
            String videoUrl = null;
            try {
                videoUrl = link(object);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // isEmpty covers both a null result (nothing found or an exception) and an empty
            // string.
            if (TextUtils.isEmpty(videoUrl)) {
                Toast.makeText(act, "No Video Detected", Toast.LENGTH_SHORT).show();
            } else {
                showBottomSheetDialog(videoUrl, act, pageUrl);
            }
        }

        /**
         * A failed call shows nothing, unlike an answer without a link.
         */
        @Override
        public void onFail(Object object) {
        }
    }

    void addBookmark() {
        // getUrl is null until the browser has loaded a page.
        String url = web_view.getUrl();
        if (url == null) {
            Toast.makeText(this, "Open a page first", Toast.LENGTH_SHORT).show();
            return;
        }
        String title = web_view.getTitle();
        ArrayList<String> names = tinyDB.getListString(Constant.bookmarknames);
        ArrayList<String> urls = tinyDB.getListString(Constant.bookmarkurls);
        // Names and urls are kept as two parallel lists, where index i of one belongs to index i
        // of the other. Both are appended and saved together so their lengths stay equal. A page
        // without a title is named by its url.
        names.add(TextUtils.isEmpty(title) ? url : title);
        urls.add(url);
        tinyDB.putListString(Constant.bookmarknames, names);
        tinyDB.putListString(Constant.bookmarkurls, urls);
        // The tab lists are refreshed only when the fragment has registered itself and still has a
        // view.
        if (fragment_main != null && fragment_main.getView() != null) {
            fragment_main.loadLists();
        }
        Toast.makeText(this, "Bookmark added", Toast.LENGTH_SHORT).show();
    }

    void showBookmarks() {
        final ArrayList<String> urls = tinyDB.getListString(Constant.bookmarkurls);
        ListView listView = new ListView(this);
        // A clicked row's position indexes the urls list directly, which relies on both lists
        // having the same order.
        listView.setAdapter(new BookAdapter(this, tinyDB.getListString(Constant.bookmarknames), urls));
        final AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.bookmarks).setView(listView).create();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getmylink(urls.get(position));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back steps through these checks in order: pop the audio fragment, then use the default
        // back when the browser is hidden, then go back in the page history. Once history runs
        // out, the browser closes and the tabs return with their lists reloaded.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0 || web_view.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        } else if (web_view.canGoBack()) {
            web_view.goBack();
        } else {
            web_view.setVisibility(View.GONE);
            main_tabs.setVisibility(View.VISIBLE);
            if (fragment_main != null && fragment_main.getView() != null) {
                fragment_main.loadLists();
            }
        }
    }

    /**
     * Resolves the link off the main thread as MediaActivity's Download does, then hands it to
     * DownloadManager.
     */
    private class Download extends AsyncTask<String, Void, MyFile> {

        @Override
        protected MyFile doInBackground(String... strings) {
            String link = strings[0];
            Log.d("URL", link);
            FileBuilder fileBuilder;
            // Any link containing "facebook" gets the Facebook builder; every other link uses the
            // general one.
            if (link.contains("facebook")) {
                fileBuilder = new FacebookBuilder(link);
            } else {
                fileBuilder = new GenFileBuilderpac(link);
            }
            // The director is created only for its effect on fileBuilder; the file is then read
            // back from the builder.
            new FileDirector(fileBuilder);
            return fileBuilder.getFile();
        }

        @Override
        protected void onPostExecute(MyFile myFile) {
            // A null url means no builder could resolve the link. Nothing is enqueued and the
            // badge is unchanged.
            if (myFile.getUrl() == null) {
                Toast.makeText(MainActivity.this, "Not supportable", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(MainActivity.this, "Downloading File...please wait", Toast.LENGTH_SHORT).show();
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(myFile.getUrl()));
            request.setTitle(myFile.getName());
            // The file is saved under the folder from PathAddress, using the name from the
            // builder.
            request.setDestinationUri(Uri.fromFile(new File(PathAddress.pathofdownload(MainActivity.this), myFile.getName())));
            // The notification stays visible after the download finishes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
            // The badge counts only successfully enqueued downloads; putnullbadge resets it.
            badgeCount++;
            txt_badge.setText(String.valueOf(badgeCount));
            txt_badge.setVisibility(View.VISIBLE);
            check_main_gal = true;
        }
    }
}
