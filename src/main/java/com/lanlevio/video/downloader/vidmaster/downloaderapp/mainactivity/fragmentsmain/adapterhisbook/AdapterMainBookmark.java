/*
 * Lists bookmarked links as rows, each showing the full link and a short name cut out of it.
 * Tapping a row passes that row's link to MainActivity.getmylink, so the context must be a
 * MainActivity. Contents change only through clearMydata and inserttheData, which both change the
 * caller's list in place and then redraw every row. Unlike the add-site list, no row here is fixed
 * or special.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.fragmentsmain.adapterhisbook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.R;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.MainActivity;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.shareddatabseprefs.TinyDB;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class AdapterMainBookmark extends RecyclerView.Adapter<AdapterMainBookmark.RecyclerViewHolder> {

    Context context;
    /**
     * The caller's list, kept by reference; changes made here are visible to its owner.
     */
    List<String> list;
    private static int viewtypeinit;
    TinyDB tinyDB;

    public AdapterMainBookmark(Context context, List<String> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View singleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hostory_down_lay, null, false);
        return new RecyclerViewHolder(singleView);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        holder.bindView(position);

        holder.txt_link.setText(list.get(position));


        String myurl = list.get(position);


        try {

            myurl = myurl.substring(myurl.indexOf("."), myurl.indexOf(".com"));
            holder.txt_name.setText(myurl.substring(1));


        } catch (Exception e) {
            try {
                myurl = list.get(position).substring(list.get(position).indexOf("//"), list.get(position).indexOf(".com"));
                holder.txt_name.setText(myurl.substring(2));
            } catch (Exception e1) {
                // Not a ".com" site: the host names it.
                holder.txt_name.setText(Uri.parse(list.get(position)).getHost());
                e1.printStackTrace();
            }

            e.printStackTrace();
        }

        // Sends the link captured at bind time; a list change triggers notifyDataSetChanged, which
        // binds the rows again.
        holder.rel_long_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((MainActivity) context).getmylink(list.get(position));
            }
        });

    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Returns the total length of all files under a directory, or the length of a single file.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                size += getFolderSize(child);
            }
        } else {
            size = file.length();
        }
        return size;
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView img_fevicon;
        RelativeLayout rel_long_play;
        TextView txt_name, txt_link;

        public RecyclerViewHolder(View itemView) {
            super(itemView);

            try {
                init(itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void init(View itemView) {
            rel_long_play = itemView.findViewById(R.id.rel_long_play);
            img_fevicon = itemView.findViewById(R.id.img_fevicon);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_link = itemView.findViewById(R.id.txt_link);
        }

        public void bindView(int position) {
        }

    }

    /**
     * A BitmapDrawable counts as an image only when it holds a bitmap; any other non-null drawable
     * counts.
     */
    private boolean hasImage(ImageView view) {
        Drawable drawable = view.getDrawable();
        boolean hasImage = (drawable != null);

        if (hasImage && (drawable instanceof BitmapDrawable)) {
            hasImage = ((BitmapDrawable) drawable).getBitmap() != null;
        }

        return hasImage;
    }

    private Bitmap fetchFavicon(Uri uri) {
        final String tag = "his";

        // Keeps the URI's scheme and host and swaps the path for "favicon.ico"; an IOException is
        // logged and yields null.
        final Uri iconUri = uri.buildUpon().path("favicon.ico").build();

        Log.i(tag, "Fetching favicon from: " + iconUri);

        try {
            URL url = new URL(iconUri.toString());

            final URLConnection con = url.openConnection();
            con.connect();
            final InputStream is = con.getInputStream();
            return BitmapFactory.decodeStream(new BufferedInputStream(is, 8192));
        } catch (final IOException e) {
            Log.w(tag, "Failed to fetch favicon from " + iconUri, e);
        }

        return null;
    }


    public void clearMydata() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears before copying, so passing this adapter's own list would leave it empty.
     */
    public void inserttheData(ArrayList<String> list1) {
        this.list.clear();
        list.addAll(list1);
        notifyDataSetChanged();
    }


}
