/*
 * Feeds a RecyclerView with form elements supplied by a FormPresenter. Each element's type string
 * becomes a view type, a layout and a view holder, and each holder is bound to a field presenter
 * that the FormPresenter creates for that element's key. getItemViewType, getLayoutForViewType and
 * onCreateViewHolder share three maps from generated view types to picker elements. A type must
 * therefore be computed, and its map entry added, before a holder for it is created, which is the
 * order RecyclerView uses. Results from activities, permission prompts and the presenter's
 * StringCallback end in notifyItemChanged on the row whose key changed. The presenter must be set
 * before binding or any delegating call, since these use it without a null check.
 */
package app.zaldeza.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.drawable.DimenResources;
import app.drawable.LayoutIds;
import app.drawable.ViewIds;
import app.forms.holder.AddMoreViewHolder;
import app.forms.holder.AdditionalInfoViewHolder;
import app.forms.holder.BaseElementViewHolder;
import app.forms.holder.CompositeContactViewHolder;
import app.forms.holder.DateTimePickerAltViewHolder;
import app.forms.holder.DateTimePickerViewHolder;
import app.forms.holder.DateTimeViewHolder;
import app.forms.holder.DropDownViewHolder;
import app.forms.holder.EmailViewHolder;
import app.forms.holder.GpsViewHolder;
import app.forms.holder.InnerFormLinkViewHolder;
import app.forms.holder.NestedSelectViewHolder;
import app.forms.holder.PhotoPickerViewHolder;
import app.forms.holder.RadioViewHolder;
import app.forms.holder.SearchSuggestionViewHolder;
import app.forms.holder.SelectViewHolder;
import app.forms.holder.SwitchViewHolder;
import app.forms.holder.TagSelectViewHolder;
import app.forms.holder.TextViewHolder;
import app.form.model.FormPresenter;
import app.form.model.FormPresenterHost;
import app.form.model.StringCallback;

import com.zaldeza.dynamicform.models.EzFormDateTimePickerElement;
import com.zaldeza.dynamicform.models.EzFormElement;
import com.zaldeza.dynamicform.models.EzFormPhotoPickerElement;
import com.zaldeza.dynamicform.models.output.EzFormData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EzFormAdapter extends ListAdapter<EzFormElement, BaseElementViewHolder> implements StringCallback {
    /**
     * Both callbacks dereference the old item, so a null element, or a null key in areItemsTheSame, throws
     * NullPointerException.
     */
    private static DiffUtil.ItemCallback<EzFormElement> ELEMENT_DIFF_CALLBACK = new DiffUtil.ItemCallback<EzFormElement>() {
        @Override
        public boolean areContentsTheSame(EzFormElement oldItem, EzFormElement newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(EzFormElement oldItem, EzFormElement newItem) {
            return oldItem.key.equals(newItem.key);
        }
    };

    /**
     * Rows are matched by element key and refreshed when equals reports a change; the differ
     * computes the diff off the main thread and posts the result back, so getItem does not reflect
     * a submitList call immediately.
     */
    private static final AsyncDifferConfig<EzFormElement> diffConfig = new AsyncDifferConfig.Builder<>(ELEMENT_DIFF_CALLBACK).build();
    private FormPresenter presenter;
    /**
     * Keys are the view types given to photo pickers, from 500 upward; each value is the element
     * first assigned that type.
     */
    private Map<Integer, EzFormPhotoPickerElement> photoPickerElements = new HashMap<>();
    /**
     * Future date pickers, keyed by view types from 1500 upward.
     */
    private Map<Integer, EzFormDateTimePickerElement> dateTimePickerElements = new HashMap<>();
    /**
     * Past date pickers, keyed by view types from 1000 upward.
     */
    private Map<Integer, EzFormDateTimePickerElement> pastDateTimePickerElements = new HashMap<>();
    /**
     * Set by getItemViewType when a new section starts and consumed by the next
     * onCreateViewHolder, which gives that newly inflated row the section top margin and clears
     * the flag.
     */
    private boolean sectionSpacingPending = false;
    /**
     * Starts at 1, so the first element whose position is 2 counts as a new section; the value
     * only ever moves forward by one at a time.
     */
    private int lastSectionPosition = 1;

    public EzFormAdapter() {
        super(diffConfig);
    }


    /**
     * The list is submitted first and this adapter is registered as the presenter's callback
     * afterwards, so the callback is in place only once rendering has been requested.
     */
    public void setPresenter(FormPresenter presenter) {
        setPresenter(presenter, true);
        presenter.setCallback(this);
    }

    /**
     * Delegates entirely to the presenter, so it throws NullPointerException if called before a
     * presenter is set.
     */
    public EzFormData getFormData() {
        return presenter.buildFormData();
    }

    /**
     * With populateList false only the reference is stored, so nothing shows until renderForm
     * runs; this overload does not register the callback.
     */
    public void setPresenter(FormPresenter presenter, boolean populateList) {
        this.presenter = presenter;
        if (populateList) {
            renderForm();
        }
    }

    public void renderForm() {
        Log.i("EzFormAdapter", "Setting helper to form adapter. Submitting list to render dynamic form");
        // submitList diffs against the list already shown, so calling renderForm again updates
        // only rows whose key or contents changed.
        submitList(presenter.loadElements());
    }

    @Override
    public BaseElementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                getLayoutForViewType(viewType),
                parent, false);

        // The flag is whatever the most recent getItemViewType call left, and it is cleared here,
        // so one inflation takes the margin per flag; a holder that is recycled instead of created
        // never reaches this point.
        if (sectionSpacingPending) {
            View mainLayout = binding.getRoot().findViewById(ViewIds.main_layout);
            // The cast expects the main_layout view to carry RecyclerView.LayoutParams; any other
            // params type throws ClassCastException.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mainLayout.getLayoutParams();
            layoutParams.topMargin = binding.getRoot().getContext().getResources().getDimensionPixelSize(DimenResources.zaldeza_sections_spacing);
            sectionSpacingPending = false;
        }

        switch (viewType) {
            case 1:
                return new TextViewHolder(binding);
            case 3:
                return new AdditionalInfoViewHolder(binding);
            case 2:
                return new DateTimeViewHolder(binding);
            case 5:
                return new GpsViewHolder(binding);
            case 8:
                return new SelectViewHolder(binding);
            case 9:
                return new TagSelectViewHolder(binding);
            case 4:
                return new DropDownViewHolder(binding);
            case 15:
                return new SearchSuggestionViewHolder(binding);
            case 7:
                return new RadioViewHolder(binding);
            case 10:
                return new SwitchViewHolder(binding);
            case 17:
                return new AddMoreViewHolder(binding);
            case 16:
                return new InnerFormLinkViewHolder(binding);
            case 18:
                return new NestedSelectViewHolder(binding);
            case 13:
                return new CompositeContactViewHolder(binding);
            case 14:
                return new EmailViewHolder(binding);
            // Types outside the fixed list come from the picker maps filled by getItemViewType and
            // are checked in the order photo, future, past; getLayoutForViewType, called during
            // inflation above, applies the same three checks.
            default:
                if (photoPickerElements.containsKey(viewType)) {
                    return new PhotoPickerViewHolder(binding);

                } else if (dateTimePickerElements.containsKey(viewType)) {
                    return new DateTimePickerViewHolder(binding);
                } else if (pastDateTimePickerElements.containsKey(viewType)) {
                    return new DateTimePickerAltViewHolder(binding);
                } else {
                    throw new RuntimeException("Invalid view type, cannot inflate");
                }
        }
    }

    @Override
    public void onBindViewHolder(BaseElementViewHolder holder, int position) {
        EzFormElement formElement = getItem(position);
        // A new field presenter is requested on every bind, keyed by the element's key and type,
        // so a rebind after notifyItemChanged gets a fresh one.
        holder.bind(formElement, presenter.createFieldPresenter(formElement.key, formElement.elementType));
    }

    @Override
    public int getItemViewType(int position) {
        EzFormElement formElement = getItem(position);
        int elementPositionIndex = formElement.position;
        // Starting with lastSectionPosition 1, an element at position 2 gives 2 - 1 = 1, so it
        // sets the flag and moves the marker to 2; another element at position 2 then gives 0 and
        // sets nothing, and one at position 4 gives 3 and is also ignored.
        if (elementPositionIndex - lastSectionPosition == 1) {
            sectionSpacingPending = true;
            lastSectionPosition = elementPositionIndex;
        }

        // Every branch below returns a real type or throws. A null formElement.elementType makes the
        // string switch throw NullPointerException.
        int key = -1; // to access element from map
        switch (formElement.elementType) {
            case "TYPE_INPUT_TEXT":
                return 1;
            case "TYPE_ADDITIONAL_INFO":
                return 3;
            case "TYPE_COMPOSITE_CONTACT":
                return 13;
            case "TYPE_DATE_TIME":
                return 2;
            case "TYPE_DATE_TIME_PICKER":
                // Throws ClassCastException if an element typed TYPE_DATE_TIME_PICKER is not an
                // EzFormDateTimePickerElement.
                EzFormDateTimePickerElement pickerElement = (EzFormDateTimePickerElement) formElement;
                if (pickerElement.pickerType == 12) { // future date picker
                    key = findPositionInMap(1500, dateTimePickerElements, formElement.key);
                    // A key equal to base plus map size means no stored entry had this element's
                    // key, so a new type is registered: with 1500 and 1501 taken, a new element
                    // gets 1502, and 1502 - 1500 = 2 matches the size. An element already stored
                    // gets its own key back, the check fails and the map is left unchanged.
                    if ((key - 1500) == dateTimePickerElements.size()) {
                        dateTimePickerElements.put(key, pickerElement);
                    }
                } else if (pickerElement.pickerType == 11) { // past date picker
                    key = findPositionInMap(1000, pastDateTimePickerElements, formElement.key);
                    if ((key - 1000) == pastDateTimePickerElements.size()) {
                        pastDateTimePickerElements.put(key, pickerElement);
                    }
                } else {
                    // other picker types are shown as additional info
                    return 3;
                }
                // key is at least its base here, because both picker branches assign it from
                // findPositionInMap.
                return key;
            case "TYPE_GPS":
                return 5;
            case "TYPE_SELECT_WIDGET":
                return 8;
            case "TYPE_DROPDOWN":
                return 4;
            case "TYPE_RADIO":
                return 7;
            case "TYPE_SWITCH":
                return 10;
            case "TYPE_TAG_SELECT":
                return 9;
            case "TYPE_SEARCH_SUGGESTION":
                return 15;
            case "TYPE_ADD_MORE":
                return 17;
            case "TYPE_INNER_FORM_LINK_WIDGET":
                return 16;
            case "TYPE_NESTED_SELECT":
                return 18;
            case "TYPE_IMAGE_PICKER":
                // Photo pickers get types from 500 upward. The loop adds one for each entry passed
                // before a match; with no match it ends at 500 plus the map size, and that fresh
                // type is stored below. Otherwise the stored type is reused, so the same element
                // keeps one view type across calls.
                key = 500;
                int existingKey = -1;
                for (Map.Entry<Integer, EzFormPhotoPickerElement> entry : photoPickerElements.entrySet()) {
                    Integer mapKey = entry.getKey();
                    EzFormPhotoPickerElement value = entry.getValue();
                    if (value.key.equals(formElement.key)) {
                        existingKey = mapKey;
                        break;
                    }
                    key++;
                }
                if (existingKey == -1) {
                    photoPickerElements.put(key, (EzFormPhotoPickerElement) formElement);
                } else {
                    key = existingKey;
                }
                return key;
            case "TYPE_EMAIL":
                return 14;
            default:
                throw new RuntimeException("Invalid form element type is specified. Unsupported operation");
        }
    }

    /**
     * Walks the map for an entry whose element key equals elementKey, adding one to count for each
     * entry passed. A match returns that entry's map key. No match returns the starting count plus
     * the number of entries: 1000 with three past pickers stored gives 1003.
     */
    private int findPositionInMap(int count, Map<Integer, EzFormDateTimePickerElement> dateTimePickerElements, String elementKey) {
        //create a temporary variable to store the required position

        int position = -1;
        //No need to iterate over all the elements.
        for (Map.Entry<Integer, EzFormDateTimePickerElement> entry : dateTimePickerElements.entrySet()) {
            Integer key = entry.getKey();
            EzFormDateTimePickerElement value = entry.getValue();
            if (value.key.equals(elementKey)) {
                position = key;
                break;
            }
            count++;
        }
        if (position != -1) {
            count = position;
        }
        return count;
    }


    /**
     * Must agree with onCreateViewHolder case for case, since the layout chosen here is the
     * binding that the holder created there receives.
     */
    public int getLayoutForViewType(int viewType) {
        switch (viewType) {
            case 1:
                return LayoutIds.zaldeza_text_input;
            case 2:
                return LayoutIds.zaldeza_date_time;
            case 5:
                return LayoutIds.zaldeza_gps_location;
            case 3:
                return LayoutIds.zaldeza_additional_info;
            case 8:
                return LayoutIds.zaldeza_select_screen_widget;
            case 9:
                return LayoutIds.zaldeza_tag_select;
            case 4:
                return LayoutIds.zaldeza_dropdown;
            case 15:
                return LayoutIds.zaldeza_search_suggestion;
            case 7:
                return LayoutIds.zaldeza_radio;
            case 10:
                return LayoutIds.zaldeza_switch;
            case 16:
                return LayoutIds.zaldeza_inner_form_link_widget;
            case 17:
                return LayoutIds.zaldeza_add_more;
            case 18:
                return LayoutIds.zaldeza_nested_select;
            case 13:
                return LayoutIds.zaldeza_composite_contact;
            case 14:
                return LayoutIds.zaldeza_email_input;
            default:
                if (photoPickerElements.containsKey(viewType)) {
                    return LayoutIds.zaldeza_photo_picker;
                } else if (dateTimePickerElements.containsKey(viewType)) {
                    return LayoutIds.zaldeza_future_date_time_picker;
                } else if (pastDateTimePickerElements.containsKey(viewType)) {
                    return LayoutIds.zaldeza_past_date_time_picker;
                } else {
                    throw new RuntimeException("Invalid form element type is specified. Unsupported operation for view type");
                }
        }
    }

    /**
     * Searches the presenter's own element list rather than the adapter's submitted list, and
     * notifyItemChanged then uses that index as an adapter position; returns -1 for a missing key
     * or a null list.
     */
    private int findElementPosition(String elementKey) { // O(n)
        List<EzFormElement> elementList = presenter.getElements();
        if (elementList != null) {
            for (int index = 0; index < elementList.size(); index++) {
                EzFormElement element = elementList.get(index);

                // return index of element if keys match
                if (element.key.equals(elementKey)) {
                    return index;
                }
            }
        } else {
            Log.e("EzFormAdapter", "list of elements is null: not possible");
        }
        return -1;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result of 1 refreshes the row of the active key and returns true; 2 returns true
        // without refreshing; 0 or any other value returns false.
        int result = presenter.onActivityResult(requestCode, resultCode, data);
        // Only a FormPresenterHost exposes an active key; for any other presenter changeKey stays
        // null, and a result of 1 still returns true with nothing refreshed.
        String changeKey = null;
        // check if presenter is FormPresenterHost or not
        if (presenter instanceof FormPresenterHost) {
            changeKey = ((FormPresenterHost) presenter).getActiveKey();
        }

        Log.i("EzFormAdapter", "Result from activity set to presenters, change : " + changeKey);
        switch (result) {
            case 1:
                if (changeKey != null) {
                    int position = findElementPosition(changeKey);
                    if (position != -1) {
                        notifyItemChanged(position); // notify last queried element
                    } else {
                        Log.e("EzFormAdapter", "No Element Found");
                    }
                }
                return true;
            case 2:
                return true;
            case 0:
            default:
                return false;
        }
    }

    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Called by the presenter through StringCallback once the one-argument setPresenter has
     * registered this adapter; it does the same row refresh as a result of 1 in onActivityResult.
     */
    @Override
    public void deliver(String changeKey) {
        if (changeKey != null) {
            int position = findElementPosition(changeKey);
            if (position != -1) {
                notifyItemChanged(position); // notify last queried element
            } else {
                Log.e("EzFormAdapter", "No Element Found");
            }
        }
    }

    public boolean handleBackPress() {
        // Validation runs first, then a host presenter is asked to show its error toast whatever
        // the outcome; only the validation result is returned.
        boolean isValid = presenter.validateElements();
        if (presenter instanceof FormPresenterHost) {
            ((FormPresenterHost) presenter).showErrorToast();
        }
        return isValid;
    }


}
