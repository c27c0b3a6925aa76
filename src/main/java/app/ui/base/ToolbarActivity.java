package app.ui.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.drawable.DrawableIds;

/**
 * Base toolbar
 */
public abstract class ToolbarActivity extends BaseActivity {

    /**
     * Exposes toolbar to this abstract class so user doesnt need to write setSupportActionBar etc
     * especially useful for sub classes that add a menu item to the toolbar
     *
     * @return The toolbar in the layout to use as the activities action bar.
     */
    abstract public Toolbar getToolbar();

    /**
     * use if you want to use a custom back arrow
     * @return resId
     */
    public int getHomeIconRes(){
        // -1 means no custom home icon; setupToolbar compares against this exact value.
        return -1;
    }

    /**
     * does this toolbar show a back arrow
     * @return boolean
     */
    public boolean showsBackButton(){
        return true;
    }

    /**
     * Returns the title to display in the toolbar. @StringRes
     *
     * @return The title to display in the toolbar.
     */
    abstract public int getTitleRes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setupToolbar();
    }

    /**
     * Returns early when getToolbar gives null, so layouts without a toolbar can still extend this
     * class.
     */
    public void setupToolbar() {
        if (getToolbar() == null) {
            Log.i(getLogTag(), "Not Adding toolbar");
            return;
        }

        setSupportActionBar(getToolbar());

        if(getSupportActionBar() != null) {

            // A custom home icon takes precedence, and showsBackButton is only consulted when
            // getHomeIconRes returns -1.
            if(getHomeIconRes() != -1){
                // display options: show home and show title
                getSupportActionBar().setDisplayOptions(10);
                getSupportActionBar().setIcon(getHomeIconRes());
            }
            else if(showsBackButton()){
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }

            getSupportActionBar().setTitle(getTitleRes());
            // A failure here is caught and only logged, so the rest of the toolbar setup still
            // stands.
            try {
                getSupportActionBar().setHomeAsUpIndicator(DrawableIds.toolbar_back);
            } catch (Exception e) {
                Log.i(getLogTag(), "Expecting in low end devices because we are using vectors");
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home item behaves like the back key, including the exit transition in
        // BaseActivity.onBackPressed.
        if(id  == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
