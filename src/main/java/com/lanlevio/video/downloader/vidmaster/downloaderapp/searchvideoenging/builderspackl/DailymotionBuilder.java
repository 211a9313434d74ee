/*
 * Resolves a Dailymotion video page to a direct stream URL and a file name, both stored in a
 * MyFile. process rewrites the page URL to the embed player URL, fetches that page with Jsoup and
 * pulls the qualities block out of the last script tag as JSON. The second entry of the 240
 * quality list supplies the URL. Every error is caught and printed, so after a failure the MyFile
 * keeps whatever was set before it.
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

public class DailymotionBuilder extends FileBuilder {
    private String url;
    private MyFile file;

    public DailymotionBuilder(String url) {
        this.url = url;
        file = new MyFile();
    }

    public String cleanUrl() {

        return "https://www.dailymotion.com/embed/"+matchGroup("video/([a-zA-Z0-9]{7})",url,0);
    }

    @Override
    public MyFile getFile() {
        return file;
    }

    /**
     * Returns the last path segment, so .../video/x7abcde gives x7abcde. split drops trailing
     * empty strings, so a URL ending in a slash still yields the segment before that slash.
     */
    public String getFileName() {
        List<String> list = new ArrayList<String>();

        String[] parts = url.split("/");
        for (String part: parts) {
            list.add(part);

        }
        return list.get(list.size()-1);

    }

    @Override
    public void process() {
        try {
            Downloader.download(cleanUrl());
            Document document = null;
            try {
                // timeout(0) sets no Jsoup timeout at all. ignoreHttpErrors lets an error page be
                // parsed instead of throwing HttpStatusException.
                document =

                        Jsoup.connect(cleanUrl())
                                .userAgent("Mozilla/5.0 (Linux; Android 5.1; Nexus 5 Build/LMY47I) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/40.0.0.0 Mobile Safari/537.36; DailymotionEmbedSDK 1.0")
                                .cookie("auth","YOUR_AUTH_COOKIE")
                                .timeout(0)
                                .ignoreHttpErrors(true)
                                .get();

            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (HttpStatusException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            String name = getFileName();
            // .mp4 is added only when missing, so x7abcde becomes x7abcde.mp4.
            if (!name.endsWith(".mp4")) name += ".mp4";
            file.setName(name);
            Log.d("Filenmae",name);



            // If the fetch failed, document is still null and this line throws. The outer catch
            // absorbs that, leaving the name set but the URL unset.
            String scriptHtml = document.select("script").last().html();

            // cut the "qualities" part out of the player config script
            Pattern pattern = Pattern.compile("\"qualities(.*)\"reporting");

            Matcher matcher = pattern.matcher(scriptHtml);
            String quals;
            if (matcher.find()) {
                // The greedy match runs from "qualities to the last "reporting on the same line.
                // Wrapping it in braces and removing ,"reporting leaves {"qualities":{...}}, which
                // JSONObject can parse.
                quals = "{" + matcher.group() + "}";
                quals = quals.replace(",\"reporting", "");
            } else {
                quals = scriptHtml;
            }
            JSONObject jsonObject;

            try {
                jsonObject = new JSONObject(quals);
                jsonObject = jsonObject.getJSONObject("qualities");


                JSONArray jsonArray = null;

                    // A missing 240 key throws here. The catch below absorbs it and the URL stays
                    // unset.
                    jsonArray = jsonObject.getJSONArray("240");

                // Index 1 is the second stream in the 240 list. A list with fewer than two entries
                // throws, which is also caught below.
                JSONObject stream = jsonArray.getJSONObject(1);
                Log.d("Type",stream.getString("type"));
                Log.d("URL",stream.getString("url"));
                file.setUrl(stream.getString("url"));

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
