/*
 * Hosts a screen built around a WebView, which shows a bundled asset page named by an intent
 * extra, or else the history saved in the instance-state bundle, or else a start URL from string
 * resources. onCreate sets up the layout, action bar, cookie syncing, WebView settings, the
 * ChromeClient, ViewClient and DownloadClient listeners, and the ActivityHooks and AdLoader calls.
 * Each lifecycle callback then pauses or resumes the WebView and cookie syncing and passes the
 * stage on to ActivityHooks and Tracker. The options menu reloads the page and can turn the
 * refresh item into a spinner. The back key steps through page history before the activity's own
 * back handling runs.
 */
package com.mivorio.dev44966.app248663;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Website124362 extends SherlockActivity
{
    /**
     * The value -1 means no screen position is known yet. onCreate fills it from ActionBarHelper
     * only while it is still -1, and onStart hands it to ActionBarHelper.selectScreen.
     */
    int actionBarMode = -1;
    private int pendingState = -1;
    boolean overlayShown = false;
    /**
     * When true, onCreateOptionsMenu calls showProgress as soon as the refresh item exists, so a
     * spinner requested before the menu was built still appears.
     */
    boolean progressOnMenu = false;
    WebView webView;
    /**
     * This is read only in onCreate, so changing it later does not affect a WebView that is
     * already set up.
     */
    boolean geolocationEnabled = false;
    /**
     * The same flag drives all four zoom and viewport settings in onCreate, so zoom controls,
     * pinch zoom and wide-viewport overview layout are switched on or off together.
     */
    private boolean zoomEnabled = true;
    /**
     * This stays null until onCreateOptionsMenu runs, which is why showProgress and hideProgress
     * check it first.
     */
    private MenuItem refreshItem;
    
    /**
     * Looks up a public no-argument WebView method by name and calls it through reflection. If
     * webView is null, the method is missing, or the call throws, the error is swallowed and
     * nothing happens.
     */
    private void invokeWebViewMethod( String name ) {
        if( webView != null ) {
            try {
                WebView.class.getMethod( name ).invoke( webView );
            }
            catch (NoSuchMethodException e) {
            }
            catch (IllegalAccessException e) {
            }
            catch (InvocationTargetException e) {
            }
        }
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // The layout must be set before the findViewById calls below, or the WebView and content
        // layout lookups return null.
        setContentView( R.layout.website124362 );
        
        Tracker.startSession( this );
        
        if( actionBarMode == -1 ) {
            actionBarMode = ActionBarHelper.screenPosition( this );
        }
        
        ActionBar ab = getSupportActionBar();
        if( ab != null ) {
            ActionBarHelper.setShowTitle( ab, false );
            ActionBarHelper.setUpScreenList( ab, actionBarMode );
        }
 
        // This must run before onPause and onResume call CookieSyncManager.getInstance, which
        // throws IllegalStateException if no instance has been created.
        CookieSyncManager.createInstance( this );

        webView = (WebView)findViewById( R.id.webView1 );
        webView.setWebChromeClient( new ChromeClient( this ) );
        if( geolocationEnabled ) {
            webView.getSettings().setGeolocationEnabled( true );
        }
        webView.setWebViewClient( new ViewClient( this ) );
        
        webView.getSettings().setJavaScriptEnabled( true );
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically( true  );
        webView.getSettings().setLightTouchEnabled( true );
        webView.getSettings().setDatabaseEnabled( true );
        // For example, a package name of "a.b" gives the path "/data/data/a.b/databases/".
        webView.getSettings().setDatabasePath( "/data/data/" + getPackageName() + "/databases/" );
        webView.getSettings().setDomStorageEnabled( true );

        // WebSettings.setPluginState exists only from API level 8, so devices at ECLAIR_MR1 (level
        // 7) or lower skip it.
        if( android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1 ) {
            webView.getSettings().setPluginState( WebSettings.PluginState.ON );
        }
        
        webView.getSettings().setBuiltInZoomControls( zoomEnabled );
        webView.getSettings().setSupportZoom( zoomEnabled );
        webView.getSettings().setLoadWithOverviewMode( zoomEnabled );
        webView.getSettings().setUseWideViewPort( zoomEnabled );

        webView.setDownloadListener(new DownloadClient(this));
        
        String page = "";
        Intent intent = getIntent();
        if( intent != null ) {
            page = intent.getStringExtra( "com.mivorio.dev44966.app248663.NAVIGATION_PAGE" );
        }
        
        if( page != null && !page.equals( "" ) ) {
            // load the requested page from the assets
            String url = "file:///android_asset/Website124362" + page;
            webView.loadUrl( url );
        }
        else if( savedInstanceState != null ) {
            // restore page from retained state
            webView.restoreState( savedInstanceState );
        }
        else {
            // load start URL when no retained state
            webView.loadUrl( getString( R.string.Website124362_webview_content ) );
        }
        
        LinearLayout contentLayout = (LinearLayout)findViewById( R.id.contentLayout );
        // This runs after setContentView, so the hooks receive the inflated content layout,
        // together with AdPosition.NONE.
        ActivityHooks.onCreate( this, contentLayout, AdPosition.NONE );
 
        AdLoader.loadAds( this );
    }

    @Override
    protected void onSaveInstanceState( Bundle outState )
    {
        // saveState writes the WebView history into the bundle. onCreate restores it only when no
        // asset page was requested.
        super.onSaveInstanceState( outState );
        // save restore state
        webView.saveState( outState );
    }
     
    @Override
    public void onBackPressed() {
        ActivityHooks.onBackPressed( this );
        super.onBackPressed();    
    }

    @Override
    protected void onDestroy()
    {
        ActivityHooks.onDestroy( this );
        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        ActivityHooks.beforePause();
        // The hooks run before super.onPause. After it, the WebView is paused and cookie syncing
        // stops.
        ActivityHooks.onPause( this );
        
        super.onPause();
        
        invokeWebViewMethod( "onPause" );
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onResume()
    {
        // This mirrors onPause in reverse: super first, then the WebView and cookie syncing, and
        // the hooks last.
        super.onResume();
        
        // resume webView
        invokeWebViewMethod( "onResume" );
        CookieSyncManager.getInstance().startSync();
        
        ActivityHooks.onResume( this );
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        
        ActivityHooks.onStart( this );

        // The screen is selected again each time the activity becomes visible, using the mode
        // fixed in onCreate.
        ActionBarHelper.selectScreen( getSupportActionBar(), actionBarMode );
        
        // This is paired with Tracker.stopScreen in onStop.
        Tracker.startScreen( this, "Website" );
    }

    @Override
    protected void onStop() {
        super.onStop();
        
        ActivityHooks.onStop();
        
        Tracker.stopScreen( this );
    }
    
    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate( R.menu.webview_options_menu, menu );
        
        ActionBarHelper.inflateSharedMenu( inflater, menu );
        
        // Keeping the item here lets showProgress and hideProgress swap its action view later.
        refreshItem = menu.findItem( R.id.refresh );
        
        if( progressOnMenu ) {
            showProgress();
        }
        
        return super.onCreateOptionsMenu( menu );
    }

    protected final void showProgress() {
        if( refreshItem != null ) {
            refreshItem.setActionView( R.layout.actionbar_indeterminate_progress );
        }
    }

    protected final void hideProgress() {
        if( refreshItem != null ) {
            refreshItem.setActionView( null );
        }
    }
    
    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        switch( item.getItemId() ) {
        case R.id.refresh:
            // A refresh reloads the current page and falls through to return true, which marks the
            // item as handled.
            if( webView != null ) webView.reload();
            break;
            
        default:
            // Shared menu items are offered to ActionBarHelper first, and anything it declines
            // goes to the superclass.
            if( ActionBarHelper.onSharedItemSelected( this, item ) ) return true;
            return super.onOptionsItemSelected( item );
        }
        
        return true;
    }
  
    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event )
    {
        //Check if the key event was the Back button and if there's history
        if( ( keyCode == KeyEvent.KEYCODE_BACK ) && webView.canGoBack() ) {
            webView.goBack();
            // Returning true consumes the back key, so only the page history moves and the
            // activity stays open.
            return true;
        }
        
        // if it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown( keyCode, event );
    }

    @Override
    protected Dialog onCreateDialog( int id )
    {
        Dialog dialog = null;
        switch( id ) {
        case 0:
            // Only id 0 builds the about dialog here, and every other id goes to the superclass.
            dialog = DialogFactory.createAboutDialog( this );
            break;
        default:
            dialog = super.onCreateDialog( id );
            break;
        }
        return dialog;
    }
    
    @Override
    protected void onPrepareDialog( int id, Dialog dialog )
    {
        super.onPrepareDialog( id, dialog );
        
        switch( id ) {
        case 0:
            // The framework calls onPrepareDialog on every show but onCreateDialog only once per
            // id, so the about dialog is refreshed here each time.
            DialogFactory.prepareAboutDialog( dialog );
            break;
        }
    }    
}
