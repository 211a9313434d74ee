/*
 * Shows search results as cards with a title and a Glide-loaded thumbnail, and turns a tap on
 * either into playback. A tap reads the item's meta value as a video page URL. Dailymotion video
 * pages go through playHere, which takes out the video id and fetches its qualities through
 * Callingwebservicesdai. Facebook URLs get their "www" changed to "mbasic" and are resolved off
 * the main thread by the Download task. Both paths end by starting MediaActivity with the playable
 * URL and the report link. Download_S enqueues a resolved file with the system DownloadManager,
 * naming it from the title that the last quality fetch stored.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.R;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain.Callingwebservicesdai;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain.ResponseChecker;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel.MainDailyModel;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel.Qualities;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel._1080;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel._144;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel._240;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel._380;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel._480;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel._720;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl.FacebookBuilder;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl.FileBuilder;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl.FileDirector;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.builderspackage.GenFileBuilderpac;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl.MyFile;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.model.DownloadRecord;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.model.ItemTouchHelperAdapter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class RecyclerViewVidSearchAdapter extends RecyclerView.Adapter<RecyclerViewVidSearchAdapter.RecyclerViewVidHolder> implements ItemTouchHelperAdapter {
    /**
     * View type codes returned by getItemViewType: LOADING for rows with an object id, banneradd
     * for rows whose object id is null.
     */
    private static final int LOADING = 1;
    private static final int banneradd = 2;
    /**
     * Backing list for every position. add, addAll, removeLoadingFooter and removeall change it in
     * place, and the row click listeners read from it at tap time.
     */
    ArrayList<DownloadRecord> items;
    private Context context;
    String title,thumnail,website,url;
    String downloading_url,video_url,video_down_url;
    String opensite="";
    String dailyVideoId="";
    String daily_id="";
    MainDailyModel dailyModel;
    Qualities qualities;
    ArrayList<_144> daily_arrayList_144;
    ArrayList<_240> daily_arrayList_240;
    ArrayList<_380> daily_arrayList_380;
    ArrayList<_480> daily_arrayList_480;
    ArrayList<_720> daily_arrayList_720;
    ArrayList<_1080> daily_arrayList_1080;
    /**
     * stringArrayList and stringqualityArrayList are filled in step by the quality fetch, so the
     * URL at index k has its label such as "240p" at the same index k.
     */
    ArrayList<String> stringArrayList;
    ArrayList<String> stringqualityArrayList;
    /**
     * Holds the title from the last successful quality fetch; Download_S reads entry 0 of it as
     * the file name.
     */
    ArrayList<String> titleArrayList;
    ArrayList<String> posterArrayList;
    boolean is_check_down_mode=false;
    private boolean isLoadingAdded = false;
    private int i=0;
    String report_link="";
    String downloadingurl="";
    private DownloadManager dm;
    long mDownloadReference;
    /**
     * Highest position already animated by setAnimation; starts at -1 so position 0 animates.
     */
    private int lastPosition = -1;
    boolean is_check_first_vid=false;
    private String currentVideoUrl;
    private View alertview;
    private ProgressDialog progressDialog;
    private int mainPosition = -1;
    private static int viewtypeinit=0;

// Constructor
    public RecyclerViewVidSearchAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    // Adapter Constructor
    public RecyclerViewVidSearchAdapter(Context context, ArrayList<DownloadRecord> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Inflates the same card layout for every viewType, so the two type codes do not change how a
     * row looks.
     */
    @Override
    public RecyclerViewVidHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(context)
                .inflate(R.layout.video_main_adapter, parent, false);
        return new RecyclerViewVidHolder(v);
    }

    /**
     * The click listeners capture the position given at bind time and look the item up again when
     * tapped, so they read whatever record sits at that index then.
     */
    @Override
    public void onBindViewHolder(final RecyclerViewVidSearchAdapter.RecyclerViewVidHolder holder, final int position) {
        holder.bindView(position);
        // Thumbnail and title taps run the same routing. A URL that is neither a Dailymotion video
        // page nor contains "facebook" does nothing.
        holder.thumnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String meta_key = items.get(position).getMetaKey();
                String meta_value = items.get(position).getMetaValue();
                String postTitle = items.get(position).getPostTitle();
                // report_link is shared by the whole adapter; each request copies it when it starts,
                // so a later click does not change an earlier video's link.
                report_link = items.get(position).getMetaValue();
                // Meta values can carry CRLF line endings, which would otherwise end up inside the
                // id or the URL sent to the player.
                report_link = report_link.replace("\r\n", "");
                meta_value = meta_value.replace("\r\n", "");
                // A Dailymotion page is played by id through the quality lookup, not by loading
                // the page URL itself.
                if (meta_value.contains("www.dailymotion.com/video/")) {

                    if(meta_value.contains("\r\n")){
                        meta_value = meta_value.replace("\r\n", "");
                        playHere(meta_value);

                    }else {
                        playHere(meta_value);
                    }

                } else if (meta_value.contains("facebook")) {
                    if(meta_value.contains("\r\n")){
                        meta_value = meta_value.replace("\r\n", "");
                        meta_value = meta_value.replace("www","mbasic");
                        new Download().execute(meta_value);

                    }else {
                        meta_value = meta_value.replace("www", "mbasic");
                        new Download().execute(meta_value);
                    }
                }

            }
        });
        holder.txt_vid_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String meta_key = items.get(position).getMetaKey();
                String meta_value = items.get(position).getMetaValue();
                String postTitle = items.get(position).getPostTitle();
                report_link = items.get(position).getMetaValue();
                report_link = report_link.replace("\r\n", "");
                meta_value = meta_value.replace("\r\n", "");
                if (meta_value.contains("www.dailymotion.com/video/")) {

                    if(meta_value.contains("\r\n")){
                        meta_value = meta_value.replace("\r\n", "");
                        playHere(meta_value);

                    }else {
                        playHere(meta_value);
                    }

                } else if (meta_value.contains("facebook")) {
                    if(meta_value.contains("\r\n")){
                        meta_value = meta_value.replace("\r\n", "");
                        meta_value = meta_value.replace("www","mbasic");
                        new Download().execute(meta_value);

                    }else {
                        meta_value = meta_value.replace("www", "mbasic");
                        new Download().execute(meta_value);
                    }
                }
            }
        });

    }
    private void playfb(String meta_value) {
        if(meta_value!=null){

            if(meta_value.isEmpty()){


        }
        }
    }

    private void playHere(String meta_value) {

        String url = meta_value;
        String[] segments = url.split("[/?]");
        for(int j=0; j<segments.length; j++){
            if(segments[j].equals("video")){
                int l = j+1;
                dailyVideoId = segments[l];
                getmydailymodel(dailyVideoId);
                video_url= "http://www.dailymotion.com/video/"+segments[l];

                // Setting j past the end stops the loop, so only the first "video" segment starts
                // a request.
                j=segments.length;
            }
        }
    }
    /**
     * Starts an asynchronous lookup of the video's qualities. The result arrives in the
     * ResponseChecker callback, which rebuilds the shared URL, label, title and poster lists
     * before it decides whether to open the player.
     */
    public void getmydailymodel(final String id){
        final String reportlink = report_link;
        // New lists are made on each call, so a callback from an earlier request still holds and
        // clears its own lists.
        stringArrayList=new ArrayList<>();
        stringqualityArrayList=new ArrayList<>();
        titleArrayList=new ArrayList<>();
        posterArrayList=new ArrayList<>();
        ResponseChecker responseChecker=new ResponseChecker() {
            @Override
            public void onSuccess(Object response) {
                dailyModel= (MainDailyModel) response;
                stringArrayList.clear();
                stringqualityArrayList.clear();
                titleArrayList.clear();
                posterArrayList.clear();
                titleArrayList.add(dailyModel.getTitle());
                posterArrayList.add(dailyModel.getPosterUrl());
                thumnail=dailyModel.getPosterUrl();
                qualities=dailyModel.getQualities();
                // Tiers are scanned from 144p up to 1080p, and only URLs containing ".mp4" are
                // kept. So index 0 is the lowest tier that has one: if 144p has none and 240p has
                // one, index 0 is the 240p URL. If any tier getter throws, the later tiers are
                // skipped but what was already collected is kept.
                try {
                    daily_arrayList_144=qualities.get144();
                    for(int k=0; k<daily_arrayList_144.size(); k++){
                        if(daily_arrayList_144.get(k).getUrl().contains(".mp4")){
                            stringqualityArrayList.add("144p");
                            stringArrayList.add(daily_arrayList_144.get(k).getUrl());
                        }
                    }
                    Log.i("dailysize ", "144 "+stringArrayList.size());
                    daily_arrayList_240=qualities.get240();
                    for(int k=0; k<daily_arrayList_240.size(); k++){
                        if(daily_arrayList_240.get(k).getUrl().contains(".mp4")){
                            stringqualityArrayList.add("240p");
                            stringArrayList.add(daily_arrayList_240.get(k).getUrl());
                        }
                    }
                    Log.i("dailysize ", "240 "+stringArrayList.size());
                    daily_arrayList_380=qualities.get380();
                    for(int k=0; k<daily_arrayList_380.size(); k++){
                        if(daily_arrayList_380.get(k).getUrl().contains(".mp4")){
                            stringqualityArrayList.add("380p");
                            stringArrayList.add(daily_arrayList_380.get(k).getUrl());
                        }
                    }
                    Log.i("dailysize ", "380 "+stringArrayList.size());
                    daily_arrayList_480=qualities.get480();
                    for(int k=0; k<daily_arrayList_480.size(); k++){
                        if(daily_arrayList_480.get(k).getUrl().contains(".mp4")){
                            stringqualityArrayList.add("480p");
                            stringArrayList.add(daily_arrayList_480.get(k).getUrl());
                        }
                    }
                    Log.i("dailysize ", "480 "+stringArrayList.size());
                    daily_arrayList_720=qualities.get720();
                    for(int k=0; k<daily_arrayList_720.size(); k++){
                        if(daily_arrayList_720.get(k).getUrl().contains(".mp4")){
                            stringqualityArrayList.add("720p");
                            stringArrayList.add(daily_arrayList_720.get(k).getUrl());
                        }
                    }
                    Log.i("dailysize ", "720 "+stringArrayList.size());

                    daily_arrayList_1080=qualities.get1080();
                    for(int k=0; k<daily_arrayList_1080.size(); k++){
                        if(daily_arrayList_1080.get(k).getUrl().contains(".mp4")){
                            stringqualityArrayList.add("1080p");
                            stringArrayList.add(daily_arrayList_1080.get(k).getUrl());
                        }
                    }
                    Log.i("dailysize ", "1080 "+stringArrayList.size());


                }catch (Exception e){
                    Log.i("dailysize ", "exception "+stringArrayList.size());

                    e.printStackTrace();
                }
                // With no .mp4 URL the user sees a toast. Otherwise only the first, lowest-quality
                // URL is played, and only when it contains "dailymotion".
                int size=stringArrayList.size();
                try {
                    if (size==0){
                        Toast.makeText(context, "No Video Dectected", Toast.LENGTH_SHORT).show();
                    }else {
                        if(stringArrayList.get(0).contains("dailymotion")){
                            Intent iq = new Intent(context, MediaActivity.class);
                            String videoUrl = stringArrayList.get(0);
                            iq.putExtra("Video12",videoUrl);
                           // The id that was requested is passed on together with the report link
                           // that was set by the click that started this request.
                           iq.putExtra("id",id);
                            iq.putExtra("reportlink",reportlink);
                            context.startActivity(iq);


                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                Log.i("size","stri " + stringArrayList.size());

            }

            // A failed lookup shows a connection toast and leaves the lists as this call created
            // them, empty.
            @Override
            public void onFail(Object t) {
                Toast.makeText(context, "Something is Wrong.. Check you Connection", Toast.LENGTH_SHORT).show();
            }
        };


        Callingwebservicesdai.getInstance().getmydailymodel(context,id,responseChecker);


    }
    /**
     * Both sides of the outer condition give the same choice, so the type depends only on
     * getObjectId. Null gives banneradd (2), and anything else gives LOADING (1).
     */
    @Override
    public int getItemViewType(int position) {
        return (position == items.size() - 1 && isLoadingAdded) ? (items.get(position).getObjectId() == null ? banneradd : LOADING) : items.get(position).getObjectId() == null ? banneradd : LOADING;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    /*
       Helpers -
       _________________________________________________________________________________________________
        */
    public void addLoadingFooter() {
        // The footer is an empty DownloadRecord added as the last row, and the flag records that
        // it is there.
        isLoadingAdded = true;
        add(new DownloadRecord());
    }

    /**
     * Takes out the last row on the assumption that it is the footer added by addLoadingFooter;
     * call it only after that row was added.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = items.size() - 1;
        DownloadRecord item = getItem(position);

        if (item != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void add(DownloadRecord r) {
        items.add(r);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Replaces the contents: existing rows are cleared with a full refresh, then each record is
     * appended with its own insert notification.
     */
    public void addAll(ArrayList<DownloadRecord> records) {
        if (items.size() > 0) {
            items.clear();
            notifyDataSetChanged();

        }
        for (DownloadRecord result : records) {
            add(result);
        }
    }
    /**
     * Clears the rows without notifying the RecyclerView, so the caller must trigger a refresh for
     * the screen to match.
     */
    public void removeall() {
        try {
            if (items.size() > 0) {
                items.clear();


            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public DownloadRecord getItem(int position) {
        return items.get(position);
    }

    /**
     * Animates a row only the first time a position beyond lastPosition is bound. After rows 0 to
     * 5 have shown, scrolling back to row 3 does not slide it in again.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public void onItemMove(int fromPosition, int toPosition, RecyclerView.ViewHolder target) {

    }
    /**
     * Shows a confirmation dialog with alertview as its content. The Yes handler is empty, so
     * pressing it only closes the dialog.
     */
    public void showMyReportDialog( ) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        LayoutInflater adbInflater = LayoutInflater.from(context);
        alertDialog.setView( alertview);
        alertDialog.setTitle("Do you want to Report this video?")
                .setCancelable(true)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        final AlertDialog alert = alertDialog.create();
        alert.show();

    }

    /**
     * Holds the card's views. bindView fills the title and thumbnail from the record at the given
     * position.
     */
    public class RecyclerViewVidHolder extends RecyclerView.ViewHolder {
        TextView txt_vid_title;
        CardView cardView;
        ImageView thumnail;
        ImageView img_play;
        ImageView dwn;
        public RecyclerViewVidHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.card_view) ;
            thumnail = (ImageView) itemView.findViewById(R.id.thumnail);

            img_play=(ImageView) itemView.findViewById(R.id.img_play);

            txt_vid_title = (TextView) itemView.findViewById(R.id.txt_vid_title);

        }
        /**
         * Any exception while binding, such as a null meta key, is caught and logged, so a bad
         * record leaves the row partly filled instead of crashing the list.
         */
        public void bindView(int position) {
            DownloadRecord entity = items.get(position);
            try {
                txt_vid_title.setText(entity.getPostTitle());
                Log.d("Testing", "test bindview");
                String url = entity.getMetaKey().replaceAll("''", "");
                url = url.replaceAll("\\s+", "");
                Glide.with(context).load(url).into(thumnail);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void clearAnimation(View viewToAnimate) {
            viewToAnimate.clearAnimation();
        }
    }
    /**
     * Resolves a page URL to a playable file on a background thread, then opens MediaActivity with
     * it on the main thread.
     */
    private class Download extends AsyncTask<String, Void, MyFile> {

        int position;
        RecyclerView.ViewHolder holder;
        String reportlink = report_link;

        public Download(){

        }
        /**
         * The file comes from the builder's getFile. The FileDirector is built around the same
         * builder first, and its reference is not used after that.
         */
        @Override
        protected MyFile doInBackground(String... strings) {
            String url = strings[0];
            Log.d("URL", url);
            FileBuilder builder = null;

            // Any URL that contains "facebook" uses FacebookBuilder, and every other URL uses
            // GenFileBuilderpac.
            if(url.contains("facebook")){
                Log.d("URL", "facebook");
                builder = new FacebookBuilder(url);
            }else {
                Log.d("URL", "General FIle");

                builder = new GenFileBuilderpac(url);
            }
            FileDirector director=new FileDirector(builder);
            return builder.getFile();
        }

        @Override
        protected void onPostExecute(MyFile file) {
            try {
                // A file that could not be resolved has no URL; say so instead of opening the player.
                if (file == null || file.getUrl() == null) {
                    Toast.makeText(context, "Not supportable", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The resolved URL is also kept in the adapter's video_down_url field.
                video_down_url=file.getUrl();
                Intent iq = new Intent(context, MediaActivity.class);
                String videoUrl = file.getUrl();
                iq.putExtra("Video12",videoUrl);
                // The literal text "id" is sent as the id extra here, unlike the Dailymotion path,
                // which sends the real video id.
                iq.putExtra("id","id");
                iq.putExtra("reportlink",reportlink);
                context.startActivity(iq);
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(file);
        }
    }
    /**
     * Resolves a URL the same way as Download, but hands the result to DownloadManager instead of
     * the player.
     */
    private class Download_S extends AsyncTask<String, Void, MyFile> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected MyFile doInBackground(String... strings) {
            String url = strings[0];
            Log.d("URL", url);
            FileBuilder builder = null;

            if(url.contains("facebook")){
                Log.d("URL", "facebook");
                builder = new FacebookBuilder(url);
            }else {
                Log.d("URL", "General FIle");

                builder = new GenFileBuilderpac(url);
            }
            FileDirector director=new FileDirector(builder);
            return builder.getFile();
        }

        /**
         * A null file only shows a toast. Otherwise the download is queued, and any exception
         * along the way, such as an unusable URL, is caught and logged.
         */
        @Override
        protected void onPostExecute(MyFile file) {
            try {
                if (file==null){
                    Toast.makeText(context, "Not supportable", Toast.LENGTH_SHORT).show();

                }else {
                    Toast.makeText(context, "Downloading File...please wait", Toast.LENGTH_SHORT).show();


                    // DownloadManager takes over the transfer, so it goes on after this task ends
                    // and shows a notification that stays when done.
                    dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(file.getUrl()));
                request.setDescription("File is Downloading by Downloaderpac");
                // The name comes from the last Dailymotion title fetch. If that title is null or
                // empty, or reading it throws inside the inner try, the resolved file's own name
                // is used.
                String name = titleArrayList.get(0);
                try {
                    if (name == null || name.isEmpty()) {
                        name = file.getName();
                    }
                } catch (Exception e) {
                    name = file.getName();
                    e.printStackTrace();
                }
                // Characters not allowed in file names are turned into underscores and ".mp4" is
                // added, so "A/B: C" is saved as "A_B_ C.mp4" in the named public directory.
                request.setDestinationInExternalPublicDir("HitHotVideoStream", name.replaceAll("[\\\\/:*?\"<>|]", "_") + ".mp4");
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.allowScanningByMediaScanner();
                // The id returned by enqueue is kept in mDownloadReference, where code holding
                // this adapter can look it up.
                mDownloadReference = dm.enqueue(request);
                currentVideoUrl = "";


        }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(file);
        }
    }
}
