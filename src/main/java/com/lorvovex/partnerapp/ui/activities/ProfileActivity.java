/*
 * Shows the user's profile: a name plus a kyc card and a bank account card, each card with its own
 * document list. onCreate inflates the layout, creates the ViewModel and both adapters. Each
 * onResume calls loadProfile, which first paints any profile cached in LocalDataCache and then,
 * when the network is up, fetches a fresh one, caches it and repaints. The ViewModel holds the
 * current profile, which both showProfileData and the action button read. The button opens
 * CreateUserActivity prefilled with the profile's form data; coming back triggers onResume and so
 * a reload.
 */
package com.lorvovex.partnerapp.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.ProfileDocAdapter;
import app.base.SingleButtonActivity;
import app.common.AppUtils;
import app.common.GsonProvider;
import app.common.Logger;
import app.common.NetworkState;
import app.dynamicview.DynamicViewBuilderFactory;
import app.dynamicview.DynamicViewBuilderImpl;
import app.storage.LocalDataCache;
import app.ui.binding.ProfileBinding;
import app.ui.filter.ProfileDocPresenter;
import app.viewmodel.ProfileViewModel;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.ProfileResponse;

import java.util.HashMap;

public class ProfileActivity extends SingleButtonActivity implements DynamicViewBuilderImpl.OnActionListener {

    private static final String TAG = ProfileActivity.class.getSimpleName();
    private ProfileBinding binding;
    private ProfileDocAdapter kycAdapter;
    private ProfileDocAdapter bankAdapter;
    /**
     * Holds the profile currently on screen; it is set from the cache or the fetch before
     * showProfileData reads it back.
     */
    private ProfileViewModel viewModel;

    private void setLifecycleOwner() {
        // With a lifecycle owner set, LiveData used in the layout's binding expressions updates
        // the views automatically.
        binding.setLifecycleOwner(this);
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
    }

    /**
     * Runs on every resume, so the screen refreshes after returning from the edit screen.
     */
    private void loadProfile() {
        // Shows cached data at once so the screen is not blank while the network call runs.
        ProfileResponse cachedResponse = LocalDataCache.getProfileResponse();
        if (cachedResponse != null) {
            viewModel.setProfile(cachedResponse);
            showProfileData();
        } else {
            Logger.logInfo(TAG, "No previous response, user is logging in for first time.");
        }

        // When offline, an alert is shown and no fetch is made; any cached profile already painted
        // stays on screen.
        if (!NetworkState.isNetworkConnected()) {
            Logger.logInfo(TAG, "Internet is not available.");
            AppUtils.showAlert(this, getResources().getDrawable(R.drawable.no_internet), getString(R.string.no_internet), getString(R.string.no_internet_desc));
            return;
        }

        viewModel.setLoading(true);
        // cachedResponse is captured by this observer, so LOADING can tell whether cached data is
        // already visible.
        viewModel.fetchProfile().observe(this, new Observer<Resource<ProfileResponse>>() {
            @Override
            public void onChanged(Resource<ProfileResponse> profileResponseResource) {
                if (profileResponseResource == null) {
                    Logger.logInfo(TAG, "This is not possible");
                    return;
                }
                switch (profileResponseResource.status) {
                    case LOADING:
                        // The spinner is shown only when there is no cached profile; with a cache,
                        // the old data stays visible while the fetch runs.
                        if (cachedResponse == null) {
                            showProgress();
                        }
                        break;
                    case SUCCESS:
                        Logger.logInfo(TAG, "Success Response arrived for profile api");
                        // A SUCCESS with null data returns before setLoading(false) and
                        // hideProgress, so those stay as the LOADING case left them.
                        if (profileResponseResource.data == null) {
                            Logger.logInfo(TAG, "Data is invalid from backend");
                            return;
                        } else {
                            // The fresh response replaces the cache, so the next launch and the
                            // next loadProfile paint it first.
                            LocalDataCache.saveProfileResponse(profileResponseResource.data);
                            viewModel.setLoading(false);
                            viewModel.setProfile(profileResponseResource.data);
                            showProfileData();
                            hideProgress();
                        }
                        break;
                    case ERROR:
                        Logger.logInfo(TAG, "Error Response arrived for profile api");
                        // On error, the loading state is cleared and any cached profile stays on
                        // screen; only a toast reports the failure.
                        viewModel.setLoading(false);
                        hideProgress();
                        AppUtils.showToast(ProfileActivity.this, "There was problem in profile api");
                        break;
                }
            }
        });
    }

    /**
     * Each list gets its own adapter and presenter so the two cards hold separate document lists;
     * this must run before loadProfile, because bindKycCard and bindBankAccountCard call setDocs
     * on these adapters.
     */
    private void setupAdapters() {
        kycAdapter = new ProfileDocAdapter(new ProfileDocPresenter(this));
        binding.kycDocList.setLayoutManager(new LinearLayoutManager(this));
        binding.kycDocList.setAdapter(kycAdapter);


        bankAdapter = new ProfileDocAdapter(new ProfileDocPresenter(this));
        binding.bankDocList.setLayoutManager(new LinearLayoutManager(this));
        binding.bankDocList.setAdapter(bankAdapter);
    }

    private void showProfileData() {
        ProfileResponse profile = viewModel.getProfile();
        // The profile is handed to the binding before the null check, so the bound views also get
        // null when there is no profile.
        binding.setProfile(profile);

        if (profile == null) {
            Logger.logInfo(TAG, "No profile response :( ");
            return;
        }

        /*
         * For name
         * */
        HashMap<String, Object> profileFormData = profile.profileFormData;
        if (profileFormData != null && !profileFormData.isEmpty()) {
            // String.valueOf turns a missing or null value into the text "null"; for example, a
            // map without "consumer_name" shows "null" as the name.
            String consumerName = (String.valueOf(profileFormData.get("consumer_name")));
            binding.nameText.setText(consumerName);
        } else {
            Logger.logInfo(TAG, "Profile form data is corrupted");
        }

        /*
         * for kyc
         * */
        bindKycCard(profile.kycCardData);

        /*
         * for bank account
         * */
        bindBankAccountCard(profile.bankAccountCardData);
    }

    @Override
    public int getTitleRes() {
        return R.string.profile_title;
    }

    @Override
    public void onAction(String formId, Object valueObj) {

    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbarInclude.toolbar;
    }

    @Override
    public int getButtonTextRes() {
        // With no extras at all, the edit label is used; with extras, the "profile_edit_flow" flag
        // picks between the edit label and -1.
        Bundle args = getIntent().getExtras();
        if (args == null) {
            return R.string.edit;
        }
        boolean isProfileEditFlow = args.getBoolean("profile_edit_flow");
        return isProfileEditFlow ? R.string.edit : -1;
    }

    @Override
    public void onButtonClicked() {
        // take user to create user screen, prefilled
        ProfileResponse profile = viewModel.getProfile();
        if (profile == null) {
            Logger.logInfo(TAG, "Profile response is corrupted");
            return;
        }
        // The profile's schema id, the flag true and the form data serialized to JSON prefill the
        // create-user screen.
        Intent intent = CreateUserActivity.createIntent(this, profile.profileSchemaId, true, GsonProvider.getGson().toJson(profile.profileFormData));
        // No result handler is defined here; the reload happens because onResume runs loadProfile
        // again when this activity returns to the front.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is assigned before super.onCreate, so getToolbar and getProgressBar, which
        // read binding, already have it if the base class calls them during its own onCreate; the
        // DynamicViewBuilderFactory is passed as the data binding component for the layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile, new DynamicViewBuilderFactory());
        super.onCreate(savedInstanceState);
        initViewModel();
        setupAdapters();
        setLifecycleOwner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadProfile();
    }

    @Override
    public ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * Puts the flag under "profile_edit_flow", the key getButtonTextRes reads back.
     */
    public static Intent createIntent(Context context, boolean isProfileEditFlow) {
        Intent intent = new Intent(context, ProfileActivity.class);
        Bundle args = new Bundle();
        args.putBoolean("profile_edit_flow", isProfileEditFlow);
        intent.putExtras(args);
        return intent;
    }

    /**
     * method to bind kyc card to UI
     *
     * @param kycCardData kyc card data
     */
    private void bindKycCard(ProfileResponse.KycCardData kycCardData) {
        // These checks set the card to GONE; a card with documents is made visible below.
        if (kycCardData == null) {
            Logger.logInfo(TAG, "KycCardData is null in profile response, so hiding the KycCard");
            binding.kycCard.setVisibility(View.GONE);
            return;
        }

        if (kycCardData.docList == null || kycCardData.docList.isEmpty()) {
            Logger.logInfo(TAG, "For kyc docList is null or empty in profile response, so hiding the KycCard");
            binding.kycCard.setVisibility(View.GONE);
            return;
        }

        // TextUtils.isEmpty covers both null and "", so either case falls back to the local kyc
        // string.
        String kycTitle = TextUtils.isEmpty(kycCardData.title) ? getString(R.string.kyc) : kycCardData.title;
        binding.kycTitle.setText(kycTitle);
        binding.kycCard.setVisibility(View.VISIBLE);
        kycAdapter.setDocs(kycCardData.docList);
    }

    /**
     * method to bind bank account card to UI
     *
     * @param bankAccountCardData bank account card data
     */
    private void bindBankAccountCard(ProfileResponse.BankAccountCardData bankAccountCardData) {
        if (bankAccountCardData == null) {
            Logger.logInfo(TAG, "BankAccountCardData is null in profile response, so hiding the BankAccountCard");
            binding.bankCard.setVisibility(View.GONE);
            return;
        }

        if (bankAccountCardData.docList == null || bankAccountCardData.docList.isEmpty()) {
            Logger.logInfo(TAG, "For bank account docList is null or empty in profile response, so hiding the BankAccountCard");
            binding.bankCard.setVisibility(View.GONE);
            return;
        }

        // As with the kyc card, a null or empty title falls back to the local bank account string.
        String bankAccountTitle = TextUtils.isEmpty(bankAccountCardData.title) ? getString(R.string.bank_account) : bankAccountCardData.title;
        binding.bankTitle.setText(bankAccountTitle);
        binding.bankCard.setVisibility(View.VISIBLE);
        bankAdapter.setDocs(bankAccountCardData.docList);
    }
}
