/*
 * Watches a browser tab's page loads and resource requests to find downloadable video links, and
 * hands them to the hosting MainActivity as a download dialog or a link lookup. On page start it
 * picks a per-site URL pattern from MainActivity.mainpattarray and stores it, with the matching
 * site name, in static fields on MainActivity. onLoadResource and shouldOverrideUrlLoading then
 * test every requested URL against that shared state. Injected page scripts call back into
 * processVideo through a JavaScript interface registered in the constructor.
 * shouldInterceptRequest answers ad requests with an empty resource when the ad-block preference
 * is on.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.viewbrowse;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceResponse;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.R;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.database.DbItem;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.database.HistoryDatabase;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.MainActivity;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.utils.AdBlocker;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.utils.PreferenceUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * Each instance is bound to one BeHeView tab; most callbacks do work only while that tab is the
 * current one.
 */
public class BeHeWebClient extends WebViewClient {
    /**
     * Caches the AdBlocker verdict per URL. It is a concurrent map because shouldInterceptRequest
     * runs on a WebView worker thread rather than the UI thread.
     */
    private Map<String, Boolean> loadedUrls = new ConcurrentHashMap<>();

    private EditText urlBar;
    String old_down_url = "";
    BeHeView mainView;
    Activity act;
    boolean priv;
    /**
     * Last media-host URL seen by onLoadResource; it is set before the ranged-request check, so a
     * repeat of the same URL never opens the dialog twice in a row.
     */
    public String prev_url_fb = "";
    public String prev_url_fb_n = "";
    /**
     * Last peer-video URL that opened a dialog; an empty string means none yet, and a URL equal to
     * it ignoring case is skipped.
     */
    public String peertube = "";

    /**
     * The view must be the same tab this client serves, since the interface is registered on it
     * right away and every injected script needs it.
     */
    public BeHeWebClient(EditText urlBar,Activity act, boolean privateMode,  BeHeView view) {
        this.urlBar = urlBar;
        this.act = act;
        priv = privateMode;
        this.mainView = view;
        // Exposes the @JavascriptInterface methods of this object to page scripts under the global
        // name FBDownloader, which is the name the injected onClick handlers call.
        mainView.addJavascriptInterface(this, "FBDownloader");
    }

    /**
     * Linear search that stops at the first entry whose name is contained in the URL or contains
     * it. If none matches, the static pattern and site strings keep their previous values.
     */
    public void getpat(String url){
        for (int j = 0; j < MainActivity.mainpattarray.size(); j++) {
            if (url.contains(MainActivity.mainpattarray.get(j).getName()) || MainActivity.mainpattarray.get(j).getName().contains(url)) {
                MainActivity.pattern_mat_string = MainActivity.mainpattarray.get(j).getPattern();
                MainActivity.site_mat_string = MainActivity.mainpattarray.get(j).getName();
                // Setting the index past the end ends the loop on the next check, just as a break
                // would, so later entries can't overwrite the first match.
                j = MainActivity.mainpattarray.size() + 1;
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Background tabs skip all of this, so they neither touch the shared URL bar nor change
        // the static site pattern used by the current tab.
        if (mainView.isCurrentTab()) {
            mainView.setIsCurrentTab(true);
            ((MainActivity) (act)).changeColorFloatBasic(act);

            Log.i("url main pattern",MainActivity.pattern_mat_string);
            if (url.contains("facebook")) {
                // setMediaPlaybackRequiresUserGesture exists only from API 17, hence the version
                // guard; both branches turn the gesture requirement off.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    view.getSettings().setMediaPlaybackRequiresUserGesture(false);
                }
            }else{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    view.getSettings().setMediaPlaybackRequiresUserGesture(false);
                }
            }

            // Also sets the static is_insta_on flag, which other code on MainActivity can read for
            // the current page.
            if (url.contains("instagram")) {
                ((MainActivity) act).showBottomSheetDialog(url, act, url);
                MainActivity.is_insta_on = true;
            } else {
                MainActivity.is_insta_on = false;
            }

            // view.getUrl() can return null while a load is starting, and any exception here is
            // swallowed so page loading goes on.
            try {
                // getpat runs in both branches so the site pattern is refreshed before resources
                // of the new page start arriving in onLoadResource.
                if (view.getUrl().contains("https://")) {
                    getpat(view.getUrl());
                    // Html.fromHtml turns the font tag into a colored span, so only the scheme
                    // prefix is shown in green in the URL bar.
                    String text = "<font color='#228B22'>https://</font>";
                    String url2 = view.getUrl().replace("https://",
                            text);
                    urlBar.setText(Html.fromHtml(url2),
                            TextView.BufferType.SPANNABLE);
                    urlBar.clearFocus();
                } else {
                    getpat(view.getUrl());
                    // Local file URLs are not written to the URL bar, so the bar keeps its
                    // previous text for them.
                    if (!view.getUrl().contains("file")) {
                        urlBar.setText(view.getUrl());
                    }
                }

            } catch (Exception e) {
            }
        }
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        if (mainView.isCurrentTab()) {
            // Re-binds inline video blocks now that the DOM is complete: each div whose data-sigil
            // contains inlineVideo gets its sigil deleted, so a later pass skips it, and gets an
            // onClick that sends the src from its data-store JSON to processVideo.
            view.loadUrl("javascript:(function() { var el = document.querySelectorAll('div[data-sigil]');for(var i=0;i<el.length; i++){var sigil = el[i].dataset.sigil;if(sigil.indexOf('inlineVideo') > -1){delete el[i].dataset.sigil;var jsonData = JSON.parse(el[i].dataset.store);el[i].setAttribute('onClick', 'FBDownloader.processVideo(\"'+jsonData['src']+'\");');}}})()");
            // Private tabs drop both the HTTP cache and all Web Storage data after every page, and
            // write nothing to history.
            if (mainView.isPrivate()) {
                mainView.clearCache(true);
                WebStorage.getInstance().deleteAllData();
            } else {
                // Each finished page of a normal tab adds one history row built from the reported
                // URL and the page title.
                DbItem item = new DbItem(url, view.getTitle());
                new HistoryDatabase(act).addItem(item);
                mainView.clearCache(true);


            }


            try {
                // Skipped while the user is typing in the bar, so a finished load doesn't
                // overwrite what is being edited.
                if (!urlBar.isFocused()) {
                    if (view.getUrl().contains("https://")) {
                        String text = "<font color='#228B22'>https://</font>";

                        String url2 = view.getUrl().replace(
                                "https://", text);
                        urlBar.setText(Html.fromHtml(url2),
                                TextView.BufferType.SPANNABLE);
                        urlBar.clearFocus();

                    } // to make https green
                    else {
                        if (!view.getUrl().contains("file")) {
                            urlBar.setText(view.getUrl());

                        }

                    }
                }

            } catch (Exception e) {
            }


            view.clearCache(true);
        }


    }

    /**
     * The scripts injected on page finish and on url override pass the link alone.
     */
    @JavascriptInterface
    public void processVideo(String videourl) {
        // Delegates with a null id, since the one-argument form gets only the video source from
        // the injected script.
        processVideo(videourl, null);
    }

    /**
     * Called by page JavaScript on a WebView background thread, which is why the Toast is posted
     * through runOnUiThread. The id argument is only accepted; the dialog receives just the URL.
     */
    @JavascriptInterface
    public void processVideo(String videourl, String videoId) {
        Log.i("url","processVideo "+videourl);
        try {
            // TextUtils.isEmpty covers both null and "", so a missing src from the page script
            // ends here with a toast.
            if (TextUtils.isEmpty(videourl)) {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(act, "Invalid/Empty URL", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                if (!videourl.isEmpty()) {
                    Log.i("urlfb","processVideo "+videourl);
                    ((MainActivity) (act)).showBottomSheetDialog(videourl, act, videourl);
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs for every subresource the page loads, so each check below is a cheap substring test on
     * the resource URL. The blocks are independent ifs, not else-ifs, and one URL can set off more
     * than one of them.
     */
    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        Log.i("allurl", url);
        // Defines window.prepareVideo with the same binding as the page-finish script but also
        // passes the videoID field from data-store; the next line installs it as window.onload so
        // it also runs once the page finishes loading.
        view.loadUrl("javascript:(window.prepareVideo = function() { var el = document.querySelectorAll('div[data-sigil]');for(var i=0;i<el.length; i++){var sigil = el[i].dataset.sigil;if(sigil.indexOf('inlineVideo') > -1){delete el[i].dataset.sigil;console.log(i);var jsonData = JSON.parse(el[i].dataset.store);el[i].setAttribute('onClick', 'FBDownloader.processVideo(\"'+jsonData['src']+'\",\"'+jsonData['videoID']+'\");');}}})()");
        view.loadUrl("javascript:(function() { window.onload=prepareVideo; })()");
        // Reads the static pattern chosen by getpat for the current page; it is recompiled on each
        // call because another page can change it at any time.
        String sitePattern = MainActivity.pattern_mat_string;
        Pattern pattern = Pattern.compile(sitePattern);
        // An empty pattern matches every URL through find(), so the isEmpty test is what keeps
        // this block from running before any site pattern has been chosen.
        if ((pattern.matcher(url).find() || url.contains(pattern
                .toString())) && !sitePattern.isEmpty()) {

            Log.i("url load match pattern ",url);
            // Rewrites an API request to the site root plus its last path segment, e.g. a URL
            // ending in /api/v6/12345 becomes the site root followed by 12345.
            if (url.contains("beeg.com/api/v6/")) {
                int lastSlash = url.lastIndexOf("/");
                String lastSegment = url.substring(lastSlash + 1);
                url = "https://beeg.com/" + lastSegment;
            }


            if (url.contains("imdb.com/vi")) {

                // Splitting on slash or question mark makes the path segments and the query
                // separate elements, so the first segment starting with vi is taken as the video
                // id.
                String[] parts = url.split("[/?]");

                for (int i = 0; i < parts.length; i++) {
                    if (parts[i].startsWith("vi")) {
                        Log.i("url load match pattern ",url);


                        url = "http://www.imdb.com/video/imdb/"
                                + parts[i];

                        // Setting i past the end is redundant with the break that follows; either
                        // ends the search at the first id found.
                        i = parts.length;
                        break;
                    }
                }

            }



            if (url.contains("ted") && url.contains("json")) {
                Log.i("url match pattern ted", url);

                int lastSlash = url.lastIndexOf("/");
                url = url.substring(0, lastSlash);

                Log.i("url match pattern ted", url);
            }


            // URLs carrying another URL in their query (?http, ref=http, referer=http) and asset,
            // internal, language or syndication requests are not sent for link lookup.
            if (!url.contains("syndication")&&!url.contains("videa.hu/videaplayer")&&!url.contains("?rhttp")&&!url.contains("?http")&&!url.contains("ref=http")&&!url.contains("referer=http")&&!url.contains("assets")&&!url.contains("internal")&&!url.contains("language")) {

                // Hosts in this list go to getdownloadlinkextractor and every other matching URL
                // goes to getdownloadlink, so exactly one of the two lookups runs.
                if(!url.contains("vidivodo")&&!url.contains("liveleak")&&!url.contains("56.com")&&!url.contains("anyporn.com")&&!url.contains("onlyindianporn")&&!url.contains("anysex.com")&&!url.contains("hlebo.mobi/mov")){
                Log.i("url match pattern for ", url);

                    ((MainActivity) (act)).getdownloadlink(url, act);}
                else{
                    Log.i("url match pattern ent ", url);
                    ((MainActivity) (act)).getdownloadlinkextractor(url, act);
                }
            }


        }


        if (url.contains("www.dailymotion.com/player/metadata/video/")||url.contains("www.dailymotion.com/embed/video")) {

            // For a path like .../metadata/video/x7ab?x=1 the split gives ..., metadata, video,
            // x7ab, x=1, so the segment after video, x7ab, is the id passed on.
            String[] parts = url.split("[/?]");

            for (int i = 0; i < parts.length; i++) {
                // Matches the segment exactly, so a segment that only contains the word video is
                // not taken.
                if (parts[i].equals("video")) {
                    Log.i("url load match pattern ",url);
                    String videoId = parts[i + 1];

                    ((MainActivity) (act)).getmydailymodel(parts[i+1],
                            act, url);
                    String videoPageUrl = "http://www.dailymotion.com/video/"
                            + parts[i + 1];

                    i = parts.length;
                    break;
                }
            }

        }
        if(url.contains("instagram.flhe5-1.fna.fbcdn.net/vp/")&&url.contains(".mp4")){
            ((MainActivity) (act)).showBottomSheetDialog(url, act, url);

        }

        if(url.contains("https://video.dtube.top/ipfs")){
            ((MainActivity) (act)).showBottomSheetDialog(url, act, url);

        }
        // contains rather than endsWith is used for every extension, so a file extension followed
        // by a query string still counts, and a longer extension such as .mpeg4 also matches .mpe
        // and .mpeg.
        if (url.contains("https://peertube.cpy.re")&&(url.contains(".3g2")||url.contains(".3gp")||url.contains(".3gpp")||url.contains(".asf")||url.contains(".dat")||url.contains(".divx")||url.contains(".dv")||url.contains(".f4v")||url.contains(".m4v")||url.contains(".mod")||url.contains(".mov")||url.contains(".m4p")||url.contains(".mkv")||url.contains(".mpe")||url.contains(".mpeg")||url.contains(".mp4")||url.contains(".flv")||url.contains(".avi")||url.contains(".mpeg4")||url.contains(".wmv")||url.contains(".mpg")||url.contains(".webm")||url.contains(".vob"))){
            Log.i("url load match pattern ",url);
            // Opens the dialog only for a URL different from the last one shown, ignoring case, so
            // repeated requests for the same file raise a single dialog.
            if (peertube.isEmpty())
            {
                ((MainActivity) (act)).showBottomSheetDialog(url, act, url);
                peertube=url;
            } else {
            if (!peertube.equalsIgnoreCase(
                    url))
            {
                ((MainActivity) (act)).showBottomSheetDialog(url, act, url);
                peertube = url;
            }}

        }

        // Only logs; the URL is left to the pattern block above, which sends this host to the link
        // extractor.
        if(url.contains("cdn.liveleak.com")&&(url.contains(".3g2")||url.contains(".3gp")||url.contains(".3gpp")||url.contains(".asf")||url.contains(".dat")||url.contains(".divx")||url.contains(".dv")||url.contains(".f4v")||url.contains(".m4v")||url.contains(".mod")||url.contains(".mov")||url.contains(".m4p")||url.contains(".mkv")||url.contains(".mpe")||url.contains(".mpeg")||url.contains(".mp4")||url.contains(".flv")||url.contains(".avi")||url.contains(".mpeg4")||url.contains(".wmv")||url.contains(".mpg")||url.contains(".webm")||url.contains(".vob"))){
            Log.i("url load match pattern ",url);

        }
        // Looks up the segment after the one containing talks but uses it only for the log.
        if(url.contains("www.ted.com/talks")&&url.contains("metadata.json")){

            String[] parts = url.split("[/?]");
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].contains("talks")) {
                    String talkSlug = parts[i + 1];

                    Log.i("url load match pattern ",url);

                    break;
                }
            }

        }


        // Only progressive stream URLs are taken; the media segment is split on colons and its
        // third field is the track id.
        if (url.contains("media/soundcloud:tracks")&&url.contains("progressive")) {
            String[] parts = url.split("[/?]");
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].contains("media")){
                    String mediaSegment = parts[i
                            + 1];
                    // segment looks like "soundcloud:tracks:<id>"
                    String[] idParts = mediaSegment.split(":");
                    // With a segment like a:b:12345, idParts holds a, b and 12345, and only 12345
                    // is passed to getmySCloudModel along with the full URL.
                    String source = idParts[0];
                    String kind = idParts[1];
                    String trackId = idParts[2];

                    ((MainActivity) (act)).getmySCloudModel(trackId,
                            act, url);

                    // Setting i past the end stops the loop after the first media segment.
                    i = parts.length;
                }
            }

        }
        // The empty check matters because contains("") is true for every URL; without it any
        // media-looking URL would open the dialog before a site has been matched.
        if (!MainActivity.site_mat_string.isEmpty()&&url.contains(MainActivity.site_mat_string)&&(url.contains(".3g2")||url.contains(".3gp")||url.contains(".3gpp")||url.contains(".asf")||url.contains(".dat")||url.contains(".divx")||url.contains(".dv")||url.contains(".f4v")||url.contains(".m4v")||url.contains(".mod")||url.contains(".mov")||url.contains(".m4p")||url.contains(".mkv")||url.contains(".mpe")||url.contains(".mpeg")||url.contains(".mp4")||url.contains(".flv")||url.contains(".avi")||url.contains(".mpeg4")||url.contains(".wmv")||url.contains(".mpg")||url.contains(".webm")||url.contains(".vob"))){
            ((MainActivity) (act)).showBottomSheetDialog(url, act, url);

        }

        if ((url.contains("cdn.anysex.com/videos")||url.contains("cdn13.com/videos")||url.contains("cdn-ht.pornhd.com/video"))&&(url.contains(".3g2")||url.contains(".3gp")||url.contains(".3gpp")||url.contains(".asf")||url.contains(".dat")||url.contains(".divx")||url.contains(".dv")||url.contains(".f4v")||url.contains(".m4v")||url.contains(".mod")||url.contains(".mov")||url.contains(".m4p")||url.contains(".mkv")||url.contains(".mpe")||url.contains(".mpeg")||url.contains(".mp4")||url.contains(".flv")||url.contains(".avi")||url.contains(".mpeg4")||url.contains(".wmv")||url.contains(".mpg")||url.contains(".webm")||url.contains(".vob"))){
            ((MainActivity) (act)).showBottomSheetDialog(url, act, url);

        }

        if (url.contains("cdn0-a.production.vidio.static6.com")&&(url.contains(".3g2")||url.contains(".3gp")||url.contains(".3gpp")||url.contains(".asf")||url.contains(".dat")||url.contains(".divx")||url.contains(".dv")||url.contains(".f4v")||url.contains(".m4v")||url.contains(".mod")||url.contains(".mov")||url.contains(".m4p")||url.contains(".mkv")||url.contains(".mpe")||url.contains(".mpeg")||url.contains(".mp4")||url.contains(".flv")||url.contains(".avi")||url.contains(".mpeg4")||url.contains(".wmv")||url.contains(".mpg")||url.contains(".webm")||url.contains(".vob"))){
            ((MainActivity) (act)).showBottomSheetDialog(url, act, url);

        }
        if (url.contains("cdn2hls-vh.akamaihd.net")&&(url.contains(".3g2")||url.contains(".3gp")||url.contains(".3gpp")||url.contains(".asf")||url.contains(".dat")||url.contains(".divx")||url.contains(".dv")||url.contains(".f4v")||url.contains(".m4v")||url.contains(".mod")||url.contains(".mov")||url.contains(".m4p")||url.contains(".mkv")||url.contains(".mpe")||url.contains(".mpeg")||url.contains(".mp4")||url.contains(".flv")||url.contains(".avi")||url.contains(".mpeg4")||url.contains(".wmv")||url.contains(".mpg")||url.contains(".webm")||url.contains(".vob"))){
            ((MainActivity) (act)).showBottomSheetDialog(url, act, url);

        }
        if (url.contains("s14.votrefiles.com")&&(url.contains(".3g2")||url.contains(".3gp")||url.contains(".3gpp")||url.contains(".asf")||url.contains(".dat")||url.contains(".divx")||url.contains(".dv")||url.contains(".f4v")||url.contains(".m4v")||url.contains(".mod")||url.contains(".mov")||url.contains(".m4p")||url.contains(".mkv")||url.contains(".mpe")||url.contains(".mpeg")||url.contains(".mp4")||url.contains(".flv")||url.contains(".avi")||url.contains(".mpeg4")||url.contains(".wmv")||url.contains(".mpg")||url.contains(".webm")||url.contains(".vob"))){
            ((MainActivity) (act)).showBottomSheetDialog(url, act, url);

        }

        if (url.contains("googleusercontent.com")&&(url.contains(".3g2")||url.contains(".3gp")||url.contains(".3gpp")||url.contains(".asf")||url.contains(".dat")||url.contains(".divx")||url.contains(".dv")||url.contains(".f4v")||url.contains(".m4v")||url.contains(".mod")||url.contains(".mov")||url.contains(".m4p")||url.contains(".mkv")||url.contains(".mpe")||url.contains(".mpeg")||url.contains(".mp4")||url.contains(".flv")||url.contains(".avi")||url.contains(".mpeg4")||url.contains(".wmv")||url.contains(".mpg")||url.contains(".webm")||url.contains(".vob"))){
            ((MainActivity) (act)).showBottomSheetDialog(url, act, url);

        }

        if (url.contains("vd53.mycdn.me")&&(url.contains(".3g2")||url.contains(".3gp")||url.contains(".3gpp")||url.contains(".asf")||url.contains(".dat")||url.contains(".divx")||url.contains(".dv")||url.contains(".f4v")||url.contains(".m4v")||url.contains(".mod")||url.contains(".mov")||url.contains(".m4p")||url.contains(".mkv")||url.contains(".mpe")||url.contains(".mpeg")||url.contains(".mp4")||url.contains(".flv")||url.contains(".avi")||url.contains(".mpeg4")||url.contains(".wmv")||url.contains(".mpg")||url.contains(".webm")||url.contains(".vob"))){
            ((MainActivity) (act)).showBottomSheetDialog(url, act, url);

        }

        if ((url.contains("blacraft.com")||url.contains("sorb.fruithosted.net"))&&(url.contains(".3g2")||url.contains(".3gp")||url.contains(".3gpp")||url.contains(".asf")||url.contains(".dat")||url.contains(".divx")||url.contains(".dv")||url.contains(".f4v")||url.contains(".m4v")||url.contains(".mod")||url.contains(".mov")||url.contains(".m4p")||url.contains(".mkv")||url.contains(".mpe")||url.contains(".mpeg")||url.contains(".mp4")||url.contains(".flv")||url.contains(".avi")||url.contains(".mpeg4")||url.contains(".wmv")||url.contains(".mpg")||url.contains(".webm")||url.contains(".vob"))){
            ((MainActivity) (act)).showBottomSheetDialog(url, act, url);

        }
        if (url.contains("embed2.tamildbox.us")&&(url.contains(".3g2")||url.contains(".3gp")||url.contains(".3gpp")||url.contains(".asf")||url.contains(".dat")||url.contains(".divx")||url.contains(".dv")||url.contains(".f4v")||url.contains(".m4v")||url.contains(".mod")||url.contains(".mov")||url.contains(".m4p")||url.contains(".mkv")||url.contains(".mpe")||url.contains(".mpeg")||url.contains(".mp4")||url.contains(".flv")||url.contains(".avi")||url.contains(".mpeg4")||url.contains(".wmv")||url.contains(".mpg")||url.contains(".webm")||url.contains(".vob"))){
            ((MainActivity) (act)).showBottomSheetDialog(url, act, url);

        }

        if (url.contains("blacraft.com")&&(url.contains(".3g2")||url.contains(".3gp")||url.contains(".3gpp")||url.contains(".asf")||url.contains(".dat")||url.contains(".divx")||url.contains(".dv")||url.contains(".f4v")||url.contains(".m4v")||url.contains(".mod")||url.contains(".mov")||url.contains(".m4p")||url.contains(".mkv")||url.contains(".mpe")||url.contains(".mpeg")||url.contains(".mp4")||url.contains(".flv")||url.contains(".avi")||url.contains(".mpeg4")||url.contains(".wmv")||url.contains(".mpg")||url.contains(".webm")||url.contains(".vob"))){
            ((MainActivity) (act)).showBottomSheetDialog(url, act, url);

        }

        // Rebuilds a mobile page URL from a URL-encoded href. Splitting on % leaves each encoded
        // slash as a leading 2F on the next part.
        if(url.contains("/video.php?href=https%3A%2F%2Fwww.facebook.com%2F")){

            // the href is url-encoded: its parts are "2Fwww.facebook.com", "2F<page>", "2Fvideos", "2F<id>"
            String[] parts = url.split("%");

            String hostPart=parts[3];
            String pagePart=parts[4];
            String videosPart=parts[5];

            String videoIdPart=parts[6];
            StringBuilder hostBuilder = new StringBuilder(hostPart);
            hostBuilder.deleteCharAt(0);
            hostBuilder.deleteCharAt(0);
            hostBuilder.deleteCharAt(0);
            hostBuilder.deleteCharAt(0);
            hostBuilder.deleteCharAt(0);
            String hostSuffix=hostBuilder.toString();
            StringBuilder pageBuilder = new StringBuilder(pagePart);
            // Two deletions strip the 2F left by the encoded slash, e.g. 2Fpage becomes page; the
            // videos part and the id part are trimmed the same way below.
            pageBuilder.deleteCharAt(0);
            pageBuilder.deleteCharAt(0);
            String pageName=pageBuilder.toString();

            StringBuilder videosBuilder = new StringBuilder(videosPart);
            videosBuilder.deleteCharAt(0);
            videosBuilder.deleteCharAt(0);
            String videos=videosBuilder.toString();
            StringBuilder videoIdBuilder = new StringBuilder(videoIdPart);
            videoIdBuilder.deleteCharAt(0);
            videoIdBuilder.deleteCharAt(0);
            String videoId=videoIdBuilder.toString();
            String mobileVideoUrl="https://m"+hostSuffix+"/"+pageName+"/"+videos+"/"+videoId;
            ((MainActivity) (act)).showBottomSheetDialog(mobileVideoUrl, act, url);
        }

        // Compares with the last URL seen from this host, so the same request repeated back to
        // back is handled once.
        if (url.contains("video.flhe5-1.fna.fbcdn.net") && !prev_url_fb.equals(url)) {
            prev_url_fb = url;
            // Requests that carry bytestart or byteend are pieces of a larger file, so only
            // whole-file URLs open the dialog.
            if (!url.contains("bytestart") && !url.contains("byteend")) {
                ((MainActivity) (act)).showBottomSheetDialog(url, act, url);
            }
        }

        if (url.contains("1fiagef.oloadcdn.net/dl")&&(url.contains(".3g2")||url.contains(".3gp")||url.contains(".3gpp")||url.contains(".asf")||url.contains(".dat")||url.contains(".divx")||url.contains(".dv")||url.contains(".f4v")||url.contains(".m4v")||url.contains(".mod")||url.contains(".mov")||url.contains(".m4p")||url.contains(".mkv")||url.contains(".mpe")||url.contains(".mpeg")||url.contains(".mp4")||url.contains(".flv")||url.contains(".avi")||url.contains(".mpeg4")||url.contains(".wmv")||url.contains(".mpg")||url.contains(".webm")||url.contains(".vob"))){
            ((MainActivity) (act)).showBottomSheetDialog(url, act, url);
        }

        // view.getUrl() can be null during loading; the catch keeps that from ending this
        // callback.
        try {
            // Here the host page URL, not the resource URL, decides the site, and requests
            // containing jwpltx are left out even when they look like media.
            if (view.getUrl().contains("watch-free") && (url.contains(".3g2")||url.contains(".3gp")||url.contains(".3gpp")||url.contains(".asf")||url.contains(".dat")||url.contains(".divx")||url.contains(".dv")||url.contains(".f4v")||url.contains(".m4v")||url.contains(".mod")||url.contains(".mov")||url.contains(".m4p")||url.contains(".mkv")||url.contains(".mpe")||url.contains(".mpeg")||url.contains(".mp4")||url.contains(".flv")||url.contains(".avi")||url.contains(".mpeg4")||url.contains(".wmv")||url.contains(".mpg")||url.contains(".webm")||url.contains(".vob"))&&!url.contains("jwpltx")) {

                ((MainActivity) (act))
                        .showBottomSheetDialog(url, this.act, url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if((url.contains("megavideo.xyz/storage")||url.contains("str14.vidoza"))&&(url.contains(".3g2")||url.contains(".3gp")||url.contains(".3gpp")||url.contains(".asf")||url.contains(".dat")||url.contains(".divx")||url.contains(".dv")||url.contains(".f4v")||url.contains(".m4v")||url.contains(".mod")||url.contains(".mov")||url.contains(".m4p")||url.contains(".mkv")||url.contains(".mpe")||url.contains(".mpeg")||url.contains(".mp4")||url.contains(".flv")||url.contains(".avi")||url.contains(".mpeg4")||url.contains(".wmv")||url.contains(".mpg")||url.contains(".webm")||url.contains(".vob"))){

            ((MainActivity) (act)).showBottomSheetDialog(url, act,url);
        }
        if(url.contains("openload.co/stream")){

            ((MainActivity) (act)).showBottomSheetDialog(url, act,url);
        }

        // The config request of a player reveals the video id as the path segment after video,
        // which getmyvimeimodel receives with the full URL.
        if(url.contains("player.vimeo.com/video/")&&url.contains("config")){


            // Split on slash only, so a query string stays attached to the segment after video and
            // is passed along with the id.
            String[] parts = url.split("/");

            for (int i = 0; i < parts.length; i++) {
                if (parts[i].equals("video")) {

                    ((MainActivity) (act)).getmyvimeimodel(parts[i+1],
                            act, url);

                    break;
                }
            }


        }



    }

    /**
     * WebView holds the POST until one of the two messages is sent; OK sends resend and Cancel
     * sends dontResend.
     */
    @Override
    public void onFormResubmission(final WebView view, final Message dontResend,
                                   final Message resend) {
        // Uses the tab's own activity for the dialog so it appears over the window holding this
        // WebView.
        final Activity activity = mainView.getActivity();
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.setTitle("Form resubmission?");
        b.setMessage("Do you want to resubmit?")
                .setCancelable(true)
                .setPositiveButton(activity.getString(android.R.string.ok), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        resend.sendToTarget();
                    }
                })
                .setNegativeButton(
                        activity.getString(android.R.string.cancel),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dontResend.sendToTarget();
                            }
                        });
        AlertDialog ad = b.create();
        ad.show();
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i("urlover",url);
        // Binds inline video blocks already present on the current page before navigation is
        // decided, using the one-argument processVideo.
        view.loadUrl("javascript:(function() { var el = document.querySelectorAll('div[data-sigil]');for(var i=0;i<el.length; i++){var sigil = el[i].dataset.sigil;if(sigil.indexOf('inlineVideo') > -1){delete el[i].dataset.sigil;var jsonData = JSON.parse(el[i].dataset.store);el[i].setAttribute('onClick', 'FBDownloader.processVideo(\"'+jsonData['src']+'\");');}}})()");
        // Any scheme other than http, https or file is handed to other apps and the WebView is
        // told not to load it.
        if (!url.startsWith("http") && !url.startsWith("file") && !url.startsWith("https")) {
            // starts with something like tel:// market://
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // CATEGORY_BROWSABLE limits the targets to activities that accept links opened from a
            // browser, and a null component keeps the intent implicit so the chooser lists every
            // matching app.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            mainView.getActivity().startActivity(Intent.createChooser(intent, mainView.getActivity().getResources().getString(R.string.share)));
            return true;
        }
        else{
            Log.i("urloverride",""+url);
              // The same static pattern as onLoadResource, but there is no empty-pattern check
              // here, and an empty pattern's find() is true for every URL.
              String sitePattern = MainActivity.pattern_mat_string;
            Pattern pattern = Pattern.compile(sitePattern);

            if (pattern.matcher(url).find() || url.contains(pattern.toString())) {

                Log.i("url load match pattern ",url);
                if (url.contains("beeg.com/api/v6/")) {
                    int lastSlash = url.lastIndexOf("/");
                    String lastSegment = url.substring(lastSlash + 1);
                    url = "https://beeg.com/" + lastSegment;
                }

                if (url.contains("ted") && url.contains("json")) {
                    Log.i("url match pattern ted", url);

                    int lastSlash = url.lastIndexOf("/");
                    url = url.substring(0, lastSlash);

                    Log.i("url match pattern ted", url);
                }


                // Among URLs not excluded here, only the two hosts tested just below go to
                // getdownloadlink, and the three listed hosts go to getdownloadlinkextractor; any
                // other matching URL starts no lookup.
                if (!url.contains("syndication")) {

                      if(!url.contains("liveleak")&&!url.contains("56.com")&&!url.contains("anyporn.com")){

                    if (url.contains("redtube") || url.contains("videa.hu/videok")) {
                        ((MainActivity) act).getdownloadlink(url, act);
                    }}
                    else{
                        ((MainActivity) act).getdownloadlinkextractor(url, act);
                    }



                }
            }

            // Loads the URL in this same WebView and returns true, so WebView doesn't load it a
            // second time.
            if (url.contains("twitter")){

                view.loadUrl(url);
                return true;
            }

            // false lets WebView load the URL itself, including after a lookup has started above.
            return false;
        }
    }
    @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Called for every request on a WebView worker thread, before the preference check.
            AdBlocker.init(act);
            if (new PreferenceUtils(act).getAdBlock()) {

                boolean ad;
                // Only the first request for a URL asks AdBlocker; later requests reuse the stored
                // Boolean, e.g. the same image URL used twice is checked once.
                if (!loadedUrls.containsKey(url)) {
                    ad = AdBlocker.isAd(url);
                    loadedUrls.put(url, ad);
                } else {
                    ad = loadedUrls.get(url);
                }
                // An ad gets the empty response from AdBlocker in place of the network request;
                // anything else goes to the default handling, which loads it normally.
                return ad ? AdBlocker.createEmptyResource() :
                        super.shouldInterceptRequest(view, url);
            }
            return super.shouldInterceptRequest(view, url);
        }
}
