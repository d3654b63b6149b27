/*
 * Checks how Utils reads package names from the tasks that ActivityManager reports, with the first
 * task in the list taken as the top one.
 */
package com.jalrovel.saemoji.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * Builds a task whose top activity belongs to the given package; only topActivity is filled
     * in.
     */
    private static ActivityManager.RunningTaskInfo task(String packageName) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(packageName, packageName + ".Main");
        return task;
    }

    @Test
    public void appsAreReadFromTheTopTask() {
        Application application = RuntimeEnvironment.getApplication();
        ActivityManager activityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(activityManager).setTasks(Arrays.asList(task("com.example.chat"), task(application.getPackageName())));
        // With another app on top, getForegroundApp gives that app's package and getCurrentApp
        // gives an empty string.
        assertEquals("com.example.chat", Utils.getForegroundApp(application));
        assertEquals("", Utils.getCurrentApp(application));

        // Once this app's own task is first, getCurrentApp is expected to return null instead.
        shadowOf(activityManager).setTasks(Arrays.asList(task(application.getPackageName()), task("com.example.chat")));
        assertNull(Utils.getCurrentApp(application));
    }
}
