/*
 * Keeps JSON text by key in files under the folder FileSDCardUtil names. putString writes the
 * expiry line and then the text; both getters read through getAsString, which checks the expiry
 * and deletes stale files, and then parse. A missing file, unreadable header, I/O failure, parse
 * failure or expired entry all give null instead of an exception, and write failures are only
 * printed.
 */
package com.velriro.pumeido.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.URLEncoder;
import java.nio.charset.Charset;

/**
 * A small disk cache of JSON values by key, in the app's data cache folder. A value may be given a
 * lifetime in seconds; once it has passed, reading the key gives null and the file is removed.
 * Each key is one file: the first line holds the expiry time in milliseconds (-1 for none), the
 * rest the value's text.
 */
public class ACacheUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static ACacheUtils aCacheUtils;
    private final File cacheDir;

    private ACacheUtils(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * Built on the first call with the folder path read then; every later call returns the same
     * instance.
     */
    public static ACacheUtils get() {
        if (aCacheUtils == null) {
            synchronized (ACacheUtils.class) {
                if (aCacheUtils == null) {
                    aCacheUtils = new ACacheUtils(new File(FileSDCardUtil.getInstance().getDiskDataCacheDir()));
                }
            }
        }
        return aCacheUtils;
    }

    public void put(String key, JSONArray value) {
        // A lifetime of -1 means the array never expires.
        putString(key, value.toString(), -1);
    }

    /**
     * Keeps the object for saveTime seconds.
     */
    public void put(String key, JSONObject value, int saveTime) {
        putString(key, value.toString(), saveTime);
    }

    public JSONObject getAsJSONObject(String key) {
        String text = getAsString(key);
        try {
            // Text of the other JSON kind, such as a stored array read here as an object, also
            // gives null.
            return text == null ? null : new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public JSONArray getAsJSONArray(String key) {
        String text = getAsString(key);
        try {
            return text == null ? null : new JSONArray(text);
        } catch (JSONException e) {
            return null;
        }
    }

    private File fileOf(String key) {
        try {
            // Encoding makes the key a flat file name, so "a/b" becomes "a%2Fb" instead of a
            // subfolder; every Java platform supports UTF-8, so the catch is not expected to run.
            return new File(cacheDir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void putString(String key, String value, int saveTime) {
        // A lifetime of 0 or less means no expiry; 60 gives now plus 60000 ms, and the 1000L keeps
        // the product in long arithmetic so large lifetimes do not overflow int.
        long expiry = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : -1;
        cacheDir.mkdirs();
        // FileOutputStream replaces any older value stored under the key.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(fileOf(key)), UTF8)) {
            writer.write(expiry + "\n" + value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private String getAsString(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        StringBuilder value = new StringBuilder();
        long expiry;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), UTF8))) {
            // An empty file makes readLine return null, which parseLong rejects with
            // NumberFormatException, so the key reads as missing.
            expiry = Long.parseLong(reader.readLine());
            char[] buffer = new char[1024];
            int read;
            // Everything after the header is kept as written, line breaks included.
            while ((read = reader.read(buffer)) != -1) {
                value.append(buffer, 0, read);
            }
        } catch (IOException | NumberFormatException e) {
            return null;
        }
        // An expired entry is deleted on read, so the next read finds no file.
        if (expiry != -1 && System.currentTimeMillis() > expiry) {
            file.delete();
            return null;
        }
        return value.toString();
    }
}
