/*
 * Holds the element list for a dynamic form and moves it through its stages: the data source
 * builds elements from the model, validateElements marks missing or malformed values on each
 * element's observables, and buildFormData gathers values and local image paths into one
 * EzFormData. The element list is shared state set only by loadElements, so setDataSource and
 * setModel must come before loadElements, and every method that reads the elements must come after
 * it. Subclasses supply activity-result, permission and per-field presenter handling.
 */
package app.form.model;

import android.content.Intent;
import android.text.TextUtils;

import app.util.Validator;

import com.zaldeza.dynamicform.models.EzFormCompositeContactElement;
import com.zaldeza.dynamicform.models.EzFormElement;
import com.zaldeza.dynamicform.models.EzFormEmailElement;
import com.zaldeza.dynamicform.models.EzFormPhotoPickerElement;
import com.zaldeza.dynamicform.models.EzFormTextElement;
import com.zaldeza.dynamicform.models.output.EzFormData;
import com.zaldeza.dynamicform.models.results.AddMoreResult;
import com.zaldeza.dynamicform.presenters.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class FormPresenter<T, S extends ElementLoader> {
    /**
     * Set only by loadElements and null until then; every method that reads it assumes
     * loadElements has already run.
     */
    private List<EzFormElement> elements;
    private S dataSource;
    private T model;
    /**
     * First validation message of the latest validateElements run, or null when every checked
     * element passed.
     */
    private String errorMessage;
    public StringCallback callback;

    public void setDataSource(S formDataSource) {
        dataSource = formDataSource;
    }

    public List<EzFormElement> getElements() {
        // Copies the list so callers can't add or remove elements here, though the element objects
        // themselves are shared.
        return new ArrayList<>(elements);
    }

    protected String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Returns null when the element list is empty; otherwise data.data is always created, even
     * when every element's value is null.
     */
    public EzFormData buildFormData() {
        EzFormData data = null;

        for (EzFormElement element : elements) {
            if (data == null) {
                data = new EzFormData();
            }
            if (data.data == null) {
                data.data = new HashMap<>();
            }
            // Elements with no value are left out of both maps entirely.
            if (element.getValue() != null) {
                if (element.elementType.equals("TYPE_ADD_MORE")) {
                    //sub forms
                    AddMoreResult value = (AddMoreResult) element.getValue();
                    // Add-more fields store the sub-form data under their own key and merge the
                    // sub-form image map, so a sub-form image key equal to one already present
                    // replaces it.
                    data.data.put(element.key, value.subFormsData);
                    if (value.subFormImages != null) {
                        if (data.images == null) {
                            data.images = new HashMap<>();
                        }
                        data.images.putAll(value.subFormImages);
                    }
                } else {
                    //parent form field
                    data.data.put(element.key, element.getValue());
                    // Picker values are stored as-is in data.data as well; images only gets the
                    // paths not starting with "http", e.g. photoPaths ["http1.jpg",
                    // "/storage/a.jpg"] gives images[key] = ["/storage/a.jpg"], and an all-remote
                    // list adds no entry.
                    if (element.elementType.equals("TYPE_IMAGE_PICKER")) {
                        List<String> toSendImages = new ArrayList<>();
                        EzFormPhotoPickerElement image = (EzFormPhotoPickerElement) element;
                        for (String item : image.photoPaths) {
                            if (!item.startsWith("http")) {
                                toSendImages.add(item);
                            }
                        }
                        //Attach images only if present
                        if (!toSendImages.isEmpty()) {
                            if (data.images == null) {
                                data.images = new HashMap<>();
                            }
                            data.images.put(element.key, toSendImages);
                        }
                    }
                }
            }
        }

        return data;
    }

    public List<EzFormElement> loadElements() {
        // Uses whatever model and data source were set earlier and replaces any previous list, so
        // findElement, validation and buildFormData see only the new elements.
        this.elements = this.dataSource.load(model);
        return new ArrayList<>(this.elements);
    }

    /**
     * Returns true only when no element failed; errorMessage is reset here and then keeps the
     * first failing message in element order.
     */
    public boolean validateElements() {
        boolean hasError = false;
        errorMessage = null;

        for (EzFormElement element : elements) {
            // A required element's visibility observable gets true when its value is missing and
            // false otherwise, so a later run clears it.
            if (element.required) {
                boolean flag = element.getValue() == null;
                if (flag) {
                    hasError = true;
                }
                element.visibility.set(flag);
            }


            // The helpers return true on failure and set the error observables themselves; the
            // first branch of each case clears them for elements that were skipped or passed, and
            // the else branch records the error.
            switch (element.elementType) {
                case "TYPE_INPUT_TEXT": {
                    final EzFormTextElement el = (EzFormTextElement) element;
                    // Text is length-checked only when it has a value and a positive lines count,
                    // and lines is used as the minimum length.
                    if (element.getValue() == null || el.lines <= 0 ||
                            !validateTextElement(el)) {
                        el.enabledState.set(false);
                        el.textObservable.set(null);
                    } else {
                        hasError = true;
                    }
                    break;
                }

                case "TYPE_EMAIL": {
                    final EzFormEmailElement el = (EzFormEmailElement) element;
                    if (element.getValue() == null ||
                            !validateEmailElement(el)) {
                        el.validFlag.set(false);
                        el.observableEmail.set(null);
                    } else {
                        hasError = true;
                    }
                    break;
                }


                case "TYPE_COMPOSITE_CONTACT": {
                    final EzFormCompositeContactElement el = (EzFormCompositeContactElement) element;
                    // Contact elements are checked on contactNumber rather than getValue, so an
                    // empty number skips the length check and clears the error state.
                    if (TextUtils.isEmpty(el.contactNumber) ||
                            !validateContactElement(el)) {
                        el.observableFlag.set(false);
                        el.observableText.set(null);
                    } else {
                        hasError = true;
                    }
                    break;
                }

                default: {
                    break;
                }

            }
        }


        return !hasError;
    }

    public abstract int onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract boolean onRequestPermissionsResult(int requestCode, String[] permissions,
                                                       int[] grantResults);

    public abstract BasePresenter createFieldPresenter(final String key,
                                                       @EzFormElement.FormElementType String type);

    public void setModel(T model) {
        this.model = model;
    }

    /**
     * Linear scan returning the first element with the key, or null; with duplicate keys the later
     * ones are unreachable here, while buildFormData keeps the last one's value.
     */
    public EzFormElement findElement(String key) {
        for (EzFormElement element : elements) {
            if (element.key.equals(key)) {
                return element;
            }
        }
        return null;
    }

    /**
     * Passes straight through to the data source, so setDataSource must come first; the loader
     * holds the map for its later load calls.
     */
    public void setDataSourceParams(Map<String, Object> params) {
        this.dataSource.setParams(params);
    }

    public void setCallback(StringCallback callback) {
        this.callback = callback;
    }

    private boolean validateTextElement(EzFormTextElement element) {
        //Validate text element minimum length
        String message = "Please enter minimum " + element.lines + " character(s)";

        // flag is true when the value fails Validator.hasMinLength and drives both observables;
        // the cast assumes the value is a String.
        boolean flag = !Validator.hasMinLength((String) element.getValue(), element.lines);
        element.enabledState.set(flag);
        element.textObservable.set(flag ? message : null);

        // Only the first failure of a run is kept as errorMessage.
        if (flag && errorMessage == null) {
            errorMessage = message;
        }
        return flag;
    }

    private boolean validateEmailElement(EzFormEmailElement element) {
        //Email verifications
        final boolean flag = !Validator.isValidEmail((String) element.getValue());
        // Same pattern as the text check: true means invalid, and the fixed message is reused for
        // errorMessage.
        element.validFlag.set(flag);
        element.observableEmail.set(flag ? "Please enter valid email id" : null);

        if (flag && errorMessage == null) {
            errorMessage = "Please enter valid email id";
        }
        return flag;
    }

    private boolean validateContactElement(EzFormCompositeContactElement element) {
        //Contact Number Verifications
        String message = "Contact number must be " + element.inputLength +
                (element.inputLength != element.maxInputLength ? " to " + element.maxInputLength : "")
                + " characters long";
        // The message shows a range only when the bounds differ: inputLength 10 and maxInputLength
        // 12 give "Contact number must be 10 to 12 characters long", equal bounds of 10 give "must
        // be 10 characters long".
        boolean flag = !Validator.hasLengthBetween(element.contactNumber, element.inputLength,
                element.maxInputLength);

        element.observableFlag.set(flag);
        element.observableText.set(flag ? message : null);

        if (flag && errorMessage == null) {
            errorMessage = message;
        }
        return flag;
    }
}
