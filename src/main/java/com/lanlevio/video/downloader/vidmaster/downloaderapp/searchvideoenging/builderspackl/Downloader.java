/*
 * Fetches a URL with a GET over HttpURLConnection and returns the body as one string, optionally
 * sending an Accept-Language header. Both download overloads delegate to dl and return an empty
 * string when anything fails.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;

public  class Downloader {
    private static final String USER_AGENT = "Mozilla/5.0";

    public Downloader() {
    }

    public static String download(String url, String Lang) {
        String doc = "";
        try {
            URL obj = new URL(url);
            HttpURLConnection con = (HttpURLConnection) obj.openConnection();
            con.setRequestProperty("Accept-Language", Lang);
            doc = dl(con);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return doc;
    }

    /**
     * The method and headers are set before getInputStream, because a connection's request cannot
     * be changed once it is open. readLine strips line breaks and they are not put back, so a
     * two-line body comes back joined on one line. An UnknownHostException returns the empty text
     * read so far, while other IOExceptions, including error statuses, propagate to the callers.
     */
    private static String dl(HttpURLConnection con) throws IOException {
        StringBuilder response = new StringBuilder();
        try {
            // optional default is GET
            con.setRequestMethod("GET");
            //add request header
            con.setRequestProperty("User-Agent", USER_AGENT);

            BufferedReader in = new BufferedReader(
                    new InputStreamReader(con.getInputStream()));
            try {
                String inputLine;
                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);


                }
            } finally {
                in.close();
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }

        return response.toString();
    }

    public static String download(String url) {
        String doc = "";
        try {
            URL obj = new URL(url);
            HttpURLConnection con = (HttpURLConnection) obj.openConnection();
            doc = dl(con);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return doc;
    }

}
