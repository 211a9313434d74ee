/*
 * Checks ImageThreadLoader with two files: a real 40x30 PNG and a 64-byte zero-filled "clip.mp4"
 * that cannot decode. The PNG must reach its view, and the clip's view must show the launcher icon
 * bitmap. The decoded image must also be written to File Manager/cache_img under
 * FileUtils.getFastHash of its path. The file is then deleted, and a fresh loader must still show
 * it, which can only come from that disk file.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.R;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.TestServers;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.gallery.PathAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ThumbnailTest {

    /** Shows the file as SavedRecyclerViewAdapter does: the view's tag is the path. */
    private static ImageView show(ImageThreadLoader loader, FragmentActivity activity, File file) {
        ImageView view = new ImageView(activity);
        view.setTag(file.getAbsolutePath());
        loader.displayImage(file.getAbsolutePath(), activity, view);
        return view;
    }

    /** True once the view shows the 40x30 picture. */
    private static boolean shown(ImageView view) {
        Drawable d = view.getDrawable();
        // The exact 40x30 size tells the decoded picture apart from the launcher-icon bitmap used
        // for files that fail.
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 40
                && ((BitmapDrawable) d).getBitmap().getHeight() == 30;
    }

    @Test
    public void imageIsDecodedCachedOnDiskUnderItsHashAndReadBackWhileOthersShowTheStub() throws Exception {
        // The cache file is expected under external storage, so storage is reported as mounted
        // first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowBitmapFactory.setAllowInvalidImageData(false); // missing or broken files decode to null, as on Android
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File dir = PathAddress.pathofdownload(activity);
        File pic = new File(dir, "pic.png"), clip = new File(dir, "clip.mp4");
        // ImageIO writes a genuine PNG, so the decoder, made strict above, has real data to read.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", pic);
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[64]);
        }

        ImageThreadLoader loader = new ImageThreadLoader(activity);
        ImageView image = show(loader, activity, pic);
        ImageView video = show(loader, activity, clip);
        TestServers.idleUntil(() -> shown(image));
        // Lets the clip's load finish too before its drawable is checked.
        TestServers.settle();
        // getCreatedFromResId proves the bitmap came from R.mipmap.ic_launcher rather than from
        // the clip.
        assertEquals(R.mipmap.ic_launcher, shadowOf(((BitmapDrawable) video.getDrawable()).getBitmap()).getCreatedFromResId());
        File cached = new File(Environment.getExternalStorageDirectory(),
                "File Manager/cache_img/" + FileUtils.getFastHash(pic.getAbsolutePath()));
        // A non-empty file under the hashed name shows the image was written to the disk cache.
        assertTrue(cached.length() > 0);

        // A new loader has nothing in memory and the image itself is gone: only the disk cache has it.
        assertTrue(pic.delete());
        // A new loader starts with an empty memory cache, and the source file is gone.
        ImageThreadLoader again = new ImageThreadLoader(activity);
        ImageView fromCache = show(again, activity, pic);
        TestServers.idleUntil(() -> shown(fromCache));
        // Stops both loaders' threads, then drains the main looper so no posted display work runs
        // after the test.
        loader.stopThread();
        again.stopThread();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
