/*
 * Small storage helpers: string settings in a private preferences file named lqdz, plus the size
 * and clearing of the app's internal and external cache folders. Every method goes through
 * MinApplication's context, so they work only after the application has been created.
 */
package com.mibelix.lqdz.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.mibelix.lqdz.application.MinApplication;

import java.io.File;
import java.util.Locale;

public class CacheUtil {

    private static SharedPreferences getPreferences() {
        return MinApplication.getContext().getSharedPreferences("lqdz", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // A missing key yields an empty string, never null.
        return getPreferences().getString(key, "");
    }

    /**
     * 缓存目录：内部缓存与外部缓存
     */
    private static File[] getCacheDirs() {
        Context context = MinApplication.getContext();
        // getExternalCacheDir can return null when external storage is unavailable. The size and
        // delete walks treat null as empty.
        return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
    }

    public static long getTotalCacheSizeNumber() {
        long size = 0;
        for (File dir : getCacheDirs()) {
            size += getFolderSize(dir);
        }
        return size;
    }

    public static String getTotalCacheSize() {
        return getFormatSize(getTotalCacheSizeNumber());
    }

    public static void clearAllCache() {
        for (File dir : getCacheDirs()) {
            deleteChildren(dir);
        }
    }

    private static long getFolderSize(File file) {
        File[] files = file == null ? null : file.listFiles();
        if (files == null) {
            // listFiles is null for a plain file, so that file's length is counted. Directories
            // add up their children recursively.
            return file == null ? 0 : file.length();
        }
        long size = 0;
        for (File child : files) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteChildren(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Children are deleted first because a directory can only be deleted when it is
                // empty. The cache folders themselves are kept.
                deleteChildren(file);
                file.delete();
            }
        }
    }

    /**
     * 大小格式化：B、KB、MB、GB
     */
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // 1536 gives 1.50KB and 500 stays 500B. Above GB the number just grows, so 5·1024⁴ gives
        // 5120.00GB.
        return unit == 0 ? (long) size + "B" : String.format(Locale.US, "%.2f%s", size, units[unit]);
    }
}
