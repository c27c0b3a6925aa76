/*
 * Screen that lists the profile's KYC and bank account documents in two cards, with a skip button
 * that leads to onboarding. On each onResume it shows the cached profile at once. Then, when
 * online, it fetches a fresh one through the ProfileViewModel, caches it and renders both cards
 * again. Each card stays hidden unless its data and a non-empty document list are present.
 */
package com.lorvovex.partnerapp.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ProfileDocAdapter
import app.base.SingleButtonActivity
import app.common.AppUtils
import app.common.Logger
import app.common.NetworkState
import app.storage.LocalDataCache
import app.ui.binding.ActivityAddDocumentBinding
import app.ui.filter.ProfileDocPresenter
import app.viewmodel.ProfileViewModel
import com.lorvovex.adanicap_josh.R
import com.lorvovex.partnerapp.api.ResourceStatus
import com.lorvovex.partnerapp.api.response.ProfileResponse

/**
 * The base activity gets the toolbar, title, button text and log tag through the overridden
 * getters, and button taps through onButtonClicked.
 */
class AddDocumentActivity : SingleButtonActivity() {

    companion object {
        val TAG = AddDocumentActivity::class.java.simpleName
        fun newIntent(context: Context): Intent {
            return Intent(context, AddDocumentActivity::class.java)
        }
    }

    /**
     * All four are set during onCreate, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit private var binding: ActivityAddDocumentBinding
    lateinit private var viewModel: ProfileViewModel

    /**
     * Each list has its own adapter and presenter, so the two cards are filled independently.
     */
    lateinit private var kycAdapter: ProfileDocAdapter
    lateinit private var bankAccountAdapter: ProfileDocAdapter

    private fun initialize() {
        initViewModel()
        setupRecyclerViews()
    }

    private fun initBinding() {
        binding = bindLayout(ActivityAddDocumentBinding::class.java, R.layout.activity_add_document)
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)
    }

    /**
     * finish() closes this screen, so going back from onboarding does not return here.
     */
    private fun navigateToOnboarding() {
        Logger.logInfo(TAG, "Navigating to onboarding from AddDocumentActivity")
        startActivity(OnBoardingActivity.createIntent(this, false, LocalDataCache.getOnboardingScreenList()))
        finish()
    }

    /**
     * Cached data is shown first so the screen is not blank while the network call runs. Without a
     * connection, the cached view is all the user gets.
     */
    private fun loadProfile() {
        val localResponse: ProfileResponse? = LocalDataCache.getProfileResponse()

        // Already logged in. Display the view
        if (localResponse != null) {
            viewModel.setProfile(localResponse)
            bindProfileCards()
        } else {
            Logger.logInfo(TAG, "No previous response, user is logging in for first time.")
        }

        // Check internet
        if (!NetworkState.isNetworkConnected()) {
            Logger.logInfo(TAG, "Internet is not available.")
            AppUtils.showAlert(this,
                    resources.getDrawable(R.drawable.no_internet),
                    getString(R.string.no_internet),
                    getString(R.string.no_internet_desc))
            // Returning here skips the fetch and leaves the loading flag as it was.
            return
        }

        viewModel.setLoading(true)
        // The activity is the lifecycle owner, so updates arrive only while it is started and stop
        // once it is destroyed.
        viewModel.fetchProfile().observe(this, Observer { resource ->
            if (resource == null) {
                Logger.logInfo(TAG, "This is not possible")
                return@Observer
            }
            when (resource.status) {
                ResourceStatus.ERROR -> {
                    Logger.logInfo(TAG, "Error Response arrived for profile api")
                    viewModel.setLoading(false)
                    hideProgress()
                    AppUtils.showToast(this, "There was problem in profile api")
                }

                ResourceStatus.LOADING -> {
                    // The spinner appears only when no cached cards are on screen, so a refresh
                    // over cached data runs without it.
                    if (localResponse == null) {
                        showProgress()
                    }
                }

                ResourceStatus.SUCCESS -> {
                    Logger.logInfo(TAG, "Success Response arrived for profile api")
                    val remoteResponse: ProfileResponse =
                            resource.data
                                    ?: run {
                                        Logger.logInfo(TAG, "Data is invalid from backend")
                                        return@Observer
                                    }
                    // Saved before rendering so that the next resume, or an offline start, shows
                    // this response.
                    LocalDataCache.saveProfileResponse(remoteResponse)
                    viewModel.setLoading(false)
                    viewModel.setProfile(remoteResponse)
                    bindProfileCards()
                    hideProgress()
                }
            }
        })
    }

    override fun getButtonTextRes(): Int {
        return R.string.skip
    }

    private fun setupRecyclerViews() {
        // Setting up kyc list
        kycAdapter = ProfileDocAdapter(ProfileDocPresenter(this))
        binding.kycDocList.layoutManager = LinearLayoutManager(this)
        binding.kycDocList.adapter = kycAdapter

        bankAccountAdapter = ProfileDocAdapter(ProfileDocPresenter(this))
        binding.bankDocList.layoutManager = LinearLayoutManager(this)
        binding.bankDocList.adapter = bankAccountAdapter
    }

    /**
     * Relies on setProfile having been called, and both callers set the profile just before
     * calling this.
     */
    private fun bindProfileCards() {
        val profileResponse = viewModel.getProfile()
        bindKycCard(profileResponse.kycCardData)
        bindBankAccountCard(profileResponse.bankAccountCardData)
    }

    override fun getToolbar(): Toolbar {
        return binding.toolbar.toolbar
    }

    override fun getTitleRes(): Int {
        return R.string.add_doc
    }

    override fun onButtonClicked() {
        navigateToOnboarding()
    }

    /**
     * The binding is created before super.onCreate, so getToolbar already works if the base class
     * asks for it during its own onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initBinding()
        super.onCreate(savedInstanceState)
        initialize()
    }

    /**
     * Loading on every resume updates the cards after the user returns from other screens.
     */
    override fun onResume() {
        super.onResume()
        loadProfile()
    }

    /**
     * A null card, or a null or empty document list, hides the card, and an empty title falls back
     * to the kyc string. The card becomes visible only after its adapter has the documents.
     */
    private fun bindKycCard(kycCardData: ProfileResponse.KycCardData?) {
        if (kycCardData == null) {
            Logger.logInfo(TAG, "KycCardData is null in profile response, so hiding the KycCard")
            binding.kycCard.visibility = View.GONE
            return
        }

        // Comparing with true turns a null list into false.
        val validDocumentList = kycCardData.docList?.isNotEmpty() == true
        if (!validDocumentList) {
            Logger.logInfo(TAG, "For kyc docList is null or empty in profile response, so hiding the KycCard")
            binding.kycCard.visibility = View.GONE
            return
        }

        var kycTitleText = kycCardData.title
        if (TextUtils.isEmpty(kycCardData.title)) {
            kycTitleText = getString(R.string.kyc)
        }

        binding.kycTitle.text = kycTitleText
        kycAdapter.setDocs(kycCardData.docList)
        binding.kycCard.visibility = View.VISIBLE
    }

    /**
     * Follows the same rules as the KYC card, with the bank_account string as the fallback title.
     */
    private fun bindBankAccountCard(bankAccountCardData: ProfileResponse.BankAccountCardData?) {
        if (bankAccountCardData == null) {
            Logger.logInfo(TAG, "BankAccountCardData is null in profile response, so hiding the BankAccountCard")
            binding.bankCard.visibility = View.GONE
            return
        }

        val validDocumentList = bankAccountCardData.docList?.isNotEmpty() == true
        if (!validDocumentList) {
            Logger.logInfo(TAG, "For bank account docList is null or empty in profile response, so hiding the BankAccountCard")
            binding.bankCard.visibility = View.GONE
            return
        }

        var bankTitleText = bankAccountCardData.title
        if (TextUtils.isEmpty(bankAccountCardData.title)) {
            bankTitleText = getString(R.string.bank_account)
        }

        binding.bankTitle.text = bankTitleText
        bankAccountAdapter.setDocs(bankAccountCardData.docList)
        binding.bankCard.visibility = View.VISIBLE
    }

    /**
     * Gives the base class the same TAG this screen logs with.
     */
    override fun getLogTag(): String = TAG;
}
