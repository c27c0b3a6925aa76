package com.lorvovex.partnerapp.ui.activities.inbox;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.InboxAdapter;
import app.base.BaseActivity2;
import app.base.LoadMoreAdapter;
import app.ui.binding.ListScreenBase;
import app.common.EndlessScrollListener;
import app.common.Logger;
import app.download.BottomSpacingDecoration;
import app.viewmodels.inbox.InboxListViewModel;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.InboxResponse;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Paged inbox list with a debounced search. isSearching stops paging and swipe refresh so fetched
 * pages never mix into search results.
 */
public class InboxActivity extends BaseActivity2 implements SwipeRefreshLayout.OnRefreshListener, LoadMoreAdapter.ItemClickListener<InboxResponse.InboxItems> {

    private static final String TAG = InboxActivity.class.getSimpleName();

    private ListScreenBase binding;
    /**
     * Pages are 1-based. totalPages is replaced by the server's count on every successful page
     * response.
     */
    private int totalPages = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int currentPage = 1;
    private int unreadCount = 0;
    private InboxListViewModel viewModel;
    private InboxAdapter adapter;
    private Timer searchTimer;
    private boolean isSearching = false;

    @Override
    public ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    private void setupToolbar() {
        initToolbar(binding.toolbar, R.string.title_inbox, getLogTag());
    }

    /**
     * Converts 80 dp to pixels for the adapter's image size. For example, a density of 2.0 gives
     * 160 px.
     */
    private int getItemSpacingPx() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                80, displayMetrics);
    }

    private void initViewModel() {
        // The binding is created here, so this must run before setupToolbar, setupRecyclerView and
        // any fetch, since they all read binding fields.
        binding = bindLayout(ListScreenBase.class, R.layout.activity_inbox);
        viewModel = ViewModelProviders.of(this).get(InboxListViewModel.class);
    }

    private void setupRecyclerView() {
        adapter = new InboxAdapter(this);
        adapter.setImageSize(getItemSpacingPx());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.list.setLayoutManager(layoutManager);
        binding.list.setAdapter(adapter);
        binding.list.addItemDecoration(new BottomSpacingDecoration());
        binding.list.setItemAnimator(new DefaultItemAnimator());
        binding.list.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            protected void loadMore() {
                // isLoading is set before the request so the scroll listener does not ask for the
                // same page again while this one is in flight. Nothing is requested past
                // totalPages.
                if (currentPage < totalPages) {
                    isLoading = true;
                    currentPage += 1;
                    Logger.logError(getLogTag(), "loading next page:" + currentPage);
                    InboxActivity.this.loadMore();
                }
            }
        });
    }

    private void loadMore() {
        // While search results are shown, no further inbox pages are fetched.
        if (!isSearching) {
            fetchInboxItems(currentPage);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
        setupToolbar();
        setupRecyclerView();

        //fetch using viewModel
        fetchInboxItems(currentPage);
        binding.swipeRefresh.setOnRefreshListener(this);
    }

    /**
     * Fetches inbox items from server.
     *
     * @param currentPage page to fetch
     */
    private void fetchInboxItems(int currentPage) {
        // Each call observes a new LiveData for that page. totalPages, the stored unread count and
        // the title are updated only when SUCCESS carries data.
        viewModel.fetchInboxPage(currentPage).observe(this, new Observer<Resource<InboxResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<InboxResponse> resource) {
                if (resource == null) {
                    Logger.logInfo(getLogTag(), "This is not possible");
                } else {
                    switch (resource.status) {
                        case SUCCESS:
                            binding.swipeRefresh.setRefreshing(false);
                            isLoading = false;
                            if (resource.data == null) {
                                Logger.logInfo(getLogTag(), "There is some problem in fetch inbox response.");
                            } else {
                                totalPages = resource.data.getTotalPageCount();
                                Logger.logInfo(getLogTag(), "Success Response arrived for fetching inbox api");
                                hideProgress();
                                updateAdapterData(resource.data.getData());
                                // The unread count is kept through setCurrentPage. onItemClick and
                                // onActivityResult read it back with getCurrentPage, while
                                // unreadCount keeps the server value for the search close handler.
                                viewModel.setCurrentPage(resource.data.getUnreadCount());
                                unreadCount = resource.data.getUnreadCount();
                                updateTitleWithUnreadCount(resource.data.getUnreadCount());
                            }
                            break;
                        case ERROR:
                            binding.swipeRefresh.setRefreshing(false);
                            Logger.logInfo(getLogTag(), "Error Response arrived for fetch inbox api");
                            hideProgress();
                            break;
                        case LOADING:
                            showProgress();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Updates the title with unread inbox count.
     *
     * @param unreadInboxCount number of unread inbox items
     */
    private void updateTitleWithUnreadCount(int unreadInboxCount) {
        SpannableString spannableString = new SpannableString(getString(R.string.title_inbox));
        // The smaller size covers only the appended suffix, from the end of the base title to the
        // end. For example, a 5-character title with 3 unread spans from 5 to the end of " (3…)".
        // A count of 0 or less leaves the plain title.
        int spanLength = spannableString.length();

        //add count as suffix in toolbar title
        if (unreadInboxCount > 0) {
            String toolbarTitle = spannableString.toString() + " (" + unreadInboxCount + getString(R.string.label_unread) + ")";
            spannableString = new SpannableString(toolbarTitle);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.7f);
            spannableString.setSpan(sizeSpan, spanLength, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.toolbar.setTitle(spannableString);
    }

    @Override
    public void onRefresh() {
        // The page resets to 1 even while searching. The list is cleared before page 1 is fetched
        // so earlier pages are not shown again.
        currentPage = 1;
        if(!isSearching) {
            if (adapter != null) adapter.clear();
            Logger.logInfo(getLogTag(), "Swipe refreshed, fetch inbox items call");
            fetchInboxItems(currentPage);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.search);
        final SearchView searchView = (SearchView) searchMenuItem.getActionView();

        searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.search) {
                    // isSearching blocks loadMore and onRefresh until the search view collapses.
                    isSearching = true;
                }
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.search) {
                    isSearching = false;
                    // Collapsing reloads from page 1, which replaces the search results with the
                    // inbox.
                    onRefresh(); //on close search, fetch remaining inbox items
                }
                return true;
            }
        });

        setupSearchView(searchView);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The detail screen is opened with this request code. The list is redrawn for read flags
        // changed in onItemClick, and the title takes the count stored there. This runs for any
        // result code.
        if (requestCode == InboxDetailActivity.INBOX_REQUEST_CODE) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (viewModel.getCurrentPage() != null && viewModel.getCurrentPage().getValue() != null){
                updateTitleWithUnreadCount(viewModel.getCurrentPage().getValue());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void searchInbox(String searchQuery) {
        viewModel.fetchInboxItems(searchQuery).observe(this, new Observer<Resource<List<InboxResponse.InboxItems>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<InboxResponse.InboxItems>> searchResponse) {
                if (searchResponse == null) {
                    Logger.logInfo(getLogTag(), "This is not possible");
                } else {
                    switch (searchResponse.status) {
                        case SUCCESS:
                            binding.swipeRefresh.setRefreshing(false);
                            isLoading = false;
                            if (searchResponse.data == null) {
                                Logger.logInfo(getLogTag(), "There is some problem in fetch inbox response.");
                            } else {
                                Logger.logInfo(getLogTag(), "Success Response arrived for inbox search");
                                hideProgress();
                                // Search results replace the list instead of being added to it. An
                                // empty or null result leaves the list cleared and shows the
                                // placeholder.
                                if (adapter != null) {
                                    adapter.clear();
                                }
                                updateAdapterData(searchResponse.data);
                            }
                            break;
                        case ERROR:
                            binding.swipeRefresh.setRefreshing(false);
                            Logger.logInfo(getLogTag(), "Error Response arrived for inbox search");
                            hideProgress();
                            break;
                        case LOADING:
                            showProgress();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Show and hide the placeholder based on the boolean.
     *
     * @param showPlaceholder whether to show the placeholder instead of the list
     */
    private void showPlaceholder(boolean showPlaceholder) {
        binding.noResults.setVisibility(showPlaceholder ? View.VISIBLE : View.GONE);
        binding.list.setVisibility(showPlaceholder ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens inbox detail screen for a selected inbox item.
     *
     * @param item selected inbox item
     */
    private void openItemDetail(InboxResponse.InboxItems item) {
        // An item that has a thumbnail opens only after the thumbnail has loaded; otherwise the
        // click does nothing. The extra key must match the one InboxDetailActivity reads.
        if (item.isThumbnailLoaded() || item.getThumbnailImage() == null || item.getThumbnailImage().isEmpty()) {
            Intent intent = new Intent(this, InboxDetailActivity.class);
            intent.putExtra("selected inbox item", item);
            startActivityForResult(intent, InboxDetailActivity.INBOX_REQUEST_CODE);
        }
    }

    /**
     * Updates the recycler view adapter with new data
     *
     * @param data inbox items to show
     */
    private void updateAdapterData(List<InboxResponse.InboxItems> data) {
        Logger.logInfo(getLogTag(), "Refreshing and setting adapter data.");
        // A null or empty list leaves the adapter's items untouched and only shows the
        // placeholder.
        if (data != null && !data.isEmpty()) {
            adapter.setItems(data);
            if (!data.isEmpty()) {
                Logger.logInfo(getLogTag(), "Hiding placeholder");
                showPlaceholder(false);
            } else {
                Logger.logInfo(getLogTag(), "Showing placeholder");
                showPlaceholder(true);
            }
        } else {
            Logger.logInfo(getLogTag(), "Showing placeholder, Inbox");
            showPlaceholder(true);
        }
    }

    private void searchOnUiThread(final String searchQuery) {
        // The search timer fires on a background thread. Observing LiveData and touching views
        // must happen on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                searchInbox(searchQuery);
            }
        });
    }

    @Override
    public void onItemClick(InboxResponse.InboxItems item) {
        if (item == null) return;

        //decrement the unread inbox count when an unread inbox item is clicked
        if (viewModel.getCurrentPage().getValue() != null && viewModel.getCurrentPage().getValue() > 0 && !item.isPostReadFlag()) {
            viewModel.setCurrentPage(viewModel.getCurrentPage().getValue() - 1);
            item.setPostReadFlag(true);
        }
        if (item.isPostIsNew()) {
            item.setPostIsNew(false);
        }
        openItemDetail(item);
    }

    /**
     * Sets up the search view.
     *
     * @param searchView search view from the toolbar menu
     */
    private void setupSearchView(final SearchView searchView) {
        searchView.setQueryHint(getString(R.string.hint_inbox_search));
        ImageView searchViewIcon = searchView.findViewById(com.facebook.stetho.R.id.search_mag_icon);
        searchViewIcon.setVisibility(View.GONE);

        //detect close of search view event.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                //if current query is empty, update title.
                String currentQuery = searchView.getQuery().toString();
                // Only with an empty query are the toolbar and title restored, using the last
                // server count. Returning false lets the search view close as usual.
                if (currentQuery.isEmpty()) {
                    setupToolbar();
                    updateTitleWithUnreadCount(unreadCount);
                }
                return false;
            }
        });

        //listen search query text changes
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Each call drops the pending search, so only a query left unchanged for 500 ms is
                // searched. An empty query schedules nothing.
                if (searchTimer != null) {
                    searchTimer.cancel();
                    searchTimer = null;
                }
                if (!query.isEmpty()) {
                    searchTimer = new Timer();
                    searchTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            searchOnUiThread(query);
                        }
                    }, 500);
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }
        });
    }
}
