// Stand-in for the Duo service (the push/v2 API the app's duo/reactivation/PushApi.kt calls at the host of
// an activation code). The real service can't be had here, so this small HTTPS server on this machine
// answers those calls from its own state, written only from what the app sends and reads: it issues
// activation codes, activates devices (their public key and push token), checks every later request
// against the device's signature, serves device info, registration, key rotation, login requests
// (transactions) and security alerts (change notifications) queued by its commands, instant-restore
// enrolment, hand-over, restore on a new phone and revocation, reactivation, MDM check-ins, and records
// every answer.
// It makes its own CA and server certificate; a run gives the app that CA through a resource overlay
// (the "trust" command). Commands (java duoservice.DuoService):
//   serve [--host H] [--port N]        start the server (default localhost:8443)
//   code --user U [--customer C] [--valid-minutes M] [--instant-restore]
//                                      issue an activation code, print link and code
//   push (--user U | --pkey P) [--service S] [--ip A] [--location L] [--step-up DIGITS] [--valid-seconds N]
//        [--require-touch-id [--block-pin-fallback]] [--os-logon] [--type T] [--push-info LABEL=VALUE[,...]]
//                                      queue a login request (--os-logon: a passwordless logon at a
//                                      computer, named by --service, which keeps one logon id; --type: an auth type other than login; --push-info: the
//                                      integration's own rows), print the push message FCM would carry
//   inline (--user U | --pkey P) [--service S] [--ip A] [--location L] [--valid-seconds N]
//                                      a login whose page sends the user to the app: print the page's link
//                                      (the organisation's trusted_endpoint_policy: see OrganisationPolicy)
//   alert (--user U | --pkey P) [--type T] [--factor NAME] [--factor-type T] [--ip A] [--location L] [--lockout]
//         [--sso-email ADDRESS]        queue a security alert, print its push message (--type
//                                      identity_verification: an identity verification to complete;
//                                      --sso-email: the address submitted at the SSO login it comes from)
//   rotate (--user U | --pkey P)       ask the device for new keys (device/info: new_keys_required)
//   state | requests                   print the state, or every request answered
//   trust --bundled F --out F          write the app's CA store F plus this CA to F
// Every command takes --state DIR (default: the duo.service.state property, else ./duo-service-state).
package duoservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLContextSpi;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import org.bouncycastle.jsse.BCSSLEngine;
import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider;

public final class DuoService {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Gson GSON = new Gson();
    private static final String ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final Store store;
    private final HttpsServer server;
    private final ExecutorService executor;
    private final String host;

    private DuoService(Store store, HttpsServer server, ExecutorService executor, String host) {
        this.store = store;
        this.server = server;
        this.executor = executor;
        this.host = host;
    }

    /** Starts the server on host:port (0: a free port) with the CA of caDir and the state of stateDir. */
    public static DuoService start(Path caDir, Path stateDir, String host, int port) throws Exception {
        Certificates certificates = Certificates.of(caDir);
        KeyStore keys = certificates.serverKeys(host);
        Provider jsse = new BouncyCastleJsseProvider(Auth.BC);
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("PKIX", jsse);
        keyManagers.init(keys, Certificates.password());
        SSLContext tls = SSLContext.getInstance("TLS", jsse);
        tls.init(keyManagers.getKeyManagers(), null, RANDOM);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(host, port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(new SSLContext(new EcGroups(tls), jsse, "TLS") {
        }));
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "duo-service");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        Store store = new Store(stateDir);
        DuoService service = new DuoService(store, server, executor, host);
        server.createContext("/", service::handle);
        server.createContext(ReactivationPage.PATH, exchange -> ReactivationPage.serve(store, exchange));
        server.start();
        store.update(state -> state.address = service.address());
        return service;
    }

    /**
     * The server's TLS with key agreement on the NIST curves only: the app's TLS client (BCJSSE) can't
     * complete an X25519 agreement under Robolectric, whose Conscrypt provider makes the keys that the
     * JDK's XDH agreement then refuses.
     */
    private static final class EcGroups extends SSLContextSpi {
        private final SSLContext inner;

        EcGroups(SSLContext inner) {
            this.inner = inner;
        }

        private static SSLEngine configure(SSLEngine engine) {
            BCSSLParameters parameters = ((BCSSLEngine) engine).getParameters();
            parameters.setNamedGroups(new String[]{"secp256r1", "secp384r1"});
            ((BCSSLEngine) engine).setParameters(parameters);
            return engine;
        }

        @Override
        protected void engineInit(KeyManager[] km, TrustManager[] tm, SecureRandom sr) {
        }

        @Override
        protected SSLSocketFactory engineGetSocketFactory() {
            return inner.getSocketFactory();
        }

        @Override
        protected SSLServerSocketFactory engineGetServerSocketFactory() {
            return inner.getServerSocketFactory();
        }

        @Override
        protected SSLEngine engineCreateSSLEngine() {
            return configure(inner.createSSLEngine());
        }

        @Override
        protected SSLEngine engineCreateSSLEngine(String host, int port) {
            return configure(inner.createSSLEngine(host, port));
        }

        @Override
        protected SSLSessionContext engineGetServerSessionContext() {
            return inner.getServerSessionContext();
        }

        @Override
        protected SSLSessionContext engineGetClientSessionContext() {
            return inner.getClientSessionContext();
        }

        @Override
        protected SSLParameters engineGetDefaultSSLParameters() {
            return inner.getDefaultSSLParameters();
        }

        @Override
        protected SSLParameters engineGetSupportedSSLParameters() {
            return inner.getSupportedSSLParameters();
        }
    }

    public String address() {
        return host + ":" + server.getAddress().getPort();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---------------------------------------------------------------------------------------------
    // Commands (also called in-process by the app's tests)
    // ---------------------------------------------------------------------------------------------

    /** Issues an activation code for a new device of user at address (host:port); returns "CODE-base64(address)". */
    public static String newCode(Store store, String address, String user, String customer, long validMillis) {
        return newCode(store, address, user, customer, false, validMillis);
    }

    /** As above; with instantRestore the customer has instant restore on. */
    public static String newCode(Store store, String address, String user, String customer, boolean instantRestore, long validMillis) {
        return store.update(state -> newCode(state, address, user, customer, instantRestore, validMillis));
    }

    private static String newCode(Store.State state, String address, String user, String customer, boolean instantRestore, long validMillis) {
        long now = System.currentTimeMillis();
        Store.Code entry = new Store.Code();
        entry.code = random(20);
        entry.user = user;
        entry.customer = customer;
        entry.instantRestore = instantRestore;
        entry.created = now;
        entry.expires = now + validMillis;
        state.codes.put(entry.code, entry);
        return entry.code + "-" + Base64.getEncoder().encodeToString(address.getBytes(StandardCharsets.UTF_8));
    }

    /** Sets settings of the organisation (key=value; an empty value removes the key); returns all its settings. */
    public static Map<String, String> organisation(Store store, String customer, Map<String, String> settings) {
        return store.update(state -> {
            Store.Customer entry = state.customers.computeIfAbsent(customer, name -> new Store.Customer());
            entry.name = customer;
            settings.forEach((key, value) -> {
                if (value.isEmpty()) {
                    entry.settings.remove(key);
                } else {
                    entry.settings.put(key, value);
                }
            });
            return new LinkedHashMap<>(entry.settings);
        });
    }

    /** The organisation's setting, or null where it has none. */
    static String setting(Store.State state, String customer, String key) {
        Store.Customer entry = state.customers.get(customer);
        return entry == null ? null : entry.settings.get(key);
    }

    /**
     * Queues a login request for the device, as a login at a protected service would; returns the push
     * message's data. With stepUpDigits the login page shows a code the user must type in the app
     * (stored with the transaction).
     */
    public static Map<String, String> queuePush(Store store, String pkey, String service, String ipAddress, String location,
                                                Integer stepUpDigits, long validSeconds) {
        return queuePush(store, pkey, service, ipAddress, location, stepUpDigits, false, false, validSeconds);
    }

    /**
     * As above; with requireTouchId the login asks the user for the phone's second factor before
     * approving (blockPinFallback: biometrics only).
     */
    public static Map<String, String> queuePush(Store store, String pkey, String service, String ipAddress, String location,
                                                Integer stepUpDigits, boolean requireTouchId, boolean blockPinFallback, long validSeconds) {
        return queuePush(store, pkey, service, ipAddress, location, stepUpDigits, requireTouchId, blockPinFallback, false, validSeconds);
    }

    /**
     * As above; with osLogon the login is a passwordless logon at a computer: the transaction has a
     * logon id, and its txid (a UUID) names the Bluetooth service under which the computer offers the code.
     */
    public static Map<String, String> queuePush(Store store, String pkey, String service, String ipAddress, String location,
                                                Integer stepUpDigits, boolean requireTouchId, boolean blockPinFallback,
                                                boolean osLogon, long validSeconds) {
        return queuePush(store, pkey, "login", service, ipAddress, location, stepUpDigits, requireTouchId, blockPinFallback, osLogon, null, validSeconds);
    }

    /**
     * As above; a request of another auth type than "login" (type, which its screens name), with the
     * integration's own rows (pushInfo: label and value pairs, or null) shown beside its attributes.
     */
    public static Map<String, String> queuePush(Store store, String pkey, String type, String service, String ipAddress, String location,
                                                Integer stepUpDigits, boolean requireTouchId, boolean blockPinFallback,
                                                boolean osLogon, List<List<String>> pushInfo, long validSeconds) {
        long now = System.currentTimeMillis() / 1000;
        return store.update(state -> {
            Store.Device device = device(state, pkey);
            Store.Transaction tx = new Store.Transaction();
            tx.urgid = random(20);
            tx.txid = random(20);
            tx.pkey = device.pkey;
            tx.type = type;
            tx.pushInfo = pushInfo;
            tx.service = service;
            tx.username = device.user;
            tx.ipAddress = ipAddress;
            tx.location = location;
            tx.time = now;
            tx.expiration = now + validSeconds;
            tx.requireTouchId = requireTouchId;
            tx.blockPinFallback = blockPinFallback;
            if (osLogon) {
                // The service names the computer; a computer keeps its logon id from one logon to the next.
                tx.txid = UUID.randomUUID().toString();
                tx.computer = service;
                tx.osLogonId = state.computers.computeIfAbsent(service, name -> {
                    Store.Computer computer = new Store.Computer();
                    computer.logonId = random(20);
                    return computer;
                }).logonId;
            }
            if (stepUpDigits != null) {
                tx.stepUpDigits = stepUpDigits;
                StringBuilder digits = new StringBuilder();
                for (int i = 0; i < stepUpDigits; i++) {
                    digits.append(RANDOM.nextInt(10));
                }
                tx.stepUpCode = digits.toString();
            }
            state.transactions.put(tx.urgid, tx);
            Map<String, String> data = new LinkedHashMap<>();
            data.put("pkey", device.pkey);
            data.put("urgid", tx.urgid);
            data.put("payload", "push");
            data.put("message", "Login request: " + service);
            data.put("contains_step_up_code", String.valueOf(stepUpDigits != null));
            data.put("require_touch_id", String.valueOf(requireTouchId));
            data.put("is_pwl_os_logon", String.valueOf(osLogon));
            return send(state, device, data);
        });
    }

    /**
     * Starts a login at a protected service whose page sends the user to the app (inline auth) rather
     * than pushing: the login's transaction waits for the device's trusted_endpoint call, which the
     * page's link (returned, with address host:port) asks the app to make.
     */
    public static String queueInlineAuth(Store store, String address, String pkey, String service, String ipAddress,
                                         String location, long validSeconds) {
        long now = System.currentTimeMillis() / 1000;
        return store.update(state -> {
            Store.Device device = device(state, pkey);
            Store.Transaction tx = new Store.Transaction();
            tx.urgid = random(20);
            tx.txid = UUID.randomUUID().toString();
            tx.pkey = device.pkey;
            tx.type = "login";
            tx.service = service;
            tx.username = device.user;
            tx.ipAddress = ipAddress;
            tx.location = location;
            tx.time = now;
            tx.expiration = now + validSeconds;
            tx.inline = true;
            state.transactions.put(tx.urgid, tx);
            return "duotrustedendpoints://" + address + "/?akey=" + device.akey + "&pkey=" + device.pkey
                    + "&txid=" + tx.txid + "&ts=" + now + "&tma_flow=true";
        });
    }

    /** Queues a security alert (a change to the user's account) for the device; returns its push message's data. */
    public static Map<String, String> queueAlert(Store store, String pkey, String changeType, String factorName, String factorType,
                                                 String ipAddress, String location, boolean canLockOut, long validSeconds) {
        return queueAlert(store, pkey, changeType, factorName, factorType, ipAddress, location, canLockOut, null, validSeconds);
    }

    /** As above; of a change made at an SSO login, with the email address submitted there (ssoEmail, or null). */
    public static Map<String, String> queueAlert(Store store, String pkey, String changeType, String factorName, String factorType,
                                                 String ipAddress, String location, boolean canLockOut, String ssoEmail, long validSeconds) {
        long now = System.currentTimeMillis();
        return store.update(state -> {
            Store.Device device = device(state, pkey);
            Store.Alert alert = new Store.Alert();
            alert.id = random(20);
            alert.pkey = device.pkey;
            alert.changeType = changeType;
            alert.time = now / 1000f;
            alert.username = device.user;
            alert.authFactorName = factorName;
            alert.authFactorType = factorType;
            alert.ipAddress = ipAddress;
            alert.location = location;
            alert.canPerformSelfLockout = canLockOut;
            alert.ssoEmail = ssoEmail;
            if (changeType.equals("identity_verification")) {
                alert.identityVerificationId = "inq_" + random(20);
            }
            alert.expiration = now / 1000 + validSeconds;
            state.alerts.put(alert.id, alert);
            Map<String, String> data = new LinkedHashMap<>();
            data.put("pkey", device.pkey);
            data.put("deviceChangeNotiId", alert.id);
            data.put("change_type", changeType);
            data.put("message", "Change to your account: " + changeType.replace('_', ' '));
            return send(state, device, data);
        });
    }

    /** Asks the device for new keys: its next device/info says new_keys_required. */
    public static void requireNewKeys(Store store, String pkey) {
        store.update(state -> device(state, pkey).newKeysRequired = true);
    }

    /** The pkey of the user's latest device. */
    public static String pkeyOf(Store store, String user) {
        String pkey = null;
        for (Store.Device device : store.read().devices.values()) {
            if (device.user.equals(user)) {
                pkey = device.pkey;
            }
        }
        if (pkey == null) {
            throw new IllegalArgumentException("no device of user " + user);
        }
        return pkey;
    }

    private static Store.Device device(Store.State state, String pkey) {
        Store.Device device = state.devices.get(pkey);
        if (device == null) {
            throw new IllegalArgumentException("no device " + pkey);
        }
        return device;
    }

    private static Map<String, String> send(Store.State state, Store.Device device, Map<String, String> data) {
        // The message is only added to the state's outbox, where printMessage finds and prints it
        // for the push and alert commands. The real service delivers it to the phone through
        // Firebase Cloud Messaging.
        Store.Message message = new Store.Message();
        message.token = device.pushToken;
        message.pkey = device.pkey;
        message.sent = System.currentTimeMillis();
        message.data = data;
        state.outbox.add(message);
        return data;
    }

    // ---------------------------------------------------------------------------------------------
    // The HTTPS API
    // ---------------------------------------------------------------------------------------------

    /** A refusal, answered as the app's DuoError reads it: HTTP status code/100 and {stat, code, message}. */
    static final class Refusal extends Exception {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class Request {
        String method;
        String path;
        String host;
        Map<String, String> query;
        Map<String, String> form;
        /** What the app signs: the form when there is one, else the query. */
        Map<String, String> signed;
        String authorization;
        String date;
        String pkey;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request();
        int status;
        JsonObject reply;
        try {
            request.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            request.path = exchange.getRequestURI().getRawPath();
            String hostHeader = exchange.getRequestHeaders().getFirst("Host");
            request.host = hostHeader == null ? host : hostHeader.replaceFirst(":\\d+$", "");
            request.query = parse(exchange.getRequestURI().getRawQuery(), false);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = exchange.getRequestBody().readAllBytes();
            request.form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? parse(new String(body, StandardCharsets.UTF_8), true) : null;
            request.signed = request.form != null ? request.form : request.query;
            request.authorization = exchange.getRequestHeaders().getFirst("Authorization");
            request.date = exchange.getRequestHeaders().getFirst("x-duo-date");
            Object[] result = store.update(state -> {
                try {
                    return new Object[]{200, ok(route(state, request))};
                } catch (Refusal refusal) {
                    JsonObject error = new JsonObject();
                    error.addProperty("stat", "FAIL");
                    error.addProperty("code", refusal.code);
                    error.addProperty("message", refusal.getMessage());
                    JsonObject help = OrganisationPolicy.helpLink(state, request.pkey, request.path, refusal.code);
                    if (help != null) {
                        error.add("help_link", help);
                    }
                    return new Object[]{refusal.code / 100, error};
                }
            });
            status = (Integer) result[0];
            reply = (JsonObject) result[1];
        } catch (RuntimeException e) {
            reply = new JsonObject();
            reply.addProperty("stat", "FAIL");
            reply.addProperty("code", 50001);
            reply.addProperty("message", "Unknown internal server error");
            status = 500;
        }
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("time", System.currentTimeMillis());
        entry.put("method", request.method);
        entry.put("path", request.path);
        entry.put("pkey", request.pkey);
        entry.put("params", request.signed);
        entry.put("status", status);
        entry.put("reply", reply);
        store.record(entry);
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject ok(JsonObject response) {
        JsonObject reply = new JsonObject();
        reply.addProperty("stat", "OK");
        if (response != null) {
            reply.add("response", response);
        }
        return reply;
    }

    private JsonObject route(Store.State state, Request request) throws Refusal {
        String path = request.path;
        String method = request.method;
        if (path.startsWith("/push/v2/activation/") && method.equals("POST")) {
            return activate(state, request, path.substring("/push/v2/activation/".length()));
        }
        String device = "/push/v2/device/";
        if (!path.startsWith(device)) {
            throw new Refusal(40400, "Not found");
        }
        String[] parts = path.substring(device.length()).split("/", 2);
        String call = parts[0] + " " + method;
        String id = parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : null;
        Store.Device d = authenticate(state, request, parts[0]);
        switch (id == null ? call : call + " id") {
            case "info GET":
                return info(state, d, request);
            case "registration POST":
                d.pushToken = required(request, "token");
                return null;
            case "key_check GET":
                return null;
            case "key_rotation POST":
                return rotateKey(d, required(request, "pubkey"));
            case "key_rotation DELETE":
                if (d.refusesRotationConfirmation) {
                    throw new Refusal(40002, "Invalid request parameters");
                }
                d.publicKey = d.rotationPublicKey;
                d.pkpush = request.signed.getOrDefault("pkpush", d.pkpush);
                d.hotpSecret = d.rotationHotpSecret;
                d.rotationPublicKey = null;
                d.rotationHotpSecret = null;
                d.newKeysRequired = false;
                return null;
            case "transactions GET":
                return transactions(state, d);
            case "transactions GET id":
                return transaction(state, d, id, request);
            case "transactions POST id":
                return answer(state, d, id, request);
            case "trusted_endpoint POST":
                return trustedEndpoint(state, d, request);
            case "change_notifications GET":
                return alerts(state, d);
            case "change_notifications GET id":
                return alertJson(alert(state, d, id));
            case "change_notifications POST id":
                return answerAlert(state, d, id, request);
            case "instant_restore_enroll POST":
                d.instantRestoreNonce = request.signed.get("nonce");
                d.instantRestorePublicKey = request.signed.get("pubkey");
                d.instantRestoreRevokedAt = 0;
                return null;
            case "instant_restore_start POST":
                d.instantRestoreToken = required(request, "ir_reactivation_token");
                return null;
            case "instant_restore_reactivate POST":
            case "instant_restore_android_reactivate POST":
                return restore(state, d, request);
            case "reactivation POST": {
                String link = "duo:" + newCode(state, request.host + ":" + port(), d.user, d.customer, d.instantRestore, 3_600_000L);
                d.reactivationCode = link;
                state.codes.get(link.substring("duo:".length(), link.indexOf('-'))).reactivatesPkey = d.pkey;
                JsonObject response = new JsonObject();
                response.addProperty("reactivation_url", ReactivationPage.url(request.host + ":" + port(), link));
                return response;
            }
            case "safetynet_check POST":
            case "play_integrity_check POST":
                Attestation.record(d, parts[0], request.signed);
                return null;
            case "mdm_checkin POST":
                d.mdmCheckIn = new LinkedHashMap<>(request.signed);
                return null;
            case "instant_restore_revoke POST":
                d.instantRestoreRevokedAt = System.currentTimeMillis();
                return null;
            case "instant_restore_revoke GET": {
                JsonObject response = new JsonObject();
                // A revoked device may still be restored until a day after the revocation; 0: not revoked.
                response.addProperty("revocation_deadline", d.instantRestoreRevokedAt == 0 ? 0 : (d.instantRestoreRevokedAt + 86_400_000L) / 1000.0);
                return response;
            }
            default:
                throw new Refusal(40400, "Not found");
        }
    }

    private JsonObject activate(Store.State state, Request request, String code) throws Refusal {
        Store.Code entry = state.codes.get(code);
        if (entry == null || entry.activatedPkey != null || entry.expires < System.currentTimeMillis()) {
            throw new Refusal(40403, "Unknown activation code");
        }
        Store.Device device = new Store.Device();
        device.publicKey = required(request, "pubkey");
        device.pkpush = required(request, "pkpush");
        try {
            Auth.publicKey(device.publicKey);
        } catch (Exception e) {
            throw new Refusal(40001, "Missing required request parameters");
        }
        device.pkey = entry.reactivatesPkey != null ? entry.reactivatesPkey : "DP" + random(18).toUpperCase(Locale.ROOT);
        device.akey = "DA" + random(18).toUpperCase(Locale.ROOT);
        device.user = entry.user;
        device.customer = entry.customer;
        device.pushToken = request.signed.get("token");
        device.hotpSecret = random(32).toLowerCase(Locale.ROOT);
        device.reactivationToken = random(32);
        device.instantRestore = entry.instantRestore;
        device.activated = System.currentTimeMillis();
        state.devices.put(device.pkey, device);
        entry.activatedPkey = device.pkey;
        request.pkey = device.pkey;
        JsonObject response = new JsonObject();
        response.addProperty("pkey", device.pkey);
        response.addProperty("akey", device.akey);
        response.addProperty("hotp_secret", device.hotpSecret);
        response.addProperty("customer_name", device.customer);
        response.addProperty("reactivation_token", device.reactivationToken);
        Organisation.addTo(response, state, device, request.signed);
        return response;
    }

    /** The device of the request's credentials, its signature checked with the key the call is signed with. */
    private Store.Device authenticate(Store.State state, Request request, String call) throws Refusal {
        String[] credentials = Auth.credentials(request.authorization);
        if (credentials == null) {
            throw new Refusal(40101, "Missing request credentials");
        }
        request.pkey = credentials[0];
        Store.Device device = state.devices.get(credentials[0]);
        if (device == null) {
            throw new Refusal(40102, "Invalid pkey in request credentials");
        }
        if (!Auth.dateInRange(request.date, System.currentTimeMillis())) {
            throw new Refusal(40105, "Request date out of range");
        }
        boolean valid;
        if (call.equals("reactivation") || call.equals("instant_restore_android_reactivate")) {
            // Signed with a token the device was given (activation) or gave (instant_restore_start).
            String token = call.equals("reactivation") ? device.reactivationToken : device.instantRestoreToken;
            valid = Auth.verifyHmac(token, request.path, credentials[1]);
        } else {
            // Confirming a key rotation (and checking the new key) is signed with the new key; a
            // restore with the instant-restore key the device enrolled.
            String key = call.equals("key_check") || (call.equals("key_rotation") && request.method.equals("DELETE"))
                    ? device.rotationPublicKey
                    : call.equals("instant_restore_reactivate") ? device.instantRestorePublicKey : device.publicKey;
            String pkpush = request.signed.getOrDefault("pkpush", device.pkpush);
            String canonical = Auth.canonical(request.date, request.method, request.host, request.path, request.signed);
            valid = key != null && Auth.verify(key, pkpush, canonical, credentials[1]);
        }
        if (!valid) {
            throw new Refusal(40103, "Invalid signature in request credentials");
        }
        return device;
    }

    private static JsonObject info(Store.State state, Store.Device d, Request request) {
        JsonObject response = new JsonObject();
        response.addProperty("pkey", d.pkey);
        response.addProperty("akey", d.akey);
        response.addProperty("customer_name", d.customer);
        response.addProperty("urg_token", d.pushToken);
        response.addProperty("new_keys_required", d.newKeysRequired ? 1 : 0);
        response.addProperty("has_device_change_feature", true);
        response.addProperty("reactivation_token", d.reactivationToken);
        response.addProperty("auth_mute_duration", d.authMuteDuration);
        Organisation.addTo(response, state, d, request.signed);
        Attestation.ask(state, d, response);
        return response;
    }

    private static JsonObject rotateKey(Store.Device d, String publicKey) throws Refusal {
        String secret = random(32).toLowerCase(Locale.ROOT);
        byte[] encrypted;
        try {
            Cipher cipher = Cipher.getInstance("RSA/NONE/OAEPWithSHA1AndMGF1Padding", Auth.BC);
            cipher.init(Cipher.ENCRYPT_MODE, Auth.publicKey(publicKey));
            encrypted = cipher.doFinal(secret.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new Refusal(40001, "Missing required request parameters");
        }
        d.rotationPublicKey = publicKey;
        d.rotationHotpSecret = secret;
        JsonObject response = new JsonObject();
        response.addProperty("pkey", d.pkey);
        response.addProperty("encrypted_hotp_secret", Base64.getEncoder().encodeToString(encrypted));
        return response;
    }

    /**
     * A restore on a new phone: with the instant-restore nonce the device enrolled, it moves to the new
     * phone's push key and token, enrolls the next nonce (and key), and gets a new OTP secret, encrypted
     * for the new key.
     */
    private static JsonObject restore(Store.State state, Store.Device d, Request request) throws Refusal {
        if (d.instantRestoreNonce == null || !d.instantRestoreNonce.equals(required(request, "nonce"))) {
            throw new Refusal(40103, "Invalid signature in request credentials");
        }
        String publicKey = required(request, "pubkey");
        JsonObject response = rotateKey(d, publicKey);
        d.publicKey = publicKey;
        d.hotpSecret = d.rotationHotpSecret;
        d.rotationPublicKey = null;
        d.rotationHotpSecret = null;
        d.pushToken = request.signed.get("token");
        d.instantRestoreNonce = required(request, "new_ir_nonce");
        d.instantRestorePublicKey = request.signed.get("new_ir_pubkey");
        d.instantRestoreToken = null;
        d.restores++;
        response.add("encrypted_hotp_key", response.remove("encrypted_hotp_secret"));
        response.addProperty("use_totp", Organisation.useTotp(state, d));
        return response;
    }

    private static JsonObject transactions(Store.State state, Store.Device d) {
        JsonArray list = new JsonArray();
        long now = System.currentTimeMillis() / 1000;
        for (Store.Transaction tx : state.transactions.values()) {
            if (tx.pkey.equals(d.pkey) && tx.status.equals("pending") && tx.expiration > now && (!tx.inline || tx.fetched)) {
                tx.fetched = true;
                list.add(transactionJson(state, tx));
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("current_time", now);
        response.add("transactions", list);
        return response;
    }

    private static Store.Transaction pending(Store.State state, Store.Device d, String urgid) throws Refusal {
        Store.Transaction tx = state.transactions.get(urgid);
        if (tx == null || !tx.pkey.equals(d.pkey) || !tx.status.equals("pending") || tx.expiration <= System.currentTimeMillis() / 1000) {
            throw new Refusal(40402, "Unknown transaction");
        }
        return tx;
    }

    private static JsonObject transaction(Store.State state, Store.Device d, String urgid, Request request) throws Refusal {
        Store.Transaction tx = pending(state, d, urgid);
        tx.fetched = true;
        JsonObject response = new JsonObject();
        response.addProperty("current_time", System.currentTimeMillis() / 1000);
        response.add("transaction", transactionJson(state, tx));
        return response;
    }

    /**
     * The app's call for an inline auth whose link named this device: the login's transaction, which
     * the device then shows and answers as a login request; or, where the organisation's policy hands it
     * no login request (OrganisationPolicy), whether the device is trusted and the login let through.
     */
    private static JsonObject trustedEndpoint(Store.State state, Store.Device d, Request request) throws Refusal {
        String txid = required(request, "txid");
        for (Store.Transaction tx : state.transactions.values()) {
            if (tx.inline && tx.txid.equals(txid) && tx.pkey.equals(d.pkey)) {
                Store.Transaction login = pending(state, d, tx.urgid);
                boolean trusted = OrganisationPolicy.trusted(state, d, request.signed);
                JsonObject response = new JsonObject();
                response.addProperty("current_time", System.currentTimeMillis() / 1000);
                response.addProperty("trusted_endpoint", trusted);
                boolean handedOver = OrganisationPolicy.handsOverLoginRequest(state, d, login, trusted);
                response.addProperty("bypass_auth", login.status.equals("bypassed"));
                if (!handedOver) {
                    return response;
                }
                login.fetched = true;
                response.addProperty("urgid", login.urgid);
                response.add("transaction", transactionJson(state, login));
                return response;
            }
        }
        throw new Refusal(40402, "Unknown transaction");
    }

    private static JsonObject transactionJson(Store.State state, Store.Transaction tx) {
        JsonObject json = new JsonObject();
        json.addProperty("urgid", tx.urgid);
        json.addProperty("txid", tx.txid);
        json.addProperty("type", tx.type);
        json.addProperty("summary", tx.service);
        json.addProperty("expiration", tx.expiration);
        JsonArray attributes = new JsonArray();
        attributes.add(pairs("Organization", state.devices.get(tx.pkey).customer, "Integration", tx.service));
        attributes.add(pairs("Username", tx.username, "IP Address", tx.ipAddress, "Location", tx.location,
                "Time", String.valueOf(tx.time)));
        if (tx.pushInfo != null) {
            attributes.add(GSON.toJsonTree(tx.pushInfo));
        }
        json.add("attributes", attributes);
        json.addProperty("require_touch_id", tx.requireTouchId);
        json.addProperty("block_biometric_pin_fallback", tx.blockPinFallback);
        json.addProperty("pwl_os_logon_id", tx.osLogonId);
        if (tx.stepUpDigits != null) {
            JsonObject info = new JsonObject();
            info.addProperty("num_digits", tx.stepUpDigits);
            json.add("step_up_code_info", info);
        }
        return json;
    }

    private static JsonArray pairs(String... keysAndValues) {
        JsonArray pairs = new JsonArray();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                JsonArray pair = new JsonArray();
                pair.add(keysAndValues[i]);
                pair.add(keysAndValues[i + 1]);
                pairs.add(pair);
            }
        }
        return pairs;
    }

    private static JsonObject answer(Store.State state, Store.Device d, String urgid, Request request) throws Refusal {
        Store.Transaction tx = pending(state, d, urgid);
        String answer = required(request, "answer");
        if (!answer.equals("approve") && !answer.equals("deny") && !answer.equals("fraud")) {
            throw new Refusal(40001, "Missing required request parameters");
        }
        tx.answer = new LinkedHashMap<>(request.signed);
        tx.answered = System.currentTimeMillis();
        if (answer.equals("approve") && tx.stepUpCode != null && !tx.stepUpCode.equals(request.signed.get("step_up_code"))) {
            // The login is refused, as the code typed doesn't match the one its page showed.
            tx.status = "incorrect_step_up_code";
            throw new Refusal(40032, "Incorrect verification code");
        }
        tx.status = answer;
        JsonObject reply = answer.equals("approve") ? Remediation.required(state, d, request.signed) : null;
        if (reply != null) {
            // The organisation's policy refuses the login from this phone: the reply tells how to remedy it.
            tx.status = "remediation";
            return reply;
        }
        reply = new JsonObject();
        if (answer.equals("approve") && tx.osLogonId != null) {
            // An approved passwordless logon: the computer's secret for it, which the phone keeps and sends with later
            // approvals; the one it sends is checked against the one the computer issued.
            Store.Computer computer = state.computers.get(tx.computer);
            if (computer.secret != null) {
                tx.osLogonSecretMatches = computer.secret.equals(request.signed.get("pwl_os_logon_encrypted_secret"));
            } else {
                computer.secret = random(32);
            }
            tx.osLogonSecret = computer.secret;
            reply.addProperty("pwl_os_logon_id", tx.osLogonId);
            reply.addProperty("pwl_os_logon_encrypted_secret", tx.osLogonSecret);
        }
        return reply;
    }

    private static JsonObject alerts(Store.State state, Store.Device d) {
        JsonArray list = new JsonArray();
        long now = System.currentTimeMillis() / 1000;
        for (Store.Alert alert : state.alerts.values()) {
            if (alert.pkey.equals(d.pkey) && alert.status.equals("pending") && alert.expiration > now) {
                list.add(alertJson(alert));
            }
        }
        JsonObject response = new JsonObject();
        response.add("notifications", list);
        return response;
    }

    private static Store.Alert alert(Store.State state, Store.Device d, String id) throws Refusal {
        Store.Alert alert = state.alerts.get(id);
        if (alert == null || !alert.pkey.equals(d.pkey) || !alert.status.equals("pending") || alert.expiration <= System.currentTimeMillis() / 1000) {
            throw new Refusal(40405, "Unknown change notification");
        }
        return alert;
    }

    private static JsonObject alertJson(Store.Alert alert) {
        JsonObject info = new JsonObject();
        info.addProperty("time", alert.time);
        info.addProperty("username", alert.username);
        info.addProperty("location", alert.location);
        info.addProperty("ip_address", alert.ipAddress);
        info.addProperty("auth_factor_name", alert.authFactorName);
        info.addProperty("auth_factor_type", alert.authFactorType);
        info.addProperty("can_perform_self_lockout", alert.canPerformSelfLockout);
        info.addProperty("identity_verification_id", alert.identityVerificationId);
        info.addProperty("sso_submitted_email_address", alert.ssoEmail);
        JsonObject json = new JsonObject();
        json.addProperty("notification_expiration", alert.expiration);
        json.addProperty("change_type", alert.changeType);
        json.addProperty("notification_id", alert.id);
        json.add("notification_info", info);
        return json;
    }

    private static JsonObject answerAlert(Store.State state, Store.Device d, String id, Request request) throws Refusal {
        Store.Alert alert = alert(state, d, id);
        String answer = required(request, "answer");
        if (!answer.equals("valid") && !answer.equals("fraud")) {
            throw new Refusal(40001, "Missing required request parameters");
        }
        alert.status = answer;
        alert.answer = new LinkedHashMap<>(request.signed);
        alert.answered = System.currentTimeMillis();
        return null;
    }

    private static String required(Request request, String name) throws Refusal {
        String value = request.signed.get(name);
        if (value == null) {
            throw new Refusal(40001, "Missing required request parameters");
        }
        return value;
    }

    /** Form (repeated names: the last value) or query (repeated names: the first value) parameters, decoded. */
    private static Map<String, String> parse(String raw, boolean lastWins) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (lastWins || !params.containsKey(name)) {
                params.put(name, value);
            }
        }
        return params;
    }

    private static String random(int length) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < length; i++) {
            s.append(ALPHANUMERIC.charAt(RANDOM.nextInt(ALPHANUMERIC.length())));
        }
        return s.toString();
    }

    // ---------------------------------------------------------------------------------------------
    // Command line
    // ---------------------------------------------------------------------------------------------

    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.err.println("usage: serve | code | push | inline | alert | org | rotate | state | requests | trust  (see DuoService.java)");
            System.exit(2);
        }
        Map<String, String> options = new LinkedHashMap<>();
        List<String> flags = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            if (!args[i].startsWith("--")) {
                throw new IllegalArgumentException("unexpected " + args[i]);
            }
            String name = args[i].substring(2);
            if (name.equals("lockout") || name.equals("instant-restore") || name.equals("require-touch-id") || name.equals("block-pin-fallback")
                    || name.equals("os-logon")) {
                flags.add(name);
            } else {
                options.put(name, args[++i]);
            }
        }
        Path stateDir = Paths.get(options.getOrDefault("state", System.getProperty("duo.service.state", "duo-service-state")));
        Store store = new Store(stateDir);
        switch (args[0]) {
            case "serve": {
                DuoService service = start(stateDir, stateDir, options.getOrDefault("host", "localhost"),
                        Integer.parseInt(options.getOrDefault("port", "8443")));
                System.out.println("Duo service stand-in listening on https://" + service.address() + " (state " + stateDir.toAbsolutePath() + ")");
                Thread.currentThread().join();
                break;
            }
            case "code": {
                String address = options.containsKey("port")
                        ? options.getOrDefault("host", "localhost") + ":" + options.get("port") : store.read().address;
                if (address == null) {
                    throw new IllegalArgumentException("no address: start the server first, or give --host and --port");
                }
                String code = newCode(store, address, options.getOrDefault("user", "user"), options.getOrDefault("customer", "Acme"),
                        flags.contains("instant-restore"), Long.parseLong(options.getOrDefault("valid-minutes", "60")) * 60_000L);
                System.out.println("activation link: duo:" + code);
                System.out.println("activation code: " + code);
                break;
            }
            case "push": {
                Integer digits = options.containsKey("step-up") ? Integer.valueOf(options.get("step-up")) : null;
                List<List<String>> pushInfo = null;
                if (options.containsKey("push-info")) {
                    pushInfo = new ArrayList<>();
                    for (String pair : options.get("push-info").split(",")) {
                        int eq = pair.indexOf('=');
                        pushInfo.add(List.of(pair.substring(0, eq), pair.substring(eq + 1)));
                    }
                }
                Map<String, String> data = queuePush(store, pkey(store, options), options.getOrDefault("type", "login"),
                        options.getOrDefault("service", "Acme VPN"), options.getOrDefault("ip", "192.0.2.10"),
                        options.getOrDefault("location", "Anytown"), digits, flags.contains("require-touch-id"),
                        flags.contains("block-pin-fallback"), flags.contains("os-logon"), pushInfo,
                        Long.parseLong(options.getOrDefault("valid-seconds", "300")));
                printMessage(store, data, "urgid");
                Store.Transaction tx = store.read().transactions.get(data.get("urgid"));
                if (tx.osLogonId != null) {
                    // What the computer needs to offer the logon's code over Bluetooth (DuoServiceRun plays it).
                    System.out.println("computer " + tx.computer + ": Bluetooth service " + tx.txid + ", logon id " + tx.osLogonId);
                }
                break;
            }
            case "inline": {
                String address = store.read().address;
                if (address == null) {
                    throw new IllegalArgumentException("no address: start the server first");
                }
                System.out.println("login page's link to the app: " + queueInlineAuth(store, address, pkey(store, options),
                        options.getOrDefault("service", "Acme VPN"), options.getOrDefault("ip", "192.0.2.10"),
                        options.getOrDefault("location", "Anytown"), Long.parseLong(options.getOrDefault("valid-seconds", "300"))));
                break;
            }
            case "alert": {
                String type = options.getOrDefault("type", "new_auth_device");
                // An identity verification names no authentication factor.
                boolean verification = type.equals("identity_verification");
                Map<String, String> data = queueAlert(store, pkey(store, options), type,
                        options.getOrDefault("factor", verification ? null : "New phone"), options.getOrDefault("factor-type", verification ? null : "phone"),
                        options.getOrDefault("ip", "192.0.2.10"), options.getOrDefault("location", "Anytown"), flags.contains("lockout"),
                        options.get("sso-email"), Long.parseLong(options.getOrDefault("valid-seconds", "3600")));
                printMessage(store, data, "deviceChangeNotiId");
                break;
            }
            case "org": {
                // org --customer NAME --set key=value[,key=value...]: the organisation's settings (see Store.Customer).
                Map<String, String> settings = new LinkedHashMap<>();
                if (options.containsKey("set")) {
                    for (String pair : options.get("set").split(",")) {
                        int eq = pair.indexOf('=');
                        settings.put(pair.substring(0, eq), pair.substring(eq + 1));
                    }
                }
                System.out.println(GSON.toJson(organisation(store, options.getOrDefault("customer", "Acme"), settings)));
                break;
            }
            case "rotate":
                requireNewKeys(store, pkey(store, options));
                System.out.println("new keys required of " + pkey(store, options));
                break;
            case "state":
                System.out.println(Store.GSON.toJson(store.read()));
                break;
            case "requests":
                store.requests().forEach(System.out::println);
                break;
            case "trust":
                Certificates.of(stateDir).writeTrustStore(Paths.get(options.get("bundled")), Paths.get(options.get("out")));
                System.out.println("trust store with the stand-in's CA: " + options.get("out"));
                break;
            default:
                throw new IllegalArgumentException("unknown command " + args[0]);
        }
    }

    private static String pkey(Store store, Map<String, String> options) {
        return options.containsKey("pkey") ? options.get("pkey") : pkeyOf(store, options.getOrDefault("user", "user"));
    }

    private static void printMessage(Store store, Map<String, String> data, String idKey) {
        Store.State state = store.read();
        for (Store.Message message : state.outbox) {
            if (message.data.get(idKey) != null && message.data.get(idKey).equals(data.get(idKey))) {
                JsonObject fcm = new JsonObject();
                fcm.addProperty("to", message.token);
                fcm.add("data", GSON.toJsonTree(message.data));
                System.out.println(GSON.toJson(fcm));
            }
        }
        String urgid = data.get("urgid");
        if (urgid != null && state.transactions.get(urgid).stepUpCode != null) {
            System.out.println("verification code shown on the login page: " + state.transactions.get(urgid).stepUpCode);
        }
    }
}
