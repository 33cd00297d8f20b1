/*
 * Stores ad-display bookkeeping (counters, timestamps and one flag) as separate keys in one
 * private SharedPreferences file, g_adControl.xml. Each getter returns the stored value, or 0
 * (false for the flag) when the key is absent, and each setter writes with a blocking commit().
 * Three values, inters_time, video_count and day_video_count, are also kept in static fields that
 * act as a process-wide cache. Their getters fill the field from disk, and their setters call the
 * getter first so that the comparison before writing is made against loaded data.
 */
package com.sollaza.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every member is static, so the three cache fields below are shared by all callers in the
 * process.
 */
public class AdInfoSaveUtil {
    /**
     * Zero doubles as the "not loaded" marker for these fields, so while the stored value is 0 or
     * absent, each cached getter reads the preferences again. Being protected, the fields can be
     * assigned directly, which changes what the getters return without touching disk.
     */
    protected static long inters_time = 0;
    protected static int video_count = 0;
    protected static int day_video_count = 0;

    /**
     * This and the other uncached getters open the preferences and read the key on every call, so
     * a value written by their setter is seen at once.
     */
    public static int getClickCountDay(Context context){
        SharedPreferences sp = context.getSharedPreferences("g_adControl.xml", Context.MODE_PRIVATE);
        return sp.getInt("click_count", 0);
    }

    public static void setClickCountDay(Context context, int count){
        SharedPreferences sp = context.getSharedPreferences("g_adControl.xml", Context.MODE_PRIVATE);
        // commit() writes on the calling thread and returns a success flag; the flag is dropped
        // here and in every other setter.
        sp.edit().putInt("click_count", count).commit();
    }

    public static int getDisplayDayVideoCount(Context activity){
        // With 3 stored and the field at 0, the first call reads 3 and caches it, and later calls
        // return 3 without disk access; with 0 stored the test stays true and every call reads
        // again.
        if(day_video_count == 0) {
            SharedPreferences sp = activity.getSharedPreferences("g_adControl.xml", Context.MODE_PRIVATE);
            day_video_count = sp.getInt("day_video_count", 0);
        }
        return day_video_count;
    }

    /**
     * Writes only when the new value differs from the in-memory copy, which avoids a blocking
     * commit() for repeated identical values. The getter loads the copy first, so the comparison
     * is against the stored value.
     */
    public static void setDisplayDayVideoCount(Context activity, int day_video_count){
        // With 3 stored, setting 3 does nothing and setting 4 updates the field and disk. Setting
        // 0 writes 0, after which the getter treats the field as unloaded and reads the 0 back
        // from disk.
        if(getDisplayDayVideoCount(activity) != day_video_count) {
            AdInfoSaveUtil.day_video_count = day_video_count;
            SharedPreferences sp = activity.getSharedPreferences("g_adControl.xml", Context.MODE_PRIVATE);
            sp.edit().putInt("day_video_count", day_video_count).commit();
        }
    }

    /**
     * inout_count is a different key from inout_time further down; this class never updates the
     * two together.
     */
    public static int getDisplayInOutIndex(Context activity){
        SharedPreferences sp = activity.getSharedPreferences("g_adControl.xml", Context.MODE_PRIVATE);
        return sp.getInt("inout_count", 0);
    }

    public static void setDisplayInOutIndex(Context activity, int index){
        SharedPreferences sp = activity.getSharedPreferences("g_adControl.xml", Context.MODE_PRIVATE);
        sp.edit().putInt("inout_count", index).commit();
    }


    /**
     * click_inters_time and inters_time are distinct keys, and only inters_time has an in-memory
     * copy.
     */
    public static long getClickIntersTime(Context activity){
        SharedPreferences sp = activity.getSharedPreferences("g_adControl.xml", Context.MODE_PRIVATE);
        return sp.getLong("click_inters_time", 0);
    }

    public static void setClickIntersTime(Context activity, long time){
        SharedPreferences sp = activity.getSharedPreferences("g_adControl.xml", Context.MODE_PRIVATE);
        sp.edit().putLong("click_inters_time", time).commit();
    }

    public static long getDisplayIntersTime(Context activity){
        // Same zero-means-unloaded rule as the day video count, so a stored time of 0 is re-read
        // on each call.
        if(inters_time == 0) {
            SharedPreferences sp = activity.getSharedPreferences("g_adControl.xml", Context.MODE_PRIVATE);
            inters_time = sp.getLong("inters_time", 0);
        }
        return inters_time;
    }

    /**
     * Skips the write when the argument equals the stored value, which the getter loads into the
     * copy. The parameter shadows the static field, so the field must be qualified by the class name.
     */
    public static void setDisplayIntersTime(Context activity, long inters_time){
        if(getDisplayIntersTime(activity) != inters_time) {
            AdInfoSaveUtil.inters_time = inters_time;
            SharedPreferences sp = activity.getSharedPreferences("g_adControl.xml", Context.MODE_PRIVATE);
            sp.edit().putLong("inters_time", inters_time).commit();
        }
    }

    public static int getDisplayLevelIndex(Context activity){
        SharedPreferences sp = activity.getSharedPreferences("g_adControl.xml", Context.MODE_PRIVATE);
        return sp.getInt("show_count", 0);
    }

    public static void setDisplayLevelIndex(Context activity, int index){
        SharedPreferences sp = activity.getSharedPreferences("g_adControl.xml", Context.MODE_PRIVATE);
        sp.edit().putInt("show_count", index).commit();
    }

    public static int getDisplayQuickCount(Context activity){
        SharedPreferences sp = activity.getSharedPreferences("g_adControl.xml", Context.MODE_PRIVATE);
        return sp.getInt("quick_count", 0);
    }

    public static void setDisplayQuickCount(Context activity, int count){
        SharedPreferences sp = activity.getSharedPreferences("g_adControl.xml", Context.MODE_PRIVATE);
        sp.edit().putInt("quick_count", count).commit();
    }

    public static int getDisplayNativeCount(Context activity){
        SharedPreferences sp = activity.getSharedPreferences("g_adControl.xml", Context.MODE_PRIVATE);
        return sp.getInt("native_count", 0);
    }

    public static void setDisplayNativeCount(Context activity, int count){
        SharedPreferences sp = activity.getSharedPreferences("g_adControl.xml", Context.MODE_PRIVATE);
        sp.edit().putInt("native_count", count).commit();
    }

    public static long getDisplayVideoTime(Context activity) {
        SharedPreferences sp = activity.getSharedPreferences("g_adControl.xml", Context.MODE_PRIVATE);
        return sp.getLong("video_time", 0);
    }

    public static void setDisplayVideoTime(Context activity, long time){
        SharedPreferences sp = activity.getSharedPreferences("g_adControl.xml", Context.MODE_PRIVATE);
        sp.edit().putLong("video_time", time).commit();
    }

    /**
     * Same caching pattern: a stored 5 is read once and then served from the field; a stored 0 is
     * read on every call.
     */
    public static int getDisplayVideoCount(Context activity) {
        if(video_count == 0) {
            SharedPreferences sp = activity.getSharedPreferences("g_adControl.xml", Context.MODE_PRIVATE);
            video_count = sp.getInt("video_count", 0);
        }
        return video_count;
    }

    /**
     * Writes to disk only when the value changes relative to the copy that the getter loads.
     */
    public static void setDisplayVideoCount(Context activity, int video_count){
        if(getDisplayVideoCount(activity) != video_count) {
            AdInfoSaveUtil.video_count = video_count;
            SharedPreferences sp = activity.getSharedPreferences("g_adControl.xml", Context.MODE_PRIVATE);
            sp.edit().putInt("video_count", video_count).commit();
        }
    }

    public static long getDisplayInOutTime(Context activity) {
        SharedPreferences sp = activity.getSharedPreferences("g_adControl.xml", Context.MODE_PRIVATE);
        return sp.getLong("inout_time", 0);
    }

    public static void setDisplayInOutTime(Context activity, long time){
        SharedPreferences sp = activity.getSharedPreferences("g_adControl.xml", Context.MODE_PRIVATE);
        sp.edit().putLong("inout_time", time).commit();
    }

    /**
     * Returns false until setDisplayTimeFirst has run once, then true, because nothing in this
     * class writes false to time_flag.
     */
    public static boolean getDisplayTimeFirst(Context activity) {
        SharedPreferences sp = activity.getSharedPreferences("g_adControl.xml", Context.MODE_PRIVATE);
        return sp.getBoolean("time_flag", false);
    }

    /**
     * Takes no value and always stores true, so calling it again only repeats the same blocking
     * write.
     */
    public static void setDisplayTimeFirst(Context activity){
        SharedPreferences sp = activity.getSharedPreferences("g_adControl.xml", Context.MODE_PRIVATE);
        sp.edit().putBoolean("time_flag", true).commit();
    }

    /**
     * quick_time is a separate key from quick_count; each is read and written only through its own
     * pair of methods.
     */
    public static long getQuickGameIntentTime(Context activity){
        SharedPreferences sp = activity.getSharedPreferences("g_adControl.xml", Context.MODE_PRIVATE);
        return sp.getLong("quick_time", 0);
    }

    public static void setQuickGameIntentTime(Context activity, long time){
        SharedPreferences sp = activity.getSharedPreferences("g_adControl.xml", Context.MODE_PRIVATE);
        sp.edit().putLong("quick_time", time).commit();
    }

}
