package app.ui.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.drawable.AnimResources;

/**
 * Base Activity for getting binding data
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Used as the tag for every lifecycle and progress bar log line and called during onCreate, so
     * it must not depend on state set later.
     */
    public abstract String getLogTag();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Log.i(getLogTag(), "onCreate");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(getLogTag(), "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i(getLogTag(), "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i(getLogTag(), "onStop");
    }

    /**
     * Whether transitions slide horizontally; when false they slide vertically.
     */
    protected boolean usesSlideFromRight(){
        return true;
    }

    /**
     * Whether the activity transitions are overridden at all.
     * @return true
     */
    protected boolean hasActivityTransition(){
        return true;
    }

    /**
     * overridePendingTransition only takes effect right after starting or finishing an activity,
     * which is why both start methods call this after super. The outgoing screen holds still while
     * the new one slides in.
     */
    protected void overrideEnterTransition(){
        if(hasActivityTransition()) {
            if (usesSlideFromRight())
                overridePendingTransition(AnimResources.slide_in_from_right, AnimResources.hold);
            else
                overridePendingTransition(AnimResources.slide_up, AnimResources.hold);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);

        overrideEnterTransition();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);

        overrideEnterTransition();
    }

    @Override
    public void onBackPressed() {
        // Runs after super so the exit animation replaces the default one for the finish. 0 gives
        // the revealed screen no enter animation.
        super.onBackPressed();

        if(hasActivityTransition()) {
            if (usesSlideFromRight())
                overridePendingTransition(0, AnimResources.slide_out_from_right);
            else
                overridePendingTransition(0, AnimResources.slide_down);
        }
    }

    /**
     * Sets the content view of this activity and returns its binding.
     * @param cls The binding class name.
     * @param resId The binding resource id.
     * @param <T> This will be the binded view to be used inthe layout.
     * @return the binding class object cast to the required type.
     */
    public <T> T getBinding(Class<T> cls, int resId) {
        // Sets the content view as a side effect, so call it once per activity. A wrong cls
        // surfaces as a RuntimeException.
        try {
            return cls.cast(DataBindingUtil.setContentView(this, resId));
        } catch (ClassCastException e) {
            throw new RuntimeException("Mismatch with binding class type");
        }
    }


    /**
     * override if you need to show or hide the progress bar
     * @return the progress bar
     */
    public ProgressBar getProgressBar() {
        // With the default null, showProgressBar and hideProgressBar only log.
        return null;
    }

    /**
     * This method hides the activity progress bar,
     * only if it was overriden with a progress bar in the layout.
     */
    public void hideProgressBar() {
        if (getProgressBar() != null) {
            getProgressBar().setVisibility(View.GONE);
        } else {
            Log.i(getLogTag(), "Cannot hide progressbar please override getProgressBar()");
        }
    }

    /**
     * This method shows up progress bar on the activity,
     * only if it was overriden with a progress bar in the layout.
     */
    public void showProgressBar() {
        if (getProgressBar() != null) {
            getProgressBar().setVisibility(View.VISIBLE);
        } else {
            Log.i(getLogTag(), "Cannot show progressbar please override getProgressBar()");
        }
    }
}
