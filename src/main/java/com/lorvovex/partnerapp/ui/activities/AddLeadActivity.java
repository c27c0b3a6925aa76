/*
 * Shows a screen where a partner refers a new lead through a form whose schema comes from the
 * server. On creation it binds the layout, gets a ReferLeadViewModel, fetches the form schema and
 * passes it to setupDynamicForm. When the base class reports a completed form through
 * onFormResult, the data is submitted and a success or warning alert is shown. The view model's
 * referred flag is set before each request and cleared on SUCCESS or ERROR, and dispatchTouchEvent
 * consumes every touch while it is set. The alerts get this activity as their callback, and
 * onResult(true) finishes the screen.
 */
package com.lorvovex.partnerapp.ui.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsLogger;
import app.base.DynamicFormActivity;
import app.common.AppUtils;
import app.common.Logger;
import app.common.NetworkState;
import app.ui.binding.ToolbarRecyclerBinding;
import app.ui.callbacks.BooleanCallback;
import app.viewmodel.ReferLeadViewModel;

import com.zaldeza.dynamicform.api.response.EzFormResponse;
import com.zaldeza.dynamicform.models.output.EzFormData;
import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.PartnerApi;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.LeadsList;
import com.lorvovex.partnerapp.api.response.ReferLeadFormResponse;

public class AddLeadActivity extends DynamicFormActivity implements BooleanCallback {

    /**
     * Holds the referred flag and the form id, and runs both network calls; set in
     * startGalleryPicker during onCreate.
     */
    private ReferLeadViewModel viewModel;

    /**
     * Created before super.onCreate; getProgressBar, getToolbar and getFormRecyclerView all read
     * it.
     */
    private ToolbarRecyclerBinding binding;
    private static final String logTag = AddLeadActivity.class.getSimpleName();

    private void initialize() {
        startGalleryPicker();
    }


    /**
     * Inflates activity_add_lead and keeps its binding; it must run before any of the binding
     * getters is used.
     */
    private void startCameraPicker() {
        binding = bindLayout(ToolbarRecyclerBinding.class, R.layout.activity_add_lead);
    }

    /**
     * Gets the activity-scoped view model, so the same instance is returned again after a
     * configuration change.
     */
    private void startGalleryPicker() {
        viewModel = ViewModelProviders.of(this).get(ReferLeadViewModel.class);
    }

    /**
     * Logs the analytics event, then skips the request with a toast when offline. Otherwise it
     * observes the schema request and builds the form from primaryFormSchema on success.
     */
    private void fetchReferLeadForm() {
        AnalyticsLogger.logEvent("get_refer_lead_form");
        if (!NetworkState.isNetworkConnected()) {
            Logger.logInfo(logTag, "Internet is not available.");
            AppUtils.showToast(this, "Network not available");
            return;
        }
        // Marks a request in flight, so dispatchTouchEvent blocks input until SUCCESS or ERROR
        // clears it again.
        viewModel.setReferred(true);
        viewModel.fetchReferLeadForm().observe(this, new Observer<Resource<ReferLeadFormResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<ReferLeadFormResponse> response) {
                if (response == null) {
                    Logger.logInfo(logTag, "This is not possible");
                    return;
                }
                switch (response.status) {
                    case SUCCESS:
                        viewModel.setReferred(false);
                        Logger.logInfo(logTag, "Success Response arrived for get refer lead form api");
                        hideProgress();
                        final ReferLeadFormResponse data = response.data;
                        // The form id is overwritten even when the payload is incomplete: a
                        // missing response or missing referLeadForm stores null instead of keeping
                        // an older id.
                        viewModel.setFormId((data != null && data.referLeadForm != null) ? data.referLeadForm.primaryFormId : null);
                        if (data == null || data.referLeadForm == null) {
                            Logger.logError(logTag, "Error getting primary form schema");
                            AppUtils.showToast(AddLeadActivity.this, "Error getting refer lead form");
                        } else {
                            setupDynamicForm(data.referLeadForm.primaryFormSchema, null);
                        }
                        break;
                    case ERROR:
                        viewModel.setReferred(false);
                        Logger.logInfo(logTag, "Error Response arrived for get refer lead form api");
                        hideProgress();
                        // On ERROR the server's message is shown directly, and no form is built.
                        AppUtils.showToast(AddLeadActivity.this, response.message);
                        break;
                    case LOADING:
                        // LOADING only shows progress; the referred flag set before the call keeps
                        // touches blocked.
                        showProgress();
                        break;
                }
            }
        });
    }

    @Override
    public int getTitleRes() {
        return R.string.add_lead_screen_title;
    }

    @Override
    public ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbar.toolbarInclude;
    }

    /**
     * No schema is supplied up front; the form is built later from the fetched schema in
     * fetchReferLeadForm.
     */
    @Override
    public EzFormResponse getFormSchema() {
        return null;
    }

    @Override
    public RecyclerView getFormRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public String getLogTag() {
        return logTag;
    }

    /**
     * The analytics event is logged for every result. The lead is submitted only when success is
     * true and the device is online. A false result does nothing further.
     */
    @Override
    public void onFormResult(boolean success, EzFormData formData) {
        AnalyticsLogger.logEvent("add_refer_lead_submit");
        if (success) {
            if (!NetworkState.isNetworkConnected()) {
                Logger.logInfo(logTag, "Internet is not available.");
                AppUtils.showToast(this, "Network not available");
                return;
            }
            viewModel.setReferred(true);
            viewModel.submitReferLead(formData).observe(this, new Observer<Resource<LeadsList.LeadDetail>>() {
                @Override
                public void onChanged(@Nullable Resource<LeadsList.LeadDetail> response) {
                    if (response == null) {
                        Logger.logInfo(logTag, "This is not possible");
                        return;
                    }
                    switch (response.status) {
                        case SUCCESS:
                            viewModel.setReferred(false);
                            Logger.logInfo(logTag, "Success Response arrived for add lead api");
                            hideProgress();
                            final LeadsList.LeadDetail data = response.data;
                            final Drawable drawable = getResources().getDrawable(R.drawable.ic_success);
                            // The default texts are used unless the response carries both
                            // incentive fields. For example, a label with a null message still
                            // shows congratulations and lead_generated, while both fields set
                            // shows the server's label and message.
                            final boolean callbackEnabled = data == null || (data.incentiveDetailCardLabel == null || data.incentiveDetailCardMsg == null);
                            // This activity is passed as the alert's callback, so its onResult
                            // decides whether the screen closes.
                            AppUtils.showGenericAlertDetailed(AddLeadActivity.this, drawable, true, callbackEnabled ? getString(R.string.congratulations) : data.incentiveDetailCardLabel, callbackEnabled ?
                                    getString(R.string.lead_generated) : data.incentiveDetailCardMsg, true, AddLeadActivity.this);
                            break;
                        case ERROR:
                            viewModel.setReferred(false);
                            Logger.logInfo(logTag, "Error Response arrived for add lead api");
                            hideProgress();
                            final Drawable drawable1 = getResources().getDrawable(R.drawable.ic_warning);
                            AppUtils.showGenericAlert(AddLeadActivity.this, drawable1,
                                    getString(R.string.something_went_wrong),
                                    response.message, false, AddLeadActivity.this);
                            break;
                        case LOADING:
                            showProgress();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Closes the screen only when the alert reports true; false leaves the user on the form.
     */
    @Override
    public void onResult(boolean result) {
        if (result) {
            finishWithTransition();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true while a request runs swallows the touch before any view sees it. This
        // relies on viewModel having been set in onCreate.
        return viewModel.isReferred() || super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        AnalyticsLogger.logEvent("add_refer_lead_back");
        super.onBackPressed();
    }

    /**
     * Order matters: the layout is bound before the base class's onCreate, and the view model must
     * exist before the form request is made.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        startCameraPicker();
        super.onCreate(savedInstanceState);
        initialize();
        fetchReferLeadForm();
        // The profile save runs independently of the lead form request, passing false.
        PartnerApi.saveUserProfile(this, false);
    }
}
