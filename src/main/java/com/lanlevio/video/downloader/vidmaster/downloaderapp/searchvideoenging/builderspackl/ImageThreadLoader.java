/*
 * Loads thumbnails for ImageViews off the UI thread, keeping decoded bitmaps in a synchronized
 * in-memory map and, when the "cachefiles" preference is on (default true), also as PNG files
 * named by a hash of the source path. displayImage shows a memory hit at once; otherwise
 * queuePhoto drops older requests for the same view, pushes a new one onto a shared stack and
 * starts the single loader thread on first use. That thread pops requests newest-first and
 * resolves each through getBitmap: the disk file first, then memory, then decoding the source file
 * scaled toward 72 pixels. It stores the result and posts it to the view's Activity on the UI
 * thread. stopThread ends the loop, and clearCache empties both caches.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public class ImageThreadLoader {

    /**
     * Same preference key as PREF_CACHE; both name the flag that turns on writing bitmaps into
     * cacheDir.
     */
    public static final String PREFS_CACHEFILES = "cachefiles";
    private static final String PREF_CACHE = "cachefiles";
    /**
     * Keyed by source path, and values may be null after a failed decode; the loader thread writes
     * it while displayImage reads it on the caller's thread, and the synchronized wrapper guards
     * each single call.
     */
    private Map<String, Bitmap> cache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
    private File cacheDir;
    private boolean cachefiles;
    PhotosQueue photosQueue;
    /**
     * Placeholder shown while an image is pending and when the loader produced no bitmap.
     */
    final int stubId = R.mipmap.ic_launcher;
    PhotosLoader photoLoaderThread;
    private SharedPreferences prefs;


    /**
     * Only prepares state: the loader thread is created here but not started until the first
     * queued request.
     */
    public ImageThreadLoader(Context context) {
        // Make background thread low priority, to avoid affecting UI performance
        photosQueue = new PhotosQueue();
        photoLoaderThread = new PhotosLoader();
        photoLoaderThread.setPriority(Thread.NORM_PRIORITY - 1);
        // Find the dir to save cached images
        String sdState = android.os.Environment.getExternalStorageState();
        // With external storage mounted, cached files go to a fixed folder under its root;
        // otherwise they go to the app's private cache directory.
        if (sdState.equals(android.os.Environment.MEDIA_MOUNTED)) {
            File sdDir = android.os.Environment.getExternalStorageDirectory();
            cacheDir = new File(sdDir + "/" + "File Manager/",
                    "cache_img");
        } else {
            cacheDir = context.getCacheDir();
        }
        // mkdirs also creates missing parent folders; its result is not checked, so a failed
        // create shows up later only as failed reads and writes.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }


        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        cachefiles = prefs.getBoolean(PREF_CACHE, true);
        // Reads the same key again through the static helper, and this value decides whether the
        // loader thread writes cache files.
        cachefiles = CacheFiles(context);

    }

    /**
     * Defaults to true, so with no stored preference files are cached.
     */
    static boolean CacheFiles(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean(PREFS_CACHEFILES, true);
    }


    /**
     * A memory hit shows at once; a miss, or an image that failed to decode before, shows the stub
     * image until the loader thread delivers the bitmap.
     */
    public void displayImage(String url, Context context, ImageView imageView) {
        if (cache.get(url) != null) {
            imageView.setImageBitmap(cache.get(url));
        } else {
            queuePhoto(url, context, imageView);
            imageView.setImageResource(stubId);
        }
    }

    /**
     * Writes the bitmap as PNG into cacheDir under the decimal string of the path's hash; any
     * exception, including one from a null bitmap, is swallowed so the loader thread keeps
     * running.
     */
    public void CreateCacheFile(Bitmap bmp1, String SURL) {
        try {
            // Same folder and hash name that getBitmap reads back.
            File f = new File(cacheDir, String.valueOf(FileUtils.getFastHash(SURL)));
            FileOutputStream strm = new FileOutputStream(f);
            bmp1.compress(Bitmap.CompressFormat.PNG, 85, strm);
            strm.flush();
            strm.close();
        } catch (Exception e) {

        }
    }

    private void queuePhoto(String url, Context context, ImageView imageView) {
        // This ImageView might have been used for other images, so we clear
        // the queue of old tasks before starting.
        photosQueue.Clean(imageView);
        PhotoToLoad p = new PhotoToLoad(url, imageView);
        // Push and notifyAll run under the stack's own lock, the same lock the loader waits on, so
        // the waiting thread wakes and finds the new entry.
        synchronized (photosQueue.photosToLoad) {
            photosQueue.photosToLoad.push(p);
            photosQueue.photosToLoad.notifyAll();
        }

        // start thread if it's not started yet
        if (photoLoaderThread.getState() == Thread.State.NEW)
            photoLoaderThread.start();
    }

    /**
     * Looks in three places in order: the hashed file in cacheDir, then the memory map, then the
     * original file at SURL decoded as a thumbnail. Only the third path stores into the memory map
     * here, and it stores the result even when it is null.
     */
    private Bitmap getBitmap(String SURL) {
        Bitmap decodedBitmap;
        // Images are identified by a hash of their path.
        String filename = String.valueOf(FileUtils.getFastHash(SURL));
        File f = new File(cacheDir, filename);

        // from SD cache
        Bitmap b = BitmapFactory.decodeFile(f.getAbsolutePath());
        if (b != null) {
            return b;
        }
        Bitmap temp = getBitmapFromCache(SURL);
        if (temp != null) {
            return temp;
        } else {
            // from the local file
            decodedBitmap = null;
            try {
                // SURL is read as a local file path here, not a network address.
                File f1 = new File(SURL);
                InputStream is = null;
                try {
                    is = new FileInputStream(f1);

                    try {
                        // decode image size
                        BitmapFactory.Options o = new BitmapFactory.Options();
                        // The bounds-only pass fills outWidth and outHeight without allocating
                        // pixels; the bitmap it returns is not a usable image.
                        o.inJustDecodeBounds = true;
                        o.inSampleSize = 1;
                        decodedBitmap = BitmapFactory.decodeStream(is, null, o);
                        // Divides the longer side by 72 using integer division: 1920x1080 gives
                        // inSampleSize 1920/72 = 26, and 1080x1920 gives 26 from the height. A
                        // square image matches neither branch and stays at 1, as does any image
                        // whose longer side is at most 72.
                        if (o.outWidth > o.outHeight && o.outWidth > 72) {
                            o.inSampleSize = o.outWidth / 72;
                        } else if (o.outWidth < o.outHeight && o.outHeight > 72) {
                            o.inSampleSize = o.outHeight / 72;
                        }
                        if (o.inSampleSize < 1) {
                            o.inSampleSize = 1;
                        }

                        o.inJustDecodeBounds = false;
                        // The first decode consumed the stream, so a fresh one is opened for the
                        // real decode.
                        is.close();
                        is = new FileInputStream(f1);
                        decodedBitmap = BitmapFactory.decodeStream(is, null, o);
                        System.gc();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Reached even after a failed decode, so a null entry is stored for this path.
                cache.put(SURL, decodedBitmap);
                return decodedBitmap;
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }
    }

    private Bitmap decodeFile(File f) {
        try {
            // decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(f), null, o);

            // Find the scale value: one step per halving that stays at least REQUIRED_SIZE.
            final int REQUIRED_SIZE = 72;
            int width_tmp = o.outWidth, height_tmp = o.outHeight;
            int scale = 1;
            while (true) {
                if (width_tmp / 2 < REQUIRED_SIZE || height_tmp / 2 < REQUIRED_SIZE) {
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale++;
            }

            // decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            return BitmapFactory.decodeStream(new FileInputStream(f), null, o2);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * Returns null both for an absent key and for a key stored with a null value.
     */
    public Bitmap getBitmapFromCache(String key) {
        if (cache.containsKey(key)) return cache.get(key);
        return null;
    }

    /**
     * Interrupting wakes the thread out of wait, whose InterruptedException ends run; if the
     * thread is mid-load, the interrupted check after the current item ends the loop instead.
     */
    public void stopThread() {
        photoLoaderThread.interrupt();
    }

    /**
     * Clears the in-memory image cache and deletes the cached image files.
     */
    public void clearCache() {
        cache.clear();
        // listFiles returns null when cacheDir does not exist or is not a directory, leaving
        // nothing to delete.
        File[] files = cacheDir.listFiles();
        if (files == null)
            return;
        for (File f : files)
            f.delete();
    }

    /**
     * Copies in 1 KB chunks until read returns -1. Neither stream is closed here, so the caller
     * owns both, and any exception stops the copy silently with partial output.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream) {
        try {
            byte[] bytes = new byte[1024];
            int count;
            while ((count = inputStream.read(bytes, 0, bytes.length)) != -1) {
                outputStream.write(bytes, 0, count);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Last in, first out: the newest request is popped first, so the view requested last loads
     * first.
     */
    class PhotosQueue {
        private Stack<PhotoToLoad> photosToLoad = new Stack<PhotoToLoad>();

        // removes all instances of this ImageView
        public void Clean(ImageView view) {
            // The index advances only past entries that stay, since remove shifts the next entry
            // into slot i; for example, two adjacent matches at 0 and 1 are both removed.
            for (int i = 0; i < photosToLoad.size(); ) {
                if (photosToLoad.get(i).imageView == view) {
                    photosToLoad.remove(i);
                } else {
                    ++i;
                }
            }
        }
    }

    class PhotosLoader extends Thread {
        @Override
        public void run() {
            try {
                while (true) {
                    // thread waits until there are images in the
                    // queue to be retrieved
                    synchronized (photosQueue.photosToLoad) {
                        // Waits only when the stack is empty; the notifyAll in queuePhoto wakes
                        // it.
                        if (photosQueue.photosToLoad.size() == 0) photosQueue.photosToLoad.wait();
                    }
                    // Checked again outside the lock, since the stack may have changed after the
                    // lock was released.
                    if (photosQueue.photosToLoad.size() != 0) {
                        PhotoToLoad photoToLoad;
                        synchronized (photosQueue.photosToLoad) {
                            photoToLoad = photosQueue.photosToLoad.pop();
                        }
                        Bitmap bmp = getBitmap(photoToLoad.url);
                        if (cachefiles) {
                            CreateCacheFile(bmp, photoToLoad.url);
                        }
                        cache.put(photoToLoad.url, bmp);
                        // Callers must set each ImageView's tag to its url as a String. The bitmap
                        // is shown only if the tag still equals this url, so a view rebound to
                        // another url is not overwritten with an old image.
                        String tag = (String) photoToLoad.imageView.getTag();
                        if (tag.equals(photoToLoad.url)) {
                            BitmapDisplayer bmpDisplayer = new BitmapDisplayer(bmp, photoToLoad.imageView);
                            // The view's Context must be an Activity, because the bitmap is handed
                            // to runOnUiThread.
                            Activity a = (Activity) photoToLoad.imageView.getContext();
                            a.runOnUiThread(bmpDisplayer);
                        }
                    }
                    // Thread.interrupted also clears the flag; the loop exits only after finishing
                    // the current item.
                    if (Thread.interrupted()) break;
                }
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Runs on the UI thread; a null bitmap falls back to the stub image.
     */
    class BitmapDisplayer implements Runnable {
        Bitmap bitmap;
        ImageView imageView;

        public BitmapDisplayer(Bitmap b, ImageView i) {
            bitmap = b;
            imageView = i;
        }

        public void run() {
            if (bitmap != null) imageView.setImageBitmap(bitmap);
            else imageView.setImageResource(stubId);
        }
    }

    /**
     * One request: the source path and the view it was meant for.
     */
    private class PhotoToLoad {
        public String url;
        public ImageView imageView;

        public PhotoToLoad(String u, ImageView i) {
            url = u;
            imageView = i;
        }
    }
}
