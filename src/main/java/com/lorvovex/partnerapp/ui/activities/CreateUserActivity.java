/*
 * Runs the profile form, used both to create a new user and to edit an existing profile, as chosen
 * by an intent extra. onCreate binds the layout, then startGalleryPicker creates the view model,
 * wires clicks, reads the form id and edit flag from the extras and fetches the schema. The schema
 * is stored in the view model, which getFormSchema returns, and is drawn with renderForm.
 * getFormValues prefills the form from a JSON extra. The submit button validates the form through
 * the view model and posts the profile. An edit returns RESULT_OK to the caller, while a new
 * profile continues to AddDocumentActivity.
 */
package com.lorvovex.partnerapp.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.base.DynamicFormActivity;
import app.common.AppUtils;
import app.common.GsonProvider;
import app.common.Logger;
import app.storage.LocalDataCache;
import app.ui.binding.CreateUserBaseBinding;
import app.viewmodel.ProfileFormViewModel;

import com.zaldeza.dynamicform.api.response.EzFormResponse;
import com.zaldeza.dynamicform.models.output.EzFormData;
import com.google.gson.reflect.TypeToken;
import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.FormSchemaResponse;
import com.lorvovex.partnerapp.api.response.ProfileResponse;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CreateUserActivity extends DynamicFormActivity implements View.OnClickListener {

    /**
     * Extra keys written by createIntent and read by getScreenTitle, startCameraPicker and
     * getFormValues.
     */
    public static String PROFILE_FORM_ID_KEY = "profile_form_id";
    public static String IS_EDIT_FLOW_KEY = "is_edit_flow";
    public static String PREFILL_DATA_KEY = "prefill_data";

    private ProfileFormViewModel viewModel;
    private CreateUserBaseBinding binding;
    private String logTag = CreateUserActivity.class.getName();

    /**
     * With no extras the title is user_info; with extras, a true edit flag gives edit_profile and
     * false or absent gives user_info.
     */
    private int getScreenTitle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null)
            return R.string.user_info;
        boolean isEditFlow = bundle.getBoolean(IS_EDIT_FLOW_KEY);
        return isEditFlow ? R.string.edit_profile : R.string.user_info;

    }

    /**
     * Requests the form schema. On success it stores the schema in the view model before
     * renderForm, because getFormSchema reads it from there.
     */
    private void createImageFile() {
        viewModel.fetchFormSchema().observe(this, new Observer<Resource<FormSchemaResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<FormSchemaResponse> formSchemaResponseResource) {
                if (formSchemaResponseResource == null) {
                    Logger.logInfo(logTag, "This is not possible");
                    return;
                }
                switch (formSchemaResponseResource.status) {
                    case SUCCESS:
                        viewModel.setLoading(false);
                        Logger.logInfo(logTag, "Success Response arrived for dynamic-form schema api");
                        hideProgress();
                        viewModel.setFormSchema(formSchemaResponseResource.data);
                        renderForm();
                        break;
                    case ERROR:
                        viewModel.setLoading(false);
                        Logger.logInfo(logTag, "Error Response arrived for dynamic-form schema api");
                        hideProgress();
                        AppUtils.showToast(CreateUserActivity.this, formSchemaResponseResource.message);
                        break;
                    case LOADING:
                        showProgress();
                        break;
                }
            }
        });
    }

    private void finishWithResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Without extras the form id and edit flag keep the view model's defaults. The edit flag is
     * stored as forceRefresh, which later skips the terms check and picks the return-with-result
     * path. It is also passed to the layout's submitting variable.
     */
    private void startCameraPicker() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null)
            return;
        viewModel.setFormId(bundle.getString(PROFILE_FORM_ID_KEY));
        viewModel.setForceRefresh(bundle.getBoolean(IS_EDIT_FLOW_KEY));
        binding.setSubmitting(viewModel.isForceRefresh());
    }

    /**
     * The view model is created first because the extra reading and the schema fetch both use it.
     */
    private void startGalleryPicker() {
        initViewModel();
        setupClickListeners();
        startCameraPicker();
        createImageFile();
    }

    private void bindLayout() {
        binding = bindLayout(CreateUserBaseBinding.class, R.layout.activity_create_user);
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ProfileFormViewModel.class);
    }

    @Override
    public RecyclerView getFormRecyclerView() {
        return binding.recyclerView;
    }

    /**
     * Submission is driven by the submit button through onClick, so this base-class hook does
     * nothing here.
     */
    @Override
    public void onFormResult(boolean result, EzFormData data) {
        //ignored
    }

    private void submitProfile() {
        // Terms must be agreed only when creating a profile. For example, an edit with the box
        // unchecked still submits, while a new profile with it unchecked stops here with a toast.
        if (!viewModel.isForceRefresh() && !viewModel.isTermsAgreed()) {
            AppUtils.showToastMessage("Please agree terms & conditions.");
            return;
        }
        viewModel.setLoading(true);
        viewModel.submitProfile().observe(this, new Observer<Resource<ProfileResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<ProfileResponse> profileResponseResource) {
                if (profileResponseResource == null) {
                    Logger.logInfo(logTag, "This is not possible");
                    return;
                }
                switch (profileResponseResource.status) {
                    case SUCCESS:
                        viewModel.setLoading(false);
                        hideProgress();
                        Logger.logInfo(logTag, "User profile created successfully");
                        // Marked for both create and edit before branching.
                        LocalDataCache.setUserExist(true);
                        if (viewModel.isForceRefresh()) {
                            Logger.logInfo(logTag, "Success Response arrived for edit profile");
                            AppUtils.showToastMessage("Profile successfully edited");
                            // Returns to the caller here, so the add-document step below is
                            // reached only when a profile is created.
                            finishWithResult();
                            return;
                        }
                        Logger.logInfo(logTag, "Success Response arrived for create profile api");
                        navigateToAddDocument();
                        break;
                    case ERROR:
                        viewModel.setLoading(false);
                        Logger.logInfo(logTag, "Error Response arrived for create profile api");
                        hideProgress();
                        AppUtils.showToast(CreateUserActivity.this, profileResponseResource.message);
                        break;
                    case LOADING:
                        showProgress();
                        break;
                }
            }
        });
    }

    private void navigateToAddDocument() {
        Logger.logInfo(logTag, "Navigating to add document from createUserActivity");
        startActivity(AddDocumentActivity.Companion.newIntent(this));
        // Finishes after starting the next screen, so going back from it does not return to this
        // form.
        finish();
    }

    private void setupClickListeners() {
        binding.submitButton.setOnClickListener(this);
        binding.checkBox.setOnClickListener(this);
        binding.secondText.setOnClickListener(this);
        binding.firstText.setOnClickListener(this);
    }

    private void openTermsPage() {
        String targetUrl = String.format(Locale.US, "%s/partner-app-tandc/",
                "https://portal.example");
        Uri uri = Uri.parse(targetUrl);
        // Opens the terms page in whichever app handles ACTION_VIEW for web links.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public String getLogTag() {
        return logTag;
    }

    @Override
    public int getButtonTextRes() {
        return -1;
    }

    @Override
    public int getTitleRes() {
        return getScreenTitle();
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbarBinding.toolbarInclude;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id among the terms and submit controls.
        switch (v.getId()) {
            case R.id.proceed_button:
                // The view model gets the form's validity and current data and decides whether a
                // submission can go ahead.
                boolean isValid = viewModel.prepareProfileSubmission(isFormValid(), getFormData());
                if (isValid) {
                    Logger.logError(logTag, "Make api call from CreateUserActivity");
                    submitProfile();
                } else {
                    Logger.logInfo(logTag, "Non optional fields are not updated, not calling api from CreateUserActivity");
                    AppUtils.showToast(this, "Please complete the form");
                }
                break;
            case R.id.terms_check:
                viewModel.setTermsAgreed(binding.checkBox.isChecked());
                break;
            case R.id.terms_link:
                openTermsPage();
                break;
            case R.id.terms_text:
                // The label toggles the box in code, and setChecked does not fire the click
                // listener, so the agreed flag is synced here as well.
                binding.checkBox.setChecked(!binding.checkBox.isChecked());
                viewModel.setTermsAgreed(binding.checkBox.isChecked());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        bindLayout();
        super.onCreate(savedInstanceState);
        startGalleryPicker();
    }

    /**
     * Returns null when there are no extras. Otherwise it returns the prefill JSON parsed into a
     * map; Gson returns null when that string is absent.
     */
    @Override
    public Map<String, Object> getFormValues() {
        Bundle bundle = getIntent().getExtras();
        if(bundle == null){
            return null;
        }

        // The anonymous TypeToken subclass keeps the generic HashMap<String, Object> type, so Gson
        // builds a map. Untyped JSON numbers then arrive as Double.
        Type MAP_TYPE = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        String data = bundle.getString(PREFILL_DATA_KEY);
        return GsonProvider.getGson().fromJson(data, MAP_TYPE);
    }

    /**
     * value is the edit flag: true opens the screen in edit mode with the edit_profile title and
     * no terms check.
     */
    public static Intent createIntent(Context context,String formId, boolean value, String prefillData) {
        Intent intent = new Intent(context, CreateUserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(PROFILE_FORM_ID_KEY,formId);
        bundle.putString(PREFILL_DATA_KEY,prefillData);
        bundle.putBoolean(IS_EDIT_FLOW_KEY,value);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    @Override
    public EzFormResponse getFormSchema() {
        return viewModel.getFormResponse();
    }
}
