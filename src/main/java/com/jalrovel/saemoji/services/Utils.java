/*
 * Static helpers that read the running task list from ActivityManager to find which package owns
 * the top activity.
 */
package com.jalrovel.saemoji.services;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.util.List;

public class Utils {

    // Returns null when this app's own activity is on top, otherwise an empty string
    public static String getCurrentApp(Context context)
    {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
        boolean isAppsActivityFound = false;

        // Only the first entry, the most recent task, is compared against this app's package name,
        // with case ignored.
        if(tasks.get(0).topActivity.getPackageName().equalsIgnoreCase(context.getPackageName()))
            isAppsActivityFound =true;

        return isAppsActivityFound?null : "";
    }

    public static String getForegroundApp(Context context) {


        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Asking for a single running task is enough, since only the newest task's top activity
        // package is read, logged and returned.
        ActivityManager.RunningTaskInfo foregroundTaskInfo = activityManager.getRunningTasks(1).get(0);
        String foregroundTaskPackageName = foregroundTaskInfo.topActivity.getPackageName();
        Log.d("PackageName", foregroundTaskPackageName);

        return foregroundTaskPackageName;

    }
}
