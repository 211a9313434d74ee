/*
 * Finds a downloadable video link on a Facebook page by loading the mobile-site version of the
 * page and scanning anchor hrefs for video_redirect links. process stores a file name, made from
 * the last URL segment plus .mp4, and the decoded target URL in the MyFile that getFile returns.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl;

import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class FacebookBuilder extends FileBuilder {
    private String url;
    private MyFile file;

    public FacebookBuilder(String url) {
        this.url = url;
        file = new MyFile();
    }

    @Override
    public MyFile getFile() {
        return file;
    }

    public String cleanUrl() {
        if (url.contains("www")) return url.replace("www", "m");
        return url;
    }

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
                document = Jsoup.connect(cleanUrl()).get();
            } catch (IOException e) {
                e.printStackTrace();
            }

            Elements elements = document.select("a");
            String dlUrl = null;
            String name = getFileName();
            // Unlike DailymotionBuilder, this builder appends .mp4 even when the name already ends
            // with it.
            name += ".mp4";

            file.setName(name);
            for (Element element: elements) {
                String string = element.attr("href");
                Log.d("ELEMENT",string);

                if (string.startsWith("/video_redirect")) {
                    Pattern pat = Pattern.compile("https%(.*)&s");
                    Matcher m = pat.matcher(string);
                    if (m.find()){
                       try {
                           dlUrl = URLDecoder.decode(m.group().replace("&s", ""), "UTF-8");
                       } catch (UnsupportedEncodingException e) {
                           e.printStackTrace();
                       }

                        System.out.println();
                    }


                }
                // This runs for every anchor, so the stored URL ends up as the last redirect link
                // found, or null if there is none.
                file.setUrl(dlUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
