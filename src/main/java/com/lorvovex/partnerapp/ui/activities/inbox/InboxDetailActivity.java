/*
 * Shows one inbox post: the item comes from the intent either as a parcelable item or as just an
 * id, any header fields it has are bound at once, and then the id is sent to
 * PartnerApi.markInboxItemRead and the full detail is fetched through InboxDetailViewModel. A
 * successful response replaces postItem, rebinds the header and rebuilds the content section
 * through the InboxWidgetManager singleton. The widgets it returns are kept in contentViews, so
 * their players are initialized and released with the activity lifecycle. Pull-to-refresh repeats
 * the fetch, any scroll pauses the current widget, and selecting a part opens InboxMediaActivity.
 */
package com.lorvovex.partnerapp.ui.activities.inbox;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseActivity2;
import app.ui.binding.ScrollRefreshBaseBinding;
import app.ui.callbacks.PostListCallback;
import app.common.DateUtils2;
import app.common.Logger;
import app.viewmodels.inbox.InboxDetailViewModel;

import com.google.android.exoplayer2.util.Util;
import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.PartnerApi;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.InboxDetailResponse;
import com.lorvovex.partnerapp.api.response.InboxResponse;
import com.lorvovex.partnerapp.views.inboxwidget.InboxWidgetManager;
import com.lorvovex.partnerapp.views.inboxwidget.VideoAudioView;

import java.util.ArrayList;
import java.util.List;

public class InboxDetailActivity extends BaseActivity2 implements PostListCallback, SwipeRefreshLayout.OnRefreshListener {

    static final int INBOX_REQUEST_CODE = 9001;
    /**
     * Created in onCreate before super.onCreate, because getProgressBar and every view access
     * below dereference it.
     */
    private ScrollRefreshBaseBinding binding;

    /**
     * Starts as an empty list, so lifecycle attach and detach calls before the first successful
     * fetch do nothing; renderPostDetails later replaces it with the manager's widget list.
     */
    private List<VideoAudioView> contentViews;

    private InboxDetailViewModel viewModel;
    private InboxResponse.InboxItems postItem;
    /**
     * Either taken from the parcelable item or from the id extra; it stays null if the intent
     * carries neither, and that null is still passed to the read call and the fetch.
     */
    private String itemId;

    @Override
    public ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    @Override
    public String getLogTag() {
        return InboxDetailActivity.class.getSimpleName();
    }

    private void setupToolbar() {
        initToolbar(binding.baseToolbar.toolbar, R.string.title_inbox_detail, getLogTag());
    }

    /**
     * Called from onResume on API 23 and below, and from onStart above it; detachContentViews
     * mirrors this in onPause or onStop, so each player is set up and released in matching
     * callbacks.
     */
    private void attachContentViews() {
        if (contentViews != null && !contentViews.isEmpty()) {
            for (VideoAudioView videoAudioView : contentViews) {
                videoAudioView.initializePlayer(this);
            }
        }
    }

    private void detachContentViews() {
        if (contentViews != null && !contentViews.isEmpty()) {
            for (VideoAudioView videoAudioView : contentViews) {
                videoAudioView.releasePlayer();
            }
        }
    }

    /**
     * Does nothing while postItem is null, which is the case when the screen was opened by
     * createIntent, until the fetched detail arrives.
     */
    private void bindPostDetails() {
        if (postItem != null) {
            binding.headerText.setText(postItem.getPostTitle());
            binding.headerTimeText.setText(DateUtils2.formatDate("dd MMMM yyyy, hh:mm aa", postItem.getPostCreatedTime()));
            binding.headerTagText.setText(postItem.getPostCategory());
            // The description view is collapsed with GONE when the text is null or empty, so it
            // takes no space instead of leaving a blank line.
            if (postItem.getPostDescription() != null && !postItem.getPostDescription().isEmpty()) {
                binding.descriptionText.setVisibility(View.VISIBLE);
                binding.descriptionText.setText(postItem.getPostDescription());
            } else {
                binding.descriptionText.setVisibility(View.GONE);
            }
        }
    }

    private void setupScrollListener() {
        // View.setOnScrollChangeListener exists only from API 23; older devices fall back to the
        // tree observer, which fires on any scroll in the view tree, not only this scroll view.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View scrollView, int i, int i1, int i2, int i3) {
                    InboxWidgetManager.getInstance().pauseCurrent();
                }
            });
        } else {
            binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    InboxWidgetManager.getInstance().pauseCurrent();
                }
            });
        }
    }

    /**
     * Shared by onCreate and onRefresh; each call sends the read call again and observes the
     * LiveData returned by fetchInboxDetail.
     */
    private void fetchPostDetail() {
        showProgress();
        //Mark the item as read
        PartnerApi.markInboxItemRead(itemId);

        //fetch using viewModel
        viewModel.fetchInboxDetail(itemId).observe(InboxDetailActivity.this, new Observer<Resource<InboxDetailResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<InboxDetailResponse> resource) {
                if (resource == null) {
                    Logger.logInfo(getLogTag(), "This is not possible");
                } else {
                    // Both SUCCESS and ERROR stop the swipe spinner and the progress bar, so a
                    // failed refresh does not leave them running; any other status is ignored.
                    switch (resource.status) {
                        case SUCCESS:
                            binding.swipeRefresh.setRefreshing(false);
                            hideProgress();
                            if (resource.data == null) {
                                Logger.logInfo(getLogTag(), "There is some problem in fetch inbox detail response.");
                            } else {
                                Logger.logInfo(getLogTag(), "Success Response arrived for fetching inbox detail api");
                                // The fetched response is stored as postItem, so the header shows
                                // the server values rather than those from the intent.
                                postItem = resource.data;
                                bindPostDetails();
                                renderPostDetails(resource.data.getPostDetails());
                            }
                            break;
                        case ERROR:
                            binding.swipeRefresh.setRefreshing(false);
                            hideProgress();
                            Logger.logInfo(getLogTag(), "Error Response arrived for fetch inbox detail api");
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    private void readIntentExtras() {
        // A parcelable item takes precedence over the id extra, which is read only when the item
        // is absent.
        postItem = getIntent().getParcelableExtra("selected inbox item");
        if (postItem != null) {
            itemId = postItem.getId();
        } else {
            itemId = getIntent().getStringExtra("selected inbox item id");
        }
    }


    @Override
    public void onRefresh() {
        fetchPostDetail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the binding is ready for any base-class code that asks for
        // the progress bar.
        binding = bindLayout(ScrollRefreshBaseBinding.class, R.layout.activity_inbox_detail);
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(this).get(InboxDetailViewModel.class);
        contentViews = new ArrayList<>();
        setupToolbar();
        readIntentExtras();
        bindPostDetails();

        //fetch the selected post from api
        fetchPostDetail();
        // The refresh listener is registered after the first fetch has started, so only later
        // swipes trigger onRefresh.
        binding.swipeRefresh.setOnRefreshListener(this);
        setupScrollListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // On API 23 and below players follow onPause and onResume, so they are released whenever
        // the activity loses focus.
        if (Util.SDK_INT <= 23) {
            detachContentViews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Util.SDK_INT <= 23) {
            attachContentViews();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Above API 23 they follow onStart and onStop, so they stay alive while the activity is
        // paused but still visible.
        if (Util.SDK_INT > 23) {
            attachContentViews();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            detachContentViews();
        }
    }

    /**
     * To open this screen by another class.
     *
     * @param context context used to build the intent
     * @param itemId  id of the inbox item to show
     * @return intent that opens this screen
     */
    public static Intent createIntent(Context context, String itemId) {
        // Only the id extra is set, so readIntentExtras takes its id branch and the header stays
        // empty until the fetch succeeds.
        Intent intent = new Intent(context, InboxDetailActivity.class);
        intent.putExtra("selected inbox item id", itemId);
        return intent;
    }


    /* Render Post Details */

    /**
     * Configure views to render post detail
     *
     * @param postDetails details of the post to render
     */
    private void renderPostDetails(InboxDetailResponse.PostDetails postDetails) {
        binding.contentSection.setVisibility(View.VISIBLE);
        // Old widgets are released and removed first so a refresh does not add the parts twice
        // nor leave their players playing.
        if (binding.contentSection.getChildCount() > 0) {
            // contentViews still holds the previous widgets here, because it is reassigned only
            // after addPartViews has built the new ones.
            detachContentViews();
            binding.contentSection.removeAllViews();
        }

        //render the details and fetch the available widgets in the content section
        InboxWidgetManager.getInstance().addPartViews(
                this,
                postDetails,
                binding,
                this);
        //Get the list of widgets for the purpose of release
        contentViews = InboxWidgetManager.getInstance().getWidgets();
    }


    /**
     * Callback from PostListCallback when a post part is selected.
     *
     * @param postList selected post part
     */
    @Override
    public void onPostListReceived(InboxDetailResponse.PostDetails.PostList postList) {
        //open media activity
        Intent intent = new Intent(this, InboxMediaActivity.class);
        // The media type and URL are passed as separate extras as well as the whole part under
        // "part details".
        intent.putExtra("media type", postList.getPartMediaType());
        intent.putExtra("media url", postList.getPartMediaUrl());
        intent.putExtra("part details", postList);
        startActivity(intent);
    }
}
