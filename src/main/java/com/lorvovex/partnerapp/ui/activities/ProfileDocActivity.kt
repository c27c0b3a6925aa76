/*
 * Shows a KYC document form built by DynamicFormActivity and submits it through
 * ProfileDocViewModel. The caller builds the launch intent with createIntent. onCreate then reads
 * those extras into the view model, titles the toolbar, and observes formLiveData, whose fetched
 * schema and data are handed to setupDynamicForm. Tapping the proceed button validates the form
 * through the view model and, if it passes, observes submitLiveData. A verified submission ends
 * the activity with RESULT_OK, and touches are swallowed whenever viewModel.isTouchBlocked is
 * true.
 */
package com.lorvovex.partnerapp.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.base.DynamicFormActivity
import app.common.AppUtils
import app.common.Logger
import app.ui.binding.AbstractDocFormBinding
import app.common.core.viewmodel.ProfileDocViewModel
import com.zaldeza.dynamicform.api.response.EzFormResponse
import com.zaldeza.dynamicform.models.output.EzFormData
import com.lorvovex.adanicap_josh.R
import com.lorvovex.partnerapp.api.ResourceStatus

class ProfileDocActivity : DynamicFormActivity() {

    private lateinit var binding: AbstractDocFormBinding

    private lateinit var viewModel: ProfileDocViewModel

    override fun getTitleRes(): Int = R.string.kyc

    override fun getButtonTextRes(): Int = -1

    /**
     * No schema is supplied here; the form is built later in observeFormData once the fetched
     * schema arrives.
     */
    override fun getFormSchema(): EzFormResponse? = null

    override fun getProgressBar(): ProgressBar = binding.progressBar

    override fun getToolbar(): Toolbar = binding.toolbar.toolbar

    override fun getFormRecyclerView(): RecyclerView = binding.docForm

    /**
     * Left empty, because submission is driven by the proceed button in setupSubmitButton rather
     * than by this callback.
     */
    override fun onFormResult(isSuccess: Boolean, data: EzFormData?) {}

    private fun finishWithSuccess() {
        // RESULT_OK reaches the caller only if it launched this activity for a result.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun readIntentExtras() {

        val bundle = intent.extras
        // Without extras the view model fields keep their current values. If the edit-flow key is
        // missing, getBoolean reads it as false.
        if (bundle != null) {
            viewModel.schemaId = bundle.getString(EXTRA_SCHEMA_ID)
            viewModel.title = bundle.getString(EXTRA_TITLE)
            viewModel.fieldName = bundle.getString(EXTRA_FIELD_NAME)
            viewModel.isEditFlow = bundle.getBoolean(EXTRA_IS_EDIT_FLOW)
        }
    }

    private fun observeFormData() {
        // isLoading is set to true before observing, and only a SUCCESS or ERROR emission sets it
        // back to false.
        viewModel.isLoading = true
        viewModel.formLiveData.observe(this) { formResourceResource ->
            if (formResourceResource == null) {
                Logger.logInfo(TAG, "This is not possible")
                return@observe
            }
            when (formResourceResource.status) {
                ResourceStatus.LOADING -> showProgress()
                ResourceStatus.SUCCESS -> {
                    viewModel.isLoading = false
                    Logger.logInfo(TAG, "Success Response arrived for get profile doc form api")
                    hideProgress()
                    val rawForm = formResourceResource.data
                    // A SUCCESS with null data builds no form and shows the user nothing; it only
                    // writes a log entry.
                    if (rawForm == null) {
                        Logger.logInfo(TAG, "data is null in get profile doc form api")
                    } else {
                        setupDynamicForm(rawForm.formSchema, rawForm.formData)
                    }
                }
                ResourceStatus.ERROR -> {
                    viewModel.isLoading = false
                    Logger.logInfo(TAG, "Error Response arrived for get profile doc form api, message: " + formResourceResource.message)
                    hideProgress()
                    AppUtils.showToast(this, formResourceResource.message)
                }
            }
        }
    }

    private fun setupAll() {
        // Order matters here. The view model must exist before readIntentExtras writes into it,
        // and fieldName must be read before setupToolbar picks the title.
        initViewModel()
        setupSubmitButton()
        readIntentExtras()
        setupToolbar()
        observeFormData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is set before super.onCreate so that getProgressBar, getToolbar and
        // getFormRecyclerView already have a value if the base class calls them during its own
        // onCreate.
        initBinding()
        super.onCreate(savedInstanceState)
        setupAll()
    }

    private fun initBinding() {
        binding = bindLayout(AbstractDocFormBinding::class.java, R.layout.activity_profile_doc)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)

            // TextUtils.isEmpty treats null and a zero-length string alike. So a missing field
            // name, for example from an intent without extras, falls back to the KYC string
            // resource.
            if (TextUtils.isEmpty(viewModel.fieldName))
                actionBar.title = getString(R.string.kyc)
            else
                actionBar.title = viewModel.fieldName
        }
    }

    // initialize the viewModel
    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ProfileDocViewModel::class.java)
    }

    private fun setupSubmitButton() {
        binding.proceedButton.setOnClickListener {
            // isFormValid and formData come from DynamicFormActivity, and the view model makes the
            // final decision on whether submission may proceed.
            val valid = isFormValid
            if (viewModel.validateForm(valid, formData)) {
                Logger.logInfo(TAG, "Make api call from ProfileDocActivity")
                callSubmitApi()
            } else {
                Logger.logError(TAG, "Non optional fields are not updated, not calling api from ProfileDocActivity")
                AppUtils.showToast(this, "Please complete the form")
            }
        }
    }

    private fun callSubmitApi() {
        viewModel.isLoading = true

        // Progress is shown on LOADING, while SUCCESS and ERROR both clear isLoading and hide
        // progress before handling the outcome.
        viewModel.submitLiveData.observe(this) { profileDocResourceResource ->
            if (profileDocResourceResource == null) {
                Logger.logInfo(TAG, "This is not possible")
                return@observe
            }
            when (profileDocResourceResource.status) {
                ResourceStatus.LOADING -> showProgress()
                ResourceStatus.SUCCESS -> {
                    viewModel.isLoading = false
                    hideProgress()
                    val profileDocResponse = profileDocResourceResource.data
                    if (profileDocResponse == null) {
                        Logger.logInfo(TAG, "data is null in submit profile doc form api")
                    } else {
                        Logger.logInfo(TAG, "Success Response arrived for KYC POST api, msg: " + profileDocResponse.message)
                        // The server message is shown when present; otherwise the text follows
                        // verified. For example, a null message with verified false shows
                        // "Verification Failed".
                        AppUtils.showToastMessage(if (profileDocResponse.message.isNullOrEmpty()) {
                            if (profileDocResponse.verified) "Successfully Submitted" else "Verification Failed"
                        } else {
                            profileDocResponse.message
                        })
                        // An unverified result leaves the activity open with the form still shown.
                        if (profileDocResponse.verified)
                            finishWithSuccess()
                    }
                }
                ResourceStatus.ERROR -> {
                    viewModel.isLoading = false
                    Logger.logInfo(TAG, "Error Response arrived for KYC POST api, message: " + profileDocResourceResource.message)
                    hideProgress()
                    AppUtils.showToast(this, profileDocResourceResource.message)
                }
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Returning true consumes the event, so no view receives touches while isTouchBlocked is
        // true.
        return if (viewModel.isTouchBlocked) {
            true
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    override fun getLogTag(): String = TAG

    companion object {

        private val TAG = ProfileDocActivity::class.java.simpleName

        /**
         * These four keys are shared by createIntent and readIntentExtras, and both must use the
         * same names for the values to arrive.
         */
        private var EXTRA_IS_EDIT_FLOW = "is_edit_flow"

        private var EXTRA_SCHEMA_ID = "doc_schema_id"

        private var EXTRA_TITLE = "doc_title"

        private var EXTRA_FIELD_NAME = "field_name"

        /**
         * All four values are always written, so readIntentExtras finds a non-null bundle for
         * intents built here.
         */
        fun createIntent(context: Context, isEditFlow: Boolean, schemaId: String, title: String, fieldName: String): Intent {
            val intent = Intent(context, ProfileDocActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean(EXTRA_IS_EDIT_FLOW, isEditFlow)
            bundle.putString(EXTRA_SCHEMA_ID, schemaId)
            bundle.putString(EXTRA_TITLE, title)
            bundle.putString(EXTRA_FIELD_NAME, fieldName)
            intent.putExtras(bundle)
            return intent
        }
    }

}
