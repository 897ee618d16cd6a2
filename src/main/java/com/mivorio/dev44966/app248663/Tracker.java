package com.mivorio.dev44966.app248663;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Analytics stand-in: no analytics service is rebuilt here. It only logs under the tag Tracker the
 * session's start, once per process, and each screen's start and stop.
 */
final class Tracker
{
    private static final String TAG = "Tracker";
    /**
     * Static, so it lasts as long as the process: the first screen to start logs the session, and
     * later ones do not.
     */
    private static boolean sessionStarted = false;

    private Tracker() {
    }

    static void startSession( Context context ) {
        if( !sessionStarted ) {
            sessionStarted = true;
            Log.i( TAG, "session start: " + context.getPackageName() );
        }
    }

    /**
     * event is appended as given, so a null one is logged as "null".
     */
    static void startScreen( Activity activity, String event ) {
        Log.i( TAG, "screen start: " + activity.getClass().getSimpleName() + " " + event );
    }

    static void stopScreen( Activity activity ) {
        Log.i( TAG, "screen stop: " + activity.getClass().getSimpleName() );
    }
}
