/*
 * Shows a list of files as rows with a name, a formatted size and a thumbnail loaded by
 * ImageThreadLoader. Null entries in the same list hold a position but show nothing.
 * getItemViewType tells the two kinds apart by nullity. onCreateViewHolder then builds either an
 * inflated FileHolder or a bare view, and onBindViewHolder fills file rows only. The list is kept
 * by reference, so edits to it appear once the adapter is notified.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.gallery;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.R;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl.ImageThreadLoader;

import java.io.File;
import java.util.List;

/**
 * One row per saved file with its name, size and thumbnail. A null entry is an ad slot; ads are a
 * stand-in here, so it shows as an empty row of no height.
 */
public class SavedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int FILE = 0;
    private static final int AD_SLOT = 1;
    private Context context;
    private List<File> files;
    private ImageThreadLoader imageThreadLoader;

    public SavedRecyclerViewAdapter(Context context, List<File> files) {
        this.context = context;
        this.files = files;
        imageThreadLoader = new ImageThreadLoader(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the entry itself, so a position that holds null gets AD_SLOT and is
        // never bound to a FileHolder.
        return files.get(position) == null ? AD_SLOT : FILE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == AD_SLOT) {
            View empty = new View(context);
            // The slot keeps its own position, so the positions of the files after it stay the
            // same as their indexes in the list.
            empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the bare
            // view.
            return new RecyclerView.ViewHolder(empty) {
            };
        }
        return new FileHolder(LayoutInflater.from(context).inflate(R.layout.saved_down_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        File file = files.get(position);
        // Null rows received the bare holder above, so returning here also keeps the FileHolder
        // cast below from failing.
        if (file == null) {
            return;
        }
        FileHolder fileHolder = (FileHolder) holder;
        fileHolder.txt_name.setText(file.getName());
        // The size is read from disk on every bind; File.length() returns 0 for a file that has
        // vanished, so such a file shows a zero size.
        fileHolder.txt_size.setText(Formatter.formatShortFileSize(context, file.length()));
        fileHolder.img_thumb.setTag(file.getAbsolutePath());
        imageThreadLoader.displayImage(file.getAbsolutePath(), context, fileHolder.img_thumb);
    }

    @Override
    public int getItemCount() {
        // Null slots are counted too, so the count equals files plus slots.
        return files.size();
    }

    class FileHolder extends RecyclerView.ViewHolder {
        ImageView img_thumb;
        TextView txt_name, txt_size;

        FileHolder(View itemView) {
            super(itemView);
            img_thumb = itemView.findViewById(R.id.img_thumb);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_size = itemView.findViewById(R.id.txt_size);
        }
    }
}
