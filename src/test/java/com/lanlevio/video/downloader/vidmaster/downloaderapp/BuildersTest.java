/*
 * Checks the file builders against canned pages served by a local MockWebServer. Each test creates
 * a builder with a page url and passes it to a FileDirector or FileDirectorpac constructor. The
 * constructor alone is expected to fill the builder's MyFile, whose url and name are then
 * compared. The site builders are subclassed so that cleanUrl returns the mock server url instead
 * of a real site. A separate test calls cleanUrl directly to check how each builder rewrites
 * real-looking urls.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp;

import static org.junit.Assert.assertEquals;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.builderspackage.FacebookBuilderpac;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.builderspackage.FileDirectorpac;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.builderspackage.GenFileBuilderpac;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl.DailymotionBuilder;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl.FacebookBuilder;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl.FileDirector;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl.InstagramBuilder;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl.MyFile;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl.VimeoBuilder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class BuildersTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which tearDown
     * shuts down.
     */
    MockWebServer server = new MockWebServer();

    /** Serves body at every path (each builder fetches its page twice). */
    String page(final String body) {
        // The dispatcher is replaced on every call, so the latest page() call decides what all
        // later requests receive.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                return new MockResponse().setBody("<html><body>" + body + "</body></html>");
            }
        });
        // The Facebook test expects the name 12345.mp4, which matches the last path segment here.
        return server.url("/facebook/videos/12345").toString();
    }

    /** A player page whose last script holds the config with two streams of quality q. */
    String player(String q) {
        // The first script is a decoy, and auto is an empty quality list placed before q. Within q
        // the HLS stream comes before the mp4, so a builder that took the first script, the auto
        // entry or the first stream would produce a different url from the expected one.
        return page("<script>var a;</script><script>var c = {\"metadata\":{\"qualities\":{\"auto\":[],\"" + q + "\":["
                + "{\"type\":\"application/x-mpegURL\",\"url\":\"http://cdn.example/" + q + ".m3u8\"},"
                + "{\"type\":\"video/mp4\",\"url\":\"http://cdn.example/" + q + ".mp4\"}]},\"reporting\":{}}};</script>");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void facebookBuildersFindTheVideoRedirectTarget() {
        // The page has two video_redirect links among ordinary links. Each has its target
        // percent-encoded in src and is followed by another parameter, and the first target
        // carries its own encoded ?e=1.
        String url = page("<a href=\"/home\">h</a><a href=\"/video_redirect/?src=https%3A%2F%2Fcdn.example%2Ffirst.mp4%3Fe%3D1&source=a\">1</a>"
                + "<a href=\"/video_redirect/?src=https%3A%2F%2Fcdn.example%2Fsecond.mp4&s=b\">2</a><a href=\"/about\">a</a>");
        FacebookBuilder fb = new FacebookBuilder(url);
        new FileDirector(fb);
        // FacebookBuilder is expected to pick the second redirect and decode its target, dropping
        // the &s=b that follows src.
        assertFile("https://cdn.example/second.mp4", "12345.mp4", fb.getFile());
        FacebookBuilderpac pac = new FacebookBuilderpac(url);
        new FileDirectorpac(pac);
        // FacebookBuilderpac picks the first redirect instead, keeping its decoded ?e=1 and
        // dropping &source=a.
        assertFile("https://cdn.example/first.mp4?e=1", "12345.mp4", pac.getFile());
    }

    @Test
    public void siteBuildersReadTheirPlayerConfig() {
        final String dm = player("240");
        // cleanUrl is aimed at the mock page, while the expected name x7abcde.mp4 matches the id
        // in the constructor url rather than the mock path.
        DailymotionBuilder d = new DailymotionBuilder("https://www.dailymotion.com/video/x7abcde") { @Override public String cleanUrl() { return dm; } };
        new FileDirector(d);
        // From quality 240 the mp4 stream is expected, not the m3u8 stream listed before it.
        assertFile("http://cdn.example/240.mp4", "x7abcde.mp4", d.getFile());

        final String ig = player("380");
        InstagramBuilder i = new InstagramBuilder("https://www.instagram.com/p/BxYz123AbCd/") { @Override public String cleanUrl() { return ig; } };
        new FileDirector(i);
        assertFile("http://cdn.example/380.mp4", "BxYz123AbCd.mp4", i.getFile());

        // This Vimeo-style config keeps its streams under request.files.progressive, each with a
        // quality label and a url; it has a single 720p entry.
        final String vm = page("<script>var config = {\"request\":{\"files\":{\"progressive\":"
                + "[{\"quality\":\"720p\",\"url\":\"http://cdn.example/v720.mp4\"}]},\"lang\":\"en\"}};</script>");
        VimeoBuilder v = new VimeoBuilder("https://vimeo.com/123456789") { @Override public String cleanUrl() { return vm; } };
        new FileDirector(v);
        assertFile("http://cdn.example/v720.mp4", "123456789.mp4", v.getFile());
    }

    @Test
    public void siteBuildersCleanTheirUrls() {
        // The video id moves under /embed/video/ and the query string is dropped.
        assertEquals("https://www.dailymotion.com/embed/video/x7abcde",
                new DailymotionBuilder("https://www.dailymotion.com/video/x7abcde?playlist=x6").cleanUrl());
        // Both the query string and the trailing slash are removed.
        assertEquals("https://www.instagram.com/p/BxYz123AbCd",
                new InstagramBuilder("https://www.instagram.com/p/BxYz123AbCd/?utm_source=ig").cleanUrl());
        // The numeric id moves onto the player host.
        assertEquals("https://player.vimeo.com/video/123456789", new VimeoBuilder("https://vimeo.com/123456789").cleanUrl());
        // Only the host changes, to m.facebook.com, and the query string is kept, unlike in the
        // other builders.
        assertEquals("https://m.facebook.com/watch/?v=1", new FacebookBuilder("https://www.facebook.com/watch/?v=1").cleanUrl());
    }

    @Test
    public void genericBuilderKeepsAKnownExtensionElseAddsMp4() {
        // A known extension such as .mp3 is kept, so the name is the bare last segment.
        GenFileBuilderpac known = new GenFileBuilderpac("http://cdn.example/a/song.mp3");
        new FileDirectorpac(known);
        assertFile("http://cdn.example/a/song.mp3", "song.mp3", known.getFile());
        // A last segment with no extension gets .mp4 appended.
        GenFileBuilderpac bare = new GenFileBuilderpac("http://cdn.example/watch/clip");
        new FileDirectorpac(bare);
        assertFile("http://cdn.example/watch/clip", "clip.mp4", bare.getFile());
        // The name comes from the path before the query, so the slash inside token=ab/c does not
        // change it, while the url is kept whole.
        GenFileBuilderpac query = new GenFileBuilderpac("http://cdn.example/v/movie.mp4?token=ab/c&e=1");
        new FileDirectorpac(query);
        assertFile("http://cdn.example/v/movie.mp4?token=ab/c&e=1", "movie.mp4", query.getFile());
    }

    static void assertFile(String url, String name, MyFile file) {
        assertEquals(url, file.getUrl());
        assertEquals(name, file.getName());
    }
}
