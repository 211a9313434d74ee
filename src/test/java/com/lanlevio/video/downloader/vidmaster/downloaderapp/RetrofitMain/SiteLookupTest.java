/*
 * Drives MainActivity's lookup methods and each Retrofit wrapper against local MockWebServer
 * instances. Each test checks the request path and query a lookup sends, and what the parsed
 * answer leads to: a bottom sheet showing the video link, a toast, or a value handed to a
 * ResponseChecker. A test queues canned responses, then TestServers.point rewires a wrapper onto
 * the local server so callbacks come back on the main looper. idleUntil then pumps that looper
 * until the expected sheet, toast or callback appears. tearDown clears the wrapper singletons and
 * the static pattern list so no test inherits another's server.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.R;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.TestServers;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.mod.SCloudMainModel;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.tedpackagemodel.MainTedModel;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Call;

/**
 * MainActivity's site lookups through the Retrofit wrappers, each answered by a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteLookupTest {
    /**
     * Page URL handed to the lookups; where it travels as the url query parameter, tests expect it
     * back unchanged.
     */
    private static final String PAGE = "http://videos.test/watch?v=42";
    /**
     * Answers the lookup under test; each test queues responses in the order its calls will
     * consume them.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Kept apart from server so a pattern request made while the activity starts never consumes a
     * response queued for the lookup under test.
     */
    private final MockWebServer patterns = new MockWebServer();
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Queued before the activity is built, because building it can send the pattern request;
        // an empty JSON object is enough to answer it.
        patterns.enqueue(json("{}"));
        TestServers.point(CallingwebservicesPatternsOn.getInstance(), patterns, "/");
        // setup() runs create, start and resume, so the activity can show sheets and toasts
        // straight away.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        patterns.shutdown();
        // mainpattarray is static and outlives the activity, so it is replaced with an empty list
        // for the next test.
        MainActivity.mainpattarray = new ArrayList<>();
        // Nulls each listed wrapper's singleton field, so the next getInstance builds a fresh
        // client instead of one still aimed at this test's shut-down server.
        TestServers.forget(CallingwebservicesMain.class, Callingwebservicesdl.class, Callingwebservicesdai.class,
                CallingwebservicesVim.class, CallingwebservicesTed.class, CallingwebservicesPatternsOn.class, CallingwebservicesAddsite.class);
    }

    /** A long video's record: a size past 2 GB and a fractional duration. */
    @Test
    public void ownScriptLinkOpensTheSheet() throws Exception {
        // Only the link is asserted; the large size and fractional duration matter in that the
        // record must still parse for the sheet to open.
        server.enqueue(json("{\"All_Video_Data\":{\"title\":\"A\",\"url\":\"http://cdn.test/a.mp4\",\"filesize\":3221225472,\"duration\":5400.5}}"));
        // Pointed after enqueueing and before the call, so the wrapper's first request takes this
        // response.
        TestServers.point(CallingwebservicesMain.getInstance(), server, "/");
        activity.getdownloadlink(PAGE, activity);
        assertEquals("http://cdn.test/a.mp4", sheetLink());
        // takeRequest waits up to five seconds for the recorded request; queryParameter decodes
        // the value, so it compares equal to PAGE however it was escaped on the wire.
        HttpUrl asked = server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl();
        assertEquals("/video", asked.encodedPath());
        assertEquals(PAGE, asked.queryParameter("url"));
    }

    @Test
    public void extractorLinkOpensTheSheet() throws Exception {
        // The extractor's record keeps the link under info.url instead of All_Video_Data.url.
        server.enqueue(json("{\"info\":{\"title\":\"B\",\"url\":\"http://cdn.test/b.mp4\"}}"));
        TestServers.point(Callingwebservicesdl.getInstance(), server, "/");
        activity.getdownloadlinkextractor(PAGE, activity);
        assertEquals("http://cdn.test/b.mp4", sheetLink());
        HttpUrl asked = server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl();
        assertEquals("/info", asked.encodedPath());
        assertEquals(PAGE, asked.queryParameter("url"));
    }

    /** Streams are taken lowest first and only .mp4 ones count, so the sheet gets the 720 mp4. */
    @Test
    public void dailymotionOffersTheHighestMp4() throws Exception {
        // Tracing the qualities: 144 has an mp4, 240 only HLS, 380 nothing, 480 an mp4, 720 an mp4
        // followed by an HLS entry, and 1080 only HLS. The expected 720 mp4 shows that neither the
        // later HLS entry nor the HLS-only 1080 replaces it.
        server.enqueue(json("{\"title\":\"D\",\"qualities\":{"
                + "\"144\":[{\"type\":\"video/mp4\",\"url\":\"http://d.test/144.mp4\"}],"
                + "\"240\":[{\"type\":\"application/x-mpegURL\",\"url\":\"http://d.test/240.m3u8\"}],\"380\":[],"
                + "\"480\":[{\"type\":\"video/mp4\",\"url\":\"http://d.test/480.mp4\"}],"
                + "\"720\":[{\"type\":\"video/mp4\",\"url\":\"http://d.test/720.mp4\"},{\"type\":\"application/x-mpegURL\",\"url\":\"http://d.test/720.m3u8\"}],"
                + "\"1080\":[{\"type\":\"application/x-mpegURL\",\"url\":\"http://d.test/1080.m3u8\"}]}}"));
        TestServers.point(Callingwebservicesdai.getInstance(), server, "/");
        // The video id alone forms the request path, as the /x7abc assertion shows; the embed URL
        // in the third argument is not requested.
        activity.getmydailymodel("x7abc", activity, "http://www.dailymotion.com/embed/video/x7abc");
        assertEquals("http://d.test/720.mp4", sheetLink());
        assertEquals("/x7abc", server.takeRequest(5, TimeUnit.SECONDS).getPath());
    }

    @Test
    public void vimeoOffersTheFirstProgressiveFile() throws Exception {
        // The 360p file is listed before the 720p one, and the sheet takes the first in list
        // order, not the higher quality.
        server.enqueue(json("{\"request\":{\"files\":{\"progressive\":[{\"url\":\"http://v.test/360.mp4\",\"quality\":\"360p\"},"
                + "{\"url\":\"http://v.test/720.mp4\",\"quality\":\"720p\"}]}},\"video\":{\"title\":\"V\"}}"));
        TestServers.point(CallingwebservicesVim.getInstance(), server, "/");
        // Only the id reaches the request, as /12345/config with no query; the player URL's h
        // parameter is not carried over.
        activity.getmyvimeimodel("12345", activity, "https://player.vimeo.com/video/12345/config?h=1");
        assertEquals("http://v.test/360.mp4", sheetLink());
        assertEquals("/12345/config", server.takeRequest(5, TimeUnit.SECONDS).getPath());
    }

    /** MainActivity builds this wrapper afresh with the real host, so it is driven directly. */
    @Test
    public void soundCloudStreamUrlIsParsed() throws Exception {
        server.enqueue(json("{\"url\":\"http://sc.test/track.mp3\"}"));
        // This wrapper is built per track id, and point passes the same string to its initretrofit
        // so the rebuilt client matches it.
        CallingwebservicesSCloud cloud = CallingwebservicesSCloud.getInstance("777");
        TestServers.point(cloud, server, "/", "777");
        // One-slot box that the checker fills; idleUntil polls it until the callback has run.
        Object[] got = new Object[1];
        // Both the track id and the client id end up in the request, as the full path asserted
        // below shows.
        cloud.getmyScloudmodel(activity, 777L, "cid9", into(got));
        TestServers.idleUntil(() -> got[0] != null);
        assertEquals("http://sc.test/track.mp3", ((SCloudMainModel) got[0]).getUrl());
        assertEquals("/soundcloud:tracks:777/legacy-mp3/stream/progressive?client_id=cid9",
                server.takeRequest(5, TimeUnit.SECONDS).getPath());
    }

    @Test
    public void tedTalksAreParsed() throws Exception {
        // One talk with a single empty rating object and a fractional duration; the record must
        // still parse into one talk.
        server.enqueue(json("{\"talks\":[{\"id\":\"9\",\"slug\":\"a_talk\",\"title\":\"A Talk\",\"duration\":612.5,\"ratings\":[{}]}]}"));
        TestServers.point(CallingwebservicesTed.getInstance(), server, "/");
        Object[] got = new Object[1];
        // The slug becomes the first path segment, before /metadata.json.
        CallingwebservicesTed.getInstance().getmyTedmodel(activity, "a_talk", into(got));
        TestServers.idleUntil(() -> got[0] != null);
        MainTedModel ted = (MainTedModel) got[0];
        assertEquals(1, ted.getTalks().size());
        assertEquals("A Talk", ted.getTalks().get(0).getTitle());
        assertEquals("/a_talk/metadata.json", server.takeRequest(5, TimeUnit.SECONDS).getPath());
    }

    /** A url-less record, an empty 204 body and HLS-only Dailymotion streams give a toast, not a sheet. */
    @Test
    public void noUsableUrlGivesToastInsteadOfSheet() throws Exception {
        // Three responses, used in call order: the main lookup gets the url-less record, the
        // extractor the 204, and Dailymotion the HLS-only qualities.
        server.enqueue(json("{\"All_Video_Data\":{\"title\":\"no url\"}}"));
        // Retrofit gives a null body for 204, and the extractor still ends in a toast rather than
        // a sheet.
        server.enqueue(new MockResponse().setResponseCode(204));
        server.enqueue(json("{\"qualities\":{\"144\":[{\"type\":\"application/x-mpegURL\",\"url\":\"http://d.test/144.m3u8\"}],"
                + "\"240\":[],\"380\":[],\"480\":[],\"720\":[],\"1080\":[]}}"));
        TestServers.point(CallingwebservicesMain.getInstance(), server, "/");
        TestServers.point(Callingwebservicesdl.getInstance(), server, "/");
        TestServers.point(Callingwebservicesdai.getInstance(), server, "/");
        activity.getdownloadlink(PAGE, activity);
        // Waiting for each toast before the next call keeps each lookup on its own queued
        // response.
        TestServers.idleUntil(() -> ShadowToast.shownToastCount() == 1);
        activity.getdownloadlinkextractor(PAGE, activity);
        TestServers.idleUntil(() -> ShadowToast.shownToastCount() == 2);
        activity.getmydailymodel("x1", activity, PAGE);
        TestServers.idleUntil(() -> ShadowToast.shownToastCount() == 3);
        // Only the latest toast's text can be read here; the first two are checked by count alone.
        assertEquals("No Video Detected", ShadowToast.getTextOfLatestToast());
        // Exactly three requests, so no lookup sent a second one.
        assertEquals(3, server.getRequestCount());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Every wrapper: 400 and 504 show their toasts and call no checker. */
    @Test
    public void errorStatusesShowTheirToastsOnly() throws Exception {
        // The SoundCloud wrapper needs its track id when pointed, so it is kept out of the array
        // below.
        final CallingwebservicesSCloud cloud = CallingwebservicesSCloud.getInstance("7");
        // Held as Object because point works on every wrapper by reflection, with no common type
        // needed.
        Object[] services = {CallingwebservicesMain.getInstance(), Callingwebservicesdl.getInstance(), Callingwebservicesdai.getInstance(),
                CallingwebservicesVim.getInstance(), CallingwebservicesTed.getInstance(), CallingwebservicesPatternsOn.getInstance(),
                CallingwebservicesAddsite.getInstance()};
        for (Object s : services) {
            TestServers.point(s, server, "/");
        }
        TestServers.point(cloud, server, "/", "7");
        Object[] got = new Object[1];
        // One checker shared by every call: if any wrapper passed an error response to onSuccess
        // or onFail, got[0] would be set and the final assertNull would catch it.
        ResponseChecker c = into(got);
        Runnable[] calls = {
                () -> CallingwebservicesMain.getInstance().getmymainmodel(activity, PAGE, c),
                () -> Callingwebservicesdl.getInstance().getmymainmodel_dl(activity, PAGE, c),
                () -> Callingwebservicesdai.getInstance().getmydailymodel(activity, "x1", c),
                () -> CallingwebservicesVim.getInstance().getmyvimeimodel(activity, "1", c),
                () -> CallingwebservicesTed.getInstance().getmyTedmodel(activity, "t", c),
                () -> CallingwebservicesPatternsOn.getInstance().getmypatternmodel(activity, "key", c),
                () -> CallingwebservicesAddsite.getInstance().getmyaddsites(activity, PAGE, c),
                () -> cloud.getmyScloudmodel(activity, 7L, "cid", c)};
        // Counting from the current total keeps toasts shown before this loop out of the expected
        // numbers.
        int shown = ShadowToast.shownToastCount();
        // Eight wrappers times two status codes gives sixteen runs, each expected to add exactly
        // one toast.
        for (Runnable call : calls) {
            for (int code : new int[]{400, 504}) {
                // Enqueued just before each run, so every call takes its own status.
                server.enqueue(new MockResponse().setResponseCode(code).setBody("{}"));
                call.run();
                // A fresh final copy, so the lambda waits for this run's count rather than a later
                // one.
                final int want = ++shown;
                TestServers.idleUntil(() -> ShadowToast.shownToastCount() == want);
                assertEquals(code == 400 ? "page_end" : "Server_network_Problem", ShadowToast.getTextOfLatestToast());
            }
        }
        assertNull(got[0]);
    }

    /** Vimeo and the extractor: other error statuses, a malformed body and a dead server reach onFail. */
    @Test
    public void otherStatusesAndFailuresReachOnFail() throws Exception {
        // A server started and then shut down leaves a URL on which nothing listens, so requests
        // to it fail to connect.
        MockWebServer dead = new MockWebServer();
        dead.start();
        dead.shutdown();
        Object[] got = new Object[1];
        ResponseChecker c = into(got);
        Runnable[] calls = {
                () -> CallingwebservicesVim.getInstance().getmyvimeimodel(activity, "1", c),
                () -> Callingwebservicesdl.getInstance().getmymainmodel_dl(activity, PAGE, c)};
        for (Runnable call : calls) {
            // Re-pointed on each pass, because the previous pass left both wrappers on the dead
            // server.
            TestServers.point(CallingwebservicesVim.getInstance(), server, "/");
            TestServers.point(Callingwebservicesdl.getInstance(), server, "/");
            // Rounds 0 to 2 take these three responses: 404, 500, then a JSON array where an
            // object is expected; round 3 uses the dead server.
            server.enqueue(new MockResponse().setResponseCode(404));
            server.enqueue(new MockResponse().setResponseCode(500));
            server.enqueue(json("[\"not\",\"an\",\"object\"]"));
            for (int i = 0; i < 4; i++) {
                if (i == 3) {
                    TestServers.point(CallingwebservicesVim.getInstance(), dead, "/");
                    TestServers.point(Callingwebservicesdl.getInstance(), dead, "/");
                }
                // Cleared each round so the wait below sees this round's callback, not the
                // previous one.
                got[0] = null;
                call.run();
                TestServers.idleUntil(() -> got[0] != null);
                assertEquals("onFail", got[0]);
            }
        }
    }

    /** A dropped connection opens no sheet and shows no toast; isKnownException tells it from a parse error. */
    @Test
    public void networkFailureIsKnownAndParseErrorIsNot() throws Exception {
        MockWebServer dead = new MockWebServer();
        // The main wrapper is pointed and then the server shut down, leaving it aimed at a port
        // with no listener.
        TestServers.point(CallingwebservicesMain.getInstance(), dead, "/");
        dead.shutdown();
        activity.getdownloadlink(PAGE, activity);
        // There is no sheet or toast to wait for, so settle pumps the looper for about a second
        // instead.
        TestServers.settle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, ShadowToast.shownToastCount());
        // Runs the same service call synchronously to obtain the thrown exception itself; a failed
        // connection counts as known.
        assertTrue(NetworkMainUtility.isKnownException(failure(CallingwebservicesMain.getInstance().webservicesMain.getmymainmodel(PAGE))));

        // A JSON array where an object is expected makes parsing throw, and isKnownException
        // rejects that exception.
        server.enqueue(json("[\"not\",\"an\",\"object\"]"));
        TestServers.point(CallingwebservicesMain.getInstance(), server, "/");
        assertFalse(NetworkMainUtility.isKnownException(failure(CallingwebservicesMain.getInstance().webservicesMain.getmymainmodel(PAGE))));
    }

    /**
     * Executes the call on this thread and returns whatever it throws; a call that completes fails
     * the test.
     */
    private static Throwable failure(Call<?> call) {
        try {
            call.execute();
        } catch (Throwable t) {
            return t;
        }
        fail("no failure");
        // Only satisfies the return type; fail always throws first.
        return null;
    }

    private String sheetLink() throws Exception {
        // Polls until the latest dialog is a BottomSheetDialog, then reads the link from its
        // txt_video_link view.
        TestServers.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_video_link)).getText().toString();
    }

    private static MockResponse json(String body) {
        // The Content-Type header marks the canned body as JSON.
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    /**
     * Success stores the parsed object; failure stores the marker string onFail, which tests
     * compare against.
     */
    private static ResponseChecker into(final Object[] box) {
        return new ResponseChecker() {
            @Override
            public void onSuccess(Object object) {
                box[0] = object;
            }

            @Override
            public void onFail(Object object) {
                box[0] = "onFail";
            }
        };
    }
}
