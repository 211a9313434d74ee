package com.lanlevio.video.downloader.vidmaster.downloaderapp.builderspackage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;

/**
 * Reads a whole page as one String; line breaks are dropped because readLine strips them and
 * nothing is appended between lines.
 */
public class Downloaderpac {
    /**
     * String that contains the ua used for network requests
     */
    private static final String USER_AGENT = "Mozilla/5.0";

    /**
     * Download website contents with the given Accept-Language header
     * @param url to check
     * @param lang value of the Accept-Language header
     * @return website contents in String, empty on failure
     */
    public static String download(String url, String lang){
        // Any failure, including a malformed URL, yields an empty String instead of an exception.
        try {
            URL pageUrl=new URL(url);
            HttpURLConnection connection = (HttpURLConnection)pageUrl.openConnection();
            connection.setRequestProperty("Accept-Language", lang);
            return dl(connection);
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Read the whole response of a connection
     * @param connection connection to use
     * @return website contents in String
     * @throws IOException exception
     */
    private static String dl(HttpURLConnection connection) throws IOException {
        StringBuilder response = new StringBuilder();

        // Method and User-Agent must be set before getInputStream, which starts the request.
        try {
            // optional default is GET
            connection.setRequestMethod("GET");

            //add request header
            connection.setRequestProperty("User-Agent", USER_AGENT);

            BufferedReader in = new BufferedReader(
                    new InputStreamReader(connection.getInputStream()));
            String inputLine;

            // stores each line
            while ((inputLine = in.readLine()) != null) {
                response.append(inputLine);
            }
            in.close();
        }catch (UnknownHostException e){
            e.printStackTrace();
        } finally {
            connection.disconnect();
        }
        return response.toString();

    }

    public static String download(String url) {
        String body = "";
        try {
            URL u = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) u.openConnection();
            body = dl(connection);
        }catch (Exception e){
            e.printStackTrace();
        }
        return body;
    }
}
