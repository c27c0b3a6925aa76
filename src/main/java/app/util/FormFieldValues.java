package app.util;

import android.util.Log;

import com.zaldeza.dynamicform.models.EzFormAdditionalInfoElement;
import com.zaldeza.dynamicform.models.EzFormCompositeContactElement;
import com.zaldeza.dynamicform.models.EzFormDateTimeElement;
import com.zaldeza.dynamicform.models.EzFormDateTimePickerElement;
import com.zaldeza.dynamicform.models.EzFormDropDownElement;
import com.zaldeza.dynamicform.models.EzFormElement;
import com.zaldeza.dynamicform.models.EzFormEmailElement;
import com.zaldeza.dynamicform.models.EzFormGpsElement;
import com.zaldeza.dynamicform.models.EzFormPhotoPickerElement;
import com.zaldeza.dynamicform.models.EzFormRadioElement;
import com.zaldeza.dynamicform.models.EzFormSelectElement;
import com.zaldeza.dynamicform.models.EzFormSwitchElement;
import com.zaldeza.dynamicform.models.EzFormTagSelectElement;
import com.zaldeza.dynamicform.models.EzFormTextElement;

/**
 * This class receives the field which is filled with some value and extracts information out of it.
 * Then this information is converted into strings and used in other elements and screens. To give an instance
 * if a photo picker is filled with photos then its file paths are extracted and sent in a String.
 */
public class FormFieldValues {
    private static final String TAG = "a";

    /**
     * This method converts all form fields and their respective value types to String for display or whatever purpose as needed
     * @param contentTag The tag of the field whose value is being retrieved
     * @param element The EzFormElement whose value for contentType is being retrieved.
     *
     * @return The string value representation of the filled content value
     */
    public static String getFieldValue(String contentTag, EzFormElement element) {
        if(element == null) {
            Log.e(TAG, "form field with id: "+contentTag+" does not exist");
            return null;
        }

        String value = null;
        Log.d(TAG, "form field with id: "+contentTag);
        boolean valueExists = element.getValue() != null;
        switch (element.elementType) {
            case "TYPE_INPUT_TEXT":
                if(valueExists) {
                    value = ((EzFormTextElement) element).value;
                }
                break;
            case "TYPE_SELECT_WIDGET":
                if(valueExists) {
                    value = ((EzFormSelectElement) element).selectedDisplayNames.toString();
                    // Drops the first and last characters of toString(), e.g. "[Red, Blue]"
                    // becomes "Red, Blue".
                    value = value.substring(1, value.length()-1);
                }
                break;
            case "TYPE_RADIO":
                if(valueExists) {
                    value = ((EzFormRadioElement) element).selectedLabel;
                }
                break;
            case "TYPE_DROPDOWN":
                if(valueExists) {
                    value = ((EzFormDropDownElement) element).selectedLabel;
                }
                break;
            case "TYPE_TAG_SELECT":
                if(valueExists) {
                    value = ((EzFormTagSelectElement) element).selectedDisplayName;
                }
                break;
            case "TYPE_DATE_TIME":
                if(valueExists) {
                    EzFormDateTimeElement dateTimeElement = (EzFormDateTimeElement) element;
                    // With neither date nor time required, value stays null.
                    if(dateTimeElement.dateRequired && !dateTimeElement.timeRequired) {
                        value = AppUtils.formatDate(dateTimeElement.timestampMillis);
                    } else if(!dateTimeElement.dateRequired && dateTimeElement.timeRequired) {
                        // The empty pattern makes formatDateWithPattern fall back to "hh:mm a",
                        // e.g. "02:30 PM".
                        value = AppUtils.formatDateWithPattern("", dateTimeElement.timestampMillis);
                    } else if(dateTimeElement.dateRequired && dateTimeElement.timeRequired) {
                        value = AppUtils.formatDateTime("dd-MMM-yyyy hh:mm a", dateTimeElement.timestampMillis, false);
                    }
                }
                break;
            case "TYPE_IMAGE_PICKER":
                if(valueExists) {
                    value = ((EzFormPhotoPickerElement) element).photoPaths.toString();
                    // Same trimming as the select case: "[p1, p2]" becomes "p1, p2".
                    value = value.substring(1, value.length()-1);
                }
                break;
            case "TYPE_COMPOSITE_CONTACT":
                if(valueExists) {
                    value = ((EzFormCompositeContactElement) element).contactName;
                }
                break;
            case "TYPE_DATE_TIME_PICKER":
                if(valueExists) {
                    EzFormDateTimePickerElement pickerElement = (EzFormDateTimePickerElement) element;
                    switch (pickerElement.pickerType) {
                        case 11: // range with a start and an end time
                            // Start keeps the date and hour, end only the hour, giving a date
                            // followed by e.g. "09 AM - 11 AM". Any pickerType other than 11 or 12
                            // leaves value null.
                            String from =  AppUtils.formatDateTime("dd-MMM-yyyy hh a", pickerElement.result.startSelectedDatetime,false);
                            String upto =  AppUtils.formatDateWithPattern("hh a", pickerElement.result.endSelectedDatetime);
                            value = from + " - " + upto;
                            break;
                        case 12: // single point in time
                            value = AppUtils.formatDateTime("dd-MMM-yyyy hh:mm a", pickerElement.result.startSelectedDatetime,false);
                            break;
                    }
                }
                break;
            case "TYPE_GPS":
                if(valueExists) {
                    value = ((EzFormGpsElement) element).address;
                }
                break;
            case "TYPE_EMAIL":
                if(valueExists) {
                    // Only leading and trailing whitespace is removed; the address is not checked
                    // here.
                    value = ((EzFormEmailElement) element).email.trim();
                }
                break;
            case "TYPE_SWITCH":
                // Read without the valueExists check, so this case never returns null.
                value = String.valueOf(((EzFormSwitchElement) element).checked);
                break;
            case "TYPE_ADDITIONAL_INFO":
                if(valueExists) {
                    value = ((EzFormAdditionalInfoElement) element).infoText;
                }
                break;
        }

        return value;
    }

}
