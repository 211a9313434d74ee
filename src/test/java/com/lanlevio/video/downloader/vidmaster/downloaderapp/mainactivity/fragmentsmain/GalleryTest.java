/*
 * Robolectric tests of MainActivity's gallery screens: the in-progress download list, the
 * finished-video list with its empty ad slots, the three-column audio grid, and the long-press
 * menu with play, share, rename and delete. Each test writes 100-byte files with chosen
 * modification times into the download folder. It then starts the activity on one ViewPager page,
 * drives rows with synthetic touch events, and reads back the launched intents and the latest
 * dialog. Helpers idle the main looper after each step so posted work finishes before any
 * assertion. tearDown puts back the static MainActivity fields, among them the flag a play tap
 * sets, so one test's state does not reach the next.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.fragmentsmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.R;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain.CallingwebservicesPatternsOn;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.TestServers;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.MainActivity;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.gallery.PathAddress;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl.FileUtils;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl.MimeTypes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The tall 400x1600 dp screen lets each list lay out all expected rows at once, which matters
 * because rows() and row() only look at laid-out children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class GalleryTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    /**
     * The folder PathAddress.pathofdownload returns; every fixture file is created under it, and
     * the galleries list what they find there.
     */
    private File dir;
    private MainActivity activity;

    /**
     * Reflective access to a private field, used here to reach FileProvider's static root cache.
     */
    private static Field field(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    @Before
    public void setUp() throws Exception {
        // Queues one empty JSON response for the pattern service, which TestServers.point aims at
        // this server's root path.
        server.enqueue(new MockResponse().setBody("{}"));
        TestServers.point(CallingwebservicesPatternsOn.getInstance(), server, "/");
        dir = PathAddress.pathofdownload(ctx);
        // FileProvider keeps the roots it resolved in a static cache; each test has its own external storage.
        ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
    }

    @After
    public void tearDown() throws Exception {
        TestServers.forget(CallingwebservicesPatternsOn.class);
        server.shutdown();
        // These statics outlive the activity, so each is reset here; one test checks that
        // is_giraffe_play_late turns true after a play tap.
        MainActivity.count = 0;
        MainActivity.is_giraffe_play_late = false;
        MainActivity.check_main_gal = false;
    }

    /**
     * Writes 100 zero bytes at path under dir, creating parent folders, then sets the modification
     * time that the finished list sorts on, newest first.
     */
    private File file(String path, long modified) throws Exception {
        File f = new File(dir, path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[100]);
        }
        f.setLastModified(modified);
        return f;
    }

    /**
     * Builds and fully sets up the activity, jumps the pager to page without animation, then idles
     * so that page's fragment fills its list. In these tests page 1 holds the downloads in
     * progress, page 2 the finished videos, and page 0 the audio button.
     */
    private MainActivity start(int page) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns the first attached fragment of the given type, failing the test instead of returning
     * null.
     */
    private <T> T fragment(Class<T> type) {
        for (Object f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type);
    }

    /**
     * The finished-video list; the audio grid uses the same view id but sits under
     * audio_container.
     */
    private RecyclerView finishList() {
        return fragment(VideoGalleryFragment.class).getView().findViewById(R.id.recyclerViewMedia);
    }

    /** The names shown by the list's rows, "" for an empty row of no height. */
    private static List<String> rows(RecyclerView list) {
        // Idles 100 ms of looper time so delayed layout and list updates are done before the
        // children are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.txt_name);
            // Holds every row to the rule that a row has no name view exactly when it has zero
            // height, so ad slots and file rows can't be confused.
            assertEquals(name == null, row.getHeight() == 0);
            names.add(name == null ? "" : name.getText().toString());
        }
        return names;
    }

    /** The file rows only: rename and delete rebuild the list without its leading ad slot. */
    private static List<String> files(RecyclerView list) {
        List<String> names = rows(list);
        names.removeIf(String::isEmpty);
        return names;
    }

    /**
     * Matches laid-out children by their txt_name text; ad slots have no such view and are passed
     * over.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.txt_name);
            if (t != null && t.getText().toString().equals(name)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    private static void tap(RecyclerView list, String name, boolean longPress) {
        tap(list, row(list, name), longPress);
    }

    /**
     * Sends down and up at the row's centre through the list itself, so the list's own touch
     * handling picks the row. For a long press, one second of looper time between them lets the
     * long-press timeout fire first; the final idle runs the click or menu code the up posted.
     */
    private static void tap(RecyclerView list, View row, boolean longPress) {
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the next recorded activity start, or null when none is left; each call consumes one.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void progressTabListsDownloadsNotYetSucceeded() {
        // Three downloads, each 500 bytes in: running with a 2000-byte total, successful, and
        // paused with a total of -1, meaning unknown.
        DownloadManager dm = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
        int[] states = {DownloadManager.STATUS_RUNNING, DownloadManager.STATUS_SUCCESSFUL, DownloadManager.STATUS_PAUSED};
        for (int i = 0; i < states.length; i++) {
            DownloadManager.Request r = new DownloadManager.Request(Uri.parse("http://localhost/v" + i + ".mp4")).setTitle("video" + i);
            shadowOf(r).setStatus(states[i]);
            shadowOf(r).setBytesSoFar(500);
            shadowOf(r).setTotalSize(i == 2 ? -1 : 2000);
            dm.enqueue(r);
        }
        start(1);
        ListView list = fragment(DownGalleryFragment.class).getView().findViewById(R.id.list_downloads);
        // Only the two that have not succeeded are listed, in enqueue order; 2000 bytes renders as
        // 2.0 kB and the unknown total as ?.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("video0\n500 B of 2.0 kB - downloading", list.getAdapter().getItem(0));
        assertEquals("video2\n500 B of ? - paused", list.getAdapter().getItem(1));
    }

    @Test
    public void finishTabListsVideosNewestFirstWithAdSlotsAndTapPlaysOne() throws Exception {
        // Base time; each age is in minutes, so a file's modification time is t minus age times
        // 60,000 ms.
        long t = 1_600_000_000_000L;
        String[] names = {"a.mp4", "b.mkv", "c.webm", "d.3gp", "e.avi", "f.mov", "g.flv"};
        long[] ages = {3, 6, 1, 5, 0, 2, 4};
        for (int i = 0; i < names.length; i++) {
            // Even indexes go in the folder root and odd ones in sub/, so the list must also pick
            // up files from subfolders.
            file((i % 2 == 0 ? "" : "sub/") + names[i], t - ages[i] * 60_000);
        }
        // Newer than every video but not a video, so it must not be listed.
        file("notes.txt", t + 60_000);
        start(2);
        RecyclerView list = finishList();
        // Sorting by age gives e0, c1, f2, a3, g4, d5, b6; an empty slot precedes each run of
        // three, at positions 0, 4 and 8.
        assertEquals(Arrays.asList("", "e.avi", "c.webm", "f.mov", "", "a.mp4", "g.flv", "d.3gp", "", "b.mkv"), rows(list));

        tap(list, "c.webm", false);
        Intent play = started();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        assertEquals(new File(dir, "c.webm").getAbsolutePath(), play.getData().getPath());
        // A play tap also sets this static flag, which tearDown clears.
        assertTrue(MainActivity.is_giraffe_play_late);

        VideoGalleryFragment gallery = fragment(VideoGalleryFragment.class);
        gallery.openFile(new File(dir, "song.mp3"));
        assertEquals("audio/*", started().getType());
        gallery.openFile(new File(dir, "cover.jpg"));
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void tapOrLongPressOnAnAdSlotOpensNothing() throws Exception {
        file("clip.mp4", 1000);
        start(2);
        RecyclerView list = finishList();
        // Position 0 is the leading ad slot, which has zero height until an ad loads, so a tap
        // could not land on it without the height set here.
        View slot = list.getChildAt(0);
        slot.getLayoutParams().height = 50; // as a loaded ad would take
        slot.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        while (started() != null) {
            // drop what the start launched
        }
        tap(list, slot, false);
        tap(list, slot, true);
        // Neither the tap nor the long press started an activity or showed the long-press menu.
        assertNull(started());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void longPressMenuPlaysAndSharesThroughTheFileProvider() throws Exception {
        File clip = file("clip.mp4", 1000);
        start(2);
        RecyclerView list = finishList();
        tap(list, "clip.mp4", true);
        // The long-press menu is the newest dialog, and its title is the file's name.
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        assertEquals("clip.mp4", ((TextView) menu.findViewById(R.id.txt_title)).getText().toString());

        click(menu, R.id.txt_share);
        Intent chooser = started();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Sharing sends a content URI under the app's .provider authority, not a file path; its
        // path ends in the HitHotVideoStream folder and the file name.
        assertEquals("content", uri.getScheme());
        assertEquals(ctx.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/HitHotVideoStream/clip.mp4"));

        // Play from the same menu opens the file by its absolute path and closes the menu.
        click(menu, R.id.txt_play);
        assertEquals(clip.getAbsolutePath(), started().getData().getPath());
        assertFalse(menu.isShowing());
    }

    @Test
    public void renameRejectsAnEmptyNameThenRenamesAndTheListShowsIt() throws Exception {
        File clip = file("clip.mp4", 1000);
        start(2);
        RecyclerView list = finishList();
        tap(list, "clip.mp4", true);
        click(ShadowDialog.getLatestDialog(), R.id.txt_rename);
        Dialog rename = ShadowDialog.getLatestDialog();
        TextView name = rename.findViewById(R.id.rename_file_text);
        assertEquals("clip.mp4", name.getText().toString());

        // An empty name sets an error on the field, keeps the dialog open and leaves the file
        // untouched.
        name.setText("");
        click(rename, R.id.rename_button);
        assertEquals("enter valid name", name.getError().toString());
        assertTrue(rename.isShowing());
        assertTrue(clip.exists());

        name.setText("holiday.mp4");
        click(rename, R.id.rename_button);
        assertFalse(rename.isShowing());
        assertFalse(clip.exists());
        assertTrue(new File(dir, "holiday.mp4").exists());
        // After the rename the list shows the new name and the old one is gone.
        assertEquals(Arrays.asList("holiday.mp4"), files(list));
    }

    @Test
    public void deleteRemovesTheFileOrAWholeFolder() throws Exception {
        // keep.mp4 is newer, so it is listed first; only the row that was long-pressed gets
        // deleted.
        File keep = file("keep.mp4", 2000), gone = file("gone.mp4", 1000);
        start(2);
        RecyclerView list = finishList();
        tap(list, "gone.mp4", true);
        click(ShadowDialog.getLatestDialog(), R.id.txt_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog names the file before anything is removed.
        assertEquals("gone.mp4", ((TextView) confirm.findViewById(R.id.txt_file_text)).getText().toString());
        click(confirm, R.id.del_button);
        assertFalse(gone.exists());
        assertTrue(keep.exists());
        assertEquals(Arrays.asList("keep.mp4"), files(list));

        File folder = new File(dir, "folder");
        file("folder/x.mp4", 1);
        file("folder/inner/y.mp4", 1);
        // deleteTarget removes a folder with a nested subfolder in one call and returns true.
        assertTrue(FileUtils.deleteTarget(folder.getPath()));
        assertFalse(folder.exists());
    }

    @Test
    public void audioGalleryFromTheMainScreenListsAudioInThreeColumns() throws Exception {
        File song = file("song.mp3", 2000);
        file("voice.wav", 1000);
        file("clip.mp4", 3000);
        // The audio button on page 0 opens the audio grid inside audio_container.
        start(0).findViewById(R.id.btn_audio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.audio_container).findViewById(R.id.recyclerViewMedia);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        List<String> shown = rows(list);
        // Row order is not asserted, so names are sorted; only the two audio files show, clip.mp4
        // is left out, and no empty slots appear.
        shown.sort(null);
        assertEquals(Arrays.asList("song.mp3", "voice.wav"), shown);

        tap(list, "song.mp3", false);
        Intent listen = started();
        assertEquals("audio/*", listen.getType());
        // Unlike the video play tap, audio playback gets a FileProvider content URI plus a read
        // grant for the receiving app.
        assertEquals(FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".provider", song), listen.getData());
        assertTrue((listen.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        tap(list, "song.mp3", true);
        Dialog menu = ShadowDialog.getLatestDialog();
        click(menu, R.id.txt_share);
        Uri shared = ((Intent) started().getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(ctx.getPackageName() + ".provider", shared.getAuthority());
        // The menu still works after sharing; deleting through its confirm dialog removes both the
        // file and its row.
        click(menu, R.id.txt_delete);
        click(ShadowDialog.getLatestDialog(), R.id.del_button);
        assertFalse(song.exists());
        assertEquals(Arrays.asList("voice.wav"), rows(list));
    }

    @Test
    public void mimeTypesKnowsACommonExtensionAndFallsBackForAnUnknownOne() {
        assertEquals("video/mp4", MimeTypes.getMimeType("clip.mp4"));
        assertEquals("*/*", MimeTypes.getMimeType("notes.zzq"));
    }
}
