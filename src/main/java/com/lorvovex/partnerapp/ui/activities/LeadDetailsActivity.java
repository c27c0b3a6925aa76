/*
 * Shows one lead in two tabs built from data carried in the launching intent. onCreate passes the
 * intent extras into LeadDetailViewModel first, and the toolbar and pager then read their title
 * and assignable state back from it. The view model also decides whether touches are blocked and
 * whether going back returns a result asking the caller to reload its list.
 */
package com.lorvovex.partnerapp.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import app.ui.pager.TabPagerAdapter;
import app.analytics.AnalyticsLogger;
import app.base.BaseActivity;
import app.base.EmptyTabSelectedListener;
import app.common.Logger;
import app.ui.binding.TabbedPagerBinding;
import app.viewmodel.LeadDetailViewModel;

import com.google.android.material.tabs.TabLayout;
import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.LeadsList;

import java.util.ArrayList;
import java.util.Arrays;

public class LeadDetailsActivity extends BaseActivity implements View.OnClickListener {
    private static final String logTag = LeadDetailsActivity.class.getSimpleName();

    private TabbedPagerBinding binding;

    private LeadDetailViewModel viewModel;

    /**
     * Builds the launch intent; loadLeadDetails reads these same keys, so the key strings in both
     * places must stay in step.
     */
    public static Intent createIntent(Context context, String toolbarTitle, LeadsList.LeadDetail leadDetail, boolean isAssignedType) {
        Intent intent = new Intent(context, LeadDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("lead_detail_toolbar_title", toolbarTitle);
        bundle.putParcelable("intent_lead_detail", leadDetail);
        bundle.putBoolean("intent_lead_is_assigned_type", isAssignedType);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public String getLogTag() {
        return logTag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: loadLeadDetails fills the view model before setupToolbar and
        // setupViewPager read the remark and assignable flag from it.
        super.onCreate(savedInstanceState);
        initBinding();
        loadLeadDetails();
        setupToolbar();
        setupViewPager();
    }

    private void initBinding() {
        binding = bindLayout(TabbedPagerBinding.class, R.layout.activity_lead_details);
        viewModel = ViewModelProviders.of(this).get(LeadDetailViewModel.class);
    }

    private void loadLeadDetails() {
        LeadsList.LeadDetail leadDetail = null;
        boolean isAssignedType = false;
        // Stays null unless the launching intent carries a parcelable list under the reasons key.
        ArrayList reasons = null;
        Bundle intentData = getIntent().getExtras();
        if (intentData != null) {
            leadDetail = intentData.getParcelable("intent_lead_detail");
            isAssignedType = intentData.getBoolean("intent_lead_is_assigned_type");
            reasons = intentData.getParcelableArrayList("intent_reasons_list");
            // The toolbar title extra is kept as the view model's remark, and setupToolbar shows
            // it from there.
            viewModel.setRemark(intentData.getString("lead_detail_toolbar_title"));
        } else {
            Logger.logError(logTag, "Cannot initialize lead details data is corrupted.");
        }

        if (leadDetail == null) {
            Logger.logInfo(logTag, "Wrong initialization of lead details");
        }

        // Always called, even with a null lead or no extras, so the view model gets nulls and
        // false in those cases.
        viewModel.init(leadDetail, isAssignedType, reasons);
    }

    private void setupViewPager() {
        // The adapter gets the two tab titles, About then History, plus the assignable flag read
        // after init.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), Arrays.asList(getString(R.string.about), getString(R.string.history)),
                viewModel.isAssignable());
        binding.pager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.pager);
        binding.tabLayout.addOnTabSelectedListener(new EmptyTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab selection logs one analytics event, and the view model's assignable
                // flag picks its name.
                AnalyticsLogger.logEvent(viewModel.isAssignable() ? "assigned_lead_history"
                        : "cross_lead_history");
            }
        });
    }

    private void setupToolbar() {
        String remark = viewModel.getRemark();
        // An empty or null remark falls back to the cross-lead details title.
        binding.toolbar.title.setText(TextUtils.isEmpty(remark) ? getString(R.string.cross_lead_details_title) : remark);
        binding.toolbar.backButton.setOnClickListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the follow-up state is showing, every touch on the screen is consumed here and
        // never reaches any view.
        if (viewModel.isShowFollowUp()) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            Logger.logInfo(logTag, "Back button pressed");
            onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.logInfo(logTag, "onActivityResult req code : " + requestCode + "result code : " + resultCode);
    }

    @Override
    public void onBackPressed() {
        // A result is set only in the sub-states case; otherwise the caller gets the default
        // result from finishing.
        if (viewModel.isShowSubStates()) {
            Logger.logInfo(logTag, "Back pressed with ok result.");
            Intent intent = new Intent();
            // This extra is always true here, because it is only written when isShowSubStates
            // returns true.
            intent.putExtra("reload_list_data", viewModel.isShowSubStates());
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }
}
