/*
 * Shows a list of cards built from JSON passed in through the launching intent.
 * createIntentWithData packs a schema list, a data string and a toolbar title as extras. On
 * creation the activity binds its layout, gets the view model, copies the extras into it, then
 * sets up the toolbar and fills the recycler view from the view model's cards. initialize keeps
 * this order because the toolbar and the list both read view model fields that are set from the
 * extras.
 */
package com.lorvovex.partnerapp.ui.activities.dynamicview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.LeadAdditionalCardAdapter
import app.base.BaseActivity
import app.common.Logger
import app.ui.binding.ActivityDynamicViewListBinding
import com.lorvovex.adanicap_josh.R

class DynamicViewListActivity : BaseActivity() {

    override fun getLogTag(): String {
        return TAG
    }

    private lateinit var binding: ActivityDynamicViewListBinding
    private lateinit var viewModel: DynamicViewListViewModel

    companion object {
        private val TAG = DynamicViewListActivity::class.java.simpleName
        fun createIntent(context: Context): Intent {
            return Intent(context, DynamicViewListActivity::class.java)
        }

        /**
         * The three extra keys here must match the ones read in registerLogoutReceiver, or the
         * view model fields stay null.
         */
        fun createIntentWithData(context: Context, subSchemaList: String, data: String, toolbarTitle: String): Intent {
            val intent = createIntent(context)
            intent.putExtra("dynamic_view_schema", subSchemaList)
            intent.putExtra("dynamic_view_data", data)
            intent.putExtra("toolbar_title", toolbarTitle)
            return intent
        }
    }

    /**
     * Copies the intent extras into the view model. With no extras bundle the fields keep their
     * current values, which are null on a fresh view model. It runs on every onCreate, so a
     * retained view model is refreshed from the same intent.
     */
    private fun registerLogoutReceiver() {
        val bundle = intent.extras
        if (bundle != null) {
            viewModel.subSchemaList = bundle.getString("dynamic_view_schema")
            viewModel.data = bundle.getString("dynamic_view_data")
            viewModel.toolbarTitle = bundle.getString("toolbar_title")
        }
    }

    private fun initialize() {
        initBinding()
        initViewModel()
        registerLogoutReceiver()
        setupToolbar()
        setupRecyclerView()
    }

    private fun initBinding() {
        Logger.logInfo(TAG, "Initializing data binding")
        binding = bindLayout(ActivityDynamicViewListBinding::class.java, R.layout.activity_dynamic_view_list)
    }

    private fun setupRecyclerView() {
        Logger.logInfo(TAG, "Initializing dynamic view recycler view")
        val adapter = LeadAdditionalCardAdapter()
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // getAdditionalCards parses the JSON again on each call, and it returns null when the
        // schema or the data is missing or empty. That value goes to setCards unchanged.
        adapter.setCards(viewModel.getAdditionalCards())
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            // A null or empty title extra falls back to the references string.
            title = if (TextUtils.isEmpty(viewModel.toolbarTitle)) getString(R.string.references) else viewModel.toolbarTitle
        }
    }

    private fun initViewModel() {
        Logger.logInfo(TAG, "Initializing view model")
        viewModel = ViewModelProviders.of(this).get(DynamicViewListViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Makes the up arrow enabled in setupToolbar act like the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
