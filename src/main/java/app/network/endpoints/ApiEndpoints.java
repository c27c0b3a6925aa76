/*
 * Builds the REST endpoint URLs the app calls, each one being the result of apiBaseUrl with a path
 * appended. The organization, inbox, invite, leaderboard and incentives URLs come from static
 * methods, so they read the base again on every call. The remaining consumer URLs are static final
 * strings, fixed once when the class initialises. Every consumer path sits under consumersUrl,
 * which itself sits under the base. Two mutable static flags are also held here.
 */
package app.network.endpoints;

public class ApiEndpoints {
    // Consumers
    private static String consumersUrl() {
        // Shared prefix for every consumer endpoint. With no property set, it is the default host
        // followed by /api/v1/consumers.
        return apiBaseUrl() + "/consumers";
    }

    // Organization
    public static String orgUpdateUrl() {
        return apiBaseUrl() + "/org/update";
    }

    public static String orgFormSchemaUrl() {
        return apiBaseUrl() + "/org/form-schema";
    }

    // Inbox

    public static String inboxDetailsUrl() {
        // Ends with a trailing slash, unlike the inbox post URLs below.
        return apiBaseUrl() + "/inbox/details/";
    }

    public static String inboxListUrl() {
        return apiBaseUrl() + "/inbox/list/";
    }

    public static String inboxPostReadUrl() {
        return apiBaseUrl() + "/inbox/post/read";
    }

    public static String inboxPostSearchUrl() {
        return apiBaseUrl() + "/inbox/post/search";
    }

    public static String inviteConsumerUrl() {
        return consumersUrl() + "/invite-consumer";
    }

    public static String leaderboardUrl() {
        return consumersUrl() + "/leaderboard";
    }

    public static String incentivesUrl() {
        return consumersUrl() + "/incentives";
    }

    // Consumers
    public static final String generateOtpUrl = consumersUrl() + "/generate-otp";
    public static final String loginUrl = consumersUrl() + "/login";
    public static final String logoutUrl = consumersUrl() + "/logout";

    /**
     * The concatenation yields .../consumers/profile-v2. leadV2Url below builds
     * .../consumers/lead-v2 the same way.
     */
    public static final String profileV2Url = consumersUrl() + "/profile" + "-v2";
    public static final String homeUrl = consumersUrl() + "/home";


    // Lead
    public static final String leadDetailsUrl = consumersUrl() + "/lead/details";
    public static final String leadUrl = consumersUrl() + "/lead";
    public static final String leadV2Url = consumersUrl() + "/lead" + "-v2";
    public static final String helpUrl = consumersUrl() + "/help";

    // lead/history
    public static final String leadHistoryUrl = consumersUrl() + "/lead/history";

    // Device
    public static final String deviceDetailsUrl = consumersUrl() + "/device-details";

    /**
     * These use underscores in the last segment, for example .../consumers/authenticate/pan_card,
     * unlike the hyphenated paths elsewhere.
     */
    public static final String bankAccountAuthUrl = consumersUrl() + "/authenticate/bank_account";
    public static final String panCardAuthUrl = consumersUrl() + "/authenticate/pan_card";

    public static final String kycFormUrl = consumersUrl() + "/kyc-form";
    public static final String kycVerificationUrl = consumersUrl() + "/kyc-verification";

    /**
     * Public and non-final, so any caller can change them at runtime. Both start false.
     */
    public static boolean pollingEnabled = false;
    public static boolean cacheEnabled = false;

    /**
     * Returns a value from a method rather than a field, so the static fields above can call it
     * during class initialisation despite being declared first. The system property
     * partner.backend (e.g. http://localhost:8080) replaces the host; it must be set before this
     * class loads.
     */
    private static String apiBaseUrl() {
        return System.getProperty("partner.backend", "https://backend.example") + "/api/v1";
    }
}
