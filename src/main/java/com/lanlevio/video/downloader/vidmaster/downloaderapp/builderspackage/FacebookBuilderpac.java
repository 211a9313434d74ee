package com.lanlevio.video.downloader.vidmaster.downloaderapp.builderspackage;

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

/**
 * Builder for Facebook video pages: scans links for a redirect holding the encoded video url.
 */
public class FacebookBuilderpac extends FileBuilderpac {
    private String url;
    private MyFilemod f;

    /**
     * Construct a Facebook file builder
     * @param url of the Facebook video page
     */
    public FacebookBuilderpac(String url){
        this.url = url;
        this.f = new MyFilemod();
    }

    /**
     * @return current file in process
     */
    @Override
    public MyFilemod getFile() {
        return this.f;
    }

    /**
     * Replace "www" in the url with "m"
     * @return cleaned up url
     */
    public String cleanUrl(){
        String cleaned = this.url;
        // Every "www" in the url is replaced, not only the host prefix.
        if (cleaned.contains("www")) {
            cleaned = cleaned.replace("www", "m"); //use mobile
        }
        return cleaned;
    }

    /**
     * Get file name from url of Facebook video
     * @return file name
     */
    public String getFileName(){
        // The last path segment becomes the name; a trailing slash is dropped by split, so the
        // segment before it is used.
        List<String> elements = new ArrayList<String>();
        for (String e : this.url.split("/")) {
            elements.add(e);
        }

        return elements.get(elements.size() - 1);
    }

    /**
     * Download file
     */
    @Override
    public void process() {
        try {
            // The result of this call is not used; the page is fetched again with Jsoup below.
            Downloaderpac.download(this.cleanUrl());

            Document doc = null;
            try {
                doc = Jsoup.connect(this.cleanUrl()).get();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // get all links in page
            Elements links = doc.select("a");
            String videoUrl = null;
            this.f.setName(this.getFileName() + ".mp4");

            for (Element e : links) {
                // url found before this link; the file url is only updated while it was still unset
                String previous = videoUrl;

                // get the value from href attribute
                String href = e.attr("href");

                Log.d("ELEMENT", href);
                if(href.startsWith("/video_redirect")){
                    Pattern p = Pattern.compile("https%(.*)&s");
                    Matcher m = p.matcher(href);
                    if(m.find()){
                        try {
                            videoUrl = URLDecoder.decode( m.group().replace("&s",""), "UTF-8");
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        }
                        System.out.println();
                    }
                }

                // Once a url was found on an earlier link, later links no longer overwrite the
                // file url.
                if (previous != null) {
                    continue;
                }
                this.f.setUrl(videoUrl);

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
