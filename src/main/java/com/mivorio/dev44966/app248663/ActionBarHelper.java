package com.mivorio.dev44966.app248663;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.util.Arrays;

/**
 * The screen list in the action bar, and the menu items that all four screens share.
 */
final class ActionBarHelper
{
    /** The screens in the order of the screen_names array. */
    private static final Class<?>[] SCREENS = { Website124362.class, Website124364.class,
            Website124365.class, Website124366.class };

    private ActionBarHelper() {
    }

    /** The activity's position among the screens. */
    static int screenPosition( Activity activity ) {
        // Returns -1 for an activity whose class is not in SCREENS; only the exact class matches,
        // so a subclass is not found.
        return Arrays.asList( SCREENS ).indexOf( activity.getClass() );
    }

    static void setShowTitle( ActionBar ab, boolean showTitle ) {
        ab.setDisplayShowTitleEnabled( showTitle );
    }

    /** Lists the screens with the one at position selected; choosing another one starts it. */
    static void setUpScreenList( ActionBar ab, final int position ) {
        // The themed context makes the spinner rows match the action bar's theme, and it also
        // starts the chosen screen.
        final Context context = ab.getThemedContext();
        ArrayAdapter<CharSequence> list = ArrayAdapter.createFromResource( context,
                R.array.screen_names, R.layout.sherlock_spinner_item );
        list.setDropDownViewResource( R.layout.sherlock_spinner_dropdown_item );
        ab.setNavigationMode( ActionBar.NAVIGATION_MODE_LIST );
        ab.setListNavigationCallbacks( list, new ActionBar.OnNavigationListener() {
            public boolean onNavigationItemSelected( int itemPosition, long itemId ) {
                // Choosing the current screen starts nothing, so selecting it below does not
                // restart this screen.
                if( itemPosition != position ) {
                    // itemPosition indexes SCREENS, so screen_names must list the same screens in
                    // the same order.
                    Intent intent = new Intent( context, SCREENS[itemPosition] );
                    // The themed context need not be an activity, and starting an activity from
                    // any other context needs this flag.
                    intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                    context.startActivity( intent );
                }
                return true;
            }
        } );
        // The listener sees this position equal to its own, so nothing starts.
        ab.setSelectedNavigationItem( position );
    }

    /** Selects the screen at position again, as the list may show the one chosen last. */
    static void selectScreen( ActionBar ab, int position ) {
        ab.setSelectedNavigationItem( position );
    }

    static void inflateSharedMenu( MenuInflater inflater, Menu menu ) {
        inflater.inflate( R.menu.shared_options_menu, menu );
    }

    /** About shows dialog 0; returns whether the item was handled. */
    @SuppressWarnings( "deprecation" )
    static boolean onSharedItemSelected( Activity activity, MenuItem item ) {
        if( item.getItemId() == R.id.about ) {
            activity.showDialog( 0 );
            return true;
        }
        return false;
    }
}
