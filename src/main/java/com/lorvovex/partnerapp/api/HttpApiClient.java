/*
 * Wraps one shared OkHttp client to run the app's GET and POST calls asynchronously and report
 * each outcome through live data as a loading, success or error resource. Every request passes
 * through an interceptor that adds user headers when a user is stored. Each public call first
 * posts loading. The enqueued callback then parses the body with the shared Gson, either into the
 * bare type or into the data field of a GenericResponse, and turns a parse failure into a 417
 * error. The fetch and post callbacks answer a 401 with a logout broadcast, while sign in uses its
 * own form body and error mapping.
 */
package com.lorvovex.partnerapp.api;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.MainThreadLiveData;
import app.common.AppUtils;
import app.common.FileDownloader;
import app.common.GsonProvider;
import app.common.ImageLoader;
import app.common.Logger;
import app.common.NetworkState;
import app.common.prefs.PrefsManager;
import app.network.endpoints.ApiEndpoints;

import com.google.gson.reflect.TypeToken;
import com.lorvovex.partnerapp.api.response.GenericResponse;
import com.lorvovex.partnerapp.api.response.LoginResponse;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpApiClient {

    private static final String TAG = "b";
    /**
     * Besides naming the log, this is the preference key under which setInProgress stores its
     * flag.
     */
    private static final String headersLogTag = HttpApiClient.class.getSimpleName() + " send headers";
    /**
     * Media type of each uploaded image part in a multipart post.
     */
    private static final MediaType imageMediaType = MediaType.parse("image/*");
    private static final MediaType textMediaType = MediaType.parse("text/plain");
    /**
     * Media type of the body when a post carries no files.
     */
    private static final MediaType jsonMediaType = MediaType.parse("application/json");
    /**
     * The single shared client, created lazily by getInstance or init; both are synchronized on
     * the class, so only one instance is ever built.
     */
    private static HttpApiClient instance;
    /**
     * Built once with the auth interceptor, so every call made through it gets the header logic.
     */
    private OkHttpClient client;

    private HttpApiClient(Context context) {
        // the interceptor adds the token, id and source headers to every request.
        OkHttpClient.Builder builde = new OkHttpClient.Builder();
        builde.addInterceptor(createAuthInterceptor());
        client = builde.build();
    }

    /**
     * Builds the instance with a null context if none exists yet. Whichever of this and init runs
     * first creates the instance, and later calls reuse it.
     */
    public static synchronized HttpApiClient getInstance() {
        if (instance == null) {
            Logger.logInfo(TAG, "Creating new OkHttp instance for http api calls.");
            instance = new HttpApiClient(null);
        }
        return instance;
    }

    /**
     * Does the same lazy creation as getInstance but passes the context, and does nothing once an
     * instance exists.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            Logger.logInfo(TAG, "Initializing new OkHttp instance for http api calls.");
            instance = new HttpApiClient(context);
        }
    }

    private Interceptor createAuthInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Requests are immutable, so the headers go on a copy made with newBuilder.
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                //auth headers are only added when a user is stored.
                if (PrefsManager.getString("user_shared_pref_key") != null) {
                    // Token and id are read from AppUtils on every request rather than fixed when
                    // the client is built.
                    builder.addHeader("token", AppUtils.getUserToken());
                    builder.addHeader("id", AppUtils.getUserId());
                    builder.addHeader("source", "android_app");
                } else
                    Logger.logInfo(TAG, "Skipping auth token");
                return chain.proceed(builder.build());
            }
        };
    }


    /**
     * Parses the body straight into the given type, with no GenericResponse envelope.
     */
    public <U> LiveData<Resource<U>> fetch(String apiUrl, final Type type) {
        return fetchGeneric(apiUrl, type, false, false);
    }

    /**
     * Expects type to describe GenericResponse<U> and delivers only its data field.
     */
    public <U> LiveData<Resource<U>> fetchData(String apiUrl, final Type type) {
        return fetchGeneric(apiUrl, type, false, true);
    }

    /**
     * Behaves like fetchData; the flag is passed on but, as fetchGeneric shows, does not change
     * parsing.
     */
    public <U> LiveData<Resource<U>> fetchDataWithFlag(String apiUrl, final Type type, boolean safeRespParseRequired) {
        return fetchGeneric(apiUrl, type, safeRespParseRequired, true);
    }

    /**
     * @param apiUrl                url to fetch
     * @param type                  type the response is parsed into
     * @param safeRespParseRequired set by callers whose server response may not follow the generic json structure; every
     *                              response is parsed safely, so it does not change the result
     * @param isGeneric             flag to identify type of parser required
     * @param <U>                   type of the returned data
     * @return live data holding the loading, success or error state
     */
    public <U> LiveData<Resource<U>> fetchGeneric(String apiUrl, final Type type, boolean safeRespParseRequired, boolean isGeneric) {
        // Stores the in-progress flag before the call is queued.
        setInProgress(true);
        final MainThreadLiveData<Resource<U>> liveData = new MainThreadLiveData<>();
        Logger.logInfo(TAG, "apiUrl: " + apiUrl);
        Request request = new Request.Builder()
                .url(apiUrl)
                .get().build();
        // Observers see loading at once, before the result arrives on OkHttp's callback thread.
        liveData.setValue(Resource.<U>loading(null));
        client.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Any IOException, such as no connection or a timeout, yields a generic
                        // error with no status code.
                        Logger.logInfo(TAG, "onFailure for request: " + call.request() + ", request could not be completed due to connectivity issue");
                        Resource<U> resource = Resource.error("Error occurred", null);
                        liveData.setValue(resource);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A response body can be read only once, so it is kept as a string for
                        // both the success parse and the error message.
                        String responseJsonString = null;
                        if (response.body() != null)
                            responseJsonString = response.body().string();
                        else
                            Logger.logError(TAG, "There is no body, back end issue");
                        Resource<U> resource;
                        // isSuccessful covers the codes 200 to 299.
                        if (response.isSuccessful()) {
                            Logger.logInfo(TAG, "Response arrived for url : " + call.request() + " response : " + response.code());
                            U data;
                            // Here type describes U itself. A ClassCastException or parse exception
                            // is mapped to the 417 error.
                            if (!isGeneric) {
                                try {
                                    data = GsonProvider.getGson().fromJson(responseJsonString, type);
                                    resource = Resource.success(data);
                                } catch (Exception e) {
                                    resource = Resource.error(417, "Invalid server response", null);
                                }
                            } else {
                                // Here type must describe GenericResponse<U>, and only its data
                                // field reaches observers. Any parse exception, or an empty body,
                                // becomes a 417 error, with or without the flag.
                                try {
                                    GenericResponse<U> genericResponse = GsonProvider.getGson().fromJson(responseJsonString, type);
                                    data = genericResponse.data;
                                    resource = Resource.success(data);
                                } catch (Exception e) {
                                    resource = Resource.error(417, "Invalid server response", null);
                                }
                            }
                            liveData.setValue(resource);
                        } else {
                            //check if 401 logout the user.
                            if (response.code() == 401) {//logout
                                Logger.logInfo(TAG, "Response arrived for url : " + call.request() + " logging out as 401 is received.");
                                // Returns right after the broadcast, so this path posts no error
                                // value to the live data.
                                AppUtils.sendLogoutBroadcast();
                                return;
                            }
                            // Other failure codes take the message field of the body, or the
                            // default text when the body is absent or can't be parsed. For
                            // example, a 500 whose body has the message "Server busy" delivers
                            // "Server busy".
                            resource = Resource.error(parseErrorMessage(responseJsonString), null);
                            liveData.setValue(resource);
                        }
                    }
                });
        return liveData;
    }

    /**
     * Unlike fetchGeneric, this checks connectivity first. When offline it returns an error
     * without setting the in-progress flag or sending a request.
     */
    public LiveData<Resource<String>> fetchText(String apiUrl) {
        MainThreadLiveData<Resource<String>> liveData = new MainThreadLiveData<>();
        if (!NetworkState.isNetworkConnected()) {
            liveData.setValue(Resource.error(getNoInternetMessage(), null));
            return liveData;
        }
        setInProgress(true);
        Request request = new Request.Builder()
                .url(apiUrl)
                .get().build();
        liveData.setValue(Resource.<String>loading(null));
        client.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Logger.logInfo(TAG, "onFailure for request: " + call.request() + ", request could not be completed due to connectivity issue");
                        Resource<String> resource = Resource.error("Error occurred", null);
                        liveData.setValue(resource);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        Resource<String> resource;
                        if (response.isSuccessful()) {
                            // Hands the body to FileDownloader, and the success value is
                            // FileDownloader.getFilePath(), not the body text.
                            FileDownloader.saveResponseBody(response.body());
                            Logger.logInfo(TAG, "Response arrived for url : " + call.request() + " response : " + response.code());
                            resource = Resource.success(FileDownloader.getFilePath());
                            liveData.setValue(resource);
                        } else {
                            //check if 401 logout the user.
                            if (response.code() == 401) {//logout
                                Logger.logInfo(TAG, "Response arrived for url : " + call.request() + " logging out as 401 is received.");
                                AppUtils.sendLogoutBroadcast();
                                return;
                            }
                            Logger.logInfo(TAG, "Response arrived for url : " + call.request() + " response code : " + response.code() + " ");
                            // The body is still unread on this path, so extractErrorMessage can
                            // consume it.
                            resource = Resource.error(extractErrorMessage(response), null);
                            liveData.setValue(resource);
                        }
                    }
                });
        return liveData;
    }

    /**
     * Reads the message field of a GenericResponse. The default "Error occurred" stays when the
     * body is null or Gson throws.
     */
    private String parseErrorMessage(String responseJsonString) {
        String errorMessage = "Error occurred";
        try {
            if (responseJsonString != null) {
                GenericResponse errorResponse = GsonProvider.getGson().fromJson(responseJsonString, GenericResponse.class);
                errorMessage = errorResponse.message;
            } else {
                Logger.logInfo(TAG, "response parse error, responseJsonString is null");
            }
        } catch (Exception e) {
            Logger.logInfo(TAG, "response parse error, unable to get msg from response");
        }
        return errorMessage;
    }


    private String getNoInternetMessage() {
        return "Internet not available";
    }


    /**
     * Passes null files, so buildRequestBody sends the JSON string as an application/json body.
     */
    public <U> LiveData<Resource<U>> postJson(String requestJsonString, String apiUrl, final Type type) {
        return postMultipart(requestJsonString, null, apiUrl, type);
    }

    /**
     * Posts either JSON or, when files are given, a multipart form. The reply is parsed as in
     * fetchData: type must describe GenericResponse<U>, and only its data field is delivered.
     */
    public <U> LiveData<Resource<U>> postMultipart(String requestJsonString, Map<String, File> files, String apiUrl, final Type type) {
        setInProgress(true);
        MainThreadLiveData<Resource<U>> liveData = new MainThreadLiveData<>();
        // Images are compressed here, on the calling thread, before the request is queued.
        RequestBody requestBody = buildRequestBody(requestJsonString, files);
        Request request = new Request.Builder()
                .url(apiUrl)
                .post(requestBody).build();
        liveData.setValue(Resource.<U>loading(null));
        client.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Logger.logInfo(TAG, "onFailure for request: " + call.request() + ", request could not be completed due to connectivity issue, " + e.getMessage());
                        Resource<U> resource = Resource.error("Error occurred", null);
                        liveData.setValue(resource);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String responseJsonString = null;
                        if (response.body() != null)
                            responseJsonString = response.body().string();
                        else
                            Logger.logError(TAG, "There is no body, back end issue");
                        Resource<U> resource;
                        if (response.isSuccessful()) {
                            Logger.logInfo(TAG, "Response arrived for url : " + call.request() + " response : " + response.code());
                            // The success body must match the GenericResponse shape given by type,
                            // and only its data field is delivered. Any other body is the 417 error.
                            try {
                                GenericResponse<U> genericResponse = GsonProvider.getGson().fromJson(responseJsonString, type);
                                U data = genericResponse.data;
                                resource = Resource.success(data);
                            } catch (Exception e) {
                                resource = Resource.error(417, "Invalid server response", null);
                            }
                            liveData.setValue(resource);
                        } else {
                            if (response.code() == 401) {//logout
                                Logger.logInfo(TAG, "Response arrived for url : " + call.request() + " logging out as 401 is received.");
                                AppUtils.sendLogoutBroadcast();
                                return;
                            }
                            resource = Resource.error(parseErrorMessage(responseJsonString), null);
                            liveData.setValue(resource);
                        }
                    }
                });
        return liveData;
    }

    /**
     * With null files, the JSON string is the whole body. With a map, the JSON goes in a form part
     * named data, and each entry adds a part named by its key; an empty map yields a form with
     * only the data part.
     */
    private RequestBody buildRequestBody(String requestJsonString, Map<String, File> files) {
        RequestBody requestBody;
        if (files == null)//not an image url
            requestBody = RequestBody.create(jsonMediaType, requestJsonString);
        else {//this is an image post
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            builder.addFormDataPart("data", requestJsonString);
            for (Map.Entry<String, File> entry : files.entrySet()) {
                String imageFileNameOnServer = entry.getKey();
                File imageOnDevice = entry.getValue();
                // A null result means compression failed, and the size check below decides what
                // happens.
                File imageToBeUploaded = ImageLoader.compressImage(imageOnDevice);
                if (imageToBeUploaded != null) {//compressed image
                    RequestBody imageRequestBody = RequestBody.create(imageMediaType, imageToBeUploaded);
                    // The part's filename is the full path of the compressed file.
                    builder.addFormDataPart(imageFileNameOnServer, imageToBeUploaded.getPath(), imageRequestBody);
                } else {
                    // 524288 bytes is 512 KB. A 400 KB original is sent uncompressed, while a 600
                    // KB one is left out with a toast and the rest of the request is still sent.
                    if (imageOnDevice.length() < 524288L) {//compression failed, the original is uploaded if it is below 512 KB
                        RequestBody imageRequestBody = RequestBody.create(imageMediaType, imageOnDevice);
                        builder.addFormDataPart(imageFileNameOnServer, imageOnDevice.getPath(), imageRequestBody);
                    } else {
                        Logger.logError(TAG, "Image file too large skipping the upload. " + imageOnDevice.length());
                        AppUtils.showToastMessage("Image is too large to upload, skipping image.");
                    }
                }
            }
            requestBody = builder.build();
        }
        return requestBody;
    }

    /**
     * Posts the phone number and one-time code as a form to the login URL. The shared client still
     * runs the interceptor, so auth headers are added only if a user is already stored.
     */
    public LiveData<Resource<LoginResponse>> signIn(String phone, String password) {
        // Clears the in-progress flag instead of setting it.
        setInProgress(false);
        Logger.logInfo(TAG, "sign in api called");
        MainThreadLiveData<Resource<LoginResponse>> liveData = new MainThreadLiveData<>();
        liveData.setValue(Resource.<LoginResponse>loading(null));
        RequestBody requestBody = new FormBody.Builder()
                .add("consumer_contact", phone)
                .add("login_otp", password)
                .add("source", "android_app")
                .build();
        Request request = new Request.Builder().url(ApiEndpoints.loginUrl)
                .post(requestBody).build();
        client.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Logger.logInfo(TAG, "onFailure for request: " + call.request() + " server issue or internet not available");
                        deliverSignInError(liveData, null);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        int responseCode = response.code();
                        Logger.logInfo(TAG, "Response to sign in arrived with code " + responseCode);
                        String responseJsonString;
                        // A missing body reports an error with code -1 before the status is
                        // checked.
                        if (response.body() == null) {
                            Logger.logError(TAG, "Something is wrong on server side, post body not returned");
                            deliverSignInError(liveData, null);
                            return;
                        } else {
                            responseJsonString = response.body().string();
                        }
                        // Only 200 is parsed as success; other 2xx codes fall to default and go
                        // through the error path.
                        switch (responseCode) {
                            case 200:
                                Type type = new TypeToken<GenericResponse<LoginResponse>>() {
                                }.getType();
                                // A parse failure, including a body that parses to nothing, goes
                                // to the error path with code -1.
                                try {
                                    GenericResponse<LoginResponse> genericResponse = GsonProvider.getGson().fromJson(responseJsonString, type);
                                    Logger.logInfo(TAG, "200 OK response for sign in body : " + response.code());
                                    liveData.setValue(Resource.success(genericResponse.data));
                                } catch (Exception exception) {
                                    deliverSignInError(liveData, responseJsonString);
                                    return;
                                }
                                break;
                            // 401 and 404 are only logged here, with no logout broadcast, and are
                            // then handled like any other code.
                            case 401:
                            case 404:
                                Logger.logInfo(TAG, "Response arrived for url : " + call.request() + " got " + responseCode);
                                deliverSignInErrorWithCode(liveData, responseJsonString, responseCode);
                                break;

                            default:
                                deliverSignInErrorWithCode(liveData, responseJsonString, responseCode);
                                break;
                        }
                    }
                });
        return liveData;
    }

    /**
     * Persists the flag in preferences under headersLogTag. The fetch and post methods write true
     * and signIn writes false.
     */
    private void setInProgress(boolean inProgress) {
        PrefsManager.putBoolean(headersLogTag, inProgress);
    }

    /**
     * Uses -1 to mark errors that have no HTTP status, such as a failed call, a missing body or an
     * unparsable 200 body.
     */
    private void deliverSignInError(MutableLiveData<Resource<LoginResponse>> liveData, String bodyString) {
        deliverSignInErrorWithCode(liveData, bodyString, -1);
    }

    /**
     * Tries the body as GenericResponse<String>. If it parses and has a message, both the message
     * and the code come from the body, replacing the HTTP code; otherwise the raw body, or "Error
     * in login" when there is none, becomes the message and the passed code stays. For example, a
     * 404 whose body has status 3 and message "User not found" delivers code 3 with that text. A
     * non-JSON body such as "Bad gateway" with a 502 delivers 502 and "Bad gateway".
     */
    private void deliverSignInErrorWithCode(MutableLiveData<Resource<LoginResponse>> liveData, String bodyString, int responseCode) {
        Logger.logInfo(TAG, "Sign in error body : " + bodyString);
        String message;
        Type type = new TypeToken<GenericResponse<String>>() {
        }.getType();
        GenericResponse<String> errorResponse = null;
        try {
            errorResponse = GsonProvider.getGson().fromJson(bodyString, type);
        } catch (Exception e) {
            Logger.logError(TAG, "Error parsing error response for sign in.");
        }
        if (errorResponse != null && errorResponse.message != null) {
            message = errorResponse.message;
            responseCode = errorResponse.status;
        } else {
            message = (bodyString != null ? bodyString : "Error in login");
        }
        Logger.logInfo(TAG, "Sending sign in error");
        liveData.setValue(Resource.<LoginResponse>error(responseCode, message, null));
    }


    /**
     * Reads the body here, so it must not have been consumed earlier. Any failure, including a
     * body that parses to nothing, leaves "Error occurred".
     */
    private String extractErrorMessage(Response response) {
        String message = "Error occurred";
        ResponseBody body = response.body();
        if (body != null) {
            try {
                String bodyString = response.body().string();
                if (bodyString != null) {
                    Type errorType = new TypeToken<GenericResponse>() {
                    }.getType();
                    GenericResponse<String> genericResponse = GsonProvider.getGson().fromJson(bodyString, errorType);
                    if (genericResponse.message != null) {
                        message = genericResponse.message;
                    }

                }
            } catch (Exception e) {
                Logger.logError(TAG, "There was some error");
                e.printStackTrace();
            }
        }
        return message;
    }


}
