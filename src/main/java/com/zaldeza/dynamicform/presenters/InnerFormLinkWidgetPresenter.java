/*
 * Handles a tap on a link element that opens inner forms with values taken from other elements of
 * the same form. handleLinkClick rejects links with no target keys. collectTargetElements then
 * scans the ElementsProvider's elements and sorts the linked ones into filled values and labels of
 * unfilled elements, the latter kept in a shared list field. A count mismatch shows an error
 * toast, unfilled targets show an alert listing them, and otherwise the listener receives the
 * filled values.
 */
package com.zaldeza.dynamicform.presenters;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;

import app.drawable.StringResources;
import app.form.model.ElementsProvider;
import app.util.AppUtils;
import app.forms.holder.InnerFormLinkViewHolder;

import com.zaldeza.dynamicform.models.EzFormElement;
import com.zaldeza.dynamicform.models.EzFormInnerFormLinkElement;
import com.zaldeza.dynamicform.models.ResultHandler;
import com.zaldeza.dynamicform.models.widget_model.TargetElementDataModel;

import java.util.ArrayList;
import java.util.List;

public class InnerFormLinkWidgetPresenter extends BasePresenter<InnerFormLinkViewHolder>
        implements ResultHandler {

    private static final String logTag = "InnerFormLinkWidgetPresenter";

    private ElementsProvider elementSource;
    /**
     * Rebuilt by each collectTargetElements call and read right after it in handleLinkClick, so it
     * reflects only the latest click.
     */
    private List<String> unfilledElementNames = new ArrayList<>();
    private TargetElementsListener selectionListener;

    public interface TargetElementsListener {
        void onTargetElementsSelected(String elementKey, List<TargetElementDataModel> targetElements);
    }

    public InnerFormLinkWidgetPresenter(ElementsProvider elementSource, TargetElementsListener selectionListener) {
        this.elementSource = elementSource;
        this.selectionListener = selectionListener;
    }

    private SpannableString styleTitle(String rawText) {
        return AppUtils.makeUnderlined(rawText, 0, rawText.length());
    }

    /**
     * For labels "Name" and "Age" this produces the intro followed by bold "Name", ", " and bold
     * "Age", with no trailing comma.
     */
    private SpannableStringBuilder buildUnfilledMessage(String intro) {
        SpannableStringBuilder message = new SpannableStringBuilder();
        message.append(intro);
        final int size = unfilledElementNames.size();
        for (int i = 0; i < size; i++) {
            String name = unfilledElementNames.get(i);
            message.append(AppUtils.makeBold(name, 0, name.length()));
            if (i < size - 1) message.append(", ");
        }

        return message;
    }

    public void handleLinkClick(View view, EzFormInnerFormLinkElement element) {
        Context context = view.getContext();
        if (element.linkedFormIds == null || element.linkedFormIds.isEmpty()) {
            AppUtils.showToast(context, StringResources.zaldeza_no_target_element_linked_error_msg);
            Log.e(logTag, context.getString(StringResources.zaldeza_no_target_element_linked_error_msg));
            return;
        }
        // Retrieve the data of the linked target elements
        List<TargetElementDataModel> formsToOpen = collectTargetElements(element.linkedFormIds);
        // Every linked key must be either filled or unfilled in the primary form.
        if (element.linkedFormIds.size() != formsToOpen.size() + unfilledElementNames.size()) {
            /*
             * Validation error. The linked target elements should be present in the primary form
             */
            AppUtils.showToast(context, StringResources.zaldeza_target_elements_not_in_primary_form_error_msg);
            // Reached when counts differ, for example 3 linked keys where one element is filled,
            // one is unfilled and one key matches nothing. Two form elements sharing a linked key
            // also skew the count.
            Log.e(logTag, context.getString(StringResources.zaldeza_target_elements_not_in_primary_form_error_msg));
            return;
        }

        // Every linked key matched exactly one element and all of them have values.
        if (unfilledElementNames.isEmpty()) {
            // Pass the collected target elements to the listener.
            selectionListener.onTargetElementsSelected(element.key, formsToOpen);
        } else {
            AppUtils.showAlert(
                    context,
                    styleTitle(context.getString(StringResources.zaldeza_unfilled_target_elements_alert_dialog_title)),
                    buildUnfilledMessage(context.getString(StringResources.zaldeza_unfilled_target_elements_alert_dialog_body))
            );
        }

    }

    /**
     * The result follows the form's element order, not the order of linkedElements, and each
     * element costs a linear contains lookup.
     */
    private List<TargetElementDataModel> collectTargetElements(List<String> linkedElements) {

        Log.d(logTag, "Getting list of Target Elements data");
        List<TargetElementDataModel> formsToOpen = new ArrayList<>();
        unfilledElementNames.clear();

        List<EzFormElement> elements = this.elementSource.getElements();
        final int size = elements.size();
        for (int i = 0; i < size; i++) {
            EzFormElement element = elements.get(i);
            if (linkedElements.contains(element.key)) {
                // Only a null value counts as unfilled, so any non-null value is passed on.
                if (null != element.getValue()) {
                    formsToOpen.add(new TargetElementDataModel(element.key, element.getValue(), element.label));
                } else {
                    unfilledElementNames.add(element.label);
                    Log.e(logTag, "Element: " + element.key + " has null data.");
                }
            }
        }

        return formsToOpen;
    }


    @Override
    public int onActivityResult(int requestCode, int resultCode, Intent data) {
        // This presenter starts no activities or permission requests, so it claims no results.
        return 0;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return false;
    }
}
