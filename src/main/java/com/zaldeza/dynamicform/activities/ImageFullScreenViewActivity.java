/*
 * Shows a list of image paths in a swipeable pager, starting at a chosen position, with previous
 * and next buttons and a text index of the current image. createIntent packs the path list and
 * starting position into extras. onCreate binds the layout before super.onCreate, then reads the
 * extras, builds the pager and wires the buttons. The index text is set once during setup and then
 * refreshed by the page change listener whenever a page is selected.
 */
package com.zaldeza.dynamicform.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import app.drawable.DimenResources;
import app.drawable.LayoutIds;
import app.drawable.StringResources;
import app.zaldeza.adapter.ImagePagerAdapter;
import app.ui.base.ToolbarActivity;
import app.form.binding.FullscreenImageBinding;

import java.util.ArrayList;

public class ImageFullScreenViewActivity extends ToolbarActivity {
    private static final String TAG = ImageFullScreenViewActivity.class.getSimpleName();
    private static final String IMAGE_PATHS = "image_paths";
    private static final String SELECTED_IMAGE_POSITION = "selected_image_position";

    private FullscreenImageBinding binding;
    /**
     * Defaults to 0 when the extra is absent, because Bundle.getInt returns 0 for a missing key.
     */
    private int selectedPosition;
    /**
     * Read from the extras. The pager adapter, the index text and the next button's upper bound
     * all use this list.
     */
    private ArrayList<String> imagePaths;

    private void initialize() {
        readIntentExtras();
        setupPager();
        setupNavigationButtons();
    }

    private void bindLayout() {
        binding = DataBindingUtil.setContentView(this, LayoutIds.ez_activity_image_full_screen_view);
    }

    private void setupPager() {
        final ImagePagerAdapter adapter = new ImagePagerAdapter(this, imagePaths);
        binding.pager.setAdapter(adapter);
        // The starting page is set before the listener is added, so the index is updated by the
        // direct call below rather than through onPageSelected.
        binding.pager.setCurrentItem(selectedPosition);
        binding.pager.setPageMargin(getResources().getDimensionPixelSize(DimenResources.dimen8));
        updatePageIndicator(selectedPosition);
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Logged as a 1-based number, so position 0 appears as "Photo 1".
                Log.i(TAG, "Photo " + (position + 1) + " selected");
                updatePageIndicator(position);
            }
        });
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            selectedPosition = extras.getInt(SELECTED_IMAGE_POSITION);
            imagePaths = extras.getStringArrayList(IMAGE_PATHS);
        }
    }

    private void setupNavigationButtons() {
        binding.previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = binding.pager.getCurrentItem();
                Log.i(TAG, "previous button clicked, current position: " + position);
                // Does nothing on the first page. Otherwise it scrolls back one page with
                // animation.
                if (position > 0) {
                    binding.pager.setCurrentItem(position - 1, true);
                }
            }
        });

        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int size = imagePaths.size();
                int position = binding.pager.getCurrentItem();
                Log.i(TAG, "Next button clicked, current position: " + position);
                // With 3 paths the limit is size - 1 = 2, so next moves from 1 to 2 but does
                // nothing on page 2.
                if (position < size - 1) {
                    binding.pager.setCurrentItem(position + 1, true);
                }
            }
        });
    }

    /**
     * Formats the 1-based position and the total. For example, position 0 with three paths passes
     * 1 and 3 to the string resource.
     */
    private void updatePageIndicator(int position) {
        binding.photoIndex.setText(getString(StringResources.zaldeza_photo_index_text, position + 1,
                imagePaths.size()));
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    public int getTitleRes() {
        return StringResources.zaldeza_image_fullscreen_toolbar_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created before super.onCreate, so the toolbar from getToolbar exists
        // while the base class sets up. initialize then runs on top of that setup.
        bindLayout();
        super.onCreate(savedInstanceState);
        initialize();
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    public static Intent createIntent(Context context, ArrayList<String> imagePaths,
                                      int selectedPosition) {
        Intent intent = new Intent(context, ImageFullScreenViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(IMAGE_PATHS, imagePaths);
        bundle.putInt(SELECTED_IMAGE_POSITION, selectedPosition);
        intent.putExtras(bundle);
        return intent;
    }
}
