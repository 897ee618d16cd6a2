package com.mivorio.dev44966.app248663;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Ad stand-in: the ad network's lifecycle hooks, which no ad network behind them is rebuilt for.
 * With AdPosition.NONE the content layout is left as it is and no ad is asked for, so each hook
 * does nothing.
 */
final class ActivityHooks
{
    /**
     * Holds only static hooks, so it is never instantiated.
     */
    private ActivityHooks() {
    }

    /** Where the ad would go in the content layout. */
    static void onCreate( Activity activity, LinearLayout contentLayout, AdPosition position ) {
    }

    /**
     * Every hook is empty, so calling them in any order or more than once has no effect.
     */
    static void onPause( Activity activity ) {
    }

    static void onResume( Activity activity ) {
    }

    static void onDestroy( Activity activity ) {
    }

    static void onBackPressed( Activity activity ) {
    }

    static void onStart( Activity activity ) {
    }

    /**
     * Unlike the other hooks, it takes no activity.
     */
    static void onStop() {
    }

    /** Runs in onPause before onPause( activity ). */
    static void beforePause() {
    }
}
