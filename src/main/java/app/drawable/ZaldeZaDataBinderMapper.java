/*
 * Selects the generated binding class for a view built from one of 26 layouts. A static
 * SparseIntArray turns a layout resource id from LayoutIds into a case index from 1 to 26.
 * getDataBinder switches on that index, checks that the root view's tag is the string expected for
 * that layout, and constructs the matching binding with the given component and view. getLayoutId
 * works the other way, from a tag string to a layout id, through a HashMap held in the nested
 * LayoutTagLookup. The index table, the switch and the tag map all list the same layouts and tag
 * strings, so a layout added to one must be added to all three.
 */
package app.drawable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.form.binding.AddMoreBinding;
import app.form.binding.AdditionalInfoBindingImpl;
import app.form.binding.CompositeContactBinding2;
import app.form.binding.DateTimeElementBinding2;
import app.form.binding.DateTimePickerBinding;
import app.form.binding.DateTimePickerBinding2;
import app.form.binding.DropDownElementBinding;
import app.form.binding.EmailElementBinding;
import app.form.binding.FullscreenImageBindingImpl;
import app.form.binding.GpsElementBindingImpl;
import app.form.binding.GpsElementBindingImpl2;
import app.form.binding.InnerFormLinkItemBinding;
import app.form.binding.NestedSelectItemBinding;
import app.form.binding.NestedSelectorBinding;
import app.form.binding.PhotoPickerBindingImpl;
import app.form.binding.RadioBindingImpl;
import app.form.binding.SearchSuggestionBinding2;
import app.form.binding.SelectElementBinding2;
import app.form.binding.SelectLocationBindingImpl;
import app.form.binding.ListToolbarBindingImpl;
import app.form.binding.SelectionSearchBinding;
import app.form.binding.SubFormBinding;
import app.form.binding.SubFormRowBinding;
import app.form.binding.SwitchElementBinding;
import app.form.binding.TagSelectBinding;
import app.form.binding.TextElementBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; both lookup tables are static, so every instance of this mapper gives
 * the same answers for the same ids and tags.
 */
public class ZaldeZaDataBinderMapper extends DataBinderMapper {
    // Maps each layout resource id to its case index in getDataBinder.
    private static final SparseIntArray layoutIndexById = new SparseIntArray(26);

    static {
        // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinder reads 0 as a layout it does not handle. They run to 26 in the order of the
        // layout names, and each index must have a case with the same number in the switch. The
        // capacity of 26 above equals the number of puts here.
        layoutIndexById.put(LayoutIds.ez_activity_image_full_screen_view, 1);
        layoutIndexById.put(LayoutIds.ez_activity_select_location, 2);
        layoutIndexById.put(LayoutIds.ez_activity_selection, 3);
        layoutIndexById.put(LayoutIds.ez_activity_selection_with_search, 4);
        layoutIndexById.put(LayoutIds.ez_activity_sub_form, 5);
        layoutIndexById.put(LayoutIds.zaldeza_add_more, 6);
        layoutIndexById.put(LayoutIds.zaldeza_additional_info, 7);
        layoutIndexById.put(LayoutIds.zaldeza_composite_contact, 8);
        layoutIndexById.put(LayoutIds.zaldeza_date_time, 9);
        layoutIndexById.put(LayoutIds.zaldeza_dropdown, 10);
        layoutIndexById.put(LayoutIds.zaldeza_email_input, 11);
        layoutIndexById.put(LayoutIds.zaldeza_future_date_time_picker, 12);
        layoutIndexById.put(LayoutIds.zaldeza_gps_location, 13);
        // zaldeza_gps_location_new has its own index, 14, separate from zaldeza_gps_location's 13,
        // and its case builds a different class, GpsElementBindingImpl2.
        layoutIndexById.put(LayoutIds.zaldeza_gps_location_new, 14);
        layoutIndexById.put(LayoutIds.zaldeza_inner_form_link_widget, 15);
        layoutIndexById.put(LayoutIds.zaldeza_nested_select, 16);
        layoutIndexById.put(LayoutIds.zaldeza_next_screen_selector, 17);
        layoutIndexById.put(LayoutIds.zaldeza_past_date_time_picker, 18);
        layoutIndexById.put(LayoutIds.zaldeza_photo_picker, 19);
        layoutIndexById.put(LayoutIds.zaldeza_radio, 20);
        layoutIndexById.put(LayoutIds.zaldeza_search_suggestion, 21);
        layoutIndexById.put(LayoutIds.zaldeza_select_screen_widget, 22);
        layoutIndexById.put(LayoutIds.zaldeza_subform_reference_item, 23);
        layoutIndexById.put(LayoutIds.zaldeza_switch, 24);
        layoutIndexById.put(LayoutIds.zaldeza_tag_select, 25);
        layoutIndexById.put(LayoutIds.zaldeza_text_input, 26);
    }

    /**
     * Builds the binding for a view inflated from one of the layouts in the table. It returns null
     * for an id outside the table without reading the view. It throws RuntimeException when a
     * known layout's view has no tag, and IllegalArgumentException when the tag is not the one
     * listed for that layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // An id not put in the static block yields 0 here. For example,
        // get(LayoutIds.zaldeza_radio) gives 20, but an unrelated id gives 0.
        int localizedLayoutId = layoutIndexById.get(layoutId);
        // Zero means the id was not put in the table, so the tag is never read and control goes
        // straight to the final return null.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // Without a tag a known layout cannot be checked, so this throws rather than return
            // null, which would look the same as an id not handled here.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // There is no default branch: each index from 1 to 26 has a case, and each case
                // either returns a binding or throws. So any value taken from the table leaves the
                // method inside the switch, and the later return null is reached only for unknown
                // ids.
                switch (localizedLayoutId) {
                    case 1:
                        // equals is called on the literal, and the tag is non-null by this point;
                        // a tag that is not a String, or a String naming another layout, does not
                        // match and falls through to the throw.
                        if ("layout/ez_activity_image_full_screen_view_0".equals(tag)) {
                            return new FullscreenImageBindingImpl(dataBindingComponent, view);
                        }
                        // String concatenation puts the tag's toString into the message, so the
                        // wrong tag can be read from the exception.
                        throw new IllegalArgumentException("The tag for ez_activity_image_full_screen_view is invalid. Received: " + tag);
                    case 2:
                        if ("layout/ez_activity_select_location_0".equals(tag)) {
                            return new SelectLocationBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for ez_activity_select_location is invalid. Received: " + tag);
                    case 3:
                        if ("layout/ez_activity_selection_0".equals(tag)) {
                            return new ListToolbarBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for ez_activity_selection is invalid. Received: " + tag);
                    case 4:
                        if ("layout/ez_activity_selection_with_search_0".equals(tag)) {
                            return new SelectionSearchBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for ez_activity_selection_with_search is invalid. Received: " + tag);
                    case 5:
                        if ("layout/ez_activity_sub_form_0".equals(tag)) {
                            return new SubFormBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for ez_activity_sub_form is invalid. Received: " + tag);
                    case 6:
                        if ("layout/zaldeza_add_more_0".equals(tag)) {
                            return new AddMoreBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for zaldeza_add_more is invalid. Received: " + tag);
                    case 7:
                        if ("layout/zaldeza_additional_info_0".equals(tag)) {
                            return new AdditionalInfoBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for zaldeza_additional_info is invalid. Received: " + tag);
                    case 8:
                        if ("layout/zaldeza_composite_contact_0".equals(tag)) {
                            return new CompositeContactBinding2(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for zaldeza_composite_contact is invalid. Received: " + tag);
                    case 9:
                        if ("layout/zaldeza_date_time_0".equals(tag)) {
                            return new DateTimeElementBinding2(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for zaldeza_date_time is invalid. Received: " + tag);
                    case 10:
                        if ("layout/zaldeza_dropdown_0".equals(tag)) {
                            return new DropDownElementBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for zaldeza_dropdown is invalid. Received: " + tag);
                    case 11:
                        if ("layout/zaldeza_email_input_0".equals(tag)) {
                            return new EmailElementBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for zaldeza_email_input is invalid. Received: " + tag);
                    case 12:
                        // The future picker layout builds DateTimePickerBinding2, while the past
                        // picker layout in case 18 builds DateTimePickerBinding; each case names
                        // its own class.
                        if ("layout/zaldeza_future_date_time_picker_0".equals(tag)) {
                            return new DateTimePickerBinding2(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for zaldeza_future_date_time_picker is invalid. Received: " + tag);
                    case 13:
                        if ("layout/zaldeza_gps_location_0".equals(tag)) {
                            return new GpsElementBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for zaldeza_gps_location is invalid. Received: " + tag);
                    case 14:
                        if ("layout/zaldeza_gps_location_new_0".equals(tag)) {
                            return new GpsElementBindingImpl2(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for zaldeza_gps_location_new is invalid. Received: " + tag);
                    case 15:
                        if ("layout/zaldeza_inner_form_link_widget_0".equals(tag)) {
                            return new InnerFormLinkItemBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for zaldeza_inner_form_link_widget is invalid. Received: " + tag);
                    case 16:
                        if ("layout/zaldeza_nested_select_0".equals(tag)) {
                            return new NestedSelectItemBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for zaldeza_nested_select is invalid. Received: " + tag);
                    case 17:
                        if ("layout/zaldeza_next_screen_selector_0".equals(tag)) {
                            return new NestedSelectorBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for zaldeza_next_screen_selector is invalid. Received: " + tag);
                    case 18:
                        if ("layout/zaldeza_past_date_time_picker_0".equals(tag)) {
                            return new DateTimePickerBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for zaldeza_past_date_time_picker is invalid. Received: " + tag);
                    case 19:
                        if ("layout/zaldeza_photo_picker_0".equals(tag)) {
                            return new PhotoPickerBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for zaldeza_photo_picker is invalid. Received: " + tag);
                    case 20:
                        // Traced: for layoutId LayoutIds.zaldeza_radio the table gives 20 and
                        // control lands here. A tag of "layout/zaldeza_radio_0" returns a new
                        // RadioBindingImpl, while "layout/zaldeza_switch_0" fails this test and
                        // throws below, even though that string is valid for case 24.
                        if ("layout/zaldeza_radio_0".equals(tag)) {
                            return new RadioBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for zaldeza_radio is invalid. Received: " + tag);
                    case 21:
                        if ("layout/zaldeza_search_suggestion_0".equals(tag)) {
                            return new SearchSuggestionBinding2(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for zaldeza_search_suggestion is invalid. Received: " + tag);
                    case 22:
                        if ("layout/zaldeza_select_screen_widget_0".equals(tag)) {
                            return new SelectElementBinding2(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for zaldeza_select_screen_widget is invalid. Received: " + tag);
                    case 23:
                        if ("layout/zaldeza_subform_reference_item_0".equals(tag)) {
                            return new SubFormRowBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for zaldeza_subform_reference_item is invalid. Received: " + tag);
                    case 24:
                        if ("layout/zaldeza_switch_0".equals(tag)) {
                            return new SwitchElementBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for zaldeza_switch is invalid. Received: " + tag);
                    case 25:
                        if ("layout/zaldeza_tag_select_0".equals(tag)) {
                            return new TagSelectBinding(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for zaldeza_tag_select is invalid. Received: " + tag);
                    case 26:
                        // This literal must stay equal to the key put for zaldeza_text_input in
                        // LayoutTagLookup, because getLayoutId maps that same string back to the
                        // id that selects this case.
                        if ("layout/zaldeza_text_input_0".equals(tag)) {
                            return new TextElementBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for zaldeza_text_input is invalid. Received: " + tag);
                }
            }
        }

        // Reached only when the id had no entry in layoutIndexById, so null here means the layout
        // is not one of this mapper's.
        return null;
    }

    /**
     * Variant for layouts whose binding spans several root views. For layouts in the table it only
     * checks that the first view has a tag. Whenever it does not throw it returns null, so none of
     * these 26 layouts gets a binding through this method.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // The null and length tests come first so that views[0] is read only when the array has an
        // element, and the table test limits the tag check to this mapper's layouts. Example: an
        // empty array with LayoutIds.zaldeza_radio returns null without reading any tag.
        if(views != null && views.length != 0 && layoutIndexById.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }

    /**
     * Reverse of the switch in getDataBinder: turns a tag such as "layout/zaldeza_radio_0" into
     * LayoutIds.zaldeza_radio. It returns 0 for a null or unknown tag, the same value
     * layoutIndexById gives for an unknown id.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns here before LayoutTagLookup is touched, so that call does not force
        // the map to be built.
        if (tag == null) {
            return 0;
        } else {
            // The first use of LayoutTagLookup runs its static initializer and fills the map;
            // later calls read the same map without building it again.
            Integer tmpId = LayoutTagLookup.tagToLayoutId.get(tag);
            // get gives null for a tag not in the map; testing for that before unboxing avoids a
            // NullPointerException and returns 0 instead.
            return tmpId == null ? 0 : tmpId;
        }
    }

    /**
     * Returns a new list on each call, holding one new DataBinderMapperImpl from the imported
     * library.baseAdapters package, the only dependency this mapper reports.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for the single element added next.
        ArrayList result = new ArrayList(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    // Maps layout tags to layout resource ids.
    private static class LayoutTagLookup {
        /**
         * As a static field of a nested class, the map is created when LayoutTagLookup is first
         * used, not when the outer class loads. Its keys must match the tag literals in
         * getDataBinder exactly, including the trailing _0, and the capacity 26 equals the number
         * of puts below.
         */
        final static HashMap<String, Integer> tagToLayoutId = new HashMap(26);

        static {
            // Each value is the same LayoutIds constant that was given an index in
            // layoutIndexById. Example: "layout/ez_activity_sub_form_0" maps to
            // LayoutIds.ez_activity_sub_form, whose index 5 selects the case that expects exactly
            // this tag and builds a SubFormBinding.
            tagToLayoutId.put("layout/ez_activity_image_full_screen_view_0", LayoutIds.ez_activity_image_full_screen_view);
            tagToLayoutId.put("layout/ez_activity_select_location_0", LayoutIds.ez_activity_select_location);
            tagToLayoutId.put("layout/ez_activity_selection_0", LayoutIds.ez_activity_selection);
            tagToLayoutId.put("layout/ez_activity_selection_with_search_0", LayoutIds.ez_activity_selection_with_search);
            tagToLayoutId.put("layout/ez_activity_sub_form_0", LayoutIds.ez_activity_sub_form);
            tagToLayoutId.put("layout/zaldeza_add_more_0", LayoutIds.zaldeza_add_more);
            tagToLayoutId.put("layout/zaldeza_additional_info_0", LayoutIds.zaldeza_additional_info);
            tagToLayoutId.put("layout/zaldeza_composite_contact_0", LayoutIds.zaldeza_composite_contact);
            tagToLayoutId.put("layout/zaldeza_date_time_0", LayoutIds.zaldeza_date_time);
            tagToLayoutId.put("layout/zaldeza_dropdown_0", LayoutIds.zaldeza_dropdown);
            tagToLayoutId.put("layout/zaldeza_email_input_0", LayoutIds.zaldeza_email_input);
            tagToLayoutId.put("layout/zaldeza_future_date_time_picker_0", LayoutIds.zaldeza_future_date_time_picker);
            tagToLayoutId.put("layout/zaldeza_gps_location_0", LayoutIds.zaldeza_gps_location);
            tagToLayoutId.put("layout/zaldeza_gps_location_new_0", LayoutIds.zaldeza_gps_location_new);
            tagToLayoutId.put("layout/zaldeza_inner_form_link_widget_0", LayoutIds.zaldeza_inner_form_link_widget);
            tagToLayoutId.put("layout/zaldeza_nested_select_0", LayoutIds.zaldeza_nested_select);
            tagToLayoutId.put("layout/zaldeza_next_screen_selector_0", LayoutIds.zaldeza_next_screen_selector);
            tagToLayoutId.put("layout/zaldeza_past_date_time_picker_0", LayoutIds.zaldeza_past_date_time_picker);
            tagToLayoutId.put("layout/zaldeza_photo_picker_0", LayoutIds.zaldeza_photo_picker);
            tagToLayoutId.put("layout/zaldeza_radio_0", LayoutIds.zaldeza_radio);
            tagToLayoutId.put("layout/zaldeza_search_suggestion_0", LayoutIds.zaldeza_search_suggestion);
            tagToLayoutId.put("layout/zaldeza_select_screen_widget_0", LayoutIds.zaldeza_select_screen_widget);
            tagToLayoutId.put("layout/zaldeza_subform_reference_item_0", LayoutIds.zaldeza_subform_reference_item);
            tagToLayoutId.put("layout/zaldeza_switch_0", LayoutIds.zaldeza_switch);
            tagToLayoutId.put("layout/zaldeza_tag_select_0", LayoutIds.zaldeza_tag_select);
            tagToLayoutId.put("layout/zaldeza_text_input_0", LayoutIds.zaldeza_text_input);
        }
    }
}
