/*
 * Keeps a static set of hosts read from an asset file, and answers whether a url's host, or any
 * parent domain of it, is in that set. init has to run before isAd can match anything, because an
 * unloaded set is empty. createEmptyResource provides a blank response to hand back in place of a
 * blocked request.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceResponse;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

/**
 * Blocks requests to the ad hosts listed in assets/ad_hosts.txt, and to their subdomains.
 */
public class AdBlocker {
    private static final String AD_HOSTS_FILE = "ad_hosts.txt";
    private static final Set<String> AD_HOSTS = new HashSet<>();
    private static boolean loaded = false;

    /**
     * Reads the host list once; later calls return at once.
     */
    public static synchronized void init(Context context) {
        if (loaded) {
            return;
        }
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(AD_HOSTS_FILE)));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                // Blank lines and lines starting with # are skipped. Every other line is stored
                // trimmed and whole, so each line must hold exactly one bare host name.
                if (!line.isEmpty() && !line.startsWith("#")) {
                    AD_HOSTS.add(line);
                }
            }
            reader.close();
            // The flag is set only after a complete read, so a failed read leaves it false and the
            // next init call tries again.
            loaded = true;
        } catch (IOException e) {
            Log.e("AdBlocker", "could not read " + AD_HOSTS_FILE, e);
        }
    }

    /**
     * True when the url's host, or a domain it belongs to, is listed.
     */
    public static boolean isAd(String url) {
        // getHost returns null for urls without a host, such as about:blank, so the loop is
        // skipped and the result is false.
        String host = Uri.parse(url).getHost();
        while (host != null && !host.isEmpty()) {
            if (AD_HOSTS.contains(host)) {
                return true;
            }
            int dot = host.indexOf('.');
            // Each pass drops one leading label. For example, ads.cdn.example.com is checked, then
            // cdn.example.com, example.com and com, and the loop stops when no dot is left.
            host = dot < 0 ? null : host.substring(dot + 1);
        }
        return false;
    }

    public static WebResourceResponse createEmptyResource() {
        // The body is empty with a text/plain type, so the page gets a blank reply instead of the
        // blocked content.
        return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream("".getBytes()));
    }
}
