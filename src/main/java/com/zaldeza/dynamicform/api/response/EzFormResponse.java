/*
 * Models a dynamic form schema that Gson fills from JSON and that Android can pass between
 * components in a Parcel. A form holds a label, a type string, a map of widget definitions by
 * name, and a list of nested forms of the same class, so a schema is a tree. AddMoreDetails
 * reaches further schemas through FormWrapper, so parceling can recurse several levels deep. Every
 * class pairs a Parcel constructor with a writeToParcel that must handle the same fields in the
 * same order, because a Parcel is read back by position with no field names. Each CREATOR rebuilds
 * its class, and container classes call child CREATORs or readParcelable to rebuild nested values.
 */
package com.zaldeza.dynamicform.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaldeza.dynamicform.models.LabelProvider;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parcelable form schema parsed from JSON. Nested forms are held in {@link #elements},
 * the form's widgets in {@link #properties}, keyed by name.
 */
public class EzFormResponse implements Parcelable {

    @Expose
    @SerializedName("label")
    public String label;

    /**
     * FormTypes is a marker with no members, so any string from the JSON key type is accepted and
     * nothing here checks it.
     */
    @Expose
    @SerializedName("type")
    @FormTypes
    public String type;

    /**
     * Widget definitions keyed by name; the Parcel constructor replaces this initial map, and a
     * null map stays null through parceling.
     */
    @Expose
    @SerializedName("properties")
    public Map<String, FormElement> properties = new HashMap<>();

    /**
     * Nested forms of this same class, which makes the schema recursive; list order is kept
     * through the Parcel.
     */
    @Expose
    @SerializedName("elements")
    public List<EzFormResponse> elements = new ArrayList<>();

    /**
     * Initializes the Parcelable
     * @param in Parcel
     */
    public EzFormResponse(Parcel in) {
        // Reads in exactly the order writeToParcel writes: label, type, the properties map, then
        // elements; reordering either side shifts every later read.
        label = in.readString();
        type = in.readString();
        // a size of -1 marks a null map
        int map_size = in.readInt() ;
        // The size also serves as the HashMap's initial capacity; for example, a size of 3 reads
        // three key/widget pairs, while 0 gives an empty, non-null map.
        this.properties = (map_size > -1) ? new HashMap<>(map_size) : null;
        if(map_size > -1) {
            for (int index = 0; index < map_size; index++) {
                String key = in.readString();
                // readParcelable needs a class loader to resolve the class name that
                // writeParcelable stored ahead of each widget; a widget written as null comes back
                // null.
                FormElement value = in.readParcelable(EzFormResponse.class.getClassLoader());
                // Keys were written from a Map, so each is unique and put never overwrites an
                // earlier pair.
                properties.put(key, value);
            }
        }
        // createTypedArrayList calls CREATOR once per child, recursing into nested forms; a list
        // written as null comes back null and an empty one as an empty list.
        elements = in.createTypedArrayList(CREATOR);
    }

    /**
     * Flattens the Map and stores the object properties in a Parcel
     * @param dest Parcel
     * @param flags flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null label or type strings are allowed and read back as null.
        dest.writeString(label);
        dest.writeString(type);
        if (properties != null) {
            // The map is flattened as its size followed by key/value pairs in HashMap iteration
            // order, which the reader does not depend on because it rebuilds a map.
            dest.writeInt(properties.size());
            for (Map.Entry<String, FormElement> entry : properties.entrySet()) {
                dest.writeString(entry.getKey());
                // Each widget is written with its class name so readParcelable can find
                // FormElement.CREATOR; flags pass through to the nested write.
                dest.writeParcelable(entry.getValue(), flags);
            }
        } else {
            // -1 can never be a real size, so the reader uses it to restore null instead of an
            // empty map.
            dest.writeInt(-1);
        }
        // writeTypedList writes the list size and then each form without a class name, so the
        // reader must supply this class's CREATOR.
        dest.writeTypedList(elements);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Required by the Parcelable contract; the framework and createTypedArrayList call it to
     * rebuild forms and to size arrays.
     */
    public static final Creator<EzFormResponse> CREATOR = new Creator<EzFormResponse>() {
        @Override
        public EzFormResponse createFromParcel(Parcel in) {
            return new EzFormResponse(in);
        }

        @Override
        public EzFormResponse[] newArray(int size) {
            return new EzFormResponse[size];
        }
    };

    /**
     * Marker annotation with no members, target or retention declared, so it carries no values and
     * only tags the type field.
     */
    public @interface FormTypes {
    }

    /**
     * One widget definition: display text, editing flags, an optional rule, options, length and
     * photo limits, and detail objects for contact, inner-form-link, add-more and nested-select
     * widgets, plus a group of view-prefixed fields.
     */
    public static class FormElement implements Parcelable {
        public FormElement (Parcel in) {
            // Reads all 33 fields in the same order writeToParcel writes them; a new field must go
            // into both methods at the same position.
            uiElement = in.readString();
            label = in.readString();
            type = in.readString();
            element = in.readString();
            placeholder = in.readString();
            // Booleans travel as one byte each, and any non-zero byte reads back as true.
            isNonEditable = in.readByte() != 0;
            hideWidgetInEdit = in.readByte() != 0;
            description = in.readString();
            // The rule and the three detail objects below may be null; readParcelable returns null
            // where writeParcelable was given null.
            rule = in.readParcelable(Rules.class.getClassLoader());
            required = in.readByte() != 0;
            dayStartTime = in.readString();
            dayEndTime = in.readString();
            timeStep = in.readString();
            // Ints have no null form, so an order, photoLimit, maxLength or minLength absent from
            // the JSON stays 0 and is parceled as 0.
            order = in.readInt();
            imagePickerType = in.readString();
            showWatermark = in.readByte() != 0;
            // Options and selection details are written without class names and rebuilt with their
            // own CREATORs; a null list stays null.
            options = in.createTypedArrayList(Option.CREATOR);
            photoLimit = in.readInt();
            maxLength = in.readInt();
            minLength = in.readInt();
            contactWidgetDetails = in.readParcelable(ContactWidgetDetails.class.getClassLoader());
            innerFormLinkWidgetDetails = in.readParcelable(InnerFormLinkWidgetDetails.class.getClassLoader());
            addMoreDetails = in.readParcelable(AddMoreDetails.class.getClassLoader());
            selectionDetails = in.createTypedArrayList(SelectionDetails.CREATOR);
            viewTypeWidget = in.readString();
            viewSectionTitle = in.readString();
            viewSectionIndex = in.readInt();
            viewSectionItemIndex = in.readInt();
            isViewRequired = in.readByte() != 0;
            viewLabel = in.readString();
            viewFormatString = in.readString();
            viewActionType = in.readString();
            // createStringArrayList pairs with writeStringList and keeps a null list null.
            viewLabels = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Mirrors the constructor field for field; any mismatch makes every later read return
            // bytes written for a different field.
            dest.writeString(uiElement);
            dest.writeString(label);
            dest.writeString(type);
            dest.writeString(element);
            dest.writeString(placeholder);
            // true is written as 1 and false as 0.
            dest.writeByte((byte) (isNonEditable ? 1 : 0));
            dest.writeByte((byte) (hideWidgetInEdit ? 1 : 0));
            dest.writeString(description);
            dest.writeParcelable(rule, flags);
            dest.writeByte((byte) (required ? 1 : 0));
            dest.writeString(dayStartTime);
            dest.writeString(dayEndTime);
            dest.writeString(timeStep);
            dest.writeInt(order);
            dest.writeString(imagePickerType);
            dest.writeByte((byte) (showWatermark ? 1 : 0));
            dest.writeTypedList(options);
            dest.writeInt(photoLimit);
            dest.writeInt(maxLength);
            dest.writeInt(minLength);
            dest.writeParcelable(contactWidgetDetails, flags);
            dest.writeParcelable(innerFormLinkWidgetDetails, flags);
            dest.writeParcelable(addMoreDetails, flags);
            dest.writeTypedList(selectionDetails);
            dest.writeString(viewTypeWidget);
            dest.writeString(viewSectionTitle);
            dest.writeInt(viewSectionIndex);
            dest.writeInt(viewSectionItemIndex);
            dest.writeByte((byte) (isViewRequired ? 1 : 0));
            dest.writeString(viewLabel);
            dest.writeString(viewFormatString);
            dest.writeString(viewActionType);
            dest.writeStringList(viewLabels);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * readParcelable looks up this field by reflection from the class name written with each
         * widget, so it must stay public static final and named CREATOR.
         */
        public static final Creator<FormElement> CREATOR = new Creator<FormElement>() {
            @Override
            public FormElement createFromParcel(Parcel in) {
                return new FormElement(in);
            }

            @Override
            public FormElement[] newArray(int size) {
                return new FormElement[size];
            }
        };

        @Expose
        @SerializedName("label")
        public String label;

        /**
         * UiTypes is a marker with no members, so this is whatever string the JSON key ui_element
         * holds.
         */
        @Expose
        @SerializedName("ui_element")
        @UiTypes
        public String uiElement;

        @Expose
        @SerializedName("type")
        public String type;

        @Expose
        @SerializedName("is_not_editable")
        public boolean isNonEditable;

        @Expose
        @SerializedName("hide_widget_in_edit")
        public boolean hideWidgetInEdit;

        @Expose
        @SerializedName("element")
        public String element;

        @Expose
        @SerializedName("placeholder")
        public String placeholder;

        @Expose
        @SerializedName("description")
        public String description;

        /**
         * Optional rule from the JSON key rules, holding an effect string and one condition.
         */
        @Expose
        @SerializedName("rules")
        public Rules rule;

        @Expose
        @SerializedName("required")
        public boolean required;

        @Expose
        @SerializedName("day_start_time")
        public String dayStartTime;

        @Expose
        @SerializedName("day_end_time")
        public String dayEndTime;

        /**
         * Kept as a string exactly as the JSON gives it; nothing here parses it as a number.
         */
        @Expose
        @SerializedName("timestep")
        public String timeStep;

        @Expose
        @SerializedName("order")
        public int order;

        @Expose
        @SerializedName("image_picker_type")
        public String imagePickerType;

        @Expose
        @SerializedName("show_watermark")
        public boolean showWatermark;

        @Expose
        @SerializedName("options")
        public List<Option> options;

        @Expose
        @SerializedName("photo_limit")
        public int photoLimit;

        @Expose
        @SerializedName("max_length")
        public int maxLength;

        @Expose
        @SerializedName("min_length")
        public int minLength;

        @Expose
        @SerializedName("contact_widget_details")
        public ContactWidgetDetails contactWidgetDetails;

        @Expose
        @SerializedName("inner_form_link_widget_details")
        public InnerFormLinkWidgetDetails innerFormLinkWidgetDetails;

        @Expose
        @SerializedName("add_more_widget_details")
        public AddMoreDetails addMoreDetails;

        /**
         * Filled from the JSON key nested_select_details.
         */
        @Expose
        @SerializedName("nested_select_details")
        public List<SelectionDetails> selectionDetails;

        @Expose
        @SerializedName("view_type_widget")
        public String viewTypeWidget;

        @Expose
        @SerializedName("view_section_title")
        public String viewSectionTitle;

        @Expose
        @SerializedName("view_section_index")
        public int viewSectionIndex;

        @Expose
        @SerializedName("view_section_item_index")
        public int viewSectionItemIndex;

        /**
         * Filled from the JSON key view_is_visible_in_app_details.
         */
        @Expose
        @SerializedName("view_is_visible_in_app_details")
        public boolean isViewRequired;

        @Expose
        @SerializedName("view_label")
        public String viewLabel;

        @Expose
        @SerializedName("view_format_string")
        public String viewFormatString;

        @Expose
        @SerializedName("view_action_type")
        public String viewActionType;

        @Expose
        @SerializedName("view_labels")
        public List<String> viewLabels;
    }

    /**
     * Marker annotation with no members, target or retention declared, used only to tag uiElement.
     */
    public @interface UiTypes {
    }

    /**
     * Pairs an effect string with one Conditions object; it is parceled as the effect and then the
     * condition along with its class name.
     */
    public static class Rules implements Parcelable {
        public Rules(Parcel in) {
            effect = in.readString();
            // A condition written as null reads back as null.
            condition = in.readParcelable(Conditions.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(effect);
            dest.writeParcelable(condition, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Rules> CREATOR = new Creator<Rules>() {
            @Override
            public Rules createFromParcel(Parcel in) {
                return new Rules(in);
            }

            @Override
            public Rules[] newArray(int size) {
                return new Rules[size];
            }
        };

        @Expose
        @SerializedName("effect")
        public String effect;

        @Expose
        @SerializedName("condition")
        public Conditions condition;

    }

    /**
     * Three strings, parceled in the order expectedValue, scope, selectedValue.
     */
    public static class Conditions implements Parcelable {
        public Conditions(Parcel in) {
            expectedValue = in.readString();
            scope = in.readString();
            selectedValue = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(expectedValue);
            dest.writeString(scope);
            dest.writeString(selectedValue);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Conditions> CREATOR = new Creator<Conditions>() {
            @Override
            public Conditions createFromParcel(Parcel in) {
                return new Conditions(in);
            }

            @Override
            public Conditions[] newArray(int size) {
                return new Conditions[size];
            }
        };

        @Expose
        @SerializedName("expected_value")
        public String expectedValue;

        @Expose
        @SerializedName("scope")
        public String scope;

        @Expose
        @SerializedName("selected_value")
        public String selectedValue;

    }

    /**
     * One selectable choice; through LabelProvider it reports label as the display name, key as
     * the key and isDeleted as the deleted flag.
     */
    public static class Option implements LabelProvider, Parcelable {
        public Option(Parcel in) {
            key = in.readString();
            label = in.readString();
            // A non-zero byte means the option is deleted.
            isDeleted = in.readByte() != 0;
        }

        @Override
        public String getDisplayName() {
            // Returns null when the JSON supplied no label.
            return label;
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public boolean isOptionDeleted() {
            return isDeleted;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(label);
            // Matches the byte test in the Parcel constructor: 1 for deleted, 0 otherwise.
            dest.writeByte((byte) (isDeleted ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Option> CREATOR = new Creator<Option>() {
            @Override
            public Option createFromParcel(Parcel in) {
                return new Option(in);
            }

            @Override
            public Option[] newArray(int size) {
                return new Option[size];
            }
        };

        @Expose
        @SerializedName("key")
        public String key;

        @Expose
        @SerializedName("label")
        public String label;

        @Expose
        @SerializedName("is_deleted")
        public boolean isDeleted;
    }

    /**
     * Six strings giving the label, hint and element for a contact entry and a name entry,
     * parceled in the declared order.
     */
    public static class ContactWidgetDetails implements Parcelable {
        public ContactWidgetDetails(Parcel in) {
            contactLabel = in.readString();
            contactHint = in.readString();
            contactElement = in.readString();
            nameLabel = in.readString();
            nameElement = in.readString();
            nameHint = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(contactLabel);
            dest.writeString(contactHint);
            dest.writeString(contactElement);
            dest.writeString(nameLabel);
            dest.writeString(nameElement);
            dest.writeString(nameHint);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ContactWidgetDetails> CREATOR = new Creator<ContactWidgetDetails>() {
            @Override
            public ContactWidgetDetails createFromParcel(Parcel in) {
                return new ContactWidgetDetails(in);
            }

            @Override
            public ContactWidgetDetails[] newArray(int size) {
                return new ContactWidgetDetails[size];
            }
        };
        @Expose
        @SerializedName("contact_label")
        public String contactLabel;

        /**
         * The hint comes from the JSON key contact_desciption, which must match the incoming key
         * exactly.
         */
        @Expose
        @SerializedName("contact_desciption")
        public String contactHint;

        @Expose
        @SerializedName("contact_element")
        public String contactElement;

        @Expose
        @SerializedName("name_label")
        public String nameLabel;

        @Expose
        @SerializedName("name_element")
        public String nameElement;

        /**
         * Read from the JSON key name_desciption, which must match the incoming key exactly.
         */
        @Expose
        @SerializedName("name_desciption")
        public String nameHint;
    }

    /**
     * Holds only a list of target element names from the JSON key target_elements.
     */
    public static class InnerFormLinkWidgetDetails implements Parcelable {

        protected InnerFormLinkWidgetDetails(Parcel in) {
            // Pairs with writeStringList, so a null list stays null.
            targetElements = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(targetElements);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<InnerFormLinkWidgetDetails> CREATOR = new Creator<InnerFormLinkWidgetDetails>() {
            @Override
            public InnerFormLinkWidgetDetails createFromParcel(Parcel in) {
                return new InnerFormLinkWidgetDetails(in);
            }

            @Override
            public InnerFormLinkWidgetDetails[] newArray(int size) {
                return new InnerFormLinkWidgetDetails[size];
            }
        };

        @Expose
        @SerializedName("target_elements")
        public List<String> targetElements;
    }

    /**
     * A reference element name plus a list of sub-forms; each FormWrapper holds a full
     * EzFormResponse, so parceling recurses through every sub-schema.
     */
    public static class AddMoreDetails implements Parcelable {
        protected AddMoreDetails(Parcel in) {
            subFormReferenceElement = in.readString();
            // FormWrapper.CREATOR matches the writeTypedList call below; each wrapper then reads
            // its own schema with readParcelable.
            subForms = in.createTypedArrayList(FormWrapper.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(subFormReferenceElement);
            dest.writeTypedList(subForms);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AddMoreDetails> CREATOR = new Creator<AddMoreDetails>() {
            @Override
            public AddMoreDetails createFromParcel(Parcel in) {
                return new AddMoreDetails(in);
            }

            @Override
            public AddMoreDetails[] newArray(int size) {
                return new AddMoreDetails[size];
            }
        };

        @Expose
        @SerializedName("sub_form_reference_element")
        public String subFormReferenceElement;

        @Expose
        @SerializedName("sub_forms")
        public List<FormWrapper> subForms;
    }

    /**
     * Label, search hint and input type for a searchable selection, plus a list of
     * EzFormMultiLineSelection read from the JSON key option_v2.
     */
    public static class SelectionDetails implements Parcelable {
        protected SelectionDetails(Parcel in) {
            selectLabel = in.readString();
            searchHint = in.readString();
            searchInputType = in.readString();
            // EzFormMultiLineSelection.CREATOR must read what that class's writeToParcel writes;
            // list order is preserved.
            superSelectionList = in.createTypedArrayList(EzFormMultiLineSelection.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(selectLabel);
            dest.writeString(searchHint);
            dest.writeString(searchInputType);
            dest.writeTypedList(superSelectionList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SelectionDetails> CREATOR = new Creator<SelectionDetails>() {
            @Override
            public SelectionDetails createFromParcel(Parcel in) {
                return new SelectionDetails(in);
            }

            @Override
            public SelectionDetails[] newArray(int size) {
                return new SelectionDetails[size];
            }
        };

        @Expose
        @SerializedName("select_label")
        public String selectLabel;

        @Expose
        @SerializedName("search_hint")
        public String searchHint;

        @Expose
        @SerializedName("search_input_type")
        public String searchInputType;

        @Expose
        @SerializedName("option_v2")
        public List<EzFormMultiLineSelection> superSelectionList;
    }
}
