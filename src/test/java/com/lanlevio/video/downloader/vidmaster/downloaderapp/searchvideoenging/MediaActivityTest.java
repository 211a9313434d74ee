/*
 * Robolectric tests that open MediaActivity with a video link in its intent and check what it does
 * with it. The first test plays a direct link, shares it and downloads it. The second sends a
 * Dailymotion page through a mocked metadata API and a quality dialog before downloading. Both end
 * in assertDownloads, which reads the request that the shadow DownloadManager captured.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Spinner;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.R;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain.Callingwebservicesdai;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.TestServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import cn.jzvd.JzvdStd;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class MediaActivityTest {
    /**
     * Serves the Dailymotion metadata responses. Only the second test routes the client here, and
     * tearDown shuts the server down after every test.
     */
    MockWebServer dai = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        dai.shutdown();
    }

    static MediaActivity start(String url, String id) {
        // The same link goes in both "Video12" and "reportlink", so the played, shared and
        // reported URLs all match.
        Intent intent = new Intent().putExtra("Video12", url).putExtra("id", id).putExtra("reportlink", url);
        // setup() runs create, start and resume, so the views can be looked up as soon as this
        // returns.
        return Robolectric.buildActivity(MediaActivity.class, intent).setup().get();
    }

    /** Waits for the download and checks its link and its file in HitHotVideoStream. */
    static void assertDownloads(MediaActivity activity, String url, String file) throws Exception {
        ShadowDownloadManager dm = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        // Polls until the click's request is enqueued, then looks it up by the id the activity
        // kept in mDownloadReference.
        TestServers.idleUntil(() -> dm.getRequestCount() > 0);
        ShadowDownloadManager.ShadowRequest request = shadowOf(dm.getRequest(activity.mDownloadReference));
        assertEquals(url, request.getUri().toString());
        // The path is also the failure message, so a wrong folder or name shows in the test
        // output.
        assertTrue(request.getDestination().getPath(), request.getDestination().getPath().endsWith("/HitHotVideoStream/" + file));
    }

    @Test
    public void playsTheLinkDownloadsItAndSharesIt() throws Exception {
        String url = "http://cdn.example/videos/clip.mp4";
        MediaActivity activity = start(url, "id");
        assertEquals(url, ((JzvdStd) activity.findViewById(R.id.videoplayer)).jzDataSource.getCurrentUrl());

        activity.findViewById(R.id.share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(url, share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.img_down123).performClick();
        // The file is the link's last segment with ".mp4" added again, so "clip.mp4" is expected
        // as "clip.mp4.mp4".
        assertDownloads(activity, url, "clip.mp4.mp4");
    }

    @Test
    public void dailymotionPageGoesThroughTheQualityDialogAndDownloads() throws Exception {
        // Routes the Dailymotion client to the mock server. The path assertion below proves the
        // request reaches it.
        TestServers.point(Callingwebservicesdai.getInstance(), dai, "/");
        // The response has two mp4 qualities, 144 and 240, so the spinner should list two entries.
        dai.enqueue(new MockResponse().setBody("{\"title\":\"A cat video\",\"qualities\":{\"144\":[{\"type\":\"video/mp4\",\"url\":\"http://cdn.example/dailymotion/a144.mp4\"}],"
                + "\"240\":[{\"type\":\"video/mp4\",\"url\":\"http://cdn.example/dailymotion/a240.mp4\"}]}}"));
        MediaActivity activity = start("http://www.dailymotion.com/video/x7abcde", "x7abcde");

        activity.findViewById(R.id.img_down123).performClick();
        // The dialog appears only after the metadata response is handled, so the test waits for it
        // and for its spinner.
        TestServers.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.spinner) != null);
        // The "id" extra becomes the request path.
        assertEquals("/x7abcde", dai.takeRequest().getPath());
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner spinner = dialog.findViewById(R.id.spinner);
        assertEquals(2, spinner.getCount());
        // Index 1 is the 240 entry, which the download assertion below confirms.
        spinner.setSelection(1);
        dialog.findViewById(R.id.img_save).performClick();

        // The saved name is the JSON title plus ".mp4".
        assertDownloads(activity, "http://cdn.example/dailymotion/a240.mp4", "A cat video.mp4");
    }
}
