/*
 * Shows a referral screen whose content comes from InviteFriendViewModel's inviteFriendLiveData,
 * and lets the user share an invite text or copy a referrer code. onCreate binds the layout, wires
 * the back button, gets the view model, registers click listeners and starts observing, in that
 * order, because the later steps read binding and viewModel. A SUCCESS result is kept in
 * viewModel.inviteFriendResponse and pushed into the binding, and both the share and copy actions
 * read that stored value. While viewModel.isTouchBlocked is true, every touch on the screen is
 * swallowed.
 */
package com.lorvovex.partnerapp.ui.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.base.BaseActivity
import app.common.AppUtils
import app.common.Logger
import app.ui.binding.InviteFriendBinding
import app.common.core.viewmodel.InviteFriendViewModel
import com.lorvovex.adanicap_josh.R
import com.lorvovex.partnerapp.api.ResourceStatus

class InviteFriendActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set by initBinding in onCreate; because it is lateinit, reading it before then throws.
     */
    private lateinit var binding: InviteFriendBinding

    private lateinit var viewModel: InviteFriendViewModel

    /**
     * Needs a stored response. Until a SUCCESS with non-null data has set
     * viewModel.inviteFriendResponse, it does nothing.
     */
    private fun copyReferrerCode() {
        val response = viewModel.inviteFriendResponse ?: return
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Referrer Code", response.referrerCode)
        clipboard.setPrimaryClip(clip)
        AppUtils.showToast(this, "Copied to clipboard")
    }

    private fun initBinding() {
        binding = bindLayout(InviteFriendBinding::class.java, R.layout.activity_invite_friend)
    }

    private fun setClickListeners() {
        binding.titleText.setOnClickListener(this)
        binding.shareButton.setOnClickListener(this)
    }

    private fun setupBackButton() {
        binding.toolbar.backButton.setOnClickListener {
            Logger.logInfo(getTag(), "back pressed.")
            onBackPressed()
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(InviteFriendViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        setupBackButton()
        initViewModel()
        setClickListeners()
        observeInviteData()

    }

    override fun getLogTag(): String = TAG

    private fun observeInviteData() {
        // The observer is tied to this activity's lifecycle, so updates stop once it is destroyed.
        // LOADING shows progress, while SUCCESS and ERROR both clear viewModel.isLoading and hide
        // progress before acting on the result.
        viewModel.inviteFriendLiveData.observe(this) { inviteFriendResponseResource ->
            if (inviteFriendResponseResource == null) {
                Logger.logInfo(getTag(), "This is not possible")
                return@observe
            }
            when (inviteFriendResponseResource.status) {
                ResourceStatus.LOADING -> showProgress()

                ResourceStatus.SUCCESS -> {
                    viewModel.isLoading = false
                    Logger.logInfo(getTag(), "Success Response arrived for get invite friend screen data api")
                    hideProgress()
                    val inviteFriendResponse = inviteFriendResponseResource.data
                    // A SUCCESS with null data leaves any earlier stored response in place, so
                    // share and copy keep using that one.
                    if (inviteFriendResponse != null) {
                        viewModel.inviteFriendResponse = inviteFriendResponse
                        binding.inviteFriend = inviteFriendResponse
                    } else {
                        Logger.logError(logTag, "data is null")
                    }
                }

                ResourceStatus.ERROR -> {
                    viewModel.isLoading = false
                    Logger.logInfo(getTag(), "Error Response arrived for get invite friend screen data api")
                    hideProgress()
                    AppUtils.showToast(this, inviteFriendResponseResource.message)
                }
            }
        }


    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true marks the event as consumed, so no view in the window receives it while
        // touches are blocked.
        return if (viewModel.isTouchBlocked) {
            true
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    private fun shareInviteText() {
        // Like copyReferrerCode, this does nothing until a response has been stored.
        val response = viewModel.inviteFriendResponse ?: return
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, response.sharedText)
            type = "text/plain"
        }
        // createChooser always shows the system picker, here with no title, rather than opening a
        // default app.
        startActivity(Intent.createChooser(sendIntent, null))
    }

    override fun onClick(v: View) {
        // Clicks from views with any other id fall through and are ignored.
        when (v.id) {
            R.id.bt_invite_friend -> {
                shareInviteText()
            }

            R.id.invite_copy_code_bt -> {
                copyReferrerCode()
            }
        }
    }

    companion object {
        private val TAG: String = InviteFriendActivity::class.java.simpleName
        /**
         * Exposes the tag statically, and the log calls in this class use it.
         */
        fun getTag(): String = TAG
    }

}
