/*
 * Lookup and formatting helpers for lead screens: status types by id from the local cache, option
 * labels by key, long-form dates, newline-joined nested-select values, and a two-screen onboarding
 * fallback from string resources. Lookups log and return null when input is missing or nothing
 * matches.
 */
package app.common;

import android.content.res.Resources;
import android.text.TextUtils;

import app.dynamicview.DynamicViewBuilderImpl;
import app.storage.LocalDataCache;

import com.zaldeza.dynamicform.api.response.EzFormResponse;
import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.LeadsList;
import com.lorvovex.partnerapp.api.response.LoginResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class LeadUtils {

  public static final String TAG = "b";

  /**
   * Public mutable value; AppUtils.logoutUser resets it to null, and nothing in this class reads
   * it.
   */
  public static String savedKey = null;

  /**
   * Linear scan returning the first status type whose id equals statusId exactly. A null id or a
   * null cached list skips the scan and returns null.
   */
  public static LeadsList.StatusType findStatusType(String statusId) {
    ArrayList<LeadsList.StatusType> statusTypes = LocalDataCache.getAssignableStatusTypes();
    if (statusId != null && statusTypes != null) {
      for (LeadsList.StatusType statusType : statusTypes) {
        if (statusId.equals(statusType.id)) {
          return statusType;
        }
      }
    }
    Logger.logInfo(TAG, "Did not find status type for id : " + statusId + " types : " + statusTypes);
    return null;
  }

  /**
   * The pattern gives the full month name, the day without padding, a four-digit year, then "at"
   * and a 12-hour time with AM/PM marker.
   */
  public static String formatDateTime(long dateTimeInMillis) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(dateTimeInMillis);
    return new SimpleDateFormat("MMMM d, yyyy 'at' h:mm a", Locale.getDefault()).format(calendar.getTime());
  }

  /**
   * Any non-null server list is returned as is, even an empty one. Only null switches to the two
   * built-in screens with ids 1 and 2.
   */
  public static List<LoginResponse.ScreenItem> getOnboardingScreens(Resources resources, ArrayList<LoginResponse.ScreenItem> onboardingScreens) {
    if(onboardingScreens != null) {
      return onboardingScreens;
    }

    List<LoginResponse.ScreenItem> onboardingScreens2 = new ArrayList<>();
    onboardingScreens2.add(new LoginResponse.ScreenItem(1, resources.getString(R.string.onboarding_image_1),
      resources.getString(R.string.onboarding_title_1), resources.getString(R.string.onboarding_subtitle_1)));
    onboardingScreens2.add(new LoginResponse.ScreenItem(2, resources.getString(R.string.onboarding_image_2),
      resources.getString(R.string.onboarding_title_2), resources.getString(R.string.onboarding_subtitle_2)));
    return onboardingScreens2;
  }

  /**
   * The first option whose key equals the given key, case-sensitive, supplies the label.
   */
  public static String findOptionLabel(List<EzFormResponse.Option> optionList, String key) {
    if (optionList == null || optionList.isEmpty()) {
      Logger.logInfo(TAG, "Can not filter, Option list is null or empty");
      return null;
    }

    if (TextUtils.isEmpty(key)) {
      Logger.logInfo(TAG, "Can not filter, key is null or empty");
      return null;
    }

    for (EzFormResponse.Option option : optionList) {
      if (key.equals(option.key)) {
        return option.label;
      }
    }

    Logger.logInfo(TAG, "Filtering completed from option list, No result found");
    return null;
  }

  /**
   * Values with empty data are skipped, and newlines go only between kept values. Example: "a",
   * "", "b" → "a\nb". If every value is empty, the result is null, not "".
   */
  public static String joinTexts(List<DynamicViewBuilderImpl.NestedSelectData.NestedSelectValue> values) {
    if (values == null || values.isEmpty()) {
      return null;
    }

    StringBuilder builder = new StringBuilder();

    boolean first = true;
    for (DynamicViewBuilderImpl.NestedSelectData.NestedSelectValue value : values) {
      if (!TextUtils.isEmpty(value.data)) {
        if (first) {
          builder.append(value.data);
          first = false;
        } else {
          builder.append("\n" + value.data);
        }
      }
    }

    return TextUtils.isEmpty(builder.toString()) ? null : builder.toString();
  }
}
