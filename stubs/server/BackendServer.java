/*
 * Stand-in for the partner app's backend server (every call of data.md §1 under /api/v1), the
 * central help service (/api/v2/help) and the S3 bucket the log upload goes to (PUT /bucket/key).
 * A plain localhost server on the JDK's com.sun.net.httpserver: it keeps consumers, profiles,
 * documents, leads and their history, inbox read flags and device details in memory, stores
 * uploaded files under its work directory, and reads org settings, form schemas and inbox posts
 * from the JSON files in stubs/server/data. One-time passwords go to its log (stdout and
 * <work>/server.log), as the SMS gateway would deliver them. "{base}" in the data files becomes
 * this server's own address.
 * Start: java server.BackendServer [port] (default 8080); then run the app with
 * -Dpartner.backend=http://localhost:<port>. Settings: partner.backend.data (data directory),
 * partner.backend.work (work directory, default target/backend).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class BackendServer implements HttpHandler {

    /** JSON numbers read into maps become Double; whole ones are written back as integers. */
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().registerTypeAdapter(Double.class,
            (JsonSerializer<Double>) (d, type, context) -> new JsonPrimitive(d == Math.rint(d) ? (Number) d.longValue() : d)).create();
    private static final java.lang.reflect.Type MAP = new TypeToken<Map<String, Object>>() {
    }.getType();

    private final SecureRandom random = new SecureRandom();
    private final File dataDir;
    private final File workDir;
    private final PrintStream logFile;
    private final HttpServer http;
    private final Map<String, Object> org;
    private final Map<String, Object> forms;
    private final List<Map<String, Object>> posts;
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, Consumer> consumers = new LinkedHashMap<>();
    private final List<Lead> leads = new ArrayList<>();

    static class Consumer {
        String id, contact, token, profileFormId;
        Map<String, Object> profile, pan, bank, device;
        Map<String, Map<String, Object>> docs = new HashMap<>();
        Set<String> read = new HashSet<>();
    }

    static class Lead {
        String consumerId;
        Map<String, Object> detail;
        List<Map<String, Object>> actions = new ArrayList<>();
        List<Map<String, Object>> updates = new ArrayList<>();
    }

    /** A request that ends with an HTTP error and the envelope's status and msg. */
    static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public BackendServer(int port) throws IOException {
        dataDir = new File(System.getProperty("partner.backend.data", "stubs/server/data"));
        workDir = new File(System.getProperty("partner.backend.work", "target/backend"));
        new File(workDir, "files").mkdirs();
        logFile = new PrintStream(new FileOutputStream(logFile(), true), true, "UTF-8");
        org = read("org.json");
        forms = read("forms.json");
        posts = gson.fromJson(new String(Files.readAllBytes(new File(dataDir, "inbox.json").toPath()),
                StandardCharsets.UTF_8), new TypeToken<List<Map<String, Object>>>() {
        }.getType());
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        log("Backend stand-in listening on http://localhost:" + getPort());
    }

    public static void main(String[] args) throws IOException {
        new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public File logFile() {
        return new File(workDir, "server.log");
    }

    public void stop() {
        http.stop(0);
        logFile.close();
    }

    private synchronized void log(String line) {
        String stamped = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + " " + line;
        System.out.println(stamped);
        logFile.println(stamped);
    }

    private Map<String, Object> read(String name) throws IOException {
        return gson.fromJson(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8), MAP);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        log(ex.getRequestMethod() + " " + ex.getRequestURI());
        try {
            byte[] body = readAll(ex);
            synchronized (this) {
                if (ex.getRequestMethod().equals("PUT")) {
                    s3Put(ex, path, body);
                } else if (path.startsWith("/files/")) {
                    String name = new File(path).getName();
                    File file = new File(new File(workDir, "files"), name);
                    if (!file.isFile()) file = new File(dataDir, name);
                    send(ex, 200, URLConnection.guessContentTypeFromName(name), file.isFile() ? Files.readAllBytes(file.toPath()) : placeholder(name));
                } else if (path.equals("/api/v2/help")) {
                    sendJson(ex, 200, org.get("global_help"));
                } else if (path.equals("/api/v1/consumers/incentives")) {
                    consumer(ex);
                    send(ex, 200, "application/pdf", Files.readAllBytes(new File(dataDir, "incentives.pdf").toPath()));
                } else {
                    sendJson(ex, 200, envelope(200, "Success", api(ex, path.replaceFirst("^/api/v1/", "").replaceAll("/$", ""), body)));
                }
            }
        } catch (Failure f) {
            log("-> " + f.code + " " + f.getMessage());
            sendJson(ex, f.code, envelope(f.code, f.getMessage(), null));
        } catch (RuntimeException e) {
            log("-> 500 " + e);
            sendJson(ex, 500, envelope(500, "Server error: " + e, null));
        }
    }

    private Object api(HttpExchange ex, String call, byte[] body) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        switch (call) {
            case "consumers/generate-otp": {
                String contact = q.get("consumer_contact");
                if (contact == null || contact.isEmpty()) throw new Failure(400, "Contact number is required");
                String otp = String.format("%06d", random.nextInt(1000000));
                otps.put(contact, otp);
                log("SMS to " + contact + ": " + otp + " is your one-time password");
                return "OTP sent to " + contact;
            }
            case "consumers/login":
                return login(query(new String(body, StandardCharsets.UTF_8)));
            // The login screen's help dialog opens help before anyone is signed in.
            case "consumers/help":
                return one("help_data", org.get("help_data"), "url_user_manuals", org.get("url_user_manuals"));
        }
        Consumer c = consumer(ex);
        switch (call) {
            case "consumers/logout":
                c.token = null;
                return "Logged out";
            case "consumers/home":
                return home(c);
            case "consumers/profile-v2":
                if (ex.getRequestMethod().equals("POST")) {
                    Map<String, Object> data = multipart(ex, body);
                    c.profileFormId = str(data.get("profile_form_id"));
                    c.profile = map(data.get("profile_form_data"));
                }
                return profile(c);
            case "org/form-schema":
                return one("form_schema", schema(q.get("form_id")));
            case "consumers/kyc-form":
                return doc(c, q.get("form_id"));
            case "consumers/kyc-verification": {
                Map<String, Object> data = multipart(ex, body);
                String formId = str(data.containsKey("form_id") ? data.get("form_id") : data.get("form_schema_id"));
                schema(formId);
                Map<String, Object> doc = new HashMap<>();
                doc.put("form_data", data.containsKey("form_data") ? map(data.get("form_data")) : data);
                c.docs.put(formId, doc);
                return doc(c, formId);
            }
            case "consumers/authenticate/pan_card":
                c.pan = json(body);
                c.pan.put("id", "PAN" + c.id);
                c.pan.put("consumer_id", c.id);
                c.pan.put("verify_status", str(c.pan.get("consumer_pan_no")).matches("[A-Z]{5}[0-9]{4}[A-Z]")
                        && !str(c.pan.get("consumer_pan_name")).trim().isEmpty());
                return c.pan;
            case "consumers/authenticate/bank_account":
                c.bank = json(body);
                c.bank.put("id", "BANK" + c.id);
                c.bank.put("consumer_id", c.id);
                c.bank.put("verify_status", str(c.bank.get("consumer_account_number")).matches("[0-9]{9,18}")
                        && str(c.bank.get("consumer_bank_ifsc_code")).matches("[A-Z]{4}0[A-Z0-9]{6}"));
                return c.bank;
            case "consumers/lead-v2":
                if (ex.getRequestMethod().equals("POST")) {
                    Map<String, Object> data = multipart(ex, body);
                    return referLead(c, str(data.get("form_id")), map(data.get("form_data")));
                }
                return one("refer_lead_form", one("form_id", "refer_lead", "form_schema", schema("refer_lead")));
            case "consumers/lead":
                return addLead(c, json(body));
            case "consumers/lead/details":
                return leadList(c, q);
            case "consumers/lead/history": {
                Lead lead = lead(c, q.get("lead_id"));
                return one("action_data", lead.actions, "update_data", lead.updates);
            }
            case "consumers/leaderboard":
                return one("referred_ranking", ranking(c, false), "assigned_ranking", ranking(c, true));
            case "consumers/invite-consumer": {
                Map<String, Object> invite = new HashMap<>(map(org.get("invite")));
                String code = "REF" + c.id.toUpperCase() + c.contact.substring(Math.max(0, c.contact.length() - 4));
                invite.put("referral_code", code);
                invite.put("share_msg", str(invite.get("share_msg")).replace("{code}", code));
                return invite;
            }
            case "org/update":
                return org.get("update");
            case "consumers/device-details":
                c.device = json(body);
                return "Device details saved";
            case "inbox/list":
                return inboxPage(c, Integer.parseInt(q.getOrDefault("page", "1")));
            case "inbox/post/search": {
                List<Object> found = new ArrayList<>();
                String text = q.getOrDefault("q", "").toLowerCase();
                for (Map<String, Object> post : posts)
                    if ((post.get("post_title") + " " + post.get("post_description") + " " + post.get("post_tags")).toLowerCase().contains(text))
                        found.add(inboxItem(c, post, false));
                return found;
            }
            case "inbox/details":
                return inboxItem(c, post(q.get("id")), true);
            case "inbox/post/read":
                post(q.get("id"));
                c.read.add(q.get("id"));
                return true;
        }
        throw new Failure(404, "No such call: " + call);
    }

    private Map<String, Object> login(Map<String, String> form) {
        String contact = form.get("consumer_contact");
        String otp = otps.get(contact);
        if (otp == null) throw new Failure(404, "No one-time password was sent to " + contact);
        if (!otp.equals(form.get("login_otp"))) throw new Failure(401, "Invalid one-time password");
        otps.remove(contact);
        Consumer c = null;
        for (Consumer each : consumers.values()) if (each.contact.equals(contact)) c = each;
        if (c == null) {
            c = new Consumer();
            c.id = "c" + (consumers.size() + 1);
            c.contact = contact;
            consumers.put(c.id, c);
            log("New consumer " + c.id + " for " + contact);
        }
        c.token = UUID.randomUUID().toString();
        Map<String, Object> login = one("id", c.id, "token", c.token, "onboarding_screens", org.get("onboarding_screens"));
        login.put("consumer_exists", c.profile != null);
        login.put("consumer_profile_data", c.profile == null ? new HashMap<>() : c.profile);
        login.put("consumer_profile_form_id", c.profileFormId);
        login.put("consumer_info", consumerInfo(c));
        login.put("is_profile_to_be_filled", c.profile == null);
        login.put("partner_profile_active_form_id", "profile");
        return login;
    }

    /** The consumer whose id and token headers the request carries; HTTP 401 otherwise. */
    private Consumer consumer(HttpExchange ex) {
        Consumer c = consumers.get(ex.getRequestHeaders().getFirst("id"));
        String token = ex.getRequestHeaders().getFirst("token");
        if (c == null || token == null || !token.equals(c.token)) throw new Failure(401, "Not signed in");
        return c;
    }

    private Map<String, Object> consumerInfo(Consumer c) {
        Map<String, Object> info = one("id", c.id, "consumer_contact", c.contact);
        if (c.profile != null) {
            info.put("consumer_name", c.profile.get("consumer_name"));
            info.put("consumer_email", c.profile.get("consumer_email"));
            info.put("consumer_photo_url", first(c.profile.get("consumer_photo")));
        }
        info.put("consumer_pan_card", c.pan);
        info.put("consumer_bank_accounts", c.bank);
        return info;
    }

    private Map<String, Object> home(Consumer c) {
        Map<String, Object> home = new HashMap<>(map(org.get("home")));
        List<Map<String, Object>> stats = new ArrayList<>();
        int total = 0;
        for (Object s : (List<?>) org.get("status_list")) {
            Map<String, Object> status = map(s);
            int count = 0;
            for (Lead lead : leads)
                if (lead.consumerId.equals(c.id) && status.get("id").equals(lead.detail.get("status_id"))) count++;
            total += count;
            stats.add(one("partner_app_display_name", status.get("partner_app_display_name"), "color", status.get("color"),
                    "count", count, "index", stats.size()));
        }
        home.put("statistics", one("total", total, "data", stats));
        home.put("status_list", org.get("status_list"));
        home.put("consumer_kyc_verified", kycVerified(c));
        return home;
    }

    private boolean kycVerified(Consumer c) {
        boolean verified = verified(bankDoc(c, "pan_card", c.pan)) && verified(bankDoc(c, "bank_account", c.bank));
        for (Object d : (List<?>) org.get("kyc_doc_forms")) verified &= missing(c, str(map(d).get("doc_schema_id"))).isEmpty();
        return verified;
    }

    private Map<String, Object> profile(Consumer c) {
        String formId = c.profileFormId == null ? "profile" : c.profileFormId;
        Map<String, Object> profile = one("consumer_profile_form_id", formId,
                "consumer_profile_data", c.profile == null ? new HashMap<>() : c.profile, "profile_form_schema", schema(formId));
        profile.put("partner_kyc_doc_type", org.get("partner_kyc_doc_type"));
        profile.put("client_external_app_details", org.get("client_external_app_details"));
        List<Object> kycDocs = new ArrayList<>();
        for (Object d : (List<?>) org.get("kyc_doc_forms")) {
            Map<String, Object> doc = new HashMap<>(map(d));
            doc.put("doc_verified", missing(c, str(doc.get("doc_schema_id"))).isEmpty());
            kycDocs.add(doc);
        }
        profile.put("kyc_card_data", one("kyc_doc_title", "KYC documents", "kyc_doc_list", kycDocs));
        List<Object> bankDocs = new ArrayList<>();
        Map<String, Object> pan = bankDoc(c, "pan_card", c.pan), bank = bankDoc(c, "bank_account", c.bank);
        bankDocs.add(one("doc_title", "PAN card", "doc_desc", pan == null ? "Not added" : pan.get("consumer_pan_no"),
                "doc_tech_name", "pan_card", "doc_schema_id", "pan_card", "doc_verified", verified(pan)));
        bankDocs.add(one("doc_title", "Bank account", "doc_desc", bank == null ? "Not added" : bank.get("consumer_account_number"),
                "doc_tech_name", "bank_account", "doc_schema_id", "bank_account", "doc_verified", verified(bank)));
        profile.put("bank_account_card_data", one("bank_account_doc_title", "Bank details", "bank_account_doc_list", bankDocs));
        return profile;
    }

    /** The PAN or bank record that its stand-in endpoint verified, else the data of its document form, verified once sent complete. */
    private Map<String, Object> bankDoc(Consumer c, String formId, Map<String, Object> sent) {
        if (verified(sent) || !c.docs.containsKey(formId)) return sent;
        Map<String, Object> form = new HashMap<>(map(c.docs.get(formId).get("form_data")));
        form.put("verify_status", missing(c, formId).isEmpty());
        return form;
    }

    private static boolean verified(Map<String, Object> record) {
        return record != null && Boolean.TRUE.equals(record.get("verify_status"));
    }

    private Map<String, Object> doc(Consumer c, String formId) {
        Map<String, Object> doc = c.docs.get(formId);
        List<String> missing = missing(c, formId);
        Map<String, Object> answer = one("form_schema_id", formId, "form_schema", schema(formId),
                "form_data", doc == null ? new HashMap<>() : doc.get("form_data"));
        answer.put("verified", missing.isEmpty());
        answer.put("message", missing.isEmpty() ? "Verified" : "Pending: " + String.join(", ", missing));
        return answer;
    }

    /** Labels of the required fields of a document form that the consumer has not filled. */
    private List<String> missing(Consumer c, String formId) {
        Map<String, Object> doc = c.docs.get(formId);
        Map<String, Object> data = doc == null ? new HashMap<>() : map(doc.get("form_data"));
        List<String> missing = new ArrayList<>();
        for (Map.Entry<String, Object> e : map(schema(formId).get("properties")).entrySet()) {
            Object value = data.get(e.getKey());
            if (Boolean.TRUE.equals(map(e.getValue()).get("required")) && (value == null || value.toString().isEmpty() || value.equals(new ArrayList<>())))
                missing.add(str(map(e.getValue()).get("label")));
        }
        return missing;
    }

    private Map<String, Object> schema(String formId) {
        if (formId == null || !forms.containsKey(formId)) throw new Failure(404, "No such form: " + formId);
        return map(forms.get(formId));
    }

    private Map<String, Object> referLead(Consumer c, String formId, Map<String, Object> f) {
        schema(formId);
        Map<String, Object> contact = f.get("customer_contact") == null ? new HashMap<>() : map(f.get("customer_contact"));
        Map<String, Object> gps = f.get("location") == null ? new HashMap<>() : map(f.get("location"));
        String productId = str(f.get("product"));
        Map<String, Object> customer = one("name", f.containsKey("customer_name") ? f.get("customer_name") : contact.get("contact_name"),
                "contact", contact.get("contact_number"), "address", f.get("address"), "city", nestedText(f.get("city")),
                "gps_address", gps.get("gps_address"));
        customer.put("location", one("latitude", gps.get("latitude"), "longitude", gps.get("longitude")));
        List<Object> photos = new ArrayList<>();
        if (f.get("photos") instanceof List) for (Object url : (List<?>) f.get("photos")) photos.add(one("url", url, "tag", "photo", "description", "Customer photo"));
        customer.put("client_photo_urls", photos);
        Map<String, Object> product = one("display_product_id", productId, "display_product_name", productName(productId),
                "tech_product_id", productId, "tech_product_name", productName(productId));
        product.put("loan_amount", !str(f.get("loan_amount")).matches("[0-9.]+") ? 0 : (int) Double.parseDouble(str(f.get("loan_amount"))));
        product.put("customer_profile", f.get("customer_type"));
        Map<String, Object> lead = newLead(c, customer, product, Boolean.TRUE.equals(f.get("self_lead")),
                f.get("follow_up") instanceof Number ? ((Number) f.get("follow_up")).longValue() : 0L);
        lead.put("lead_data", one("lead_source_id", "partner_app", "lead_priority_id", f.get("priority")));
        lead.put("comments", f.get("address"));
        record(lead, f);
        return lead;
    }

    private Map<String, Object> addLead(Consumer c, Map<String, Object> a) {
        Map<String, Object> location = a.get("location") == null ? new HashMap<>() : map(a.get("location"));
        Map<String, Object> customer = one("name", a.get("name"), "contact", a.get("contact"), "address", a.get("address"),
                "city", a.get("city"), "pincode", a.get("pincode"), "gps_address", a.get("geocoded_address"));
        customer.put("location", one("latitude", location.get("latitude"), "longitude", location.get("longitude")));
        Map<String, Object> product = one("display_product_id", a.get("product_id"), "display_product_name", a.get("product_name"),
                "tech_product_id", a.get("product_id"), "tech_product_name", a.get("product_name"), "none_of_the_above", a.get("none_of_the_above"));
        Map<String, Object> lead = newLead(c, customer, product, Boolean.TRUE.equals(a.get("is_self_lead")),
                a.get("follow_up") instanceof Number ? ((Number) a.get("follow_up")).longValue() : 0L);
        lead.put("lead_code", a.get("lead_unique_id"));
        record(lead, a);
        return lead;
    }

    private Map<String, Object> newLead(Consumer c, Map<String, Object> customer, Map<String, Object> product, boolean self, long followUp) {
        Map<String, Object> status = map(((List<?>) org.get("status_list")).get(0));
        Lead lead = new Lead();
        lead.consumerId = c.id;
        String id = "L" + (leads.size() + 1);
        long now = System.currentTimeMillis();
        customer.put("id", "CU" + (leads.size() + 1));
        lead.detail = one("lead_id", id, "human_lead_id", "LEAD-" + (1000 + leads.size() + 1), "lead_code", id,
                "status_id", status.get("id"), "status_name", status.get("partner_app_display_name"), "tech_status_name", status.get("name"));
        lead.detail.putAll(one("status_color", status.get("color"), "follow_allowed", status.get("follow_allowed"),
                "edit_not_allowed", status.get("edit_not_allowed"), "is_seen", false, "self_referred_lead", self));
        lead.detail.putAll(one("sort_time", now, "follow_time", followUp, "customer_data", customer, "product_data", product));
        lead.detail.put("card_title", "Referred on " + new SimpleDateFormat("dd MMM yyyy").format(new Date(now)));
        String name = c.profile == null ? c.contact : str(c.profile.get("consumer_name"));
        lead.actions.add(one("action", "Lead referred", "time", now, "action_by", name));
        leads.add(lead);
        log("Lead " + id + " referred by " + c.id);
        return lead.detail;
    }

    /** The submitted fields, as the lead's first recorded update. */
    private void record(Map<String, Object> detail, Map<String, Object> fields) {
        Lead lead = leads.get(leads.size() - 1);
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            if (e.getValue() == null) continue;
            boolean time = e.getKey().equals("follow_up") || e.getKey().equals("action_time");
            data.add(one("field_name", e.getKey(), "field_value", time ? String.valueOf(((Number) e.getValue()).longValue())
                    : e.getValue() instanceof String ? e.getValue() : gson.toJson(e.getValue()), "value_type", time ? "datetime" : "text"));
        }
        lead.updates.add(one("action", "Lead details", "time", detail.get("sort_time"), "action_by", lead.actions.get(0).get("action_by"), "data", data));
    }

    private Lead lead(Consumer c, String leadId) {
        for (Lead lead : leads) if (lead.consumerId.equals(c.id) && lead.detail.get("lead_id").equals(leadId)) return lead;
        throw new Failure(404, "No such lead: " + leadId);
    }

    private Map<String, Object> leadList(Consumer c, Map<String, String> q) {
        List<Object> mine = new ArrayList<>();
        if (!"assign".equals(q.get("type")))
            for (int i = leads.size() - 1; i >= 0; i--) if (leads.get(i).consumerId.equals(c.id)) mine.add(leads.get(i).detail);
        int page = Integer.parseInt(q.getOrDefault("page_number", "1"));
        int size = Integer.parseInt(q.getOrDefault("page_size", "20"));
        Map<String, Object> list = one("lead_details", mine.subList(Math.min(mine.size(), (page - 1) * size), Math.min(mine.size(), page * size)),
                "status_list", org.get("status_list"), "reason_data", org.get("reason_data"), "follow_type_list", org.get("follow_type_list"));
        list.putAll(one("all_count", mine.size(), "page_number", page, "total_page", Math.max(1, (mine.size() + size - 1) / size)));
        return list;
    }

    /** Consumers ranked by their referred leads, or by the leads assigned to them; others lists
     * those with a lead in the first ten ranks, me the caller's own rank. */
    private Map<String, Object> ranking(Consumer me, boolean assigned) {
        List<Map<String, Object>> users = new ArrayList<>();
        for (Consumer c : consumers.values()) {
            int count = 0;
            for (Lead lead : leads)
                if (assigned ? lead.detail.get("agent_data") != null && c.id.equals(map(lead.detail.get("agent_data")).get("id")) : lead.consumerId.equals(c.id)) count++;
            users.add(one("id", c.id, "name", c.profile == null ? c.contact : c.profile.get("consumer_name"), "count", count));
        }
        users.sort((a, b) -> (int) b.get("count") - (int) a.get("count"));
        List<Map<String, Object>> others = new ArrayList<>();
        Map<String, Object> ranking = one("others", others);
        for (int i = 0; i < users.size(); i++) {
            users.get(i).put("rank", i > 0 && users.get(i).get("count").equals(users.get(i - 1).get("count")) ? users.get(i - 1).get("rank") : i + 1);
            if (users.get(i).get("id").equals(me.id)) ranking.put("me", users.get(i));
            if ((int) users.get(i).get("count") > 0 && (int) users.get(i).get("rank") <= 10) others.add(users.get(i));
        }
        return ranking;
    }

    private Map<String, Object> inboxPage(Consumer c, int page) {
        int size = 10, total = Math.max(1, (posts.size() + size - 1) / size), unread = 0;
        List<Object> items = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(posts.size(), page * size); i++) items.add(inboxItem(c, posts.get(i), false));
        for (Map<String, Object> post : posts) if (!c.read.contains(str(post.get("id")))) unread++;
        Map<String, Object> inbox = one("unread", unread, "data", items, "headers", org.get("inbox_headers"), "current_page", page);
        inbox.putAll(one("next_page", page < total ? page + 1 : 0, "previous_page", page > 1 ? page - 1 : 0,
                "total_page", total, "page_start", (page - 1) * size + 1));
        return inbox;
    }

    private Map<String, Object> inboxItem(Consumer c, Map<String, Object> post, boolean details) {
        Map<String, Object> item = new HashMap<>(post);
        if (!details) item.remove("post_details");
        item.put("post_read_flag", c.read.contains(str(post.get("id"))));
        item.put("post_new_flag", !c.read.contains(str(post.get("id"))));
        return item;
    }

    private Map<String, Object> post(String id) {
        for (Map<String, Object> post : posts) if (str(post.get("id")).equals(id)) return post;
        throw new Failure(404, "No such post: " + id);
    }

    private String productName(String productId) {
        for (Object p : (List<?>) map(org.get("home")).get("products"))
            if (str(map(p).get("product_id")).equals(productId)) return str(map(p).get("product_name"));
        return productId;
    }

    private static String nestedText(Object nested) {
        if (!(nested instanceof List)) return null;
        List<String> parts = new ArrayList<>();
        for (Object level : (List<?>) nested) {
            Map<String, Object> m = map(level);
            if (m.get("other_data") != null) parts.add(str(m.get("other_data")));
            else if (m.get("values") instanceof List) for (Object v : (List<?>) m.get("values")) parts.add(str(map(v).get("data")));
        }
        return String.join(", ", parts);
    }

    /** Reads the multipart body: stores each file part and puts its URL in place of the local
     * paths the data part lists, in part order; returns the data part. */
    private Map<String, Object> multipart(HttpExchange ex, byte[] body) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) return json(body);
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String data = "{}";
        List<String> urls = new ArrayList<>();
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int start = at + boundary.length + 2, next = indexOf(body, boundary, start);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            if (headers.contains("filename=")) {
                String name = UUID.randomUUID() + ".jpg";
                Files.write(new File(new File(workDir, "files"), name).toPath(), content);
                log("Stored file " + name + " (" + content.length + " bytes)");
                urls.add("{base}/files/" + name);
            } else if (headers.contains("name=\"data\"")) {
                data = new String(content, StandardCharsets.UTF_8);
            }
            at = next;
        }
        return map(attach(gson.fromJson(data, MAP), urls, false));
    }

    /** The value with each local path listed in it (at any depth) replaced by the next stored file's URL. */
    private static Object attach(Object value, List<String> urls, boolean inList) {
        if (value instanceof Map) for (Map.Entry<String, Object> e : map(value).entrySet()) e.setValue(attach(e.getValue(), urls, false));
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object v : (List<?>) value) list.add(attach(v, urls, true));
            return list;
        }
        return inList && value instanceof String && ((String) value).startsWith("/") && !urls.isEmpty() ? urls.remove(0) : value;
    }

    /** S3 PutObject, with the SDK's aws-chunked body decoded; answers with the MD5 ETag. */
    private void s3Put(HttpExchange ex, String path, byte[] body) throws IOException {
        // Chunk signatures are dropped without a check, since only the hex before ';' is read: a
        // line "400;chunk-signature=…" gives 0x400 = 1024 bytes. No Authorization header is
        // checked either, where S3 rejects a request whose signature does not match.
        if ("aws-chunked".equals(ex.getRequestHeaders().getFirst("Content-Encoding"))
                || String.valueOf(ex.getRequestHeaders().getFirst("x-amz-content-sha256")).startsWith("STREAMING")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int at = 0;
            while (true) {
                int lineEnd = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
                int size = Integer.parseInt(new String(body, at, lineEnd - at, StandardCharsets.ISO_8859_1).split(";")[0], 16);
                // Reading stops at the zero-size chunk, so any trailing checksum after it is
                // ignored; S3 checks such a checksum against the body.
                if (size == 0) break;
                out.write(body, lineEnd + 2, size);
                at = lineEnd + 2 + size + 2;
            }
            body = out.toByteArray();
        }
        // Any path is stored, with its first segment used as a folder, where S3 answers
        // NoSuchBucket for a bucket that does not exist.
        File object = new File(new File(workDir, "s3"), path.substring(1));
        object.getParentFile().mkdirs();
        Files.write(object.toPath(), body);
        log("S3 object stored: " + object + " (" + body.length + " bytes)");
        try {
            StringBuilder md5 = new StringBuilder();
            // A Content-MD5 request header is never compared with this digest, while S3 answers
            // BadDigest when the two differ.
            for (byte b : MessageDigest.getInstance("MD5").digest(body)) md5.append(String.format("%02x", b));
            ex.getResponseHeaders().add("ETag", "\"" + md5 + "\"");
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        send(ex, 200, null, new byte[0]);
    }

    /** Placeholder art and sound for the files the data names: a solid PNG, a one-second tone. */
    private static byte[] placeholder(String name) throws IOException {
        if (name.endsWith(".png")) {
            BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            int rgb = java.awt.Color.HSBtoRGB((name.hashCode() & 255) / 255f, 0.5f, 0.85f);
            for (int i = 0; i < 96 * 96; i++) image.setRGB(i % 96, i / 96, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        }
        if (!name.endsWith(".wav")) throw new Failure(404, "No such file: " + name);
        ByteBuffer wav = ByteBuffer.allocate(44 + 8000).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 8000).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        wav.putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(8000);
        for (int i = 0; i < 8000; i++) wav.put((byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / 8000)));
        return wav.array();
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null && !raw.isEmpty()) for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            try {
                map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    private static Map<String, Object> json(byte[] body) {
        Map<String, Object> map = gson.fromJson(new String(body, StandardCharsets.UTF_8), MAP);
        if (map == null) throw new Failure(400, "A JSON body is required");
        return map;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        if (!(o instanceof Map)) throw new Failure(400, "Expected an object, got " + o);
        return (Map<String, Object>) o;
    }

    private static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    private static Object first(Object list) {
        return list instanceof List && !((List<?>) list).isEmpty() ? ((List<?>) list).get(0) : null;
    }

    private static Map<String, Object> one(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    private static Map<String, Object> envelope(int status, String msg, Object data) {
        return one("status", status, "msg", msg, "data", data);
    }

    private void sendJson(HttpExchange ex, int code, Object body) throws IOException {
        String base = "http://" + ex.getRequestHeaders().getFirst("Host");
        send(ex, code, "application/json; charset=utf-8", gson.toJson(body).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        if (type != null) ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
