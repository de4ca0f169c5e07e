/*
 * Helpers for a cache folder on external storage: they copy bundled JSON assets or arbitrary
 * streams into it, extract zip archives into it, check network state and replace a few HTML
 * entities. Every cache writer first asks getCacheDir for the folder and stops when it returns
 * null. getCacheDir creates only the parent, so each writer creates the folder itself before
 * opening files in it.
 */
package com.raltara.app.dota2.crawler;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class CacheUtils {

    public static boolean loggingEnabled = true;
    private static String DATA_DIR_PREFIX = "/data/data/";
    private static String CACHE_DIR_NAME = "cached";
    /**
     * Chunk size in bytes for copyStream and for both the read buffer and the output buffer in
     * unzipToCache.
     */
    private static int BUFFER_SIZE = 4 * 1024;
    /**
     * Asset paths of the bundled JSON, and the file names their copies get inside the cache
     * folder.
     */
    final static String CHAMPIONS_JSON_PATH = "json/champions.json";
    final static String ITEMS_JSON_PATH = "json/items.json";
    final static String CHAMPIONS_CACHE_FILE = "localCachedJson";
    final static String ITEMS_CACHE_FILE = "localCachedJsonOfItems";
    final static String CHAMPIONS_CACHE_FILE_ALT = "localCachedJson";
    final static String ITEMS_CACHE_FILE_ALT = "localCachedJsonOfItems";
    public static void logDebug(String message) {
        Log.v("debug", message);
    }

    private static String getHpTag(Context context) {
        return "hp";
    }

    private static String getPhTag(Context context) {
        return "ph";
    }

    /**
     * Copies the json/champions.json asset to localCachedJson in the cache folder, overwriting any
     * earlier copy. It does nothing when external storage is not mounted.
     */
    public static void cacheChampionsJson(Context context) {
        String cachedFolder = getCacheDir(context);
        if (cachedFolder == null) {
            return;
        }
        File parDir = new File(cachedFolder);
        // mkdir is enough here because getCacheDir has already created the parent directory.
        if (!parDir.exists()) {
            parDir.mkdir();
        }
        String cachedPath = cachedFolder + "/" + CHAMPIONS_CACHE_FILE;
        InputStream in = null;
        FileOutputStream output = null;
        try {
            in = context.getAssets().open(CHAMPIONS_JSON_PATH);
            output = new FileOutputStream(cachedPath);
            copyStream(in, output);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output be closed.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same steps as cacheChampionsJson, but it copies json/items.json to localCachedJsonOfItems.
     */
    public static void cacheItemsJson(Context context) {
        String cachedFolder = getCacheDir(context);
        if (cachedFolder == null) {
            return;
        }
        File parDir = new File(cachedFolder);
        if (!parDir.exists()) {
            parDir.mkdir();
        }
        String cachedPath = cachedFolder + "/" + ITEMS_CACHE_FILE;
        InputStream in = null;
        FileOutputStream output = null;
        try {
            in = context.getAssets().open(ITEMS_JSON_PATH);
            output = new FileOutputStream(cachedPath);
            copyStream(in, output);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the absolute path of a folder named by LOG_TAG directly under the external storage
     * root, or null when that storage is not mounted. For example, a root of /storage/emulated/0
     * gives /storage/emulated/0/D2C. Only the parent is created here, so callers must create the
     * folder itself.
     */
    public static String getCacheDir(Context context) {
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            File cacheDir = new File(Environment.getExternalStorageDirectory()
                    .toString() + File.separator + AppConstants.LOG_TAG);
            if (!cacheDir.getParentFile().exists()) {
                cacheDir.getParentFile().mkdirs();
            }
            return cacheDir.getAbsolutePath();
        }
        return null;
    }

    /**
     * Copies in chunks of up to BUFFER_SIZE bytes until read returns -1. A 10000-byte stream is
     * written as 4096, 4096 and 1808 bytes. Neither stream is closed here. Errors arrive as
     * IOException, so the true result carries no information.
     */
    private static boolean copyStream(InputStream input, FileOutputStream output)
            throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];

        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
        output.flush();
        return true;
    }

    public enum CacheMode {
        Folder, StandAloneList, CallerForAll,
    }

    /**
     * Writes the whole stream to cacheFileName inside the cache folder and returns the full path.
     * It returns null when storage is unmounted or writing fails. The input stream is left open
     * for the caller to close.
     */
    public static String saveStreamToCache(Context context, InputStream in,
                                           String cacheFileName) {
        String cachedFolder = getCacheDir(context);
        if (cachedFolder == null) {
            return null;
        }
        File parDir = new File(cachedFolder);
        if (!parDir.exists()) {
            parDir.mkdir();
        }
        String cachedPath = cachedFolder + "/" + cacheFileName;
        try {
            FileOutputStream output = new FileOutputStream(cachedPath);
            // The inner finally closes the output even when copying throws; the exception then
            // reaches the catches below and the method returns null.
            try {
                copyStream(in, output);
            } finally {
                output.close();
            }
            return cachedPath;
        } catch (FileNotFoundException e) {
            Log.e(AppConstants.LOG_TAG, "FileNotFoundException");
            e.printStackTrace();
        } catch (IOException e) {
            Log.e(AppConstants.LOG_TAG, "IOException");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Extracts each zip entry under the cache folder, keeping its relative path. It returns true
     * only when every entry has been extracted. On any exception it returns false, and entries
     * already written stay on disk.
     */
    private static boolean unzipToCache(Context context, String zipPath) {
        String cachedFolder = getCacheDir(context);
        File parDir = new File(cachedFolder);
        if (!parDir.exists()) {
            parDir.mkdir();
        }
        try {
            ZipFile zipFile = new ZipFile(zipPath);
            Enumeration<?> emu = zipFile.entries();
            while (emu.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) emu.nextElement();
                if (entry.isDirectory()) {
                    File box = new File(cachedFolder + "/" + entry.getName());
                    box.mkdirs();
                    // Passing false as the ownerOnly argument grants each permission to all users,
                    // not just the owner.
                    box.setReadable(true, false);
                    box.setWritable(true, false);
                    box.setExecutable(true, false);
                    continue;
                }

                BufferedInputStream bis = new BufferedInputStream(
                        zipFile.getInputStream(entry));
                File file = new File(cachedFolder + "/" + entry.getName());
                File parent = file.getParentFile();
                // The parent is created here because an archive may list a file without a separate
                // entry for its directory, or list the file before that entry.
                if ((parent != null) && (!parent.exists())) {
                    parent.mkdirs();
                    parent.setReadable(true, false);
                    parent.setWritable(true, false);
                    parent.setExecutable(true, false);
                }
                FileOutputStream fos = new FileOutputStream(file);
                BufferedOutputStream bufferOS = new BufferedOutputStream(fos,
                        BUFFER_SIZE);
                int length;
                byte[] b = new byte[BUFFER_SIZE];
                while ((length = bis.read(b, 0, BUFFER_SIZE)) != -1) {
                    bufferOS.write(b, 0, length);
                }
                bufferOS.flush();
                bufferOS.close();
                bis.close();
                file.setReadable(true, false);
                file.setWritable(true, false);
                file.setExecutable(true, false);
            }
            zipFile.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns false for a null context or when there is no active network; otherwise it reports
     * NetworkInfo.isAvailable.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();

            if (netWorkInfo != null) {
                return netWorkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Applies a fixed chain of literal replacements in order; any other entity is left unchanged.
     * For example, "a&nbsp;b<br/>c" becomes "a b" + newline + "c". Only the exact form <br/> is
     * matched, and the curly-quote entities become the bracket characters 【 and 】.
     */
    public static String unescapeHtml(String str) {
        return str.replace("&nbsp;", " ").replace("<br/>", "\n")
                .replace("&mdash;", "--").replace("&middot;", "·")
                .replace("&quot;", "\"").replace("&ldquo;", "【")
                .replace("&rdquo;", "】");
    }

}
