/*
 * Robolectric tests of MainActivity's home screen: the quick-site row with its Add site entry, the
 * bookmark and history lists, and the WebView these open. A MockWebServer answers both web
 * services the activity calls. One gets an empty JSON body for every request; the other gets the
 * icon list in iconBody, and the path of each of its requests is recorded. Sites, icons and
 * bookmarks are TinyDB lists keyed by Constant names: tests seed them before start and read them
 * back afterwards. The site and icon lists stay aligned by index, with Add site paired with empty
 * at 0. Helpers lay lists out and send real touches so click and long-press handlers run.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.fragmentsmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.R;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain.CallingwebservicesAddsite;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain.CallingwebservicesPatternsOn;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.TestServers;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.adaptersbook.BookAdapter;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.MainActivity;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.shareddatabseprefs.TinyDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Paths of requests to the icon service, in arrival order; tests check the encoded query and
     * that refused input sends none.
     */
    private final List<String> iconRequests = new ArrayList<>();
    /**
     * Body served to icon requests; volatile because the dispatcher reads it on the server's
     * thread while a test may swap it.
     */
    private volatile String iconBody = "{\"icons\":[{\"url\":\"http://x.example/i.png\"}]}";
    /**
     * The two service singletons aimed at the mock server: index 0 under /pat/, index 1 under
     * /icons/.
     */
    private final Object[] services = {CallingwebservicesPatternsOn.getInstance(), CallingwebservicesAddsite.getInstance()};
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Routes by path prefix: icon requests are recorded and answered with iconBody, everything
        // else with an empty JSON object.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/icons/")) {
                    iconRequests.add(request.getPath());
                    return new MockResponse().setBody(iconBody);
                }
                return new MockResponse().setBody("{}");
            }
        });
        server.start();
        TestServers.point(services[0], server, "/pat/");
        TestServers.point(services[1], server, "/icons/");
    }

    @After
    public void tearDown() throws Exception {
        TestServers.forget(CallingwebservicesPatternsOn.class, CallingwebservicesAddsite.class);
        server.shutdown();
    }

    /**
     * Keeps the controller so tests can later pause, resume or destroy the activity, and calls
     * TestServers.settle before handing it back.
     */
    private MainActivity start() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestServers.settle();
        return controller.get();
    }

    /** Lays the list out and returns the row view at position. */
    private static View row(MainActivity a, int listId, int position) {
        // Idles so pending adapter changes apply, then measures at width 1000 with unbounded
        // height so no row is cut off by a screen edge; findViewHolderForAdapterPosition only
        // finds rows that are laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = a.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(MainActivity a, int listId) {
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String loaded(MainActivity a) {
        return shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /**
     * Run before start(), this makes the activity load values as already-saved data.
     */
    private static void seed(String key, String... values) {
        new TinyDB(RuntimeEnvironment.getApplication()).putListString(key, new ArrayList<>(Arrays.asList(values)));
    }

    private static List<String> stored(String key) {
        return new TinyDB(RuntimeEnvironment.getApplication()).getListString(key);
    }

    /** A real long press: down, hold past the long-press timeout, up. */
    private static void longPress(View view) {
        // Holds for the long-press timeout plus 300 ms of looper time so the long-press callback
        // fires before the up; both events land at (5,5) inside the view.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 300));
        t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Position 0 of the site list is the Add site row; clicking it shows the add dialog, picked up
     * as the latest dialog.
     */
    private static Dialog openAddDialog(MainActivity a) {
        row(a, R.id.recycler_sites, 0).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The add dialog reuses the rename dialog's ids for its text field and its confirm button.
     */
    private static void save(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.rename_file_text)).setText(text);
        dialog.findViewById(R.id.rename_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addRowAsksIconServiceThenStoresSiteAndIconAndShowsTheRow() throws Exception {
        MainActivity a = start();
        assertEquals("Add site", text(row(a, R.id.recycler_sites, 0), R.id.txt_name));
        Dialog dialog = openAddDialog(a);
        save(dialog, "https://www.example.com/");
        // The row appears only after the icon service has answered, so the test waits on the item
        // count instead of a fixed idle.
        TestServers.idleUntil(() -> count(a, R.id.recycler_sites) == 2);
        // Exactly one icon request, carrying the typed URL percent-encoded in the url parameter.
        assertEquals(Arrays.asList("/icons/allicons.json?url=https%3A%2F%2Fwww.example.com%2F"), iconRequests);
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("Add site", "https://www.example.com/"), stored(Constant.addsitesarray));
        // The first icon URL of the reply is stored at the same index as the site.
        assertEquals(Arrays.asList("empty", "http://x.example/i.png"), stored(Constant.addsitesicon));
        View added = row(a, R.id.recycler_sites, 1);
        assertEquals("example", text(added, R.id.txt_name));
        assertEquals("https://www.example.com/", text(added, R.id.txt_link));
    }

    @Test
    public void addDialogRefusesEmptyAndSchemelessTextAndStoresEmptyWhenNoIcon() throws Exception {
        MainActivity a = start();
        Dialog dialog = openAddDialog(a);
        // Empty text and text without a scheme each get a toast, keep the dialog open and send no
        // icon request.
        save(dialog, "");
        assertEquals("Url Field is Empty", ShadowToast.getTextOfLatestToast());
        save(dialog, "example.com");
        assertEquals("Not a valid url", ShadowToast.getTextOfLatestToast());
        TestServers.settle();
        assertTrue(dialog.isShowing());
        assertTrue(iconRequests.isEmpty());
        assertEquals(1, count(a, R.id.recycler_sites));

        // With an empty icons array the site is still added, with empty stored as its icon.
        iconBody = "{\"icons\":[]}";
        save(dialog, "http://www.noicon.com");
        TestServers.idleUntil(() -> count(a, R.id.recycler_sites) == 2);
        assertEquals(Arrays.asList("Add site", "http://www.noicon.com"), stored(Constant.addsitesarray));
        assertEquals(Arrays.asList("empty", "empty"), stored(Constant.addsitesicon));
    }

    @Test
    public void siteRowOpensAndLongPressCrossRemovesItAlignedAcrossRestart() throws Exception {
        seed(Constant.addsitesarray, "Add site", "http://www.one.com", "http://two.com", "http://www.three.com");
        seed(Constant.addsitesicon, "empty", "http://one/i.png", "http://two/i.png", "http://three/i.png");
        MainActivity a = start();
        row(a, R.id.recycler_sites, 2).performClick();
        assertEquals("http://two.com", loaded(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.web_view).getVisibility());

        View one = row(a, R.id.recycler_sites, 1);
        // A long press only reveals this row's cross; it opens nothing, so the last loaded URL
        // stays the same.
        longPress(one);
        assertEquals(View.VISIBLE, one.findViewById(R.id.img_cross).getVisibility());
        assertEquals("http://two.com", loaded(a));
        // The cross removes the entry, and the row that moves up to position 1 shows no cross.
        one.findViewById(R.id.img_cross).performClick();
        assertEquals(3, count(a, R.id.recycler_sites));
        assertEquals(View.GONE, row(a, R.id.recycler_sites, 1).findViewById(R.id.img_cross).getVisibility());

        controller.pause().stop().destroy();
        MainActivity again = start();
        assertEquals(Arrays.asList("Add site", "http://two.com", "http://www.three.com"), stored(Constant.addsitesarray));
        assertEquals(Arrays.asList("empty", "http://two/i.png", "http://three/i.png"), stored(Constant.addsitesicon));
        assertEquals(3, count(again, R.id.recycler_sites));
        assertEquals("two", text(row(again, R.id.recycler_sites, 1), R.id.txt_name));
    }

    @Test
    public void addRowLongPressShowsNoCross() throws Exception {
        MainActivity a = start();
        View add = row(a, R.id.recycler_sites, 0);
        // The Add site row shows no delete cross, even after a long press.
        longPress(add);
        assertEquals(View.GONE, add.findViewById(R.id.img_cross).getVisibility());
    }

    @Test
    public void rowsNameSitesWithoutDotComByTheirHost() throws Exception {
        seed(Constant.addsitesarray, "Add site", "https://www.example.org/");
        seed(Constant.addsitesicon, "empty", "empty");
        seed(Constant.bookmarkurls, "https://news.example.de/a");
        MainActivity a = start();
        WebView web = a.findViewById(R.id.web_view);
        // A finished page load adds a history entry; pausing and resuming makes the home lists
        // show it.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://wiki.example.net/");
        controller.pause().resume();
        assertEquals("www.example.org", text(row(a, R.id.recycler_sites, 1), R.id.txt_name));
        assertEquals("news.example.de", text(row(a, R.id.recycler_bookmarks, 0), R.id.txt_name));
        assertEquals("wiki.example.net", text(row(a, R.id.recycler_history, 0), R.id.txt_name));
    }

    @Test
    public void bookmarkButtonStoresPageListedOnHomeAndInBookmarksDialog() throws Exception {
        MainActivity a = start();
        String page = "https://news.com/story";
        ((EditText) a.findViewById(R.id.edt_url)).setText(page);
        // Go loads the typed URL, then the bookmark button stores that page's URL and one name for
        // it.
        a.findViewById(R.id.btn_go).performClick();
        a.findViewById(R.id.btn_bookmark).performClick();
        assertEquals(Arrays.asList(page), stored(Constant.bookmarkurls));
        assertEquals(1, stored(Constant.bookmarknames).size());

        // Loading another page first means the later clicks show they really reload the bookmarked
        // page.
        a.getmylink("http://www.other.com/");
        View home = row(a, R.id.recycler_bookmarks, 0);
        assertEquals("news", text(home, R.id.txt_name));
        assertEquals(page, text(home, R.id.txt_link));
        home.performClick();
        assertEquals(page, loaded(a));

        a.getmylink("http://www.other.com/");
        a.findViewById(R.id.btn_bookmarks).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = findList(dialog.getWindow().getDecorView());
        View item = list.getAdapter().getView(0, null, list);
        assertEquals(stored(Constant.bookmarknames).get(0), text(item, R.id.txt2));
        assertEquals("https://ne...", text(item, R.id.txt3));
        // Picking an item loads its page and closes the dialog.
        shadowOf(list).performItemClick(0);
        assertEquals(page, loaded(a));
        assertFalse(dialog.isShowing());
    }

    /**
     * Depth-first search of the view tree for the first ListView, returning null when there is
     * none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void bookAdapterRecycledRowShowsItsOwnBookmark() throws Exception {
        MainActivity a = start();
        BookAdapter adapter = new BookAdapter(a, new ArrayList<>(Arrays.asList("Alpha", "Beta")),
                new ArrayList<>(Arrays.asList("https://alpha.example/", "http://b.io")));
        ListView parent = new ListView(a);
        View recycled = adapter.getView(1, adapter.getView(0, null, parent), parent);
        assertEquals("Beta", text(recycled, R.id.txt2));
        assertEquals("http://b.i...", text(recycled, R.id.txt3));
    }

    @Test
    public void historyListsVisitedPagesNewestFirstButNotPrivateOnesAndReopens() throws Exception {
        MainActivity a = start();
        WebView web = a.findViewById(R.id.web_view);
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, "http://first.com/");
        client.onPageFinished(web, "http://www.second.com/");
        ((Switch) a.findViewById(R.id.switch_private)).setChecked(true);
        // With the private switch on, this third visit must not be added to history.
        client.onPageFinished(web, "http://www.secret.com/");
        controller.pause().resume();

        // Two entries, newest first; the host first.com is shown as first.
        assertEquals(2, count(a, R.id.recycler_history));
        assertEquals("http://www.second.com/", text(row(a, R.id.recycler_history, 0), R.id.txt_link));
        assertEquals("http://first.com/", text(row(a, R.id.recycler_history, 1), R.id.txt_link));
        assertEquals("first", text(row(a, R.id.recycler_history, 1), R.id.txt_name));
        row(a, R.id.recycler_history, 1).performClick();
        assertEquals("http://first.com/", loaded(a));
    }
}
