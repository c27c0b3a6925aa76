/*
 * Base activity that locks screens to portrait, logs lifecycle steps under each subclass's tag,
 * and applies slide animations when activities start, finish or go back. While the activity is
 * started it listens for a local logout broadcast and sends the user to the login screen with a
 * cleared task. It also offers progress-bar hooks, a data-binding setContentView helper, and
 * Resources wrapped by ThemedResources so that color lookups can be replaced. Subclasses must
 * supply getLogTag. They may override getProgressBar, hasTransition and shouldSlideRight.
 */
package app.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.common.Logger;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.ui.activities.LoginActivity;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Fires on the local "com.au.lorvovex.logout" broadcast. It is registered only between onStart
     * and onStop, so only a started activity reacts.
     */
    private BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.logInfo(getLogTag(), "Logout as got 401 from server");
            redirectToLogin();
        }
    };

    /**
     * Used as the tag for every log line this base class writes.
     */
    public abstract String getLogTag();

    /**
     * Returns null by default, so showProgress and hideProgress only log until a subclass
     * overrides this.
     */
    public ProgressBar getProgressBar() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Logger.logInfo(getLogTag(), "onCreate");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.logInfo(getLogTag(), "onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so each registration has a matching
        // unregistration within one visible span.
        registerLogoutReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver);
        Logger.logInfo(getLogTag(), "onStop");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.logInfo(getLogTag(), "onPause");
    }

    protected void finishWithTransition() {
        // finish comes first so that the exit animation below replaces the system's default close
        // transition.
        finish();
        if (hasTransition()) {
            overridePendingTransition(0, shouldSlideRight() ? R.anim.slide_out_from_right : R.anim.slide_down);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every launch goes through this override, including openPlayStore and redirectToLogin, so
        // all of them get the entry animation unless hasTransition returns false.
        applyTransition();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        applyTransition();
    }

    /**
     * The new screen slides in from the right, or up when shouldSlideRight is false, while the
     * current one stays in place on the hold animation.
     */
    protected void applyTransition() {
        if (hasTransition()) {
            int entryTransition = shouldSlideRight() ? R.anim.slide_in_from_right : R.anim.slide_up;
            overridePendingTransition(entryTransition, R.anim.hold);
        }
    }

    private void registerLogoutReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.au.lorvovex.logout");
        LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, filter);
    }

    protected boolean hasTransition() {
        return true;
    }

    protected boolean shouldSlideRight() {
        return true;
    }

    public void openPlayStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.partnerapp"));
        startActivity(intent);
    }

    public void showProgress() {
        if (getProgressBar() != null) {
            getProgressBar().setVisibility(View.VISIBLE);
        } else {
            Logger.logInfo(getLogTag(), "Cannot show progressbar please override getProgressBar()");
        }
    }

    public void hideProgress() {
        if (getProgressBar() != null) {
            getProgressBar().setVisibility(View.GONE);
        } else {
            Logger.logInfo(getLogTag(), "Cannot hide progressbar please override getProgressBar()");
        }
    }

    /**
     * Inflates the layout through data binding and returns its binding as the requested class. A
     * binding of another class becomes a RuntimeException instead of a ClassCastException.
     */
    public <T> T bindLayout(Class<T> clazz, int resource) {
        try {
            ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, resource);
            return clazz.cast(viewDataBinding);
        } catch (ClassCastException e) {
            throw new RuntimeException("Mismatch with binding class type");
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes every activity in the task, so login becomes the
     * only screen and back cannot return to the logged-out screens.
     */
    protected void redirectToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The system back handling runs first; the exit animation is then set for the finishing
        // screen, the same as in finishWithTransition.
        super.onBackPressed();
        if (hasTransition()) {
            overridePendingTransition(0, shouldSlideRight() ? R.anim.slide_out_from_right : R.anim.slide_down);
        }
    }

    @Override
    public Resources getResources() {
        // The first Resources passed in builds the single ThemedResources instance, and later
        // calls return that same instance.
        return ThemedResources.getInstance(super.getResources());
    }
}
