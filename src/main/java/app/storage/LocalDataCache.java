/*
 * Persists app state as key/value preferences: simple flags go straight through PrefsManager
 * booleans, while server responses and lists are turned into JSON strings with the shared Gson
 * instance and parsed back on read. Each save method pairs with a getter that reads the same key,
 * and getters parse with a TypeToken so generic lists keep their element type. Most getters return
 * null when the stored string is null, while pending leads, onboarding screens and bank accounts
 * fall back to an empty list. The login key is read by two methods, and the pending-lead list is
 * rewritten as a whole whenever one entry is removed.
 */
package app.storage;

import app.common.GsonProvider;
import app.common.Logger;
import app.common.prefs.PrefsManager;

import com.google.gson.reflect.TypeToken;
import com.lorvovex.partnerapp.api.response.HelpResponse;
import com.lorvovex.partnerapp.api.response.HomeResponse;
import com.lorvovex.partnerapp.api.response.LeaderboardResponse;
import com.lorvovex.partnerapp.api.response.LeadsList;
import com.lorvovex.partnerapp.api.response.LoginResponse;
import com.lorvovex.partnerapp.api.response.ProfileResponse;
import com.lorvovex.partnerapp.models.AddLead;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LocalDataCache {
  private static final String logTag = "a";

  /**
   * Reads the flag written by setUserExist; both use the same key.
   */
  public static boolean isUserExist(){
    return PrefsManager.getBoolean("user_exist_shared_pref_key");
  }

  public static void setUserExist(boolean isUserLoggedIn){
    PrefsManager.putBoolean("user_exist_shared_pref_key", isUserLoggedIn);
  }

  /**
   * Stores the whole login response as JSON under the key that getLoginResponse and
   * getOnboardingScreenList both parse.
   */
  public static void saveLoginResponse(LoginResponse response) {
    PrefsManager.putString("user_shared_pref_key",
                              GsonProvider.getGson().toJson(response));
  }

  public static LoginResponse getLoginResponse() {
    // The anonymous TypeToken subclass captures the target type for Gson; for a non-generic class
    // like this it matches LoginResponse.class.
    Type type = new TypeToken<LoginResponse>(){}.getType();
    LoginResponse response = null;
    String jsonQuery = PrefsManager.getString("user_shared_pref_key");
    // A null stored string leaves the result null, so callers must handle a missing login.
    if (jsonQuery != null) {
      response = GsonProvider.getGson().fromJson(jsonQuery, type);
    }
    return response;
  }

  /**
   * The flag picks one of two keys, so assigned and cross leads are cached separately and each
   * save replaces only its own list.
   */
  public static void saveLeadsList(List<LeadsList.LeadDetail> leadsDataList,
      boolean isAssignedToMe) {
    // The ArrayList type token makes Gson write each element as a LeadDetail, whatever List
    // implementation the caller passes.
    Type listType = new TypeToken<ArrayList<LeadsList.LeadDetail>>() {}.getType();
    PrefsManager.putString(isAssignedToMe ? "assigned_leads"
                                          : "cross_leads",
        GsonProvider.getGson().toJson(leadsDataList, listType));
  }

  /**
   * Writes three entries from one response: the full JSON, the raw maxVersion string and the
   * colour palette as its own JSON, so the version or palette can be read without parsing the
   * whole response.
   */
  public static void saveHomeResponse(HomeResponse homeResponse) {
    Type type = new TypeToken<HomeResponse>() {}.getType();
    PrefsManager.putString("home_response_data",
                            GsonProvider.getGson().toJson(homeResponse, type));
    // Dereferences homeResponse, so a null argument throws here, after the full JSON has already
    // been stored.
    PrefsManager.putString("latest_available_app_version", homeResponse.maxVersion);
    Type colorPaletteType = new TypeToken<HomeResponse.ColorPalette>() {}.getType();
    PrefsManager.putString("color_scheme_for_app",
                            GsonProvider.getGson().toJson(homeResponse.getColorPalette(), colorPaletteType));
    Logger.logInfo(logTag, "Saving home response to db");
  }

  public static HomeResponse getHomeResponse() {
    Type type = new TypeToken<HomeResponse>() {}.getType();
    HomeResponse response = null;
    String jsonQuery =  PrefsManager.getString("home_response_data");
    if (jsonQuery != null) {
      response = GsonProvider.getGson().fromJson(jsonQuery, type);
    }
    Logger.logInfo(logTag, "Fetching home response from database");
    return response;
  }

  /**
   * Stores the profile as JSON, replacing any earlier copy under the same key.
   */
  public static void saveProfileResponse(ProfileResponse homeResponse) {
    Type type = new TypeToken<ProfileResponse>() {}.getType();
    PrefsManager.putString("profile_response_data",
                            GsonProvider.getGson().toJson(homeResponse, type));
    Logger.logInfo(logTag, "Saving profile response to db");
  }

  public static ProfileResponse getProfileResponse() {
    Type type = new TypeToken<ProfileResponse>() {}.getType();
    ProfileResponse profileResponse = null;
    String jsonQuery = PrefsManager.getString("profile_response_data");
    if (jsonQuery != null) {
      profileResponse = GsonProvider.getGson().fromJson(jsonQuery, type);
    }
    Logger.logInfo(logTag, "Fetching profile response from database");
    return profileResponse;
  }

  /**
   * Overwrites the whole pending-lead entry with an already-serialized JSON array, so the caller
   * must pass the complete list, not just the change.
   */
  private static void savePendingLeadsJson(String pendingLeadsJson) {
    PrefsManager.putString("pending_leads", pendingLeadsJson);
  }

  /**
   * A null stored string yields a new empty list instead of null, so callers can iterate or add to
   * the result directly.
   */
  public static ArrayList<AddLead> getPendingLeads() {
    Type type = new TypeToken<ArrayList<AddLead>>() {}.getType();
    ArrayList<AddLead> pendingLeads = null;
    String jsonQuery = PrefsManager.getString("pending_leads");
    if (jsonQuery != null) {
      pendingLeads = GsonProvider.getGson().fromJson(jsonQuery, type);
    } else {
      pendingLeads = new ArrayList<>();
    }
    return pendingLeads;
  }

  /**
   * Reloads the list from storage, removes the first entry whose name and productId both equal the
   * argument's, and writes the list back only when something was removed; the return value tells
   * whether a match was found.
   */
  public static boolean removePendingLead(AddLead addLeadToRemove) {
    boolean isDeleted = false;

    Type type = new TypeToken<ArrayList<AddLead>>() {}.getType();
    ArrayList<AddLead> pendingLeads = null;
    String jsonQuery = PrefsManager.getString("pending_leads");
    if (jsonQuery != null) {
      pendingLeads = GsonProvider.getGson().fromJson(jsonQuery, type);
    } else {
      pendingLeads = new ArrayList<>();
    }

    for (int i = 0; i < pendingLeads.size(); i++) {
      AddLead addLead = pendingLeads.get(i);
      // Matches on name and productId only: with stored entries [A/p1, A/p1, B/p2], removing A/p1
      // leaves [A/p1, B/p2], one entry per call.
      if (addLead.name.equals(addLeadToRemove.name) &&
          addLead.productId.equals(addLeadToRemove.productId)) {
        pendingLeads.remove(addLead);
        Logger.logInfo(logTag, "Removed pending lead with name : " + addLead.name);
        isDeleted = true;
        // Stopping at the first match keeps the loop index valid after the removal shifts later
        // elements down.
        break;
      }
    }

    // Skipping the write when nothing matched leaves storage untouched, including when no list was
    // stored at all.
    if (isDeleted) {
      savePendingLeadsJson(GsonProvider.getGson().toJson(pendingLeads, type));
    } else {
      Logger.logError(logTag, "No pending lead with name : " + addLeadToRemove.name);
    }

    return isDeleted;
  }

  public static void saveHelpResponse(HelpResponse helpResponse) {
    Type type = new TypeToken<HelpResponse>() {}.getType();
    PrefsManager.putString("help_items_list",
            GsonProvider.getGson().toJson(helpResponse, type));
  }

  public static HelpResponse getHelpResponse() {
    Type type = new TypeToken<HelpResponse>() {}.getType();
    HelpResponse response = null;
    String jsonQuery = PrefsManager.getString("help_items_list");
    if (jsonQuery != null) {
      response = GsonProvider.getGson().fromJson(jsonQuery, type);
    }
    return response;
  }

  /**
   * Parses the stored login JSON itself rather than calling getLoginResponse, and returns its
   * onboarding list, or a new empty list when the stored string is null.
   */
  public static ArrayList<LoginResponse.ScreenItem> getOnboardingScreenList() {
    Type type = new TypeToken<LoginResponse>() {}.getType();
    LoginResponse loginResponse = null;
    String jsonQuery = PrefsManager.getString("user_shared_pref_key");
    if (jsonQuery != null) {
      loginResponse = GsonProvider.getGson().fromJson(jsonQuery, type);
    }
    return loginResponse != null ? loginResponse.onboardingScreenList
                                 : new ArrayList<LoginResponse.ScreenItem>();
  }

  /**
   * Kept under its own key, apart from the login JSON, so a later saveLoginResponse does not reset
   * it.
   */
  public static void setSkipOnboarding(boolean isSkipped){
    PrefsManager.putBoolean("skip_onboarding", isSkipped);
  }

  public static boolean isOnboardingSkipped(){
    return PrefsManager.getBoolean("skip_onboarding");
  }

  /**
   * Each save replaces the whole list; getAssignableStatusTypes reads it back from the same key
   * with the same element type.
   */
  public static void saveAssignableStatusTypes(List<LeadsList.StatusType> assignableStatusTypeList) {
    Type listType = new TypeToken<ArrayList<LeadsList.StatusType>>() {}.getType();
    PrefsManager.putString("assignable_status_types",
        GsonProvider.getGson().toJson(assignableStatusTypeList, listType));
  }

  public static ArrayList<LeadsList.StatusType> getAssignableStatusTypes() {
    Type type = new TypeToken<ArrayList<LeadsList.StatusType>>() {}.getType();
    ArrayList<LeadsList.StatusType> statusTypes;
    String jsonQuery = PrefsManager.getString("assignable_status_types");
    statusTypes = GsonProvider.getGson().fromJson(jsonQuery, type);
    return statusTypes;
  }

  /**
   * Each save replaces the whole list of reason sub-states; getReasonTypes parses it back from the
   * same key.
   */
  public static void saveReasonTypes(List<LeadsList.SubStates> reasonList) {
    Type listType = new TypeToken<ArrayList<LeadsList.SubStates>>() {}.getType();
    PrefsManager.putString("reason_types",
        GsonProvider.getGson().toJson(reasonList, listType));
  }

  public static ArrayList<LeadsList.SubStates> getReasonTypes() {
    Type type = new TypeToken<ArrayList<LeadsList.SubStates>>() {}.getType();
    ArrayList<LeadsList.SubStates> reasonTypes;
    String jsonQuery = PrefsManager.getString("reason_types");
    reasonTypes = GsonProvider.getGson().fromJson(jsonQuery, type);
    return reasonTypes;
  }

  public static void saveLeaderboardResponse(LeaderboardResponse leaderboardResponse) {
    Type type = new TypeToken<LeaderboardResponse>() {}.getType();
    PrefsManager.putString("leaderboard_response_data",
                            GsonProvider.getGson().toJson(leaderboardResponse, type));
    Logger.logInfo(logTag, "Saving leaderboard response to db");
  }

  /**
   * Returns null when the stored string is null; otherwise the last list saved by
   * saveLeaderboardResponse.
   */
  public static LeaderboardResponse getLeaderboardResponse() {
    Type type = new TypeToken<LeaderboardResponse>() {}.getType();
    LeaderboardResponse leaderboardResponse = null;
    String jsonQuery = PrefsManager.getString("leaderboard_response_data");
    if (jsonQuery != null) {
      leaderboardResponse = GsonProvider.getGson().fromJson(jsonQuery, type);
    }
    Logger.logInfo(logTag, "Fetching profile response from database");
    return leaderboardResponse;
  }

  /**
   * Parses the KYC entry as a single pan-card object rather than a full profile; null when the
   * stored string is null.
   */
  public static ProfileResponse.ConsumerInfo.ConsumerPanCard getKycPanCard() {
    Type type = new TypeToken<ProfileResponse.ConsumerInfo.ConsumerPanCard>() {}.getType();
    ProfileResponse.ConsumerInfo.ConsumerPanCard panCard = null;
    String jsonQuery = PrefsManager.getString("kyc_response_data");
    if (jsonQuery != null) {
      panCard = GsonProvider.getGson().fromJson(jsonQuery, type);
    }
    Logger.logInfo(logTag, "Fetching KYC response from database");
    return panCard;
  }

  public static ArrayList<ProfileResponse.ConsumerInfo.ConsumerBankAccounts> getBankAccounts() {
    Type type = new TypeToken<ArrayList<ProfileResponse.ConsumerInfo.ConsumerBankAccounts>>() {}.getType();
    // Starting from an empty list means a null stored string returns an empty list rather than
    // null; a stored value replaces it with the parsed list.
    ArrayList<ProfileResponse.ConsumerInfo.ConsumerBankAccounts> bankAccountsList = new ArrayList<>();
    String jsonQuery = PrefsManager.getString("bank_response_data");
    if (jsonQuery != null) {
      bankAccountsList = GsonProvider.getGson().fromJson(jsonQuery, type);
    }
    Logger.logInfo(logTag, "Fetching Bank Account response from database");
    return bankAccountsList;
  }

}
