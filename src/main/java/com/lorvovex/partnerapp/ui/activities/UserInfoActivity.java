/*
 * Terms-agreement screen shown before onboarding. It shows the consumer name from the cached login
 * response and keeps the checkbox state in a ProfileFormViewModel. A single click handler serves
 * the submit button, the checkbox and the two text views. Only when the ViewModel confirms
 * agreement does it open onboarding and finish.
 */
package com.lorvovex.partnerapp.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import app.base.ToolbarActivity;
import app.common.Logger;
import app.storage.LocalDataCache;
import app.ui.binding.CheckboxFormBinding;
import app.viewmodel.ProfileFormViewModel;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.LoginResponse;

import java.util.HashMap;

public class UserInfoActivity extends ToolbarActivity implements View.OnClickListener {

    private String tag = UserInfoActivity.class.getName();
    private CheckboxFormBinding binding;
    /**
     * Holds the terms-agreed flag that the checkbox and text taps set and that
     * validateTermsAgreement checks.
     */
    private ProfileFormViewModel presenter;

    @Override
    public int getTitleRes() {
        return R.string.user_info;
    }

    private void initViews() {
        binding.submitButton.setOnClickListener(this);
        binding.agreeCheckBox.setOnClickListener(this);
        binding.detailView.setOnClickListener(this);
        binding.subtitleView.setOnClickListener(this);
        // Depends on binding already being set, which onCreate ensures by calling initBinding
        // first.
        showConsumerName();
    }

    private void initBinding() {
        binding = bindLayout(CheckboxFormBinding.class, R.layout.activity_user_info);
        presenter = ViewModelProviders.of(this).get(ProfileFormViewModel.class);
    }

    @Override
    public ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    @Override
    public String getLogTag() {
        return tag;
    }

    private void navigateToOnboarding() {
        Logger.logInfo(tag, "Navigating to onboarding, terminating login activity");
        // Starts onboarding with false and the cached screen list; finishing means back does not
        // return to this screen.
        startActivity(OnBoardingActivity.createIntent(this, false, LocalDataCache.getOnboardingScreenList()));
        finish();
    }

    private void openTermsLink() {
        Uri uri = Uri.parse("https://lms.partner.example" + "/partner-app-tandc/");
        // ACTION_VIEW lets whichever app handles the URI open the terms; startActivity throws
        // ActivityNotFoundException if no app resolves it.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public Toolbar getToolbar() {
        return this.binding.actionInclude.toolbar;
    }

    private void showConsumerName() {
        LoginResponse loginResponse = LocalDataCache.getLoginResponse();
        if (loginResponse == null) {
            Logger.logInfo(tag, "No Login response :( ");
            return;
        }

        HashMap<String, Object> consumerInfo = loginResponse.consumerInfo;
        if (consumerInfo == null || consumerInfo.isEmpty()) {
            Logger.logInfo(tag, "Profile form data is corrupted");
            return;
        }

        // As on the profile screen, a missing "consumer_name" becomes the text "null".
        String consumerName = (String.valueOf(consumerInfo.get("consumer_name")));
        binding.setTextValue(consumerName);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lets_go_button:
                // validateTermsAgreement gets this activity as context and returns the stored
                // agreement; navigation happens only on true.
                boolean isTermsAgreed = presenter.validateTermsAgreement(this);
                if (isTermsAgreed){
                    navigateToOnboarding();
                }
                break;
            case R.id.terms_link:
                openTermsLink();
                break;
            case R.id.terms_check:
                presenter.setTermsAgreed(binding.agreeCheckBox.isChecked());
                break;
            case R.id.terms_text:
                // A tap on the text toggles the checkbox and then pushes its new state, so it acts
                // like a tap on the box itself.
                binding.agreeCheckBox.setChecked(!binding.agreeCheckBox.isChecked());
                presenter.setTermsAgreed(binding.agreeCheckBox.isChecked());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created before super.onCreate so getToolbar and getProgressBar can use it
        // during base setup; the click listeners are attached only after it.
        initBinding();
        super.onCreate(savedInstanceState);
        initViews();
    }
}
