/*
 * Turns a form schema response into an ordered list of form elements, filling each with a
 * prefilled value looked up by property key in the inherited params map. load picks the layout: a
 * flat object schema yields elements at position 0, and a categorization schema yields each
 * category's elements at positions 1, 2 and so on. addSortedElements orders the properties by
 * their order field, skips hidden ones, and calls buildElement for the typed element and
 * buildViewElement for its display data. Raw values that are nested objects are converted by a
 * Gson round trip, and one shared instance comes from getInstance.
 */
package app.form.model;

import android.util.Log;

import app.util.GsonProvider;

import com.google.gson.reflect.TypeToken;

import com.zaldeza.dynamicform.api.response.EzFormResponse;
import com.zaldeza.dynamicform.models.EzFormAddMoreElement;
import com.zaldeza.dynamicform.models.EzFormAdditionalInfoElement;
import com.zaldeza.dynamicform.models.EzFormCompositeContactElement;
import com.zaldeza.dynamicform.models.EzFormDateTimeElement;
import com.zaldeza.dynamicform.models.EzFormDateTimePickerElement;
import com.zaldeza.dynamicform.models.EzFormDropDownElement;
import com.zaldeza.dynamicform.models.EzFormElement;
import com.zaldeza.dynamicform.models.EzFormEmailElement;
import com.zaldeza.dynamicform.models.EzFormGpsElement;
import com.zaldeza.dynamicform.models.EzFormInnerFormLinkElement;
import com.zaldeza.dynamicform.models.EzFormNestedSelectElement;
import com.zaldeza.dynamicform.models.EzFormPhotoPickerElement;
import com.zaldeza.dynamicform.models.EzFormRadioElement;
import com.zaldeza.dynamicform.models.EzFormSelectElement;
import com.zaldeza.dynamicform.models.EzFormSwitchElement;
import com.zaldeza.dynamicform.models.EzFormTagSelectElement;
import com.zaldeza.dynamicform.models.EzFormTextElement;
import com.zaldeza.dynamicform.models.EzFormViewElement;
import com.zaldeza.dynamicform.models.results.AddMoreResult;
import com.zaldeza.dynamicform.models.results.CompositeContactResult;
import com.zaldeza.dynamicform.models.results.GpsResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FormElementMapper extends ElementLoader<EzFormResponse> {
    private static final String TAG = "h";


    /**
     * Created lazily by getInstance and then shared, so the params this instance inherits are
     * shared by every caller of the mapper.
     */
    private static FormElementMapper instance;

    private FormElementMapper() {

    }

    /**
     * Converts a raw untyped value into a CompositeContactResult by writing it to JSON with the
     * shared Gson and reading that JSON back as the target type. A null value gives JSON null and
     * so a null result; a value whose shape doesn't fit logs the error and yields null instead of
     * throwing.
     */
    private CompositeContactResult parseCompositeContact(Object data) {
        Type contactType = new TypeToken<CompositeContactResult>() {
        }.getType();
        String jsonContactInString = GsonProvider.getGson().toJson(data);

        CompositeContactResult result;
        try {
            result = GsonProvider.getGson().fromJson(jsonContactInString, contactType);
        } catch (Exception e) {
            Log.e(TAG, "Error parsing contact data with message: " + e.getMessage());
            result = null;
        }

        return result;
    }

    /**
     * Same JSON round trip as parseCompositeContact, targeting GpsResult; failures are logged and
     * give null.
     */
    private GpsResult parseGps(Object data) {
        Type gpsType = new TypeToken<GpsResult>() {
        }.getType();
        String jsonGpsInString = GsonProvider.getGson().toJson(data);

        GpsResult result;
        try {
            result = GsonProvider.getGson().fromJson(jsonGpsInString, gpsType);
        } catch (Exception e) {
            Log.e(TAG, "Error parsing gps data with message: " + e.getMessage());
            result = null;
        }

        return result;
    }

    /**
     * Expects the value as a Double, the type Gson gives JSON numbers read into Object fields, and
     * truncates it: 1.7E12 becomes 1700000000000 and 12.9 becomes 12. Null, a Long or any other
     * type throws inside the try, is logged and gives 0.
     */
    private long parseLong(Object data) {
        long result;

        try {
            result = ((Double) data).longValue();
        } catch (Exception e) {
            Log.e(TAG, "Error parsing long data with message: " + e.getMessage());
            result = 0L;
        }

        return result;
    }

    /**
     * The anonymous TypeToken subclass keeps the full List<SubFormData> type that erasure would
     * otherwise lose, so Gson builds SubFormData objects and not plain maps. Failures are logged
     * and give null.
     */
    private List<AddMoreResult.SubFormData> parseSubForms(Object subForms) {
        Type subFormType = new TypeToken<List<AddMoreResult.SubFormData>>() {
        }.getType();
        String subFormsAsString = GsonProvider.getGson().toJson(subForms);

        List<AddMoreResult.SubFormData> subFormDataList;
        try {
            subFormDataList = GsonProvider.getGson().fromJson(subFormsAsString, subFormType);
        } catch (Exception e) {
            Log.e(TAG, "Error parsing sub-form data with message: " + e.getMessage());
            subFormDataList = null;
        }

        return subFormDataList;
    }

    /**
     * Builds the mapper on the first call and returns that same instance afterwards.
     */
    public static FormElementMapper getInstance() {
        if (instance == null) {
            instance = new FormElementMapper();
        }
        return instance;
    }

    /**
     * A null schema or type, or a type other than object and categorization, gives an empty list.
     * For categorization the position is pre-incremented, so three categories put their elements
     * at positions 1, 2 and 3, while a flat object uses 0; all elements land in one list, category
     * after category.
     */
    @Override
    public List<EzFormElement> load(EzFormResponse schema) {
        List<EzFormElement> elements = new ArrayList<>();
        if (schema == null || schema.type == null) {
            Log.w(TAG, "There is no schema set, returning empty elements.");
            return elements;
        }
        switch (schema.type) {
            case "object":
                addSortedElements(elements, schema.properties, 0);
                break;
            case "categorization":
                int position = 0;
                for (EzFormResponse item : schema.elements) {
                    Map<String, EzFormResponse.FormElement> properties = item.properties;
                    addSortedElements(elements, properties, ++position);
                }
                break;
        }
        return elements;
    }

    /**
     * Sorts a copy of the entries ascending by order, so a property with order 1 comes before one
     * with order 5 whatever the map's iteration order was; the map itself is left as it is.
     * properties must not be null.
     */
    private void addSortedElements(List<EzFormElement> elements,
                                   Map<String, EzFormResponse.FormElement> properties, int position) {
        List<Map.Entry<String, EzFormResponse.FormElement>> sortedProperties = new LinkedList<>(properties.entrySet());
        Collections.sort(sortedProperties, new Comparator<Map.Entry<String, EzFormResponse.FormElement>>() {
            @Override
            public int compare(Map.Entry<String, EzFormResponse.FormElement> o1, Map.Entry<String, EzFormResponse.FormElement> o2) {
                // Equal orders compare as 0, and Collections.sort is stable, so ties keep the
                // map's iteration order.
                return (o1.getValue()).order - o2.getValue().order;
            }
        });
        for (Map.Entry<String, EzFormResponse.FormElement> property : sortedProperties) {

            String key = property.getKey();
            EzFormResponse.FormElement element = property.getValue();
            // Elements flagged hideWidgetInEdit never reach the list; they are only logged.
            if (!element.hideWidgetInEdit) {
                Object value = null;
                // Copied to a local so the null check and the lookup use one reference. With no
                // params every element is built with null data, which the casts and parse helpers
                // accept as empty: null strings and lists, 0 for timestamps, false for the switch.
                Map<?, ?> params = this.params;
                if (params != null) {
                    value = params.get(key);
                }
                EzFormElement ezFormElement = buildElement(element, value);
                // buildElement returns null for any uiElement it has no case for; those are logged
                // and left out, so the list can be shorter than the property map.
                if (ezFormElement != null) {
                    // Position records which category the element came from, as chosen in load.
                    ezFormElement.position = position;
                    ezFormElement.viewElement = buildViewElement(element);
                    elements.add(ezFormElement);
                } else {
                    Log.w(TAG, "Unsupported element with type : " + element.uiElement);
                }
            } else {
                Log.w(TAG, "element: " + element.element + " is hidden");
            }
        }
    }

    /**
     * Copies the schema's view-related fields onto a separate EzFormViewElement attached to each
     * built element; forms is null when the element has no addMoreDetails.
     */
    private EzFormViewElement buildViewElement(EzFormResponse.FormElement element) {
        EzFormViewElement viewElement = new EzFormViewElement();
        viewElement.description = element.viewLabel;
        viewElement.placeholder = element.viewFormatString;
        viewElement.title = element.viewTypeWidget;
        viewElement.defaultValue = element.viewActionType;
        viewElement.required = element.isViewRequired;
        viewElement.width = element.viewSectionIndex;
        viewElement.height = element.viewSectionItemIndex;
        viewElement.hint = element.viewSectionTitle;
        viewElement.options = element.options;
        viewElement.forms = element.addMoreDetails == null ? null :
                element.addMoreDetails.subForms;
        viewElement.values = element.viewLabels;
        return viewElement;
    }

    /**
     * Picks the element class and builder settings from uiElement and sets elementType, the same
     * strings the presenter factories' createFieldPresenter switches on. data is the prefilled
     * value for this key and must match what each case expects: a String for the text, email,
     * dropdown, radio, label and single-select cases, a Boolean for boolean_button, a List for
     * photos and multi-select, and a Double or null for timestamps. A value of another type makes
     * a direct cast throw out of load. The common fields are copied after the switch only when an
     * element was built.
     */
    private EzFormElement buildElement(EzFormResponse.FormElement element, Object data) {
        EzFormElement ezFormElement = null;
        String elementType = null;
        switch (element.uiElement) {
            case "text_input": {
                ezFormElement = new EzFormTextElement.Builder()
                        .withType("text")
                        .withValue((String) data)
                        .build();
                elementType = "TYPE_INPUT_TEXT";
                break;
            }
            case "number_input": {
                ezFormElement = new EzFormTextElement.Builder()
                        .withType("number")
                        .withMaxLength(element.maxLength)
                        .withLines(element.minLength)
                        .withValue((String) data)
                        .build();
                elementType = "TYPE_INPUT_TEXT";
                break;
            }
            case "email_input": {
                ezFormElement = new EzFormEmailElement.Builder()
                        .setEmail((String) data)
                        .build();
                elementType = "TYPE_EMAIL";
                break;
            }
            case "single_select_dropdown":
                ezFormElement = new EzFormDropDownElement.Builder<EzFormResponse.Option>()
                        .addOptions(element.options)
                        .setSelectedKey((String) data)
                        .build();
                elementType = "TYPE_DROPDOWN";
                break;
            case "date_select_widget":
                ezFormElement = new EzFormDateTimeElement.Builder()
                        .setDateRequired(true)
                        .setTimeRequired(false)
                        .setTimestamp(parseLong(data))
                        .build();
                elementType = "TYPE_DATE_TIME";
                break;
            case "time_select_widget":
                ezFormElement = new EzFormDateTimeElement.Builder()
                        .setDateRequired(false)
                        .setTimeRequired(true)
                        .setTimestamp(parseLong(data))
                        .build();
                elementType = "TYPE_DATE_TIME";
                break;
            case "date_time_combine_widget":
                ezFormElement = new EzFormDateTimeElement.Builder()
                        .setDateRequired(true)
                        .setTimeRequired(true)
                        .setTimestamp(parseLong(data))
                        .build();
                elementType = "TYPE_DATE_TIME";
                break;
            case "future_date_time_picker":
                // Only the future picker takes dayStartTime, dayEndTime and timeStep from the
                // schema; the past picker sets just its type and start time.
                ezFormElement = new EzFormDateTimePickerElement.Builder()
                        .setPickerType(12)
                        .setTitleText(element.dayStartTime)
                        .setSubtitleText(element.dayEndTime)
                        .setButtonText(element.timeStep)
                        .setStartMillis(parseLong(data))
                        .build();
                elementType = "TYPE_DATE_TIME_PICKER";
                break;
            case "past_date_time_picker":
                ezFormElement = new EzFormDateTimePickerElement.Builder()
                        .setPickerType(11)
                        .setStartMillis(parseLong(data))
                        .build();
                elementType = "TYPE_DATE_TIME_PICKER";
                break;
            case "boolean_button":
                // The switch starts off when no value is stored; otherwise the value must be a
                // Boolean.
                ezFormElement = new EzFormSwitchElement.Builder()
                        .withChecked((data != null) && (boolean) data)
                        .build();
                elementType = "TYPE_SWITCH";
                break;
            case "radio_select_single":
                ezFormElement = new EzFormRadioElement.Builder<EzFormResponse.Option>()
                        .addOptions(element.options)
                        .setSelectedKey((String) data)
                        .build();
                elementType = "TYPE_RADIO";
                break;
            case "radio_select_label":
                ezFormElement = new EzFormTagSelectElement.Builder<>()
                        .withLabelType(0)
                        .withOptions(element.options)
                        .withKey((String) data)
                        .build();
                elementType = "TYPE_TAG_SELECT";
                break;
            case "big_text_input":
                ezFormElement = new EzFormAdditionalInfoElement.Builder()
                        .setInfoPosition(250)
                        .setInfoText((String) data)
                        .build();
                elementType = "TYPE_ADDITIONAL_INFO";
                break;
            case "photo_widget_multiple":
                ezFormElement = new EzFormPhotoPickerElement.Builder()
                        .setPhotoPaths((List) data)
                        .setMaxPhotos(element.photoLimit)
                        .setPickerType(element.imagePickerType)
                        .setAllowMultiple(element.showWatermark)
                        .build();
                elementType = "TYPE_IMAGE_PICKER";
                break;
            case "gps_widget_selection":
                ezFormElement = new EzFormGpsElement.Builder()
                        .setGpsResult(parseGps(data))
                        .build();
                elementType = "TYPE_GPS";
                break;
            case "contact_widget":
                // Missing contactWidgetDetails leaves both labels null instead of failing.
                ezFormElement = new EzFormCompositeContactElement.Builder()
                        .setPrefixText(element.contactWidgetDetails == null ? null :
                                element.contactWidgetDetails.nameLabel)
                        .setSuffixText(element.contactWidgetDetails == null ? null :
                                element.contactWidgetDetails.contactLabel)
                        .setInputLength(element.minLength)
                        .setMaxInputLength(element.maxLength)
                        .setContactResult(parseCompositeContact(data))
                        .build();
                elementType = "TYPE_COMPOSITE_CONTACT";
                break;
            case "single_select_next_screen":
                ezFormElement = new EzFormSelectElement.Builder<EzFormResponse.Option>()
                        .withOptions(element.options)
                        .withSelectType(0)
                        .withSelectedKey((String) data)
                        .build();
                elementType = "TYPE_SELECT_WIDGET";
                break;
            case "select_multiple_widget_more":
                ezFormElement = new EzFormSelectElement.Builder<EzFormResponse.Option>()
                        .withOptions(element.options)
                        .withSelectType(1)
                        .withSelectedKeys((List) data)
                        .build();
                elementType = "TYPE_SELECT_WIDGET";
                break;
            case "nested_select_next_screen":
                // No prefilled value is read for nested selects; only the schema's
                // selectionDetails are passed in.
                ezFormElement = new EzFormNestedSelectElement.Builder()
                        .setSelectionDetails(element.selectionDetails)
                        .build();
                elementType = "TYPE_NESTED_SELECT";
                break;
            // Prefilled data is ignored here too; the linked ids come from the schema and are null
            // when the details block is absent.
            case "inner_form_link_widget":
                ezFormElement = new EzFormInnerFormLinkElement.Builder()
                        .setLinkedFormIds(element.innerFormLinkWidgetDetails == null ? null :
                                element.innerFormLinkWidgetDetails.targetElements)
                        .build();
                elementType = "TYPE_INNER_FORM_LINK_WIDGET";
                break;

            // Only the first sub-form becomes the wrapper, so an empty subForms list gives no
            // wrapper.
            case "add_more_widget": {
                ezFormElement = new EzFormAddMoreElement.Builder()
                        .setTitle(element.addMoreDetails == null ? null :
                                element.addMoreDetails.subFormReferenceElement)
                        .setFormWrapper(element.addMoreDetails == null || element.addMoreDetails.subForms == null
                                || element.addMoreDetails.subForms.isEmpty() ?
                                null : element.addMoreDetails.subForms.get(0))
                        .setSubForms(parseSubForms(data))
                        .build();
                elementType = "TYPE_ADD_MORE";
                break;
            }


        }
        if (ezFormElement != null) {
            // The element key comes from the schema field element, not from the properties map key
            // used for the params lookup.
            ezFormElement.key = element.element;
            ezFormElement.elementType = elementType;
            ezFormElement.readOnly = element.isNonEditable;
            ezFormElement.description = element.placeholder;
            // Inner form links are never marked required, whatever the schema says; every other
            // element takes the schema's required flag.
            ezFormElement.required = !element.uiElement.equals("inner_form_link_widget") && element.required;
            ezFormElement.label = element.label;
        }

        return ezFormElement;
    }
}
