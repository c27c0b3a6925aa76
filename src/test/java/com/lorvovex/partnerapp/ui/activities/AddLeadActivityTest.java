/*
 * Opens AddLeadActivity against the test backend and fills its 18-row form as a user would. It
 * taps rows and answers dialogs, then runs the helper activities (selection list, search screen,
 * sub-form, contacts and gallery pickers) with Robolectric and hands their results back to the
 * form through receiveResult. The server starts once per class, and the login is made once and
 * reused because the backend keeps one token per consumer. openForm waits until the adapter holds
 * all 18 rows, and row scrolls to a position and lays the list out so that row's binding exists
 * before use. Assertions read getFormData, the map the form submits.
 */
package com.lorvovex.partnerapp.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.TestBackend.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.form.binding.AbstractAddMoreBinding;
import app.form.binding.CompositeContactBinding;
import app.form.binding.DateTimeElementBinding;
import app.form.binding.DateTimePickerElementBinding;
import app.form.binding.DropDownElementBindingBase;
import app.form.binding.NestedSelectBinding;
import app.form.binding.RadioBinding;
import app.form.binding.SelectElementBinding;
import app.form.binding.SwitchElementBindingBase;
import app.form.binding.TagSelectElementBinding;
import app.form.binding.TextElementBinding;
import app.storage.LocalDataCache;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.LoginResponse;
import com.squareup.picasso.PicassoProvider;
import com.zaldeza.dynamicform.activities.EzSubFormActivity;
import com.zaldeza.dynamicform.activities.ImageFullScreenViewActivity;
import com.zaldeza.dynamicform.activities.SelectionActivity;
import com.zaldeza.dynamicform.activities.SelectionWithSearchActivity;
import com.zaldeza.dynamicform.api.response.EzFormMultiLineSelection;
import com.zaldeza.dynamicform.models.results.AddMoreResult;
import com.zaldeza.dynamicform.views.ZaldeZaFuturePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;
import server.TestBackend;

/** Refer-lead screen: each kind of row of the server's form, filled as a user does, through its helper screens. */
@RunWith(RobolectricTestRunner.class)
public class AddLeadActivityTest {
    private static final String PHONE = "9876543211";
    private static BackendServer server;
    /**
     * Static, so the first test's sign-in survives for the rest of the class; null until then.
     */
    private static LoginResponse login;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestBackend.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Signs in once (the server keeps one token per consumer); later tests keep the same login. */
    @Before
    public void signIn() throws Exception {
        // Only the first test signs in. The login is saved again before every test, so each test
        // starts logged in with it.
        if (login == null) login = TestBackend.signIn(server, PHONE);
        LocalDataCache.saveLoginResponse(login);
    }

    private AddLeadActivity openForm() throws InterruptedException {
        AddLeadActivity activity = Robolectric.buildActivity(AddLeadActivity.class).setup().get();
        // The form comes from the server, so the test polls until the adapter exists and reports
        // all 18 rows.
        waitFor(() -> activity.getFormRecyclerView().getAdapter() != null
                && activity.getFormRecyclerView().getAdapter().getItemCount() == 18);
        return activity;
    }

    /** Rows that ReferLeadTest leaves untouched: choices, the select screen, switch, slot picker and time dialog. */
    @Test
    public void choiceAndTimeRowsFillTheFormData() throws Exception {
        AddLeadActivity activity = openForm();
        RecyclerView list = activity.getFormRecyclerView();

        ((RadioBinding) row(list, 5)).radioGroup.getRadioButtonAt(1).performClick();
        // Goes down the tag selector's first two layers to the row of tags, then taps the second
        // tag.
        ViewGroup tags = (ViewGroup) ((ViewGroup) ((TagSelectElementBinding) row(list, 6)).tagSelector.getChildAt(0)).getChildAt(0);
        tags.getChildAt(1).performClick();
        // The business type has its own select screen, which pickBusinessType runs.
        pickBusinessType(activity);
        ((SwitchElementBindingBase) row(list, 13)).switchView.performClick();
        // The lines below tap one entry in each of the picker's second and third child groups.
        // They are reached by fixed view indices, so any change to the picker's layout breaks
        // them.
        ZaldeZaFuturePicker slots = ((DateTimePickerElementBinding) row(list, 14)).picker;
        ((ViewGroup) ((ViewGroup) slots.getChildAt(1)).getChildAt(0)).getChildAt(1).performClick();
        ((ViewGroup) ((ViewGroup) ((ViewGroup) slots.getChildAt(2)).getChildAt(0)).getChildAt(0)).getChildAt(2).performClick();
        DateTimeElementBinding time = row(list, 15);
        time.timeContainer.performClick();
        // Tapping the time box opened a TimePickerDialog; the latest dialog is that one.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets 10:30 directly on the dialog, then confirms with its positive button as a user's
        // tap would.
        dialog.updateTime(10, 30);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Shown in 12-hour form with AM.
        assertEquals("10:30 AM", time.timeText.getText().toString());
        Map<String, Object> data = activity.getFormData().data;
        // Values are stored as option keys, for example services for the third business type
        // chosen in pickBusinessType.
        assertEquals("self_employed", data.get("customer_type"));
        assertEquals("warm", data.get("priority"));
        assertEquals("services", data.get("business_type"));
        // After the switch tap, self_lead is true.
        assertEquals(true, data.get("self_lead"));
        Calendar followUp = Calendar.getInstance();
        // follow_up is stored as epoch milliseconds in a Long.
        followUp.setTimeInMillis((Long) data.get("follow_up"));
        assertEquals(10, followUp.get(Calendar.HOUR_OF_DAY));
        // Only the hour is compared directly; the whole moment must also lie after now.
        assertTrue(followUp.after(Calendar.getInstance()));
    }

    @Test
    public void emptyRequiredRowsSayWhatIsMissingAndNothingIsSent() throws Exception {
        AddLeadActivity activity = openForm();
        // Counts the lead submissions the backend has seen so far, for comparison after the tap.
        int sent = TestBackend.requests("POST /api/v1/consumers/lead-v2");
        // Submits with every field still empty.
        activity.onButtonClicked();
        shadowOf(Looper.getMainLooper()).idle();

        TextElementBinding name = row(activity.getFormRecyclerView(), 0);
        // The first row is a required text field, and it shows the generic required message below
        // it.
        assertTrue(name.errorText.isShown());
        assertEquals("This field is required", name.errorText.getText().toString());
        // Row 2's dropdown shows its status text as well.
        assertTrue(((DropDownElementBindingBase) row(activity.getFormRecyclerView(), 2)).statusText.isShown());
        // The count has not changed: validation stopped the submission before any POST.
        assertEquals(sent, TestBackend.requests("POST /api/v1/consumers/lead-v2"));
    }

    /** Picks the third business type on the select screen that row 7 opens. */
    private static void pickBusinessType(AddLeadActivity activity) throws Exception {
        ((SelectElementBinding) row(activity.getFormRecyclerView(), 7)).leadingLayout.performClick();
        // Row 7 started SelectionActivity; the test builds that activity from the same intent.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class, pick).setup().get();
        // Position 2 is the third list item.
        shadowOf((ListView) selection.findViewById(R.id.list)).performItemClick(2);
        // Hands the selection's result code and intent back to the form, as the framework would
        // when the picker finishes.
        shadowOf(activity).receiveResult(pick, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());
    }

    /** Another row's select screen first: the nested row's results still reach the nested row. */
    @Test
    public void nestedSelectIsPickedLevelByLevelOnTheSearchScreen() throws Exception {
        AddLeadActivity activity = openForm();
        pickBusinessType(activity);
        // Level 0 (the state) picks position 1. With only one level chosen, city has no value yet.
        pickOnSearchScreen(activity, 0, 1);
        assertNull(activity.getFormData().data.get("city"));
        // Level 1, the city, picks position 1 among the cities of the chosen state.
        Intent cities = pickOnSearchScreen(activity, 1, 1);

        // The city level offered two options, those under the chosen state.
        assertEquals(2, cities.getParcelableArrayListExtra("list_of_multiline_selection_item").size());
        List<?> city = (List<?>) activity.getFormData().data.get("city");
        // The value keeps one selection per level: ka for the state, mysuru for the city.
        assertEquals("ka", ((EzFormMultiLineSelection) city.get(0)).key);
        assertEquals("mysuru", ((EzFormMultiLineSelection) city.get(1)).key);
    }

    /** Taps the level's box in the city row and picks the item at position on the search screen it opens. */
    private static Intent pickOnSearchScreen(AddLeadActivity activity, int level, int position) throws Exception {
        // Row 9 is the nested city row. Each level's box sits at the same depth: child 1 of the
        // level's first child.
        NestedSelectBinding row = row(activity.getFormRecyclerView(), 9);
        ((ViewGroup) ((ViewGroup) ((ViewGroup) row.selector.getChildAt(level)).getChildAt(0)).getChildAt(1)).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        SelectionWithSearchActivity screen = Robolectric.buildActivity(SelectionWithSearchActivity.class, search).setup().get();
        // The search screen's list is selection_list, a different id from the plain select
        // screen's list.
        shadowOf((ListView) screen.findViewById(R.id.selection_list)).performItemClick(position);
        shadowOf(activity).receiveResult(search, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Idle so the adapter's posted update for the next level runs before the next pick.
        shadowOf(Looper.getMainLooper()).idle();
        return search;
    }

    /** Contacts provider of the phonebook app the pick intent opens: one contact with a formatted number. */
    public static class Phonebook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Phone-number lookups, whose path starts with /data/phones, get a single NUMBER
            // column. Any other query, such as the picked contact, gets id, has-number flag and
            // display name.
            MatrixCursor cursor = uri.getPath().startsWith("/data/phones")
                    ? new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER})
                    : new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER, ContactsContract.Contacts.DISPLAY_NAME});
            // Every query returns exactly one row: a contact with id 7 that has a phone number.
            // The number is formatted with a plus, spaces and a dash.
            cursor.addRow(uri.getPath().startsWith("/data/phones") ? new Object[]{"+91 98765-43210"} : new Object[]{"7", "1", "Asha Rao"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining methods are not reached by the test and return null or zero.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contactIsPickedFromThePhonebookOnceReadContactsIsGranted() throws Exception {
        // Registers the provider under the contacts authority, so the app's contact queries reach
        // it.
        Robolectric.setupContentProvider(Phonebook.class, ContactsContract.AUTHORITY);
        AddLeadActivity activity = openForm();
        ((CompositeContactBinding) row(activity.getFormRecyclerView(), 1)).thirdLabel.performClick();
        // The first tap asks for READ_CONTACTS instead of opening the picker.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Calls the permission callback directly with request code 99 and a grant. Only after this
        // does the pick intent start.
        activity.onRequestPermissionsResult(99, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns a contact URI ending in 7, the id the provider reports.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        shadowOf(Looper.getMainLooper()).idle();

        CompositeContactBinding contact = row(activity.getFormRecyclerView(), 1);
        assertEquals("Asha Rao", contact.secondNameEdit.getText().toString());
        // The formatted number arrives with the plus, spaces and dash removed.
        assertEquals("919876543210", contact.firstNameEdit.getText().toString());
    }

    @Test
    public void coApplicantAddedOnTheSubFormIsListedInTheRow() throws Exception {
        AddLeadActivity activity = openForm();
        ((AbstractAddMoreBinding) row(activity.getFormRecyclerView(), 16)).clickArea.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        // The sub-form is built from the intent the add-more row started.
        EzSubFormActivity subForm = Robolectric.buildActivity(EzSubFormActivity.class, open).setup().get();
        // Row 0 is a text field, row 1 a dropdown and row 2 a date. setSelection(1, false) picks
        // the second option without animation.
        RecyclerView subList = subForm.findViewById(R.id.form);
        ((TextElementBinding) row(subList, 0)).input.setText("Ravi");
        ((DropDownElementBindingBase) row(subList, 1)).spinner.setSelection(1, false);
        ((DateTimeElementBinding) row(subList, 2)).dateContainer.performClick();
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Sets a date on the dialog and confirms it.
        birthday.updateDate(1990, Calendar.MAY, 17);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The date row shows day, month name and year, separated by dashes.
        assertEquals("17-May-1990", ((DateTimeElementBinding) row(subList, 2)).dateText.getText().toString());
        row(subList, 0);
        // Submitting sets the sub-form's result code and intent, which are then passed back to the
        // form.
        subForm.onButtonClicked();
        shadowOf(activity).receiveResult(open, shadowOf(subForm).getResultCode(), shadowOf(subForm).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        AbstractAddMoreBinding row = row(activity.getFormRecyclerView(), 16);
        // One entry is listed, labelled with the text typed into the sub-form's first field.
        assertEquals(1, row.recyclerView.getAdapter().getItemCount());
        assertEquals("Ravi", ((TextView) row.recyclerView.findViewById(R.id.sub_forms_reference)).getText().toString());
        Map<?, ?> coApplicant = ((AddMoreResult.SubFormData) ((List<?>) activity.getFormData().data.get("co_applicants")).get(0)).subFormData;
        // The second dropdown option is stored under relation as spouse.
        assertEquals("spouse", coApplicant.get("relation"));
    }

    @Test
    public void galleryPhotoIsStoredWithTheFormAndOpensFullScreen() throws Exception {
        // Registers Picasso's provider under the app's authority, so Picasso can start inside the
        // test.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.lorvovex.adanicap_josh.com.squareup.picasso");
        AddLeadActivity activity = openForm();
        row(activity.getFormRecyclerView(), 12).getRoot().findViewById(R.id.add_photo_layout).performClick();
        // The image picker dialog's gallery choice starts an ACTION_PICK intent.
        ShadowDialog.getLatestDialog().findViewById(com.github.dhaval2404.imagepicker.R.id.lytGalleryPick).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // A small real JPEG written to the cache dir serves as the picked image.
        File picked = new File(activity.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The picked image is handled off the main thread. The test waits until photos lists a
        // path that is an existing file.
        waitFor(() -> activity.getFormData().images != null
                && new File(activity.getFormData().images.get("photos").get(0)).isFile());

        String stored = activity.getFormData().images.get("photos").get(0);
        row(activity.getFormRecyclerView(), 12).getRoot().findViewById(R.id.zaldeza_photo).performClick();
        Intent fullScreen = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageFullScreenViewActivity.class.getName(), fullScreen.getComponent().getClassName());
        // The full-screen viewer gets the same path the form data stores.
        assertEquals(stored, fullScreen.getStringArrayListExtra("image_paths").get(0));
    }

    private static <T extends ViewDataBinding> T row(RecyclerView list, int position) {
        // Scroll, idle, then an exact 480 by 800 measure and layout, so the row at position is
        // bound and its view holder can be found. Without the layout pass,
        // findViewHolderForAdapterPosition could return null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The caller's variable type decides the binding class, so a row of another type fails
        // with a ClassCastException.
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

}
