/*
 * Drives Website124362 under Robolectric and checks the clients on its WebView: reload from the
 * refresh item, progress while a page loads, the back key through history, and links of other
 * schemes and downloads handed to the system. Each test moves its controller through the lifecycle
 * and calls the clients taken from the WebView's shadow.
 */
package com.mivorio.dev44966.app248663;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The clients that a screen sets on its WebView, and the menu and back key that drive it. */
@RunWith( RobolectricTestRunner.class )
public class WebClientsTest
{
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh controller and chooses
     * how far to drive it, for example with setup or only create.
     */
    private final ActivityController<Website124362> controller =
            Robolectric.buildActivity( Website124362.class );

    /**
     * Returns the first ProgressBar in the window, or null while no progress is shown, so its
     * presence stands for progress on the refresh item.
     */
    private ProgressBar progressView() {
        return Launch.find( controller.get().getWindow().getDecorView(), ProgressBar.class );
    }

    /**
     * The looper is not idled here, because ViewClient and DownloadClient call startActivity
     * directly.
     */
    private Intent nextStarted() {
        return shadowOf( RuntimeEnvironment.getApplication() ).getNextStartedActivity();
    }

    @Test
    public void refreshInTheMenuReloadsThePage() {
        Website124362 activity = controller.setup().get();

        assertTrue( activity.getWindow().performPanelIdentifierAction(
                Window.FEATURE_OPTIONS_PANEL, R.id.refresh, 0 ) );

        assertEquals( 1, shadowOf( activity.webView ).getReloadInvocations() );
    }

    @Test
    public void refreshItemShowsProgressWhileThePageLoads() {
        Website124362 activity = controller.setup().get();
        WebChromeClient chrome = shadowOf( activity.webView ).getWebChromeClient();

        // 40 is below 100, so the chrome client asks for progress; 100 means the page has loaded
        // and removes it.
        chrome.onProgressChanged( activity.webView, 40 );
        assertNotNull( progressView() );

        chrome.onProgressChanged( activity.webView, 100 );
        assertNull( progressView() );
    }

    @Test
    public void progressAskedForBeforeTheMenuShowsOnceItIsMade() {
        // Progress arrives after create, before the menu exists; the progress bar must still
        // appear once start, resume and visible have built the menu.
        Website124362 activity = controller.create().get();
        shadowOf( activity.webView ).getWebChromeClient().onProgressChanged( activity.webView, 10 );

        controller.start().resume().visible();

        assertNotNull( progressView() );
    }

    @Test
    public void backGoesBackInTheHistoryThenClosesTheScreen() {
        Website124362 activity = controller.setup().get();
        shadowOf( activity.webView ).pushEntryToHistory( "https://example.com/124362" );
        shadowOf( activity.webView ).pushEntryToHistory( "https://example.com/next" );

        // Down and up are both sent as one full key press, which steps back from the second
        // history entry to the first and leaves the screen open.
        activity.dispatchKeyEvent( new KeyEvent( KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK ) );
        activity.dispatchKeyEvent( new KeyEvent( KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK ) );
        assertEquals( "https://example.com/124362", activity.webView.getUrl() );
        assertFalse( activity.isFinishing() );

        // With no history left to go back through, the next press finishes the activity.
        activity.dispatchKeyEvent( new KeyEvent( KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK ) );
        activity.dispatchKeyEvent( new KeyEvent( KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK ) );
        assertTrue( activity.isFinishing() );
    }

    @Test
    public void linkOfAnotherSchemeGoesToTheSystemAndAWebLinkStays() {
        Website124362 activity = controller.setup().get();
        WebViewClient client = shadowOf( activity.webView ).getWebViewClient();

        // false lets the WebView load an https link itself, so nothing is started.
        assertFalse( client.shouldOverrideUrlLoading( activity.webView, "https://example.com/a" ) );
        assertNull( nextStarted() );

        assertTrue( client.shouldOverrideUrlLoading( activity.webView, "mailto:me@example.com" ) );
        Intent intent = nextStarted();
        assertEquals( Intent.ACTION_VIEW, intent.getAction() );
        assertEquals( Uri.parse( "mailto:me@example.com" ), intent.getData() );
    }

    @Test
    public void downloadGoesToTheSystem() {
        Website124362 activity = controller.setup().get();

        // Only the URL and the mime type reach the intent; DownloadClient does not use the other
        // arguments.
        shadowOf( activity.webView ).getDownloadListener().onDownloadStart(
                "https://example.com/a.pdf", "agent", "attachment", "application/pdf", 10 );

        Intent intent = nextStarted();
        assertEquals( Intent.ACTION_VIEW, intent.getAction() );
        assertEquals( Uri.parse( "https://example.com/a.pdf" ), intent.getData() );
        assertEquals( "application/pdf", intent.getType() );
    }
}
