/*
 * Resolves a downloadable video URL for a post link and records it, with a file name, in the
 * MyFile returned by getFile. process builds a canonical post address from the link, passes it to
 * Downloader.download, and fetches the page with a mobile browser user agent. It then cuts a JSON
 * fragment out of the last script element and takes the "url" of the second entry under qualities,
 * then "380". Failures are printed and not rethrown.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.HttpStatusException;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class InstagramBuilder extends FileBuilder {
    private String url;
    private MyFile f;

    public InstagramBuilder(String url) {
        this.url = url;
        this.f = new MyFile();

    }

    /**
     * Appends to the site root whatever matchGroup extracts from the link with a pattern for "p/"
     * followed by exactly 11 ASCII letters or digits.
     */
    public String cleanUrl() {
        return "https://www.instagram.com/"
                + matchGroup("p/([a-zA-Z0-9]{11})", this.url, 0);
    }

    @Override
    public MyFile getFile() {
        return f;
    }

    /**
     * Takes the last "/"-separated piece of the original link; split drops trailing empty strings,
     * so ".../p/ABC/" yields "ABC" as well.
     */
    public String getFileName() {
        List<String> segments = new ArrayList<>();
        String parts[] = this.url.split("/");
        for (String s : parts) {
            segments.add(s);
        }
        return segments.get(segments.size() - 1);
    }

    @Override
    public void process() {

        try {
            // build the clean post url
            String url = this.cleanUrl();

            // start file download
            Downloader.download(url);

            Document doc = null;

            String USER_AGENT = "Mozilla/5.0 (Linux; Android 5.1; Nexus 5 Build/LMY47I) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/40.0.0.0 Mobile Safari/537.36; DailymotionEmbedSDK 1.0";

            // process with the new url
            try {

                // timeout(0) sets no time limit, and ignoreHttpErrors lets error pages be parsed
                // instead of throwing. If the request still fails, doc stays null and doc.select
                // below throws into the outer catch.
                doc = Jsoup.connect(this.cleanUrl()).userAgent(USER_AGENT).cookie("auth", "YOUR_AUTH_TOKEN")
                        .timeout(0).ignoreHttpErrors(true).get();
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            } catch (HttpStatusException httpEx) {
                httpEx.printStackTrace();
            } catch (IOException httpEx) {
                httpEx.printStackTrace();
            } catch (Exception exx) {
                exx.printStackTrace();
            }


            String fileName = this.getFileName();

            if (!fileName.endsWith(".mp4")) {
                fileName += ".mp4";
            }
            f.setName(fileName);
            Log.d("Filenmae", fileName);

            Elements scripts = doc.select("script");

            String scriptHtml = scripts.last().html();
            // The greedy (.*) on text such as "qualities":{...},"reporting":{} captures up to the
            // last "reporting on that line. Wrapping it in braces and dropping ,"reporting gives
            // {"qualities":{...}}. If nothing matches, the whole script text is handed to
            // JSONObject.
            Pattern qualitiesPattern = Pattern.compile("\"qualities(.*)\"reporting");
            Matcher matcher = qualitiesPattern.matcher(scriptHtml);
            if (matcher.find()) {
                scriptHtml = "{" + matcher.group() + "}";
                scriptHtml = scriptHtml.replace(",\"reporting", "");
            }

            try {
                JSONObject obj = new JSONObject(scriptHtml);
                JSONObject medias = obj.getJSONObject("qualities");

                JSONArray listMedia = medias.getJSONArray("380");

                // Index 1 is the second entry; a shorter list throws, and the exception is caught
                // below.
                JSONObject stream = listMedia.getJSONObject(1);
                Log.d("Type", stream.getString("type"));
                Log.d("URL", stream.getString("url"));
                f.setUrl(stream.getString("url"));


            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


}
