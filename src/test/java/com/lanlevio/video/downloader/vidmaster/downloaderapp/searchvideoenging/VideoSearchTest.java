/*
 * Robolectric tests for the search screen. One query goes to two mocked APIs: the Dailymotion list
 * fills the first ViewPager tab, and the app's own server fills a fragment list. Each test first
 * enqueues its own-server responses and then calls search(), which adds the Dailymotion list,
 * opens the activity and waits until both adapters have rows. The first test checks the request
 * shapes, how rows are parsed and how a new query replaces the rows. The second checks that
 * tapping a row resolves a playable link and starts MediaActivity with it.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.R;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain.Callingwebservicesdai;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.TestServers;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.ReterfitSearchVid.CallingwebservicesNor;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.ReterfitSearchVid.CallingwebservicesVideoSearchDaily;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.model.DownloadRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class VideoSearchTest {
    // img takes the thumbnail requests Glide makes, away from the queued API responses
    MockWebServer daily = new MockWebServer(), own = new MockWebServer(), dai = new MockWebServer(), img = new MockWebServer();
    /**
     * Kept as a field so tearDown can pause, stop and destroy the activity. Every test must call
     * search() first, or tearDown dereferences null.
     */
    ActivityController<VideoSearchActivity> controller;

    @Before
    public void setUp() throws Exception {
        ((QueueDispatcher) img.getDispatcher()).setFailFast(true);
        // Routes each of the three Retrofit clients to its own mock server, so queued responses
        // never reach the wrong API.
        TestServers.point(CallingwebservicesVideoSearchDaily.getInstance(), daily, "/");
        TestServers.point(CallingwebservicesNor.getInstance(), own, "/");
        TestServers.point(Callingwebservicesdai.getInstance(), dai, "/");
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        for (MockWebServer s : new MockWebServer[] {daily, own, dai, img}) s.shutdown();
    }

    MockResponse dailyList(String id, String title) {
        // The thumbnail points at img, so Glide's image fetch does not take a queued API response.
        return new MockResponse().setBody("{\"list\":[{\"id\":\"" + id + "\",\"thumbnail_url\":\"" + img.url("/d.jpg") + "\",\"title\":\"" + title + "\"}]}");
    }

    /** Opens the search screen with a query, as MainActivity does, and waits for both lists. */
    VideoSearchActivity search() throws Exception {
        // Only the Dailymotion response is queued here. The own-server response must already be
        // queued, and it must give at least one row, or the wait below never ends.
        daily.enqueue(dailyList("x7abcde", "Cat one"));
        controller = Robolectric.buildActivity(VideoSearchActivity.class,
                new Intent().putExtra(VideoSearchActivity.QUERY, "funny cats")).setup();
        VideoSearchActivity activity = controller.get();
        // Waiting on both lists matters because the two responses come back independently.
        TestServers.idleUntil(() -> rows(activity, false).getItemCount() > 0 && rows(activity, true).getItemCount() > 0);
        return activity;
    }

    static RecyclerView list(VideoSearchActivity activity, boolean own) {
        // Dailymotion rows live in the first child of the ViewPager and own-server rows in the
        // fragment's view. Both lists use the id recyclerviewa.
        return (own ? activity.norVideoSearchFragment.getView() : activity.viewPager.getChildAt(0)).findViewById(R.id.recyclerviewa);
    }

    static RecyclerViewVidSearchAdapter rows(VideoSearchActivity activity, boolean own) {
        return (RecyclerViewVidSearchAdapter) list(activity, own).getAdapter();
    }

    /** A view of the first row. */
    static View row(VideoSearchActivity activity, boolean own, int viewId) {
        // Works only while row 0 is laid out, since findViewHolderForAdapterPosition returns null
        // for unbound positions.
        return list(activity, own).findViewHolderForAdapterPosition(0).itemView.findViewById(viewId);
    }

    @Test
    public void queryFillsDailyTabAndOwnServerList() throws Exception {
        String t = img.url("/t.jpg").toString(), v = "https://www.facebook.com/watch/1";
        // There are three entries. The middle one has no '|', and the last puts the image after
        // the link, with an uppercase PNG extension.
        own.enqueue(new MockResponse().setBody("{\"SEARCH_VIDEO\":["
                + "{\"post_title\":\"Own one\",\"meta_value\":\"" + t + "|" + v + "\"},"
                + "{\"post_title\":\"No pipe\",\"meta_value\":\"" + v + "\"},"
                + "{\"post_title\":\"Own two\",\"meta_value\":\"" + v + "|" + t.replace("jpg", "PNG") + "\"}]}"));
        VideoSearchActivity activity = search();

        // The fields list and the query are percent-encoded, and the request fixes country pk,
        // limit 20 and page 1.
        assertEquals("/videos?fields=id%2Cthumbnail_url%2Ctitle&country=pk&search=funny%20cats&limit=20&page=1",
                daily.takeRequest().getPath());
        RecordedRequest o = own.takeRequest();
        // The own server gets a POST whose form body carries the query.
        assertEquals("POST /search_queries/index.php HTTP/1.1", o.getRequestLine());
        assertEquals("query=funny%20cats", o.getBody().readUtf8());
        // The loading dialog must be dismissed once results are in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        assertEquals("Cat one", ((TextView) row(activity, false, R.id.txt_vid_title)).getText().toString());
        assertRecord(img.url("/d.jpg").toString(), "https://www.dailymotion.com/video/x7abcde", rows(activity, false).getItem(0));

        // meta_value splits on '|' with the image on either side; the entry without '|' is skipped
        RecyclerViewVidSearchAdapter ownRows = rows(activity, true);
        // Two of the three entries remain, because the one without '|' is dropped.
        assertEquals(2, ownRows.getItemCount());
        assertEquals("Own one", ((TextView) row(activity, true, R.id.txt_vid_title)).getText().toString());
        assertRecord(t, v, ownRows.getItem(0));
        assertEquals("Own two", ownRows.getItem(1).getPostTitle());
        // The uppercase ".PNG" on the second side is still taken as the thumbnail, and the link on
        // the first side as the video.
        assertRecord(t.replace("jpg", "PNG"), v, ownRows.getItem(1));

        // the search button sends the typed query, and its results replace the old rows
        daily.enqueue(dailyList("x7fghij", "Dog one"));
        own.enqueue(new MockResponse().setBody("{\"SEARCH_VIDEO\":[]}"));
        activity.edt_query.setText("dogs");
        activity.findViewById(R.id.btn_search).performClick();
        // The test waits on the title rather than the count, because the count is 1 both before
        // and after.
        TestServers.idleUntil(() -> "Dog one".equals(rows(activity, false).getItem(0).getPostTitle()));
        assertEquals("dogs", daily.takeRequest().getRequestUrl().queryParameter("search"));
        assertEquals("query=dogs", own.takeRequest().getBody().readUtf8());
        // Still one row, so the new results replaced the old list instead of being appended to it.
        assertEquals(1, rows(activity, false).getItemCount());
    }

    @Test
    public void tappingResultsOpensThePlayer() throws Exception {
        // The Facebook link is hosted on the own server, so fetching its page takes the next
        // responses from that server's queue.
        String fb = own.url("/facebook/video/42").toString();
        own.enqueue(new MockResponse().setBody("{\"SEARCH_VIDEO\":[{\"post_title\":\"Fb\",\"meta_value\":\"" + img.url("/t.jpg") + "|" + fb + "\"}]}"));
        for (int i = 0; i < 2; i++) { // the builder fetches the page twice
            // Only the /video_redirect anchor should count. Its src parameter is URL-encoded and
            // followed by an extra &source=1.
            own.enqueue(new MockResponse().setBody("<a href=\"/story\">s</a><a href=\"/video_redirect/?src=https%3A%2F%2Fvideo.example%2Fv1.mp4%3Fa%3D1&source=1\">v</a>"));
        }
        VideoSearchActivity activity = search();

        // a Dailymotion result without an .mp4 stream: a toast, nothing opened
        dai.enqueue(new MockResponse().setBody("{\"title\":\"T\",\"qualities\":{\"144\":"
                + "[{\"type\":\"application/x-mpegURL\",\"url\":\"http://www.dailymotion.com/a.m3u8\"}]}}"));
        // The only stream is HLS, with no video/mp4 entry, so the tap should end in a toast.
        row(activity, false, R.id.thumnail).performClick();
        TestServers.idleUntil(() -> "No Video Dectected".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("/x7abcde", dai.takeRequest().getPath());
        // Nothing was started, because getNextStartedActivity returns null.
        assertNull(shadowOf(activity).getNextStartedActivity());

        dai.enqueue(new MockResponse().setBody("{\"title\":\"T\",\"qualities\":{"
                + "\"144\":[{\"type\":\"video/mp4\",\"url\":\"http://www.dailymotion.com/cdn/144/x.mp4\"}],"
                + "\"240\":[{\"type\":\"video/mp4\",\"url\":\"http://www.dailymotion.com/cdn/240/x.mp4\"}]}}"));
        // A tap on the title also opens the player. The 144 entry, first in the JSON, is the one
        // expected.
        row(activity, false, R.id.txt_vid_title).performClick();
        Intent player = started(activity);
        assertEquals("http://www.dailymotion.com/cdn/144/x.mp4", player.getStringExtra("Video12"));
        assertEquals("x7abcde", player.getStringExtra("id"));
        assertEquals("https://www.dailymotion.com/video/x7abcde", player.getStringExtra("reportlink"));

        // a facebook result is resolved from its page's /video_redirect link
        row(activity, true, R.id.thumnail).performClick();
        player = started(activity);
        // The src value is decoded, and the trailing &source=1 parameter is not part of it.
        assertEquals("https://video.example/v1.mp4?a=1", player.getStringExtra("Video12"));
        assertEquals(fb, player.getStringExtra("reportlink"));
    }

    static void assertRecord(String thumbnail, String link, DownloadRecord record) {
        // The thumbnail is read from getMetaKey and the video link from getMetaValue.
        assertEquals(thumbnail, record.getMetaKey());
        assertEquals(link, record.getMetaValue());
    }

    static Intent started(VideoSearchActivity activity) throws Exception {
        // A one-element array lets the lambda hand out the intent it polled. Each
        // getNextStartedActivity call consumes the intent, so the polled one must be kept.
        Intent[] next = new Intent[1];
        TestServers.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(MediaActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }
}
