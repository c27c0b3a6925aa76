/*
 * Locks the screen to portrait and, in onCreate, installs the subclass's toolbar as the action
 * bar, choosing between an icon and a back arrow. The home item then acts as back.
 */
package app.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.common.Logger;

import com.lorvovex.adanicap_josh.R;

public abstract class ToolbarActivity extends BaseActivity {

    private void setupToolbar() {
        // getToolbar must already return the view when onCreate reaches this point, or the
        // activity runs without an action bar.
        if (getToolbar() == null) {
            Logger.logInfo(getLogTag(), "Not Adding toolbar");
            return;
        }
        setSupportActionBar(getToolbar());
        if (getSupportActionBar() != null) {
            // Any value other than -1 from registerLogoutReceiver is used as the icon resource
            // with display options 10, and in that case no back arrow is enabled.
            if (registerLogoutReceiver() != -1) {
                getSupportActionBar().setDisplayOptions(10);
                getSupportActionBar().setIcon(registerLogoutReceiver());
            } else if (shouldShowBackButton()){
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
            getSupportActionBar().setTitle(getTitleRes());
            try {
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.toolbar_back);
            } catch (Exception ex) {
                    Logger.logError(getLogTag(), "Expecting in low end devices because we are using vectors");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setupToolbar();
    }

    public abstract Toolbar getToolbar();

    public abstract int getTitleRes();

    public int registerLogoutReceiver() {
        return -1;
    }

    public boolean shouldShowBackButton(){
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow behaves exactly like the system back key.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
