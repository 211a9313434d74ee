/*
 * Exercises MainActivity's built-in browser through its real views and its BeHeWebClient: the URL
 * bar, history and private mode, the splash it launches, link detection, the download sheet with
 * its DownloadManager request, and ad blocking. No page actually runs, so tests call the client's
 * callbacks by hand with the URLs a page would produce. One dispatcher-driven MockWebServer
 * answers both the pattern list and the link service. reset puts the activity's static fields and
 * the two wrapper singletons back afterwards.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebResourceResponse;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.R;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain.CallingwebservicesMain;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain.CallingwebservicesPatternsOn;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.SplashActivity;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.TestServers;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.database.HistoryDatabase;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.fragmentsmain.Constant;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.VideoSearchActivity;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.shareddatabseprefs.TinyDB;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.utils.PreferenceUtils;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.viewbrowse.BeHeView;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.viewbrowse.BeHeWebClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    MockWebServer server = new MockWebServer();
    /**
     * Body for /index.php requests; a test may replace it before open() so the activity's start-up
     * pattern request gets that list.
     */
    String patterns = "{\"Downloader_Sites_Json\":[]}";
    MainActivity act;
    BeHeView web;
    BeHeWebClient client;

    @Before
    public void start() throws Exception {
        // Answering by path instead of a queue lets requests arrive in any order and any number of
        // times.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/index.php")) {
                    return new MockResponse().setBody(patterns);
                }
                // Every other path gets the same link-service record.
                return new MockResponse().setBody("{\"All_Video_Data\":{\"url\":\"https://cdn.vidsite.example/v42.mp4\"}}");
            }
        });
        // Started before point reads its URL.
        server.start();
        TestServers.point(CallingwebservicesPatternsOn.getInstance(), server, "/");
        TestServers.point(CallingwebservicesMain.getInstance(), server, "/");
    }

    /**
     * Building is left to each test so it can set patterns first; the client is read from the
     * shadow because it is the one the activity installed.
     */
    void open() {
        act = Robolectric.buildActivity(MainActivity.class).setup().get();
        web = act.findViewById(R.id.web_view);
        client = (BeHeWebClient) shadowOf(web).getWebViewClient();
    }

    @After
    public void reset() throws Exception {
        // These statics outlive the activity, so each is put back to an empty list, an empty
        // string or false.
        MainActivity.mainpattarray = new ArrayList<>();
        MainActivity.pattern_mat_string = "";
        MainActivity.site_mat_string = "";
        MainActivity.check_main_gal = false;
        MainActivity.is_insta_on = false;
        TestServers.forget(CallingwebservicesPatternsOn.class, CallingwebservicesMain.class);
        server.shutdown();
    }

    /**
     * Types into the bar and presses go, the same path a user takes.
     */
    void go(String text) {
        ((EditText) act.findViewById(R.id.edt_url)).setText(text);
        act.findViewById(R.id.btn_go).performClick();
    }

    String sheetLink() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null when no dialog is showing, so callers can poll for a sheet or assert that none
        // opened.
        return d == null || !d.isShowing() ? null : ((TextView) d.findViewById(R.id.txt_video_link)).getText().toString();
    }

    /** The page's JavaScript calls FBDownloader on a thread of its own, not the UI thread. */
    void onJsThread(Runnable call) throws InterruptedException {
        // join waits for the call, then idle runs whatever it posted to the main looper.
        Thread js = new Thread(call);
        js.start();
        js.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    int fabColour() {
        return act.findViewById(R.id.fab).getBackgroundTintList().getDefaultColor();
    }

    @Test
    public void startPlaysSplashThatStoresNoAdsAndFinishesAfterFadeIn() {
        open();
        Intent splashIntent = shadowOf(act).getNextStartedActivity();
        // Stops at resume, so the fade is set up but the window is not yet visible.
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class, splashIntent).create().start().resume();
        SplashActivity splash = c.get();
        // The splash stores true under the No_ads key.
        assertTrue(new TinyDB(splash).getBoolean(Constant.No_ads));
        Animation fade = splash.findViewById(R.id.img_spl).getAnimation();
        assertTrue(fade instanceof AlphaAnimation);
        assertEquals(1500, fade.getDuration());
        assertFalse(splash.isFinishing());
        // visible() runs the fade to its end; uptime moving by at least the fade's duration shows
        // the finish came after the fade.
        long shown = SystemClock.uptimeMillis();
        c.visible();
        assertTrue(fade.hasEnded() && splash.isFinishing());
        assertTrue(SystemClock.uptimeMillis() - shown >= 1500);
    }

    @Test
    public void typedUrlOpensInBrowserAndFinishedPageGoesToHistory() {
        open();
        go("https://news.example/today");
        // Going to a URL shows the web view and hides the main tabs.
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.main_tabs).getVisibility());
        assertEquals("https://news.example/today", shadowOf(web).getLastLoadedUrl());

        EditText bar = act.findViewById(R.id.edt_url);
        // Cleared first so the next assertion proves onPageStarted wrote the URL back.
        bar.setText("");
        client.onPageStarted(web, "https://news.example/today", null);
        assertEquals("https://news.example/today", bar.getText().toString());
        ForegroundColorSpan[] green = ((Spanned) bar.getText()).getSpans(0, 8, ForegroundColorSpan.class);
        assertEquals(0xFF228B22, green[0].getForegroundColor());

        client.onPageFinished(web, "https://news.example/today");
        // onPageFinished records the page, which becomes the first history item.
        assertEquals("https://news.example/today", new HistoryDatabase(act).getAllHistoryItems().get(0).getUrl());
    }

    @Test
    public void barAddsHttpToBareHostAndSendsOtherTextToSearch() {
        open();
        go("example.com");
        assertEquals("http://example.com", shadowOf(web).getLastLoadedUrl());

        go("funny cats");
        Intent search = shadowOf(act).getNextStartedActivity();
        assertEquals(VideoSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("funny cats", search.getStringExtra(VideoSearchActivity.QUERY));
    }

    @Test
    public void privateSwitchKeepsFinishedPagesOutOfHistory() {
        open();
        // The click turns private mode on for pages that follow.
        act.findViewById(R.id.switch_private).performClick();
        go("https://secret.example/");
        client.onPageFinished(web, "https://secret.example/");
        assertTrue(new HistoryDatabase(act).getAllHistoryItems().isEmpty());
    }

    @Test
    public void sitePatternSendsMatchingResourceToLinkServiceAndShowsItsVideo() throws Exception {
        // Escaped once for Java and once for JSON, so the regex the app receives is
        // vidsite\.example/watch/\d+.
        patterns = "{\"Downloader_Sites_Json\":[{\"name\":\"vidsite.example\",\"pattern\":\"vidsite\\\\.example/watch/\\\\d+\"}]}";
        open();
        // Waits for the start-up pattern request to fill the static list with its one entry.
        TestServers.idleUntil(() -> MainActivity.mainpattarray.size() == 1);
        // That request is the first the server saw, and its path carries an api_access_key
        // parameter.
        assertTrue(server.takeRequest().getPath().startsWith("/index.php?api_access_key="));

        go("https://vidsite.example/home");
        client.onPageStarted(web, "https://vidsite.example/home", null);
        // This resource matches the pattern, so the client sends it to the link service and the
        // sheet shows the url from the dispatcher's record.
        client.onLoadResource(web, "https://vidsite.example/watch/42");
        TestServers.idleUntil(() -> sheetLink() != null);
        assertEquals("https://cdn.vidsite.example/v42.mp4", sheetLink());
        // The link-service request carries the matched resource URL, not the page URL, as its url
        // parameter.
        assertEquals("https://vidsite.example/watch/42", server.takeRequest().getRequestUrl().queryParameter("url"));
    }

    @Test
    public void foundVideoDownloadsIntoAppFolderAndRaisesBadge() throws Exception {
        open();
        // Before any video is found, the fab only shows a toast.
        act.findViewById(R.id.fab).performClick();
        assertEquals("No video found on this page", ShadowToast.getTextOfLatestToast());

        // This mp4 is picked up with no site pattern loaded, and the fab turns to its found
        // colour.
        client.onLoadResource(web, "https://vd53.mycdn.me/v/clip.mp4");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://vd53.mycdn.me/v/clip.mp4", sheetLink());
        assertEquals(act.getColor(R.color.fab_found), fabColour());

        // Download hands the link to DownloadManager, titled with the URL's last path segment and
        // saved under HitHotVideoStream.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_download).performClick();
        DownloadManager dm = (DownloadManager) act.getSystemService(Context.DOWNLOAD_SERVICE);
        TestServers.idleUntil(() -> shadowOf(dm).getRequestCount() == 1);
        DownloadManager.Request request = shadowOf(dm).getRequest(0);
        assertEquals("https://vd53.mycdn.me/v/clip.mp4", shadowOf(request).getUri().toString());
        assertEquals("clip.mp4", shadowOf(request).getTitle());
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/HitHotVideoStream/clip.mp4"));
        TextView badge = act.findViewById(R.id.txt_badge);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        assertTrue(MainActivity.check_main_gal);

        // Once a video is found, the fab reopens the sheet with the same link.
        act.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://vd53.mycdn.me/v/clip.mp4", sheetLink());

        // Starting a new page puts the fab back to its idle colour.
        go("http://next.example/");
        client.onPageStarted(web, "http://next.example/", null);
        assertEquals(act.getColor(R.color.fab_idle), fabColour());
    }

    @Test
    public void detectionRules() throws Exception {
        open();
        // Called off the UI thread as page script would: a non-empty URL opens the sheet, an empty
        // one shows a toast.
        onJsThread(() -> client.processVideo("https://video.fb.example/f.mp4", "7"));
        assertEquals("https://video.fb.example/f.mp4", sheetLink());

        onJsThread(() -> client.processVideo("", "7"));
        assertEquals("Invalid/Empty URL", ShadowToast.getTextOfLatestToast());

        // An Instagram post page opens the sheet with the page URL itself as soon as it starts
        // loading.
        go("https://www.instagram.com/p/abc/");
        client.onPageStarted(web, "https://www.instagram.com/p/abc/", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.instagram.com/p/abc/", sheetLink());
        // Dismissed so the following null checks on sheetLink see no leftover dialog.
        ShadowDialog.getLatestDialog().dismiss();

        // An mp4 on a host matching no pattern and no site string opens nothing.
        client.onLoadResource(web, "https://unlisted.example/movie.mp4");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(sheetLink());

        // With site_mat_string set, unlisted.example still opens nothing, while a resource on a
        // subdomain of the set site opens the sheet.
        MainActivity.site_mat_string = "ownsite.example";
        client.onLoadResource(web, "https://unlisted.example/movie.mp4");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(sheetLink());
        client.onLoadResource(web, "https://media.ownsite.example/movie.mp4");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://media.ownsite.example/movie.mp4", sheetLink());

        // As the expected value shows, the embed plugin URL becomes the m.facebook.com video page:
        // href is decoded, the host swapped and the trailing slash dropped.
        client.onLoadResource(web, "https://www.facebook.com/plugins/video.php?href=https%3A%2F%2Fwww.facebook.com%2Fsomepage%2Fvideos%2F1234567890%2F&show_text=0");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://m.facebook.com/somepage/videos/1234567890", sheetLink());
    }

    @Test
    public void adBlockAnswersListedHostsWithEmptyResponseUnlessTurnedOff() throws Exception {
        open();
        // A listed ad host gets a response whose stream is empty, read returning -1 at once; other
        // hosts get null, so the web view loads them normally.
        WebResourceResponse blocked = client.shouldInterceptRequest(web, "https://ad.doubleclick.net/ddm/x.js");
        assertNotNull("listed ad host not blocked (is assets/ad_hosts.txt packaged?)", blocked);
        assertEquals(-1, blocked.getData().read());
        assertNull(client.shouldInterceptRequest(web, "https://news.example/app.js"));

        // commit writes synchronously, so the next intercept already sees ad blocking switched
        // off.
        PreferenceManager.getDefaultSharedPreferences(act).edit().putBoolean(PreferenceUtils.AD_BLOCK, false).commit();
        assertNull(client.shouldInterceptRequest(web, "https://googlesyndication.com/ad.js"));
    }
}
