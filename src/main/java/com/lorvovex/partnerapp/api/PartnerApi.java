/*
 * Static facade that turns each backend call into a LiveData<Resource<T>> from the HttpApiClient
 * singleton. Most methods log, build a URL from ApiEndpoints (adding query values through
 * Uri.Builder, which percent-encodes them), pick a Gson TypeToken for the body, and hand both to
 * fetchData, fetch, fetchText, fetchDataWithFlag, postJson or postMultipart. Results arrive only
 * when the returned LiveData is observed. bulkUpdatePendingLeads and saveUserProfile observe their
 * own calls and write the outcomes back to LocalDataCache.
 */
package com.lorvovex.partnerapp.api;

import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.common.AppUtils;
import app.common.GsonProvider;
import app.common.Logger;
import app.common.NetworkState;
import app.network.endpoints.ApiEndpoints;
import app.storage.LocalDataCache;

import com.google.gson.reflect.TypeToken;
import com.lorvovex.partnerapp.api.response.DownloadResponse;
import com.lorvovex.partnerapp.api.response.FormSchemaResponse;
import com.lorvovex.partnerapp.api.response.GenericResponse;
import com.lorvovex.partnerapp.api.response.GlobalHelpResponse;
import com.lorvovex.partnerapp.api.response.HelpResponse;
import com.lorvovex.partnerapp.api.response.HistoryResponse;
import com.lorvovex.partnerapp.api.response.HomeResponse;
import com.lorvovex.partnerapp.api.response.InboxDetailResponse;
import com.lorvovex.partnerapp.api.response.InboxResponse;
import com.lorvovex.partnerapp.api.response.InviteFriendResponse;
import com.lorvovex.partnerapp.api.response.LeaderboardResponse;
import com.lorvovex.partnerapp.api.response.LeadsList;
import com.lorvovex.partnerapp.api.response.LoginResponse;
import com.lorvovex.partnerapp.api.response.ProfileDocResponse;
import com.lorvovex.partnerapp.api.response.ProfileResponse;
import com.lorvovex.partnerapp.api.response.ReferLeadFormResponse;
import com.lorvovex.partnerapp.models.AddLead;
import com.lorvovex.partnerapp.models.DeviceDetails;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartnerApi {

    /**
     * Log tag passed to every Logger call in this class.
     */
    private static final String TAG = "a";

    /**
     * Sign-in goes through HttpApiClient.signIn rather than the generic fetch helpers, so no
     * TypeToken is chosen here.
     */
    public static LiveData<Resource<LoginResponse>> login(String userName, String password) {
        Logger.logInfo(TAG, "Making login api call");
        return HttpApiClient.getInstance().signIn(userName, password);
    }

    public static LiveData<Resource<DownloadResponse>> downloadLink() {
        Logger.logInfo(TAG, "Download link API called");
        String urlString = ApiEndpoints.orgUpdateUrl();
        // An anonymous TypeToken subclass keeps the generic argument at runtime, so Gson can parse
        // GenericResponse<DownloadResponse> rather than a raw type. The same pattern repeats in
        // the methods below, with the token naming the envelope and the return type naming the
        // inner payload.
        Type type = new TypeToken<GenericResponse<DownloadResponse>>() {

        }.getType();
        return HttpApiClient.getInstance().fetchData(urlString, type);
    }

    public static LiveData<Resource<String>> incentives() {
        Logger.logInfo(TAG, "Calling incentives api");
        Type type = new TypeToken<GenericResponse<String>>() {

        }.getType();
        // Only the URL is given to fetchText, and the payload comes back as a Resource<String>.
        return HttpApiClient.getInstance().fetchText(ApiEndpoints.incentivesUrl());
    }

    public static LiveData<Resource<InviteFriendResponse>> inviteFriends() {
        Logger.logInfo(TAG, "Invite friends details api called");
        Type type = new TypeToken<GenericResponse<InviteFriendResponse>>() {

        }.getType();
        return HttpApiClient.getInstance().fetchData(ApiEndpoints.inviteConsumerUrl(), type);
    }

    public static LiveData<Resource<String>> generateOtp(String number) {
        Logger.logInfo(TAG, "Making generate otp api call");

        // appendQueryParameter percent-encodes the number, so "+1 555" is sent as
        // consumer_contact=%2B1%20555.
        Uri.Builder builder = Uri.parse(ApiEndpoints.generateOtpUrl).buildUpon()
                .appendQueryParameter("consumer_contact", number);

        String url = builder.build().toString();
        Type type = new TypeToken<GenericResponse<String>>() {

        }.getType();
        return HttpApiClient.getInstance().fetchData(url, type);
    }

    public static LiveData<Resource<GlobalHelpResponse>> globalHelp() {
        Logger.logInfo(TAG, "Global Help API called");

        // The base comes from the partner.backend system property, with a built-in default,
        // instead of ApiEndpoints. product_name is always the same constant.
        Uri.Builder builder = Uri.parse(System.getProperty("partner.backend", "https://central-api.example") + "/api/v2/help").buildUpon()
                .appendQueryParameter("product_name", "LMS");

        String url = builder.build().toString();
        // This token is the bare GlobalHelpResponse, not wrapped in GenericResponse, and it is
        // paired with fetch instead of fetchData.
        Type type = new TypeToken<GlobalHelpResponse>() {

        }.getType();
        return HttpApiClient.getInstance().fetch(url, type);
    }

    public static LiveData<Resource<HelpResponse>> help() {


        Logger.logInfo(TAG, "Help API called");
        String urlString = ApiEndpoints.helpUrl;
        Type type = new TypeToken<GenericResponse<HelpResponse>>() {

        }.getType();
        return HttpApiClient.getInstance().fetchData(urlString, type);
    }

    public static LiveData<Resource<LeaderboardResponse>> leaderboard() {
        Logger.logInfo(TAG, "Calling leaderboard api");
        String urlString = ApiEndpoints.leaderboardUrl();
        Type type = new TypeToken<GenericResponse<LeaderboardResponse>>() {

        }.getType();
        return HttpApiClient.getInstance().fetchData(urlString, type);
    }

    public static LiveData<Resource<String>> logout() {
        Logger.logInfo(TAG, "Logging out API called");
        Type type = new TypeToken<GenericResponse<String>>() {

        }.getType();
        // Logout is a POST whose body is the empty JSON object "{}".
        return HttpApiClient.getInstance().postJson("{}", ApiEndpoints.logoutUrl, type);
    }

    public static LiveData<Resource<ProfileResponse>> fetchProfile() {
        Logger.logInfo(TAG, "Fetch Profile API called");
        String urlString = ApiEndpoints.profileV2Url;
        Type type = new TypeToken<GenericResponse<ProfileResponse>>() {

        }.getType();

        return HttpApiClient.getInstance().fetchData(urlString, type);
    }

    public static LiveData<Resource<HomeResponse>> home() {
        Logger.logInfo(TAG, "Making home api call");
        // homeUrl is parsed and rebuilt without adding any parameters.
        Uri.Builder builder = Uri.parse(ApiEndpoints.homeUrl).buildUpon();
        String urlString = builder.build().toString();
        Type type = new TypeToken<GenericResponse<HomeResponse>>() {

        }.getType();
        return HttpApiClient.getInstance().fetchData(urlString, type);
    }

    /**
     * isAssigned picks type=assign or type=refer, and pageNum goes out as page_number beside a
     * fixed page_size of 20.
     */
    public static LiveData<Resource<LeadsList>> fetchLeads(boolean isAssigned, int pageNum) {
        // This value is both sent as gmt_difference and written to the log line below.
        String curTime = AppUtils.getFormattedTime();
        Logger.logInfo(TAG, "Fetching leads " + (isAssigned ? "type assigned" : "type referred") + "time zone : " + curTime);

        Uri.Builder builder = Uri.parse(ApiEndpoints.leadDetailsUrl).buildUpon()
                .appendQueryParameter("type", isAssigned ? "assign" : "refer")
                .appendQueryParameter("page_number", String.valueOf(pageNum))
                .appendQueryParameter("page_size", String.valueOf(20))
                .appendQueryParameter("gmt_difference", curTime);

        String url = builder.build().toString();

        // If the built URL starts with the text "null", as happens when a null string is
        // concatenated into it, no request is made and null is returned instead of a LiveData.
        // Callers must check for null before observing.
        if (url.startsWith("null")) {
            Logger.logError(TAG, "User is probably logged out, so avoiding api call with : " +
                    url);
            return null;
        }

        Type type = new TypeToken<GenericResponse<LeadsList>>() {

        }.getType();
        return HttpApiClient.getInstance().fetchData(url, type);
    }

    public static LiveData<Resource<ProfileResponse>> createProfile(Map<String, Object> map, Map<String, String> fileMap) {
        Logger.logInfo(TAG, "Making create profile api call");

        String jsonBody = GsonProvider.getGson().toJson(map);
        Type type = new TypeToken<GenericResponse<ProfileResponse>>() {

        }.getType();
        Map<String, File> fileSrcMap = new HashMap<>();
        // Each fileMap value is treated as a file path and wrapped in a File under the same key. A
        // null or empty fileMap sends an empty file map, and the map fields travel as Gson JSON.
        if (fileMap != null && fileMap.size() > 0) {
            for (Map.Entry<String, String> entry : fileMap.entrySet()) {
                fileSrcMap.put(entry.getKey(), new File(entry.getValue()));
            }
        }
        // profileV2Url also serves fetchProfile's GET, and here it receives the multipart POST.
        return HttpApiClient.getInstance().postMultipart(jsonBody, fileSrcMap, ApiEndpoints.profileV2Url, type);
    }

    public static LiveData<Resource<Boolean>> markInboxItemRead(String id) {
        Logger.logInfo(TAG, "Invoking inbox post read api, id:" + id);
        Uri.Builder builder = Uri.parse(ApiEndpoints.inboxPostReadUrl()).buildUpon()
                .appendQueryParameter("id", id);
        String url = builder.build().toString();
        Type type = new TypeToken<GenericResponse<Boolean>>() {

        }.getType();
        // The read flag is parsed as a Boolean inside GenericResponse.
        return HttpApiClient.getInstance().fetchData(url, type);
    }

    public static LiveData<Resource<ProfileDocResponse>> fetchProfileDocSchema(String fromId) {
        Logger.logInfo(TAG, "Calling profile doc form schema api with schema id: " + fromId);

        // fromId is sent as form_id.
        String urlString = Uri.parse(ApiEndpoints.kycFormUrl).buildUpon()
                .appendQueryParameter("form_id", fromId)
                .build()
                .toString();

        Type type = new TypeToken<GenericResponse<ProfileDocResponse>>() {

        }.getType();
        return HttpApiClient.getInstance().fetchData(urlString, type);
    }


    public static LiveData<Resource<List<InboxResponse.InboxItems>>> searchInbox(String query) {
        Logger.logInfo(TAG, "Fetching inbox search results");

        // The query is encoded by appendQueryParameter, so spaces or '&' in the search text stay
        // inside the single q value.
        String url = Uri.parse(ApiEndpoints.inboxPostSearchUrl()).buildUpon()
                .appendQueryParameter("q", query)
                .build()
                .toString();

        // Naming List<InboxResponse.InboxItems> inside the token lets Gson build each element as
        // the nested item type.
        Type type = new TypeToken<GenericResponse<List<InboxResponse.InboxItems>>>() {

        }.getType();

        return HttpApiClient.getInstance().fetchData(url, type);
    }

    public static LiveData<Resource<ReferLeadFormResponse>> referLeadForm() {
        Logger.logInfo(TAG, "get refer lead form api called");

        Type type = new TypeToken<GenericResponse<ReferLeadFormResponse>>() {

        }.getType();

        // leadV2Url serves this form on GET and takes new leads by multipart POST in
        // createReferLead.
        return HttpApiClient.getInstance().fetchData(ApiEndpoints.leadV2Url, type);
    }

    public static LiveData<Resource<ProfileResponse.ConsumerInfo.ConsumerBankAccounts>> editBankAccount(ProfileResponse.ConsumerInfo.ConsumerBankAccounts bankDetails) {
        // The body is bankDetails.toString() rather than Gson output, so the JSON sent depends on
        // how ConsumerBankAccounts implements toString. addBankAccount builds its body the same
        // way and posts to the same URL.
        String jsonBody = bankDetails.toString();
        Logger.logInfo(TAG, "Making edit bank api call: " + jsonBody);
        Type type = new TypeToken<GenericResponse<ProfileResponse.ConsumerInfo.ConsumerBankAccounts>>() {

        }.getType();
        return HttpApiClient.getInstance().postJson(jsonBody, ApiEndpoints.bankAccountAuthUrl, type);
    }

    public static LiveData<Resource<ProfileDocResponse>> postKyc(Map<String, Object> map, Map<String, String> fileMap) {
        Logger.logInfo(TAG, "Making KYC POST api call");
        String jsonBody = GsonProvider.getGson().toJson(map);
        Type type = new TypeToken<GenericResponse<ProfileDocResponse>>() {

        }.getType();

        // Same path-to-File conversion as createProfile; a null or empty fileMap posts no files.
        Map<String, File> fileSrcMap = new HashMap<>();
        if (fileMap != null && fileMap.size() > 0) {
            for (Map.Entry<String, String> entry : fileMap.entrySet()) {
                fileSrcMap.put(entry.getKey(), new File(entry.getValue()));
            }
        }

        return HttpApiClient.getInstance().postMultipart(jsonBody, fileSrcMap, ApiEndpoints.kycVerificationUrl, type);
    }

    public static LiveData<Resource<LeadsList.LeadDetail>> addLead(AddLead addLead) {
        Logger.logInfo(TAG, "Making add lead api call");
        // bulkUpdatePendingLeads reuses this method for each cached lead.
        String jsonBody = GsonProvider.getGson().toJson(addLead);
        Type type = new TypeToken<GenericResponse<LeadsList.LeadDetail>>() {

        }.getType();
        return HttpApiClient.getInstance().postJson(jsonBody, ApiEndpoints.leadUrl, type);
    }

    public static LiveData<Resource<ProfileResponse.ConsumerInfo.ConsumerPanCard>> editKyc(ProfileResponse.ConsumerInfo.ConsumerPanCard kycDetails) {
        // Posts to the same panCardAuthUrl as addKyc, but builds the body from toString, while
        // addKyc serializes with Gson.
        String jsonBody = kycDetails.toString();
        Logger.logInfo(TAG, "Making edit KYC api call: " + jsonBody);
        Type type = new TypeToken<GenericResponse<ProfileResponse.ConsumerInfo.ConsumerPanCard>>() {

        }.getType();
        return HttpApiClient.getInstance().postJson(jsonBody, ApiEndpoints.panCardAuthUrl, type);
    }

    public static LiveData<Resource<LeadsList.LeadDetail>> createReferLead(Map<String, Object> map, Map<String, String> fileMap) {
        Logger.logInfo(TAG, "Making create refer lead api call");

        String jsonBody = GsonProvider.getGson().toJson(map);
        Type type = new TypeToken<GenericResponse<LeadsList.LeadDetail>>() {

        }.getType();
        // Same path-to-File conversion as createProfile, then a multipart POST to leadV2Url.
        Map<String, File> fileSrcMap = new HashMap<>();
        if (fileMap != null && fileMap.size() > 0) {
            for (Map.Entry<String, String> entry : fileMap.entrySet()) {
                fileSrcMap.put(entry.getKey(), new File(entry.getValue()));
            }
        }

        return HttpApiClient.getInstance().postMultipart(jsonBody, fileSrcMap, ApiEndpoints.leadV2Url, type);
    }

    public static void bulkUpdatePendingLeads() {
        // Offline, the method returns at once, so cached leads wait for a later call.
        if (!NetworkState.isNetworkConnected()) {
            Logger.logInfo(TAG, "bulk update not possible, no internet.");
            return;
        }

        ArrayList<AddLead> pendingLeads = LocalDataCache.getPendingLeads();
        Logger.logInfo(TAG, "Bulk update pending leads, size : " + pendingLeads.size());
        // n is read once before the loop. Each lead is removed from the cache only after the
        // server reports success, so a failed lead stays stored for a later call.
        for (int i = 0, n = pendingLeads.size(); i < n; i++) {
            final AddLead pendingLead = pendingLeads.get(i);
            // Each lead starts its own request and gets its own observer, and results are handled
            // as they arrive.
            final LiveData<Resource<LeadsList.LeadDetail>> result = addLead(pendingLead);
            // observeForever has no lifecycle to end it, so the observer detaches itself on
            // SUCCESS and on ERROR. Other statuses such as LOADING leave it attached.
            result.observeForever(new Observer<Resource<LeadsList.LeadDetail>>() {
                @Override
                public void onChanged(Resource<LeadsList.LeadDetail> resource) {
                    // A null value is ignored, and the observer stays registered.
                    if (resource == null) {
                        return;
                    }
                    switch (resource.status) {
                        case SUCCESS:
                            // pendingLead is captured per iteration, so each observer removes the
                            // lead its own request carried.
                            LocalDataCache.removePendingLead(pendingLead);
                            result.removeObserver(this);
                            break;
                        // On ERROR the lead stays in the cache; only the observer is detached.
                        case ERROR:
                            result.removeObserver(this);
                            break;
                    }
                }
            });
        }
    }

    public static LiveData<Resource<InboxDetailResponse>> fetchInboxDetails(String inboxId) {
        Logger.logInfo(TAG, "Fetching inbox details, id:" + inboxId);
        // inboxId goes out as the id query parameter, as in markInboxItemRead.
        Uri.Builder builder = Uri.parse(ApiEndpoints.inboxDetailsUrl()).buildUpon()
                .appendQueryParameter("id", inboxId);
        String url = builder.build().toString();
        Type type = new TypeToken<GenericResponse<InboxDetailResponse>>() {

        }.getType();
        return HttpApiClient.getInstance().fetchData(url, type);
    }

    public static LiveData<Resource<ProfileResponse.ConsumerInfo.ConsumerBankAccounts>> addBankAccount(ProfileResponse.ConsumerInfo.ConsumerBankAccounts bankDetails) {
        String jsonBody = bankDetails.toString();
        Logger.logInfo(TAG, "Making add bank api call: " + jsonBody);
        Type type = new TypeToken<GenericResponse<ProfileResponse.ConsumerInfo.ConsumerBankAccounts>>() {

        }.getType();
        return HttpApiClient.getInstance().postJson(jsonBody, ApiEndpoints.bankAccountAuthUrl, type);
    }

    public static LiveData<Resource<ProfileResponse.ConsumerInfo.ConsumerPanCard>> addKyc(ProfileResponse.ConsumerInfo.ConsumerPanCard kycDetails) {
        String jsonBody = GsonProvider.getGson().toJson(kycDetails);
        Logger.logInfo(TAG, "Making add KYC post api call: " + jsonBody);
        Type type = new TypeToken<GenericResponse<ProfileResponse.ConsumerInfo.ConsumerPanCard>>() {

        }.getType();
        return HttpApiClient.getInstance().postJson(jsonBody, ApiEndpoints.panCardAuthUrl, type);
    }

    public static LiveData<Resource<HistoryResponse>> fetchHistory(String leadId, String leadType) {
        Logger.logInfo(TAG, "Fetch History API called");
        // Unlike the other GETs, this URL is concatenated by hand. Uri.encode escapes each value,
        // so a leadType of "a b" becomes type=a%20b.
        String urlString = ApiEndpoints.leadHistoryUrl + "?lead_id=" + Uri.encode(leadId) + "&type=" + Uri.encode(leadType);
        Type type = new TypeToken<GenericResponse<HistoryResponse>>() {

        }.getType();
        // This is the only call that uses fetchDataWithFlag, passing true.
        return HttpApiClient.getInstance().fetchDataWithFlag(urlString, type, true);
    }

    public static LiveData<Resource<String>> sendDeviceDetails(String deviceId) {
        // The device id is wrapped in DeviceDetails and serialized by Gson. The JSON is logged
        // before the URL check.
        DeviceDetails deviceDetails = new DeviceDetails(deviceId);
        String jsonObject = GsonProvider.getGson().toJson(deviceDetails);
        String urlString = ApiEndpoints.deviceDetailsUrl;
        Type type = new TypeToken<GenericResponse<String>>() {

        }.getType();

        Logger.logInfo(TAG, "Device details API called : " + jsonObject);

        // Same guard as fetchLeads: a deviceDetailsUrl starting with the text "null" makes the
        // method return null, so callers must check before observing.
        if (urlString.startsWith("null")) {
            Logger.logError(TAG, "User is probably logged out, so avoiding api call with : " +
                    urlString);
            return null;
        }

        return HttpApiClient.getInstance().postJson(jsonObject, urlString, type);
    }

    public static void saveUserProfile(LifecycleOwner lifecycleOwner, boolean fetchAlways) {
        // With fetchAlways false, nothing is requested once LocalDataCache already holds a
        // profile. True always refetches and overwrites the cached one.
        if (!fetchAlways) {
            if (LocalDataCache.getProfileResponse() != null) {
                return;
            }
        }
        Logger.logInfo(TAG, "Saving user profile for the first time.");
        // The observer is tied to lifecycleOwner, so LiveData drops it when that owner is
        // destroyed. Until then, every later SUCCESS with data is saved again.
        PartnerApi.fetchProfile()
                .observe(lifecycleOwner, new Observer<Resource<ProfileResponse>>() {
                    @Override
                    public void onChanged(Resource<ProfileResponse> resource) {
                        if (resource == null) {
                            Logger.logInfo(TAG, "This is not possible");
                            return;
                        }
                        switch (resource.status) {
                            case SUCCESS:
                                // A SUCCESS with null data saves nothing and leaves any cached
                                // profile as it was.
                                if (resource.data != null) {
                                    Logger.logInfo(TAG, "Saving profile response");
                                    LocalDataCache.saveProfileResponse(resource.data);
                                }
                                break;
                            case ERROR:
                                Logger.logInfo(TAG, "Error Response arrived for profile api");
                                break;
                        }
                    }
                });
    }

    public static LiveData<Resource<FormSchemaResponse>> fetchFormSchema(String formId, boolean isEdit) {
        Logger.logInfo(TAG, "Calling form schema api with schema id: " + formId);

        // isEdit selects form_type=edit or form_type=create for the same form_id.
        String urlString = Uri.parse(ApiEndpoints.orgFormSchemaUrl()).buildUpon()
                .appendQueryParameter("form_id", formId)
                .appendQueryParameter("form_type", isEdit ? "edit" : "create")
                .build()
                .toString();

        Type type = new TypeToken<GenericResponse<FormSchemaResponse>>() {

        }.getType();
        return HttpApiClient.getInstance().fetchData(urlString, type);
    }

    public static LiveData<Resource<InboxResponse>> fetchInboxItems(int pageNumber) {
        Logger.logInfo(TAG, "Fetching inbox items ");
        // The page number is sent as page, while fetchLeads uses page_number plus page_size.
        Uri.Builder builder = Uri.parse(ApiEndpoints.inboxListUrl()).buildUpon()
                .appendQueryParameter("page", String.valueOf(pageNumber));
        String url = builder.build().toString();
        Type type = new TypeToken<GenericResponse<InboxResponse>>() {

        }.getType();
        return HttpApiClient.getInstance().fetchData(url, type);
    }
}
