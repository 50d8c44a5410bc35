/*
 * Static state shared by every screen of the process; resetPlaybackState reads isFromRelated and
 * activity.
 */
package com.zendanor.haryanavi.video.dance.Utill;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

/**
 * Holds the state that the list adapters hand to the player screen.
 */
public class MyApplication extends Application {
    public static Intent videoIntent;
    public static boolean isFromRelated;
    public static Activity activity;

    /**
     * A new video replaces what plays now: a pick from the related list finishes the player it was
     * picked from.
     */
    public static void resetPlaybackState() {
        if (isFromRelated && activity != null) activity.finish();
        // Cleared in every case, so a recorded player is finished at most once by this method.
        activity = null;
    }
}
