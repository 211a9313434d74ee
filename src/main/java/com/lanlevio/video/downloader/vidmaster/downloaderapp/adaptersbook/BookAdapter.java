/*
 * Feeds a list view with bookmark rows built from two parallel lists, where index i of names and
 * index i of urls describe the same bookmark. Each row shows a round letter badge, the full name
 * and a shortened url.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.adaptersbook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.R;
import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import java.util.ArrayList;

public class BookAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The lists are held by reference, so changes made by the caller show after
     * notifyDataSetChanged.
     */
    ArrayList<String> names;
    ArrayList<String> urls;

    public BookAdapter(Context context, ArrayList<String> names, ArrayList<String> urls) {
        this.mContext = context;
        this.names = names;
        this.urls = urls;
    }

    public int getCount() {
        // The count comes from names alone, so urls must hold at least as many entries.
        return this.names.size();
    }

    public Object getItem(int position) {
        return this.names.get(position);
    }

    public long getItemId(int position) {
        // Ids are the positions, so they are not stable when items are inserted or removed.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A recycled convertView is filled again with this position's bookmark.
        try {
            // Inflating with a null parent lets the ListView attach the row itself.
            if (row == null) {
                row = LayoutInflater.from(this.mContext).inflate(R.layout.bookmark_down_item, null);
            }
            ImageView imageView = (ImageView) row.findViewById(R.id.img2);
            TextView imageTitle = (TextView) row.findViewById(R.id.txt2);
            TextView imagesubtitle = (TextView) row.findViewById(R.id.txt3);
            // The colour is derived from the name text, so equal names always get the same badge
            // colour.
            int color = ColorGenerator.MATERIAL.getColor(this.names.get(position));
            // An empty name gives an empty letter.
            imageView.setImageDrawable(TextDrawable.builder().buildRound(this.names.get(position).substring(0, Math.min(this.names.get(position).length(), 1)), color));
            imageTitle.setText(this.names.get(position));
            // The subtitle keeps at most 10 characters and then adds "...". For example,
            // "abcdefghijkl" becomes "abcdefghij..." and "abc" becomes "abc...".
            imagesubtitle.setText(this.urls.get(position).substring(0, Math.min(this.urls.get(position).length(), 10)) + "...");
        } catch (Exception ignored) {
        }
        return row;
    }
}
