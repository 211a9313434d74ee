/*
 * Turns a video link into a player-page address and fetches that page. It reads the first entry of
 * the "progressive" JSON array in the page's last script and fills the MyFile returned by getFile
 * with a URL and a name ending in ".mp4". Errors are printed, not rethrown.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class VimeoBuilder extends FileBuilder {

    private String url;
    private MyFile f;

    public VimeoBuilder(String url) {
        this.url = url;
        this.f = new MyFile();

    }

    @Override
    public MyFile getFile() {
        return f;
    }

    public String cleanUrl() {
        List<String> segments = new ArrayList<>();
        String parts[] = this.url.split("/");
        for (String s : parts) {
            segments.add(s);
        }
        return "https://player.vimeo.com/video/" + segments.get(segments.size() - 1);
    }

    @Override
    public void process() {
        try {
            // build the player url
            String url = this.cleanUrl();
            Log.d("URL",url);
            Downloader.download(url);

            Document doc = null;
            try {
                // Uses default connection settings; an IOException leaves doc null, and the select
                // below then throws into the outer catch.
                doc = Jsoup.connect(this.cleanUrl()).get();
            } catch (IOException e) {
                e.printStackTrace();
            }

            Elements scripts = doc.select("script");

            String scriptHtml = scripts.last().html();

            // The pattern runs from "progressive" to the last "lang on a line. The result,
            // prefixed with "{", must parse as an object holding a "progressive" array, or the
            // JSONException branch runs.
            String jsonStr = "{" + matchGroup("\"progressive\"(.*)\"lang",
                    scriptHtml, 0);
            try {
                JSONObject obj = new JSONObject(jsonStr);
                JSONArray listMedia = obj.getJSONArray("progressive");
                // An empty array leaves f unchanged, with no name or URL set here.
                if(listMedia.length()>0){
                    f.setName(this.getFileName()+".mp4");
                    JSONObject  stream = listMedia.getJSONObject(0);
                    // Every branch takes the same field, so the first entry's url is used whatever
                    // its quality label.
                    if (stream.getString("quality").equals("360p")) {
                        f.setUrl(stream.getString("url"));
                    } else if (stream.getString("quality").equals("270p")) {
                        f.setUrl(stream.getString("url"));
                    } else {
                        f.setUrl(stream.getString("url"));
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits the same way as cleanUrl, so the id segment, for example "12345", becomes the base of
     * the .mp4 name.
     */
    public String getFileName() {
        List<String> segments = new ArrayList<>();
        String parts[] = this.url.split("/");
        for (String s : parts) {
            segments.add(s);
        }
        return segments.get(segments.size() - 1);
    }
}
