/*
 * Draws a form schema and a key-to-value data map as read-only cards inside a LinearLayout. render
 * takes the elements chosen by getVisibleElements, looks up each one's value by key, and opens a
 * new card whenever an element's width differs from the previous one's; elements of equal width go
 * into the open card. addElementView picks a layout by the element's title, and its click handlers
 * go through handleAction, which dials, opens a list screen or passes the action on. The listener
 * that handleAction calls is held in a field written by render, so clicks reach the listener most
 * recently stored there.
 */
package app.dynamicview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.base.BaseActivity;
import app.common.AppUtils;
import app.common.DateUtils2;
import app.common.GsonProvider;
import app.common.LeadUtils;
import app.common.Logger;
import app.form.model.FormElementMapper;
import app.form.model.FormPresenter;
import app.form.model.FormPresenterFactory;
import app.ui.binding.ButtonTextBinding;
import app.ui.binding.ContactInfoBinding;
import app.ui.binding.HelpItemBaseBinding2;
import app.ui.binding.PhotoPickerBaseBinding;
import app.ui.binding.SimpleTextLayoutBinding;
import app.ui.binding.TextCardBaseBinding;
import app.ui.filter.SearchInputHandler;

import com.zaldeza.dynamicform.activities.ImageFullScreenViewActivity;
import com.zaldeza.dynamicform.api.response.EzFormResponse;
import com.zaldeza.dynamicform.models.EzFormElement;
import com.zaldeza.dynamicform.models.EzFormViewElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.ui.activities.dynamicview.DynamicViewListActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class DynamicViewBuilderImpl implements DynamicViewBuilder {

    /**
     * Log tag shared by every log call in this class.
     */
    private final String tag = DynamicViewBuilderImpl.class.getSimpleName();
    /**
     * Set by render only once an element passes all of its checks, and read by handleAction for
     * action titles it does not handle itself.
     */
    private OnActionListener actionListener;

    @Override
    public void render(final LinearLayout container,
                       EzFormResponse schema,
                       HashMap<String, Object> data,
                       final OnActionListener actionListener) {
        Logger.logInfo(tag, "Loading Dynamic view");
        // Clearing first means a second render replaces the earlier views instead of adding to
        // them.
        container.removeAllViews();
        Context context = container.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout parent = null;
        // Starting at -1 makes the first element open a card, unless its own width is -1, in which
        // case the parent null check below skips it.
        int totalWidth = -1;
        // Null here only when the schema itself is null; an empty list just leaves the container
        // empty.
        List<EzFormElement> formElements = getVisibleElements(schema);
        if (formElements == null) {
            Logger.logError(tag, "Dynamic view schema is corrupted");
            return;
        }
        for (final EzFormElement ezFormElement : formElements) {
            if (ezFormElement == null) {
                Logger.logInfo(tag, "Unable to add dynamic view, schema is corrupted");
                continue;
            }
            final EzFormViewElement ezFormViewElement = ezFormElement.viewElement;
            if (ezFormViewElement == null) {
                Logger.logInfo(tag, "Unable to add dynamic view, view schema is corrupted");
                continue;
            }
            if (data == null) {
                Logger.logInfo(tag, "Unable to add dynamic view, data is null");
                continue;
            }
            // An element whose key has no value, or a null value, in the data map gets no view at
            // all.
            final Object o = data.get(ezFormElement.key);
            if (o == null) {
                Logger.logInfo(tag, "Unable to add dynamic view, Data value is corrupted");
                continue;
            }
            // Stored before any view is built, so click handlers created below call this listener.
            this.actionListener = actionListener;
            // The list is sorted by width, so equal widths are adjacent: widths 1, 1, 2 give one
            // card holding two elements and a second card holding one. The card header uses the
            // hint, falling back to the description.
            if (totalWidth != ezFormViewElement.width) {
                TextCardBaseBinding dvCardBinding = (TextCardBaseBinding) DataBindingUtil
                        .inflate(inflater, R.layout.dv_base_card_layout, container, false);
                // binding variable ids are the generated BR constants
                dvCardBinding.setVariable(16, TextUtils.isEmpty(ezFormViewElement.hint) ? ezFormViewElement.description : ezFormViewElement.hint);
                // The element that opens a card is added with isFirstItem true, which changes the
                // flag bound to variable id 32 below.
                addElementView(dvCardBinding.cardLayout, inflater, ezFormViewElement, o, true);
                container.addView(dvCardBinding.getRoot());
                // The width and the card's inner layout are kept so later elements of the same
                // width are added to this card.
                totalWidth = ezFormViewElement.width;
                parent = dvCardBinding.cardLayout;
            } else {
                // parent is still null only if no card has been opened yet.
                if (parent == null) continue;
                addElementView(parent, inflater, ezFormViewElement, o, false);
            }
        }
    }

    /**
     * Builds one row for a view element, choosing the layout from its title; a title matching no
     * case adds nothing. The switch is the last statement, so a return inside it has the same
     * effect as a break.
     */
    private void addElementView(final LinearLayout parent,
                                LayoutInflater inflater,
                                final EzFormViewElement ezFormViewElement,
                                final Object data,
                                boolean isFirstItem) {
        String title = ezFormViewElement.title;
        if (title == null) {
            Logger.logInfo(tag, "Unable to add dynamic view, view type not found");
            return;
        }
        switch (title) {
            case "single_select_view":
                if (data == null) {
                    Logger.logInfo(tag, "Dynamic view single select widget data not available");
                    break;
                }
                // The raw stored value is mapped to its option label through LeadUtils; when no
                // option matches, "Not Available" is shown.
                String selectedValue = LeadUtils.findOptionLabel(ezFormViewElement.options, data.toString());
                ButtonTextBinding simpleTextBaseBinding = (ButtonTextBinding) DataBindingUtil
                        .inflate(inflater, R.layout.dv_text_layout, parent, false);
                simpleTextBaseBinding.setVariable(10, ezFormViewElement.description);
                simpleTextBaseBinding.setVariable(15, selectedValue != null ? selectedValue : "Not Available");
                // Variable id 32 receives false only for the first item of a card whose hint is
                // empty; every other item gets true.
                simpleTextBaseBinding.setVariable(32, !isFirstItem || !TextUtils.isEmpty(ezFormViewElement.hint));
                simpleTextBaseBinding.setVariable(8, ezFormViewElement.defaultValue);
                parent.addView(simpleTextBaseBinding.getRoot());
                // The element's defaultValue acts as the action title and the raw value as the
                // action value, so defaultValue decides what handleAction does on a click.
                simpleTextBaseBinding.primaryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handleActionWithValue(view.getContext(), ezFormViewElement.defaultValue, data.toString());
                    }
                });
                break;
            case "multi_select_view":
                if (data == null) {
                    Logger.logInfo(tag, "Dynamic view multi select widget data not available");
                    break;
                }
                // The value is assumed to be a list of strings; the cast is unchecked.
                List<String> multiSelectValues = (List<String>) data;
                String multiSelectResult = "";
                List<EzFormResponse.Option> options = ezFormViewElement.options;
                boolean isFirstForMultiSelect = true;
                // Joins labels with commas and skips values that have no matching option: if
                // options map a to Red and b to Blue, the values a, x, b give "Red, Blue".
                for (String value : multiSelectValues) {
                    String label = LeadUtils.findOptionLabel(options, value);
                    if (label != null) {
                        multiSelectResult += (isFirstForMultiSelect ? "" : ", ") + label;
                        isFirstForMultiSelect = false;
                    }
                }
                ButtonTextBinding multiSelectBinding = (ButtonTextBinding) DataBindingUtil
                        .inflate(inflater, R.layout.dv_text_layout, parent, false);
                multiSelectBinding.setVariable(10, ezFormViewElement.description);
                // An empty join, meaning no value matched an option, shows "Not Available".
                multiSelectBinding.setVariable(15, multiSelectResult.equals("") ? "Not Available" : multiSelectResult);
                multiSelectBinding.setVariable(32, !isFirstItem || !TextUtils.isEmpty(ezFormViewElement.hint));
                multiSelectBinding.setVariable(8, ezFormViewElement.defaultValue);
                parent.addView(multiSelectBinding.getRoot());
                multiSelectBinding.primaryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The action value is the whole list's toString, not the joined labels.
                        handleActionWithValue(view.getContext(), ezFormViewElement.defaultValue, data.toString());
                    }
                });
                break;
            case "text_view":
                if (data == null) {
                    Logger.logInfo(tag, "Dynamic view text widget data not available");
                    break;
                }
                ButtonTextBinding textBaseBinding = (ButtonTextBinding) DataBindingUtil
                        .inflate(inflater, R.layout.dv_text_layout, parent, false);
                textBaseBinding.setVariable(10, ezFormViewElement.description);
                textBaseBinding.setVariable(15, data.toString());
                textBaseBinding.setVariable(32, !isFirstItem || !TextUtils.isEmpty(ezFormViewElement.hint));
                textBaseBinding.setVariable(8, ezFormViewElement.defaultValue);
                parent.addView(textBaseBinding.getRoot());
                textBaseBinding.primaryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handleActionWithValue(view.getContext(), ezFormViewElement.defaultValue, data.toString());
                    }
                });
                break;
            case "date_time_view":
                if (data == null) {
                    Logger.logInfo(tag, "Dynamic view date time widget data not available or null");
                    break;
                }
                // Only a Double converts; any other type yields 0, which falls back to the raw
                // text below.
                long timestamp = toLongSafely(data);
                ButtonTextBinding dateTimeTextBinding = (ButtonTextBinding) DataBindingUtil
                        .inflate(inflater, R.layout.dv_text_layout, parent, false);
                // Unlike the other branches, this flag ignores isFirstItem and depends only on the
                // hint.
                dateTimeTextBinding.setVariable(32, !TextUtils.isEmpty(ezFormViewElement.hint));
                dateTimeTextBinding.setVariable(8, ezFormViewElement.defaultValue);
                dateTimeTextBinding.setVariable(10, ezFormViewElement.description);
                // A non-zero timestamp is formatted by DateUtils2 using the element's placeholder;
                // a timestamp of 0 shows the value's toString instead.
                dateTimeTextBinding.setVariable(15, timestamp != 0 ? DateUtils2.formatDate(ezFormViewElement.placeholder, timestamp) : data.toString());
                parent.addView(dateTimeTextBinding.getRoot());
                dateTimeTextBinding.primaryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handleActionWithValue(view.getContext(), ezFormViewElement.defaultValue, data.toString());
                    }
                });
                break;
            case "contact_widget_view":
                // Serialising the value and parsing it back turns the generic map produced by Gson
                // into a typed ContactData.
                Type contactType = new TypeToken<ContactData>() {
                }.getType();
                String contactJson = GsonProvider.getGson().toJson(data);
                ContactData contactData = GsonProvider.getGson().fromJson(contactJson, contactType);
                if (contactData == null) {
                    Logger.logInfo(tag, "Dynamic view data is corrupted for contact widget");
                    return;
                }
                String contactName = contactData.contactName;
                String contactNumber = contactData.contactNumber;
                // The row is skipped only when both name and number are missing; if just one is
                // present it is still shown, with the other bound as null.
                if (contactName == null && contactNumber == null) {
                    Logger.logInfo(tag, "Name and mobile number are not available, skipping view");
                    break;
                }
                String contactNameText = contactData.nameLabel;
                // Default labels are used when the data carries none.
                if (contactNameText == null) contactNameText = "Name";
                String contactNumberText = contactData.mobileLabel;
                if (contactNumberText == null) contactNumberText = "Mobile Number";
                HelpItemBaseBinding2 contactBinding = (HelpItemBaseBinding2) DataBindingUtil
                        .inflate(inflater, R.layout.dv_contact_layout, parent, false);
                // The contact row is display only; no click handler is attached.
                contactBinding.setVariable(23, contactNameText);
                contactBinding.setVariable(34, contactName);
                contactBinding.setVariable(9, contactNumberText);
                contactBinding.setVariable(24, contactNumber);
                parent.addView(contactBinding.getRoot());
                break;
            case "gps_view":
                // Same round trip as the contact branch, here into GpsData.
                Type gpsType = new TypeToken<GpsData>() {
                }.getType();
                String gpsJson = GsonProvider.getGson().toJson(data);
                GpsData gpsData = GsonProvider.getGson().fromJson(gpsJson, gpsType);
                if (gpsData == null) {
                    Logger.logInfo(tag, "Dynamic view data is corrupted for GPS widget");
                    return;
                }
                final double latitude = gpsData.latitude;
                final double longitude = gpsData.longitude;
                // A location counts as valid only with a non-empty defaultValue and both
                // coordinates non-zero; latitude 0.0 with longitude 77.5 is invalid, so no click
                // handler is attached.
                final boolean isValidLocation = !TextUtils.isEmpty(ezFormViewElement.defaultValue) && latitude != 0.0 && longitude != 0.0;
                ContactInfoBinding contactInfoBinding = (ContactInfoBinding) DataBindingUtil
                        .inflate(inflater, R.layout.dv_gps_layout, parent, false);
                // An empty or missing address is replaced with a string resource.
                String gpsAddress = TextUtils.isEmpty(gpsData.gpsAddress) ?
                        contactInfoBinding.getRoot().getContext().getResources().getString(R.string.gps_address_not_available)
                        : gpsData.gpsAddress;
                contactInfoBinding.setVariable(19, gpsAddress);
                contactInfoBinding.setVariable(13, isValidLocation);
                contactInfoBinding.setVariable(32, !isFirstItem || !TextUtils.isEmpty(ezFormViewElement.hint));
                contactInfoBinding.setVariable(10, ezFormViewElement.description);
                parent.addView(contactInfoBinding.getRoot());
                if (isValidLocation) {
                    contactInfoBinding.contentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Latitude 12.5 and longitude 77.25 give
                            // "geo:12.5,77.25?q=12.5,77.25", which both centres the map and drops
                            // a pin there.
                            String geoUri = "geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude;
                            Uri intentUri = Uri.parse(geoUri);
                            Intent mapIntent = new Intent(Intent.ACTION_VIEW, intentUri);
                            // The intent is limited to the Google Maps package; when no activity
                            // resolves, the click does nothing.
                            mapIntent.setPackage("com.google.android.apps.maps");
                            if (mapIntent.resolveActivity(view.getContext().getPackageManager()) != null) {
                                view.getContext().startActivity(mapIntent);
                            }
                        }
                    });
                }
                break;
            case "add_more_view":
                // The value is expected to be a JSON array of sub-form entries; a null or empty
                // list adds no row.
                String addMoreJson = GsonProvider.getGson().toJson(data);
                Type addMoreType = new TypeToken<List<SubFormItem>>() {
                }.getType();
                List<SubFormItem> addMoreData = GsonProvider.getGson().fromJson(addMoreJson, addMoreType);
                if (addMoreData == null || addMoreData.isEmpty()) {
                    Logger.logInfo(tag, "Dynamic view add more data is null of empty list");
                    return;
                }
                ButtonTextBinding addMoreTextBinding = (ButtonTextBinding) DataBindingUtil
                        .inflate(inflater, R.layout.dv_text_layout, parent, false);
                addMoreTextBinding.setVariable(10, ezFormViewElement.description);
                // Shows only the entry count, for example three entries give "3 added".
                addMoreTextBinding.setVariable(15, addMoreData.size() + " added");
                addMoreTextBinding.setVariable(32, !isFirstItem || !TextUtils.isEmpty(ezFormViewElement.hint));
                addMoreTextBinding.setVariable(8, ezFormViewElement.defaultValue);
                parent.addView(addMoreTextBinding.getRoot());
                // Used as the title of the list screen, with the hint preferred over the
                // description.
                final String toolbarTitle = TextUtils.isEmpty(ezFormViewElement.hint)
                        ? ezFormViewElement.description : ezFormViewElement.hint;
                // The sub-form schema is turned into JSON here so it can be handed to the list
                // screen as a string.
                final String forms = GsonProvider.getGson().toJson(ezFormViewElement.forms);
                // These logs are written when the row is built, not when it is clicked.
                Logger.logInfo(tag, "action button clicked: " + ezFormViewElement.defaultValue);
                Logger.logInfo(tag, "toolbarTitle: " + toolbarTitle);
                addMoreTextBinding.primaryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the other rows, this passes the entries JSON together with the
                        // forms and title, which the "view all" action needs to open the list
                        // screen.
                        handleAction(view.getContext(), ezFormViewElement.defaultValue, addMoreJson, forms, toolbarTitle);
                    }
                });
                break;
            case "nested_select_view":
                // Each entry in the value becomes its own row, labelled from the element's values
                // list.
                String nestedSelectJson = GsonProvider.getGson().toJson(data);
                Type nestedSelectListType = new TypeToken<List<NestedSelectData>>() {
                }.getType();
                List<NestedSelectData> nestedSelectData = GsonProvider.getGson()
                        .fromJson(nestedSelectJson, nestedSelectListType);
                if (nestedSelectData == null || nestedSelectData.isEmpty()) {
                    Logger.logInfo(tag, "Dynamic view nested select data is null of empty list");
                    return;
                }
                List<String> viewLabels = ezFormViewElement.values;
                if (viewLabels == null || viewLabels.isEmpty()) {
                    Logger.logInfo(tag, "Dynamic view nested select viewLabels is null of empty list");
                    return;
                }
                boolean isFirstItemForNested = true;
                int index = 0;
                // The label is read at the same position as the data entry, so values must hold at
                // least as many labels as there are entries, or get throws.
                for (NestedSelectData selectData : nestedSelectData) {
                    SimpleTextLayoutBinding nestedLayoutBinding = (SimpleTextLayoutBinding) DataBindingUtil
                            .inflate(inflater, R.layout.dv_simple_text_layout, parent, false);
                    // Only the first nested row has variable id 28 set to true; the rest keep the
                    // layout's default.
                    if (isFirstItemForNested) {
                        nestedLayoutBinding.setVariable(28, true);
                        isFirstItemForNested = false;
                    }
                    // otherData wins when present; otherwise the selected values are joined
                    // through LeadUtils.
                    String nestedTitle = TextUtils.isEmpty(selectData.otherData)
                            ? LeadUtils.joinTexts(selectData.values) : selectData.otherData;
                    nestedLayoutBinding.setVariable(10, ezFormViewElement.values.get(index));
                    nestedLayoutBinding.setVariable(15, nestedTitle);
                    parent.addView(nestedLayoutBinding.getRoot());
                    index++;
                }
                break;
            case "photo_view":
                Type photoType = new TypeToken<List<String>>() {
                }.getType();
                String photoJson = GsonProvider.getGson().toJson(data);
                // Gson builds an ArrayList for a List type, and the assignment to ArrayList
                // depends on that.
                final ArrayList<String> imagePaths = GsonProvider.getGson().fromJson(photoJson, photoType);
                if (imagePaths == null || imagePaths.isEmpty()) {
                    Logger.logInfo(tag, "Dynamic view data is corrupted for photo widget");
                    return;
                }
                // A tapped path is looked up in the list, and the full-screen viewer opens at that
                // index, so duplicate paths always open at the first match.
                SearchInputHandler photoClickHandler = new SearchInputHandler(new SearchInputHandler.InputCallback() {
                    @Override
                    public void onInput(String input) {
                        int index = imagePaths.indexOf(input);
                        Context context = parent.getContext();
                        context.startActivity(ImageFullScreenViewActivity.createIntent(context, imagePaths, index));
                    }
                });
                PhotoPickerBaseBinding photoPickerBinding = (PhotoPickerBaseBinding) DataBindingUtil
                        .inflate(inflater, R.layout.dv_photo_picker_layout, parent, false);
                photoPickerBinding.setVariable(10, ezFormViewElement.description);
                photoPickerBinding.setVariable(32, !isFirstItem || !TextUtils.isEmpty(ezFormViewElement.hint));
                // The photo layout gets the path list and the click handler through variable ids
                // 21 and 2.
                photoPickerBinding.setVariable(21, imagePaths);
                photoPickerBinding.setVariable(2, photoClickHandler);
                parent.addView(photoPickerBinding.getRoot());
                break;
            // Unrecognised view types add nothing to the card.
            default:
                break;
        }
    }

    /**
     * Gson parses JSON numbers in an untyped map as Double, so only a Double converts, truncating
     * any fraction: 1.7E12 becomes 1700000000000. Any other type throws inside the try, is logged,
     * and gives 0.
     */
    private long toLongSafely(Object value) {
        long longValue = 0;
        try {
            longValue = ((Double) value).longValue();
        } catch (Exception e) {
            Logger.logException(tag, e.getMessage(), e);
        }
        return longValue;
    }

    /**
     * Gson target for one add-more entry: a sub-form id and that sub-form's own key-to-value data.
     */
    public class SubFormItem {

        @SerializedName("sub_form_id")
        @Expose
        public String subFormId;

        @SerializedName("sub_form_data")
        @Expose
        public HashMap<String, Object> subFormData;
    }

    /**
     * Gson target for one nested-select entry: the chosen values, plus free text that replaces
     * them in the row when it is non-empty.
     */
    public class NestedSelectData {

        @SerializedName("values")
        @Expose
        public List<NestedSelectValue> values;

        @SerializedName("other_data")
        @Expose
        public String otherData;

        /**
         * One chosen value inside a nested-select entry.
         */
        public class NestedSelectValue {

            @SerializedName("data")
            @Expose
            public String data;

        }
    }

    /**
     * Used by the simple rows, which carry no forms or toolbar title, so a "view all" action from
     * them opens the list screen with both set to null.
     */
    private void handleActionWithValue(Context context, String actionTitle, String actionValue) {
        handleAction(context, actionTitle, actionValue, null, null);
    }

    /**
     * Dispatches on the action title without regard to case, so "Call" and "CALL" both dial;
     * titles other than call and view all go to the listener.
     */
    private void handleAction(Context context, String actionTitle, String actionValue, String forms, String toolbarTitle) {
        Logger.logInfo(tag, "action button clicked: " + actionTitle);
        // An element with no defaultValue produces a null title, and its click only logs.
        if (actionTitle == null) {
            Logger.logInfo(tag, "action type is null");
            return;
        }
        switch (actionTitle.toLowerCase()) {
            case "call":
                Logger.logInfo(tag, "Action call clicked with value : " + actionValue);
                // The click's view context is cast to BaseActivity, so these rows must sit inside
                // such an activity for dialling to work.
                AppUtils.dialNumber((BaseActivity) context, actionValue);
                break;
            case "view all":
                Logger.logInfo(tag, "Action view-all-items with value : " + actionValue);
                // The list screen receives the sub-form schema JSON, the entries JSON and the
                // toolbar title.
                context.startActivity(
                        DynamicViewListActivity.Companion.createIntentWithData(context, forms, actionValue, toolbarTitle));
                break;
            default:
                // Any other title goes to the listener stored by render, along with the value
                // string.
                actionListener.onAction(actionTitle, actionValue);
        }
    }

    /**
     * Returns null for a null schema, otherwise the required elements that have a non-empty
     * description, sorted so render can group them into cards.
     */
    private List<EzFormElement> getVisibleElements(EzFormResponse ezFormResponse) {
        if (ezFormResponse == null) {
            Logger.logInfo(tag, "Schema not available to render dynamic view");
            return null;
        }
        List<EzFormElement> ezFormElementList = new ArrayList<>();
        // The presenter is given the response as its model, and loadElements supplies the element
        // list that is filtered below.
        FormPresenter<EzFormResponse, FormElementMapper> FormPresenter = new FormPresenterFactory();
        FormPresenter.setModel(ezFormResponse);
        List<EzFormElement> elements = FormPresenter.loadElements();
        for (EzFormElement ezFormElement : elements) {
            EzFormViewElement ezFormViewElement = ezFormElement.viewElement;
            if (ezFormViewElement == null) {
                Logger.logInfo(tag, "Dynamic view element not found");
                continue;
            }
            boolean required = ezFormViewElement.required;
            // Elements that are not required, or that have an empty description, are dropped and
            // never shown.
            if (required && !TextUtils.isEmpty(ezFormViewElement.description)) {
                ezFormElementList.add(ezFormElement);
            }
        }
        // Sorts by width, then by height, both ascending: (w2,h1), (w1,h3), (w1,h2) become
        // (w1,h2), (w1,h3), (w2,h1). Collections.sort is stable, so full ties keep their load
        // order, and every viewElement here is non-null because of the filter above.
        Collections.sort(ezFormElementList, new Comparator<EzFormElement>() {
            @Override
            public int compare(EzFormElement element1, EzFormElement element2) {
                int componentResult = Integer.compare(element1.viewElement.width, element2.viewElement.width);
                return componentResult == 0
                        ? Integer.compare(element1.viewElement.height, element2.viewElement.height)
                        : componentResult;
            }
        });
        return ezFormElementList;
    }

    /**
     * Receives the action titles that handleAction does not handle itself, with the row's value as
     * a string.
     */
    public interface OnActionListener {
        void onAction(String action, Object data);
    }

    /**
     * Gson target for a contact row; missing labels are replaced by defaults when the row is
     * drawn.
     */
    public class ContactData {

        @SerializedName("name_label")
        @Expose
        public String nameLabel;

        @SerializedName("mobile_label")
        @Expose
        public String mobileLabel;

        @SerializedName("contact_name")
        @Expose
        public String contactName;

        @SerializedName("contact_number")
        @Expose
        public String contactNumber;
    }

    /**
     * Gson target for a GPS row; missing coordinates stay at 0.0, which makes the location count
     * as invalid.
     */
    public class GpsData {

        @SerializedName("gps_address")
        @Expose
        public String gpsAddress;

        @SerializedName("latitude")
        @Expose
        public double latitude;

        @SerializedName("longitude")
        @Expose
        public double longitude;
    }
}
