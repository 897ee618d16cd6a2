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
    private ActivityHooks() {
    }

    /** onCreate: where the ad would go in the content layout. */
    static void a( Activity activity, LinearLayout contentLayout, AdPosition position ) {
    }

    /** onPause. */
    static void a( Activity activity ) {
    }

    /** onResume. */
    static void b( Activity activity ) {
    }

    /** onDestroy. */
    static void c( Activity activity ) {
    }

    /** onBackPressed. */
    static void d( Activity activity ) {
    }

    /** onStart. */
    static void e( Activity activity ) {
    }

    /** onStop. */
    static void c() {
    }

    /** onPause, before the activity's own hook. */
    static void d() {
    }
}
