/*
 * Tests the shared HTTP client against an in-process HttpServer on a free loopback port. Its one
 * handler records each request's headers and answers by path: /expired gets a 401 JSON envelope,
 * /garbled gets a 200 with an HTML body, and any other path gets a 200 envelope whose data is
 * "hello". setUp signs out and then stores a login with id 7 and token tok, so every test starts
 * with the same credentials. Each test waits until the LiveData status leaves LOADING, or until a
 * logout broadcast arrives, before it asserts.
 */
package com.lorvovex.partnerapp.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static server.TestBackend.waitFor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.LiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.common.prefs.PrefsManager;
import app.common.AppUtils;
import app.storage.LocalDataCache;

import com.google.gson.reflect.TypeToken;
import com.lorvovex.partnerapp.api.response.GenericResponse;
import com.lorvovex.partnerapp.api.response.LoginResponse;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** The shared client against a local server, with a stored login (the app starts as in the manifest). */
@RunWith(RobolectricTestRunner.class)
public class HttpApiClientTest {
    private HttpServer server;
    /**
     * The handler runs on the server's thread while assertions run on the test thread, so the
     * headers pass through an AtomicReference; it holds only the most recent request's headers.
     */
    private final AtomicReference<Headers> lastHeaders = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS choose a free port, and fetch reads the chosen port back through
        // getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            lastHeaders.set(exchange.getRequestHeaders());
            boolean expired = exchange.getRequestURI().getPath().equals("/expired");
            boolean garbled = exchange.getRequestURI().getPath().equals("/garbled");
            // The request path alone picks the body: "/expired" gives the 401 envelope, "/garbled"
            // gives HTML that is not JSON, and anything else gives the success envelope.
            byte[] body = (expired ? "{\"status\":401,\"msg\":\"expired\"}" : garbled ? "<html>busy</html>" : "{\"status\":200,\"msg\":\"ok\",\"data\":\"hello\"}").getBytes();
            // The declared length must match the bytes written next, and the headers must be sent
            // before the body is written.
            exchange.sendResponseHeaders(expired ? 401 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Signing out first clears whatever an earlier test class left behind, so the login saved
        // below is the only one stored.
        AppUtils.logoutUser(); // the app's caches outlive a test class: start signed out
        LoginResponse login = new LoginResponse();
        login.id = "7";
        login.token = "tok";
        LocalDataCache.saveLoginResponse(login);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Parses the reply as a GenericResponse<String>, so the resource's data is the envelope's
     * String data field.
     */
    private LiveData<Resource<String>> fetch(String path) {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        return HttpApiClient.getInstance().fetchData(url, new TypeToken<GenericResponse<String>>() {}.getType());
    }


    @Test
    public void loggedInCallCarriesAuthHeadersAndDeliversEnvelopeData() throws Exception {
        LiveData<Resource<String>> result = fetch("/ok");
        // An always-active observer keeps the LiveData active while the test polls its value.
        result.observeForever(resource -> { });
        waitFor(() -> result.getValue().status != ResourceStatus.LOADING);

        assertEquals(ResourceStatus.SUCCESS, result.getValue().status);
        assertEquals("hello", result.getValue().data);
        // These headers were captured by the handler, so they show what the client actually sent
        // for the stored login.
        assertEquals("tok", lastHeaders.get().getFirst("token"));
        assertEquals("7", lastHeaders.get().getFirst("id"));
        assertEquals("android_app", lastHeaders.get().getFirst("source"));
    }

    @Test
    public void successfulButGarbledBodyEndsAsAnErrorForGetsAndUploads() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/garbled";
        LiveData<Resource<String>> get = fetch("/garbled");
        // Sends the same garbled URL through the multipart path, so both request kinds meet the
        // same HTML reply.
        LiveData<Resource<String>> upload = HttpApiClient.getInstance().postMultipart("{}", new HashMap<>(), url,
                new TypeToken<GenericResponse<String>>() {}.getType());
        waitFor(() -> get.getValue().status != ResourceStatus.LOADING && upload.getValue().status != ResourceStatus.LOADING);

        // The HTTP status was 200, but both results carry 417 because the body could not be read
        // as an envelope.
        assertEquals(417, get.getValue().serverCode);
        assertEquals(417, upload.getValue().serverCode);
    }

    @Test
    public void unauthorisedCallWipesPrefsAndBroadcastsLogout() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AtomicBoolean loggedOut = new AtomicBoolean();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                loggedOut.set(true);
            }
        }, new IntentFilter("com.au.lorvovex.logout"));

        LiveData<Resource<String>> result = fetch("/expired");
        // The test waits on the broadcast rather than on the result, because the result is
        // expected to stay LOADING after a 401.
        waitFor(loggedOut::get);

        // The user preference key has been cleared by the time the logout broadcast is seen.
        assertNull(PrefsManager.getString("user_shared_pref_key"));
        assertEquals(ResourceStatus.LOADING, result.getValue().status);
    }
}
