package app.ui.base;

import android.view.Menu;
import android.view.MenuItem;

import app.drawable.MenuIds;
import app.drawable.ViewIds;

/**
 * Base activity for a toolbar which has the header and search menu item
 */
public abstract class SearchToolbarActivity extends ToolbarActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Always returns true so the menu is shown; only the search item's visibility varies, via
        // isSearchVisible.
        getMenuInflater().inflate(MenuIds.menu_search_button, menu);
        MenuItem searchMenuItem = menu.findItem(ViewIds.search);
        // If the inflated menu has no search item, nothing is toggled.
        if(searchMenuItem != null) {
            searchMenuItem.setVisible(isSearchVisible());
        }
        return true;
    }

    /**
     * This method can be overridden to make the search menu invisible if not need,
     * for example sometimes we do not use the search menu icon
     * @return true if we want to display, and false to hide
     */
    public boolean isSearchVisible() {
        return true;
    }

    /**
     * When the search icon is clicked
     */
    public abstract void onSearchClicked();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Consumes search clicks; every other item, including home, falls through to
        // ToolbarActivity.
        if(id == ViewIds.search) {
            onSearchClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
