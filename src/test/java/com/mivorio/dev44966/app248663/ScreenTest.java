/*
 * Checks under Robolectric which page each screen's WebView loads first: its own start URL, an
 * asset page named by the NAVIGATION_PAGE extra, or, after recreation, the page it was on.
 * loadedUrl reads the last URL the shadow WebView was asked to load.
 */
package com.mivorio.dev44966.app248663;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each screen's start page: the start URL, an asset page from the intent, or the saved page. */
@RunWith( RobolectricTestRunner.class )
public class ScreenTest
{
    static final String NAVIGATION_PAGE = "com.mivorio.dev44966.app248663.NAVIGATION_PAGE";

    static String loadedUrl( Activity activity ) {
        return shadowOf( (WebView) activity.findViewById( R.id.webView1 ) ).getLastLoadedUrl();
    }

    @Test
    public void eachScreenLoadsItsOwnStartUrl() {
        assertEquals( "https://example.com/124362",
                loadedUrl( Robolectric.buildActivity( Website124362.class ).setup().get() ) );
        assertEquals( "https://example.com/124364",
                loadedUrl( Robolectric.buildActivity( Website124364.class ).setup().get() ) );
        assertEquals( "https://example.com/124365",
                loadedUrl( Robolectric.buildActivity( Website124365.class ).setup().get() ) );
        assertEquals( "https://example.com/124366",
                loadedUrl( Robolectric.buildActivity( Website124366.class ).setup().get() ) );
    }

    @Test
    public void navigationPageLoadsTheBundledPageAndAnEmptyOneTheStartUrl() {
        Intent intent = new Intent().putExtra( NAVIGATION_PAGE, "/help.html" );
        assertEquals( "file:///android_asset/Website124365/help.html",
                loadedUrl( Robolectric.buildActivity( Website124365.class, intent ).setup().get() ) );

        // An empty extra counts as no page, so the screen falls back to its start URL.
        intent = new Intent().putExtra( NAVIGATION_PAGE, "" );
        assertEquals( "https://example.com/124365",
                loadedUrl( Robolectric.buildActivity( Website124365.class, intent ).setup().get() ) );
    }

    @Test
    public void recreationRestoresThePageWithoutLoadingTheStartUrl() {
        ActivityController<Website124362> controller =
                Robolectric.buildActivity( Website124362.class ).setup();
        // Robolectric's WebView keeps a history only of the pages it is told were visited.
        shadowOf( controller.get().webView ).pushEntryToHistory( "https://example.com/124362" );
        shadowOf( controller.get().webView ).pushEntryToHistory( "https://example.com/next" );

        // recreate saves the state, destroys the activity and builds a new one from that state.
        // The second entry pushed must be both the current URL and the last load, so the start URL
        // is not loaded on top of it.
        Website124362 recreated = controller.recreate().get();

        assertEquals( "https://example.com/next", recreated.webView.getUrl() );
        assertEquals( "https://example.com/next", loadedUrl( recreated ) );
    }

    @Test
    public void savedStateHoldsTheViewStates() {
        Bundle outState = new Bundle();
        Robolectric.buildActivity( Website124364.class ).setup().saveInstanceState( outState );

        // This is the key under which Activity stores its view hierarchy, so its presence shows
        // that the window's view states were saved.
        assertTrue( outState.containsKey( "android:viewHierarchyState" ) );
    }
}
