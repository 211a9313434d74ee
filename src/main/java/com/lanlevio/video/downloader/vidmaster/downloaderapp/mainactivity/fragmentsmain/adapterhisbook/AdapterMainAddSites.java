/*
 * Shows saved download sites in a list whose row 0 is a fixed "add" entry and whose other rows are
 * stored site links. Tapping row 0 opens a dialog that checks the typed URL and sends it to the
 * add-site web service. On success the site's first icon URL, or "empty", is appended to the
 * stored addsitesicon list and the link to addsitesarray; the stored site list then replaces the
 * shown one. A long press shows a cross on a site row, and tapping the cross removes that index
 * from the shown list and from both stored lists. The context must be a MainActivity.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.fragmentsmain.adapterhisbook;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.R;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain.CallingwebservicesAddsite;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain.ResponseChecker;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.MainActivity;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.fragmentsmain.Constant;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.modelpatpackage.MainAddSitesModel;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.shareddatabseprefs.TinyDB;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class AdapterMainAddSites extends RecyclerView.Adapter<AdapterMainAddSites.RecyclerViewHolder> {

    Context context;
    /**
     * The caller's list, kept by reference and changed in place by the methods below; entry 0
     * supplies the add row's label.
     */
    List<String> list;
    private static int viewtypeinit;
    /**
     * Built from the adapter's context in the constructor; used to read and write the stored site
     * and icon lists.
     */
    TinyDB tinyDB;

    public AdapterMainAddSites(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        tinyDB = new TinyDB(context);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View singleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_down_sites_lay, null, false);
        return new RecyclerViewHolder(singleView);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        holder.bindView(position);
        // Reset on every bind, so a recycled view that showed the cross for another row starts
        // hidden.
        holder.img_cross.setVisibility(View.GONE);

        if (position == 0) {

            holder.txt_name.setText(list.get(0));
            holder.img_fevicon.setImageResource(R.drawable.downloads_icon_main);
        } else {
            holder.txt_link.setText(list.get(position));
            // Cleared so a recycled view does not keep an image from an earlier row.
            holder.img_fevicon.setImageDrawable(null);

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


        }


        // The position is captured when the row is bound; because every list change below calls
        // notifyDataSetChanged, rows are bound again and the captured positions stay current.
        holder.rel_long_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.img_cross.setVisibility(View.GONE);
                if (position == 0) {
                    addmydialog();
                } else {
                    ((MainActivity) context).getmylink(list.get(position));
                }

            }
        });
        holder.rel_long_play.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The fixed add row at 0 gets no cross; only saved sites can be removed.
                holder.img_cross.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                // Consumed, so releasing the press is no click that would hide the cross again
                // and open the site; the next click on the row hides it.
                return true;
            }
        });

        holder.img_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the captured index straight to removal, so the shown and stored lists
                // must still line up at that index.
                clearMydatapos(position);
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
     * Sums file lengths recursively over a directory tree; a plain file yields its own length.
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

    /**
     * Holds the row views from add_down_sites_lay; the cross and the icon are shown or cleared per
     * row in onBindViewHolder.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView img_fevicon, img_cross;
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
            img_cross = itemView.findViewById(R.id.img_cross);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_link = itemView.findViewById(R.id.txt_link);
        }

        public void bindView(int position) {
        }

    }

    /**
     * True when the view has a drawable, except that a BitmapDrawable counts only while it holds a
     * bitmap.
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

        // Keeps the scheme and host of the given URI and replaces its path with "favicon.ico";
        // returns the decoded bitmap, or null after an IOException.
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


    /**
     * Empties the shared list in place, so the caller's list is emptied as well.
     */
    public void clearMydata() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the same index from the shown list and from both stored lists, and stores both. The
     * shown list, addsitesarray and addsitesicon must therefore stay index-aligned. If the stored
     * part fails, the error is logged and the row is still removed from the display.
     */
    public void clearMydatapos(int position) {
        list.remove(position);

        try {
            ArrayList<String> sites = tinyDB.getListString(Constant.addsitesarray);
            sites.remove(position);
            Constant.addsitearraylist = sites;
            tinyDB.putListString(Constant.addsitesarray, sites);
            ArrayList<String> icons = tinyDB.getListString(Constant.addsitesicon);
            icons.remove(position);
            tinyDB.putListString(Constant.addsitesicon, icons);

        } catch (Exception e) {
            e.printStackTrace();
        }

        notifyDataSetChanged();
    }

    /**
     * Clears first and then copies, so list1 must not be this adapter's own list object, or the
     * result is empty.
     */
    public void inserttheData(ArrayList<String> list1) {
        this.list.clear();
        list.addAll(list1);
        notifyDataSetChanged();
    }


    /**
     * Collects a URL for a new site; only a non-empty text that isValid accepts goes on to
     * getMyIconUrl.
     */
    public void addmydialog() {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.add_down_site_dialog);
        // The dialog cannot be dismissed by the back key or by touching outside it; it closes only
        // through cancel or a successful save.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final TextView url_text = dialog.findViewById(R.id.rename_file_text);
        final TextView save_button = dialog.findViewById(R.id.rename_button);
        save_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (url_text.getText().toString().isEmpty()) {
                    Toast.makeText(context, "Url Field is Empty", Toast.LENGTH_SHORT).show();
                } else if (isValid(url_text.getText().toString())) {
                    getMyIconUrl(url_text.getText().toString());

                    // The new site reaches the list only in getMyIconUrl's success callback, where
                    // inserttheData refreshes the rows again.
                    notifyDataSetChanged();

                    dialog.dismiss();
                } else {
                    Toast.makeText(context, "Not a valid url", Toast.LENGTH_SHORT).show();
                }
            }
        });

        final TextView cancel_dialog = dialog.findViewById(R.id.cancel_dialog);
        cancel_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();


    }

    /**
     * Accepts text only if java.net.URL parses it and it converts to a URI; "example.com" has no
     * protocol, so the URL constructor throws and the result is false.
     */
    public static boolean isValid(String url) {
        try {
            URL url1 = new URL(url);
            url1.toURI();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Shows a progress dialog until the add-site call reports back. On success the icon entry is
     * written before the site entry, and both are appended, which keeps the two stored lists
     * index-aligned.
     */
    public void getMyIconUrl(final String mylink) {
        final ProgressDialog progressDialog = new ProgressDialog(context);

        progressDialog.setMessage("Wait...");
        progressDialog.show();


        CallingwebservicesAddsite.getInstance().getmyaddsites(context, mylink, new ResponseChecker() {
            @Override
            public void onSuccess(Object obj) {
                progressDialog.dismiss();
                MainAddSitesModel mainAddSitesModel = (MainAddSitesModel) obj;
                try {
                    ArrayList<String> icons = tinyDB.getListString(Constant.addsitesicon);
                    // Takes only the first icon the service returned. A missing icon list, an
                    // empty list or a wrong result type throws and sends control to the catch
                    // below.
                    icons.add(mainAddSitesModel.getIcons().get(0).getUrl());
                    Constant.addsiteiconsarraylist=icons;

                    tinyDB.putListString(Constant.addsitesicon, icons);

                } catch (Exception e) {

                    ArrayList<String> icons = tinyDB.getListString(Constant.addsitesicon);
                    // The placeholder keeps addsitesicon as long as addsitesarray, so a later
                    // removal by index hits the matching icon.
                    icons.add("empty");
                    tinyDB.putListString(Constant.addsitesicon, icons);

                    e.printStackTrace();
                }
                try {
                    ArrayList<String> sites = tinyDB.getListString(Constant.addsitesarray);
                    sites.add(mylink);

                    Constant.addsitearraylist = sites;

                    tinyDB.putListString(Constant.addsitesarray, sites);
                    // Replaces the shown rows with the stored sites, so the new link appears as
                    // the last row.
                    inserttheData(sites);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFail(Object obj) {
                // On failure nothing is stored and the shown list is left unchanged.
                progressDialog.dismiss();
                Toast.makeText(context, "Could not connect to database", Toast.LENGTH_SHORT).show();

            }
        });

    }
}
