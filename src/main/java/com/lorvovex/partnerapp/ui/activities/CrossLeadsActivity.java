/*
 * Lists cross-sell leads page by page, using a query and a status filter taken from the launching
 * intent. onCreate sets up the binding and view model, reads the extras, builds the list with an
 * endless-scroll listener, sets a provisional title and loads page 1. Each page response updates
 * totalPages, currentPage and the toolbar count, and caches the lead data in LocalDataCache. Later
 * pages are shown with a loading footer in the adapter, while the first page uses the progress
 * bar. Tapping a lead logs an event and opens its details with the stored status filter.
 */
package com.lorvovex.partnerapp.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.CrossSellAdapter;
import app.analytics.AnalyticsLogger;
import app.analytics.LeadAnalyticsBundle;
import app.base.BaseActivity;
import app.base.LoadMoreAdapter;
import app.common.AppUtils;
import app.common.EndlessScrollListener;
import app.common.Logger;
import app.download.BottomSpacingDecoration;
import app.storage.LocalDataCache;
import app.ui.binding.CrossLeadsBinding;
import app.viewmodel.LeadSearchViewModel;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.HomeResponse;
import com.lorvovex.partnerapp.api.response.LeadsList;

public class CrossLeadsActivity extends BaseActivity implements View.OnClickListener, LoadMoreAdapter.ItemClickListener<LeadsList.LeadDetail> {

    private static final String logTag = CrossLeadsActivity.class.getSimpleName();
    private CrossLeadsBinding binding;
    private CrossSellAdapter adapter;
    private LeadSearchViewModel viewModel;
    /**
     * Paging state: currentPage and totalPages are overwritten from each response, isLoading marks
     * a next-page request in flight and isLastPage stops further loads. resetPaging puts all four
     * back to their start values.
     */
    private int totalPages = 1;
    private boolean isLoading = false, isLastPage = false;
    private int currentPage = 1;

    /**
     * The list title extra becomes the view model's query, which setToolbarTitle later prefers as
     * the title. The details title extra becomes the status filter handed to LeadDetailsActivity.
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            Logger.logError(logTag, "Unable to extract intent data");
            return;
        }
        viewModel.setQuery(bundle.getString("lead_list_title"));
        viewModel.setStatusFilter(bundle.getString("lead_details_title"));
    }

    private void setupRecyclerView() {
        HomeResponse.Statistics stats = null;
        Bundle bundle = getIntent().getExtras();
        // The statistics extra is optional; without it the adapter gets null.
        if(bundle != null)
            stats = bundle.getParcelable("statistics_data");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new CrossSellAdapter(this, stats);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new BottomSpacingDecoration());
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public boolean isLoading() {
                return isLastPage;
            }

            @Override
            public boolean isLastPage() {
                return isLoading;
            }

            @Override
            protected void loadMore() {
                // Increments before fetching, so loadNextPage requests the new page. For example,
                // page 2 of 3 loads page 3, while page 3 of 3 does nothing.
                if (currentPage < totalPages) {
                    isLoading = true;
                    currentPage++;
                    Logger.logError(logTag, "loading next page:" + currentPage);
                    loadNextPage();
                }
            }
        });
    }

    private void initBindingAndViewModel() {
        binding = bindLayout(CrossLeadsBinding.class, R.layout.activity_cross_leads);
        viewModel = ViewModelProviders.of(this).get(LeadSearchViewModel.class);
    }

    /**
     * Clears rows and paging state before asking for page 1 as a forced refresh.
     */
    private void refreshLeads() {
        adapter.clear();
        resetPaging();
        fetchLeads(1, true);
    }

    private void loadNextPage() {
        fetchLeads(currentPage, false);
    }

    private void resetPaging() {
        totalPages = 1;
        isLoading = false;
        isLastPage = false;
        currentPage = 1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AnalyticsLogger.logEvent("cross_lead_back");

                Logger.logInfo(logTag, "Back button pressed");
                onBackPressed();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model must exist before the extras are read, and the adapter must exist before
        // refreshLeads uses it.
        initBindingAndViewModel();
        readIntentExtras();
        setupRecyclerView();
        // A count of 0 gives the generic title until the first page reports totalCount.
        setToolbarTitle(0);
        refreshLeads();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // The search item is consumed without doing anything.
            case R.id.searchBar:
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    @Override
    public String getLogTag() {
        return logTag;
    }

    private void setToolbarTitle(int totalCount) {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            String title;
            // Zero uses the title string without a count; otherwise the plural resource receives
            // the count, for example 5 leads. A non-empty query from the intent replaces either
            // one.
            if (totalCount == 0) {
                title = getString(R.string.cross_sell_leads_no_params);
            } else {
                title = getResources().getQuantityString(R.plurals.cross_sell_leads, totalCount, totalCount);
            }
            String t1 = viewModel.getQuery();
            if (!TextUtils.isEmpty(t1)) {
                Logger.logInfo(logTag, "Setting lead list toolbar title from backend: " + t1);
                title = t1;
            }
            getSupportActionBar().setTitle(title);
            // Any exception from setting the back icon is logged and ignored, leaving the default
            // indicator.
            try {
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.toolbar_back);
            } catch (Exception e) {
                Logger.logError(logTag, "Expecting in low end devices because we are using vectors");
            }
        }
    }

    /**
     * Only later pages have the adapter's loading footer to remove and isLoading to clear; the
     * first page used the progress bar.
     */
    private void hideLoadingIndicator(boolean firstPage) {
        //in case this is not the first page then we need to remove the loading item
        if (!firstPage) {
            adapter.hideLoading();
            isLoading = false;
        }
    }

    private void openLeadDetails(LeadsList.LeadDetail leadDetail) {
        // Passes the status filter read from the intent together with the tapped lead.
        startActivity(LeadDetailsActivity.createIntent(this, viewModel.getStatusFilter(), leadDetail, false));
    }

    public static Intent createIntent(Context context, String listTitle, String leadDetailsTitle) {
        Intent intent = new Intent(context, CrossLeadsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("lead_list_title", listTitle);
        bundle.putString("lead_details_title", leadDetailsTitle);
        intent.putExtras(bundle);
        return intent;
    }

    private void fetchLeads(int pageNum, boolean isForceRefresh) {
        viewModel.fetchLeads(pageNum).observe(this, new Observer<Resource<LeadsList>>() {
            @Override
            public void onChanged(@Nullable Resource<LeadsList> leadList) {
                if (leadList == null) {
                    Logger.logInfo(logTag, "This is not possible");
                    return;
                }
                switch (leadList.status) {
                    case SUCCESS:
                        // Callers pass isForceRefresh, which is true only for page 1, as the
                        // firstPage flag.
                        hideLoadingIndicator(isForceRefresh);
                        if (leadList.data == null) {
                            Logger.logInfo(logTag, "There is some problem in fetch lead response.");
                            return;
                        }
                        Logger.logInfo(logTag, "Success Response arrived for fetching cross leads api");
                        hideProgress();
                        showLeads(leadList.data, isForceRefresh);
                        break;
                    case ERROR:
                        hideLoadingIndicator(isForceRefresh);
                        // Undoes the increment made in loadMore, so the same page is asked for
                        // again next time. For example, a failed page 3 sets currentPage back to
                        // 2.
                        if (!isForceRefresh)
                            currentPage--;
                        Logger.logInfo(logTag, "Error Response arrived for fetch cross leads api");
                        hideProgress();
                        AppUtils.showToast(CrossLeadsActivity.this, "Could not fetch");
                        break;
                    case LOADING:
                        // Later pages show only the adapter footer, not the full progress bar.
                        if (isForceRefresh)
                            showProgress();
                        break;
                }
            }
        });
    }

    private void showLeads(LeadsList leadsList, boolean isForceRefresh) {
        HomeResponse.Statistics statistics = null;
        Bundle bundle = getIntent().getExtras();
        if(bundle != null)
            statistics = bundle.getParcelable("statistics_data");
        // On the first page with statistics, an empty LeadDetail is added as the top row, ahead of
        // the real leads.
        if(isForceRefresh && statistics != null)
            adapter.add(new LeadsList.LeadDetail());

        int adapterSize = 0;
        if (leadsList == null) {
            Logger.logInfo(logTag, "Customer listing data is null");
        } else {
            if (leadsList.leadDetails != null) {
                adapterSize = leadsList.leadDetails.size();
                adapter.addAll(leadsList.leadDetails);
            }

            // The server's page values replace the local counters, and the title is refreshed with
            // the new total.
            totalPages = leadsList.totalPage;
            currentPage = leadsList.pageNumber;
            setToolbarTitle(leadsList.totalCount);
            LocalDataCache.saveAssignableStatusTypes(leadsList.statusType);
            LocalDataCache.saveReasonTypes(leadsList.reasons);
            LocalDataCache.saveLeadsList(leadsList.leadDetails, false);
        }
        // After page 1, the footer appears only if more pages exist and this page had rows; for
        // example, page 1 of 3 with 20 leads shows it, and page 1 of 1 marks the last page. After
        // later pages, any currentPage other than totalPages keeps the footer.
        if (isForceRefresh) {
            if (currentPage < totalPages && adapterSize > 0) {
                adapter.showLoading();
            } else {
                isLastPage = true;
            }
        } else if (currentPage != totalPages) {
            adapter.showLoading();
        } else {
            isLastPage = true;
        }
    }

    @Override
    public void onItemClick(LeadsList.LeadDetail result) {
        AnalyticsLogger.logEvent("cross_lead_opened", LeadAnalyticsBundle.createLeadBundle(result));
        openLeadDetails(result);
    }
}
