/*
 * Manages an "add more" form element: a list of sub-form entries, where the user can add, edit or
 * delete entries in a separate sub-form activity. bind has to come first, since it builds the
 * adapter that loadElement fills. start launches the sub-form for a new entry with position -1,
 * and onEdit launches it for an existing entry with that entry's index, both using request code
 * 122. onActivityResult then parses the returned JSON and appends or replaces an entry, depending
 * on position. The element and position fields hold the state that links a launch to its result.
 */
package com.zaldeza.dynamicform.presenters;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.drawable.LayoutIds;
import app.drawable.ViewIds;
import app.zaldeza.adapter.SubFormAdapter;
import app.forms.holder.AddMoreViewHolder;
import app.form.model.FormElementMapper;
import app.form.model.FormPresenter;
import app.form.model.FormPresenterHost;
import app.form.model.MessageCallback;
import app.form.model.StringCallback;
import app.util.FormFieldValues;
import app.util.GsonProvider;

import com.zaldeza.dynamicform.activities.EzSubFormActivity;
import com.zaldeza.dynamicform.api.response.EzFormResponse;
import com.zaldeza.dynamicform.api.response.FormWrapper;
import com.zaldeza.dynamicform.models.EzFormAddMoreElement;
import com.zaldeza.dynamicform.models.ResultHandler;
import com.zaldeza.dynamicform.models.output.EzFormData;
import com.zaldeza.dynamicform.models.results.AddMoreResult;
import com.zaldeza.dynamicform.models.widget_model.AddMoreDataModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddMorePresenter extends BasePresenter<AddMoreViewHolder> implements ResultHandler, SubFormAdapter.SubFormActionListener {

    private static final String TAG = "AddMorePresenter";

    private EzFormAddMoreElement element;
    private AppCompatActivity activity;
    private MessageCallback formTracker;
    private StringCallback formSaver;
    /**
     * -1 makes the next sub-form result append a new entry. Any other value is the index of the
     * entry being edited. start and onEdit set it, and onActivityResult reads it.
     */
    private int position = -1;

    private SubFormAdapter adapter;

    public AddMorePresenter(AppCompatActivity activity, MessageCallback formTracker, StringCallback formSaver) {
        this.activity = activity;
        this.formTracker = formTracker;
        this.formSaver = formSaver;
    }

    /**
     * bind must run first, because the adapter is created in setupRecyclerView. Each item's
     * reference string is the value of the field keyed by the element's title, read from a
     * presenter loaded with that item's data.
     */
    public void loadElement(EzFormAddMoreElement element) {
        this.element = element;
        // hasSubForms is cleared below, so reference strings are computed only once per element.
        // Later calls reuse the strings already stored on the items.
        if (element.hasSubForms && element.formWrapper != null && element.formWrapper.formSchema != null) {
            for (AddMoreDataModel item : element.addMoreItems) {
                // Each item gets a fresh presenter loaded with the shared schema and that item's
                // values. findElement(title) then returns the field carrying this item's own
                // value.
                FormPresenter<EzFormResponse, FormElementMapper> presenter = new FormPresenterHost();
                presenter.setModel(this.element.formWrapper.formSchema);
                presenter.setDataSourceParams(item.getSubFormData().subFormData);
                presenter.loadElements();
                String value = FormFieldValues.getFieldValue(this.element.title, presenter.findElement(this.element.title));
                item.setReferenceString(value);
            }
            this.element.hasSubForms = false;
        }
        adapter.setItems(getReferenceStrings());
    }

    @Override
    public void bind(AddMoreViewHolder view) {
        super.bind(view);
        setupRecyclerView(view.subFormsList);
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // With nested scrolling off, the list does not scroll by itself inside the surrounding
        // form.
        recyclerView.setNestedScrollingEnabled(false);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new SubFormAdapter();
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Retrieve the reference strings of the sub forms.
     */
    private List<String> getReferenceStrings() {
        // Returns null if no element has been loaded or started yet.
        if (element != null) {
            List<String> strings = new ArrayList<>();
            for (AddMoreDataModel item : element.addMoreItems) {
                strings.add(item.getReferenceString());
            }
            return strings;
        }
        return null;
    }

    public void start(EzFormAddMoreElement element) {
        this.element = element;
        formTracker.onMessage(element.key);
        // Reset so that a result arriving after an earlier edit is appended rather than
        // overwriting that entry.
        position = -1;
        launchSubFormActivity(false, this.element.title, this.element.formWrapper == null ? null : this.element.formWrapper.formSchema, null);
    }

    private void launchSubFormActivity(boolean edit, String parentTitle, EzFormResponse formResponse, Map<String, Object> responseValues) {
        Intent intent = EzSubFormActivity.createIntent(activity, edit, parentTitle, formResponse, responseValues);
        // Request code 122 must match the check in onActivityResult, or the result is ignored.
        activity.startActivityForResult(intent, 122);
    }

    @Override
    public void onEdit(int position) {
        if (element != null) {
            this.position = position;
            formTracker.onMessage(element.key);
            AddMoreDataModel dataModel = element.addMoreItems.get(position);
            // If the entry or its sub-form data is null, the activity opens in edit mode with null
            // values.
            launchSubFormActivity(true, element.title, element.formWrapper == null ? null : element.formWrapper.formSchema, dataModel != null && dataModel.getSubFormData() != null ? dataModel.getSubFormData().subFormData : null);
        }
    }

    @Override
    public int onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns 1 only for a successful result with request code 122. Other codes and cancelled
        // results return 0 and leave the items unchanged.
        if (requestCode == 122 && resultCode == Activity.RESULT_OK) {
            Log.d(TAG, "On sub form activity result");
            Type type = new TypeToken<EzFormData>(){}.getType();
            // The sub-form activity returns its answers as JSON under "sub_form_data" and the list
            // label under "sub_form_reference_string".
            EzFormData formData = (EzFormData) GsonProvider.getGson().fromJson(data.getStringExtra("sub_form_data"), type);
            FormWrapper formWrapper = element.formWrapper;
            // The form id is null when the element has no formWrapper.
            AddMoreResult.SubFormData subFormData = new AddMoreResult.SubFormData(
                    formWrapper == null ? null : formWrapper.formId,
                    formData.data);
            String refString = data.getStringExtra("sub_form_reference_string");
            AddMoreDataModel dataModel = new AddMoreDataModel(refString, subFormData, formData.images);
            // For example, after onEdit(2) the entry at index 2 is replaced; after start the new
            // entry is added at the end.
            if (position == -1) {
                //Add new data model
                Log.d(TAG, "added new sub form");
                element.addMoreItems.add(dataModel);
            } else {
                //Update existing model
                Log.d(TAG, "Updated existing sub form at position: " + position);
                element.addMoreItems.set(position, dataModel);
            }
            return 1;
        }
        return 0;
    }

    @Override
    public void onDelete(int position) {
        ConstraintLayout deleteAlertBox = (ConstraintLayout) View.inflate(activity, LayoutIds.zaldeza_delete_alert_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(deleteAlertBox);
        AlertDialog dialog = builder.show();
        ((TextView) deleteAlertBox.findViewById(ViewIds.delete_message)).setText("Do you want to delete this form?");
        TextView negativeButton = deleteAlertBox.findViewById(ViewIds.negative_button);
        negativeButton.setText("No");
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "No button clicked.");
                dialog.dismiss();
            }
        });
        TextView positiveButton = deleteAlertBox.findViewById(ViewIds.positive_button);
        positiveButton.setText("Delete");
        // Confirming removes the entry at the index onDelete received and then passes the element
        // key to formSaver. Choosing No only closes the dialog.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "Delete button clicked.");
                element.addMoreItems.remove(position);
                formSaver.deliver(element.key);
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return false;
    }
}
