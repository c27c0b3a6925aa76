/*
 * Lets a form element take a contact name and number from the device phonebook. bindElement stores
 * the element, reports its key through valueSetter and prepares a PermissionHelper for
 * READ_CONTACTS whose granted callback opens the contact picker with request code 9. The host
 * forwards permission and activity results here. onActivityResult reads the picked contact's
 * display name and first phone row, and applyContactResult strips the number's formatting,
 * validates it and writes name, number, error flag and error text into the element.
 * updateSelection then swaps the name view's drawable and colour depending on whether the element
 * holds any contact data.
 */
package com.zaldeza.dynamicform.presenters;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.drawable.ColorIds;
import app.drawable.DrawableIds;
import app.drawable.StringResources;
import app.form.model.MessageCallback;
import app.form.core.model.PermissionHelper;
import app.util.AppUtils;
import app.forms.holder.CompositeContactViewHolder;

import com.zaldeza.dynamicform.models.EzFormCompositeContactElement;
import com.zaldeza.dynamicform.models.ResultHandler;

public class CompositeContactPresenter extends BasePresenter<CompositeContactViewHolder>
        implements ResultHandler {

    private static final String logTag = "CompositeContactPresenter";

    private androidx.appcompat.app.AppCompatActivity activity;
    private EzFormCompositeContactElement element;
    private MessageCallback valueSetter;
    private PermissionHelper permissionHelper;

    public CompositeContactPresenter(
            androidx.appcompat.app.AppCompatActivity activity,
            MessageCallback valueSetter
    ) {
        this.activity = activity;
        this.valueSetter = valueSetter;
    }

    private void launchContactPicker() {

        Log.i(logTag, "Starting contacts flow.");
        // Fire intent to phonebook
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // Request code 9 is the value onActivityResult checks to recognise the phonebook result.
        activity.startActivityForResult(intent, 9);
    }

    /**
     * Returns null when the number is empty or valid, otherwise the error text, which is also
     * shown as a toast. The digit check runs first, so "12a" gets the special character message
     * even though it is too short. Valid lengths are 10 to 14 digits inclusive: 9 digits fails and
     * 14 passes.
     */
    private String validatePhoneNumber(String contactNumber) {
        String errorMsg = null;
        if (!TextUtils.isEmpty(contactNumber) && !contactNumber.matches("[\\d]*")) {
            errorMsg = activity.getString(StringResources.zaldeza_contact_number_special_char_error_msg);
            AppUtils.showToast(activity, errorMsg);
        } else if (
                !TextUtils.isEmpty(contactNumber) &&
                        (
                                contactNumber.length() < 10 ||
                                        contactNumber.length() > 14
                        )
        ) {
            errorMsg = activity.getString(StringResources.zaldeza_contact_number_length_error_message);
            AppUtils.showToast(activity, errorMsg);
        }

        return errorMsg;
    }

    /**
     * Removes only spaces, dashes, parentheses and plus signs, so "+1 (555) 123-4567" becomes
     * "15551234567" (11 digits) and passes validation, while any other character such as '.' stays
     * and fails the digit check.
     */
    private String stripPhoneFormatting(String contactNumber) {
        return contactNumber
                .replace(" ", "")
                .replace("-", "")
                .replace("(", "")
                .replace(")", "")
                .replace("+", "");
    }

    /**
     * Keeps element.contactEmpty in step with the visual state.
     */
    private void markContactSelected(TextView contactNameText) {
        element.contactEmpty = false;
        AppUtils.setRightDrawable(contactNameText, DrawableIds.zaldeza_ic_phonebook_selected);
        contactNameText.setTextColor(ContextCompat.getColor(activity, ColorIds.zaldeza_selected_text_color));
    }

    private void markContactUnselected(TextView contactNameText) {
        element.contactEmpty = true;
        AppUtils.setRightDrawable(contactNameText, DrawableIds.zaldeza_ic_phonebook);
        contactNameText.setTextColor(ContextCompat.getColor(activity, ColorIds.zaldeza_unselected_text_color));
    }

    @Override
    public void bind(CompositeContactViewHolder holder) {
        super.bind(holder);

    }

    private void requestContactsPermission() {
        // Only builds the helper and its callbacks. onRequestPermissionsResult needs this field
        // set, or it returns false.
        permissionHelper = new PermissionHelper(activity, new String[]{Manifest.permission.READ_CONTACTS}, 99);
        permissionHelper.setCallback(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                launchContactPicker();
            }

            @Override
            public void onDenied() {
                Toast.makeText(activity, "Permission is  needed to start contacts.", Toast.LENGTH_SHORT).show();
                Log.i(logTag, "Read Contact Permission Denied");
            }
        });
    }

    public void bindElement(EzFormCompositeContactElement element) {
        if (activity == null) {
            return;
        }

        this.element = element;
        valueSetter.onMessage(this.element.key);
        requestContactsPermission();
    }

    public void updateSelection(TextView contactNameText, EzFormCompositeContactElement currentElement) {
        // Once an element is bound it is kept, so currentElement is used only when nothing has
        // been bound yet.
        element = element == null ? currentElement : element;

        if (
                TextUtils.isEmpty(element.contactNumber)
                        && TextUtils.isEmpty(element.contactName)
        ) {
            // Handle selected value being cleared
            markContactUnselected(contactNameText);
        } else {
            markContactSelected(contactNameText);
        }
    }

    // This callback will be called when we get the result from the phonebook
    @Override
    public int onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns 0 for results that belong to other requests or were cancelled, and 1 once the
        // picked contact has been processed.
        if (requestCode != 9 || resultCode != Activity.RESULT_OK) {
            return 0;
        }
        Uri contactUri = data.getData();
        Cursor questionnairreCursor = null;
        Cursor phoneCursor = null;
        String name = null;
        String number = null;
        try {
            questionnairreCursor = activity.getContentResolver().query(contactUri, null, null, null, null);
            if (questionnairreCursor != null && questionnairreCursor.moveToFirst()) {
                String contactId = questionnairreCursor.getString(questionnairreCursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                String hasNumber = questionnairreCursor
                        .getString(questionnairreCursor
                                .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                // The phone table is queried by contact id only when the contact reports a number,
                // and only the first returned row is read.
                if (hasNumber.equalsIgnoreCase("1")) {
                    phoneCursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                    if (phoneCursor != null) {
                        phoneCursor.moveToFirst();
                        number = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                    Log.i(logTag, "number is:" + number);
                }
                name = questionnairreCursor.getString(questionnairreCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                Log.i(logTag, "Name is " + name);
            }
        } catch (Exception e) {
            // On an exception, name and number keep whatever was read before the failure, possibly
            // null.
            Log.e(logTag, "Exception caught when getting contactNumber from phone book");
        } finally {
            if (phoneCursor != null) {
                phoneCursor.close();
            }
            if (questionnairreCursor != null) {
                questionnairreCursor.close();
            }
            // This runs in finally, so the element is updated even after a failed query, with
            // nulls if nothing was read.
            applyContactResult(name, number);
        }


        return 1;
    }

    private void applyContactResult(String name, String number) {
        if (element == null) return;

        // An invalid number clears both number and name and sets the error flag and text. A valid
        // number sets the flag to false and the text to null.
        if (number != null) {
            number = stripPhoneFormatting(number);
            String errorMsg = validatePhoneNumber(number);
            boolean flag = errorMsg != null;
            element.contactNumber = flag ? "" : number;
            element.contactName = flag ? "" : name;

            element.observableFlag.set(flag);
            element.observableText.set(errorMsg);

        } else {
            // When the contact has no number only the name changes, and the earlier number and
            // error state are left as they were.
            element.contactName = name;
        }

        // Recomputed from both fields, so a cleared invalid pick marks the element empty.
        element.contactEmpty = TextUtils.isEmpty(element.contactName)
                && TextUtils.isEmpty(element.contactNumber);

    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(logTag, "Requesting Contact Permission Result");

        // Returns true once the result has been passed to the helper, whichever request code it
        // carries.
        if (null != permissionHelper) {
            permissionHelper.handleResult(requestCode, permissions, grantResults);
        } else {
            Log.e(logTag, "PermissionHelper is null");
            return false;
        }
        return true;
    }
}
