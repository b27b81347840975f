// Part of the Duo service stand-in (see DuoService): its state, kept as JSON in the state folder so that
// the running server, the commands and a run all read and write the same data; and the record of every
// request it answered (requests.jsonl), so a run can read what the app sent.
package duoservice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class Store {
    static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private static final Gson LINE = new GsonBuilder().disableHtmlEscaping().create();

    /** An activation code issued by the `code` command; used once. */
    public static final class Code {
        public String code;
        public String user;
        public String customer;
        /** The customer has instant restore on: the activated device enrolls for it. */
        public boolean instantRestore;
        public long created;
        public long expires;
        public String activatedPkey;
        /** A reactivation link's code: the device it reactivates, whose pkey the activation keeps. */
        public String reactivatesPkey;
    }

    /** An activated device: its keys, push token and OTP secret. */
    public static final class Device {
        public String pkey;
        public String akey;
        public String user;
        public String customer;
        public String publicKey;
        public String pkpush;
        public String pushToken;
        public String hotpSecret;
        public boolean useTotp;
        public String reactivationToken;
        public long activated;
        /** Set by the `rotate` command; device/info then asks for new keys. */
        public boolean newKeysRequired;
        /** The key and OTP secret of a rotation the device asked for, until it confirms it. */
        public String rotationPublicKey;
        public String rotationPkpush;
        public String rotationHotpSecret;
        /** Set by a test: the service refuses the device's confirmation of a key rotation. */
        public boolean refusesRotationConfirmation;
        public boolean instantRestore;
        public String instantRestoreNonce;
        public String instantRestorePublicKey;
        public long instantRestoreRevokedAt;
        /** The token the device handed over for a restore on a new phone (instant_restore_start). */
        public String instantRestoreToken;
        /** Times the device was moved to a new key by a restore (instant_restore_*reactivate). */
        public int restores;
        /** The activation link issued when the device asked to be reactivated. */
        public String reactivationCode;
        /** The parameters of the device's last MDM check-in (mdm_checkin). */
        public Map<String, String> mdmCheckIn;
        /** Minutes for which a fraud report mutes the account's pushes (device/info: auth_mute_duration). */
        public int authMuteDuration;
        /** Its attestations (safetynet, play_integrity) asked for and received (see Attestation). */
        public Map<String, Attestation.Check> attestations = new LinkedHashMap<>();
    }

    /** A login request queued by the `push` command, and the device's answer to it. */
    public static final class Transaction {
        public String urgid;
        public String txid;
        public String pkey;
        public String type;
        public String service;
        public String username;
        public String ipAddress;
        public String location;
        public long time;
        public long expiration;
        public Integer stepUpDigits;
        public String stepUpCode;
        /** The login asks the user for the phone's second factor (biometrics or screen lock) before approving. */
        public boolean requireTouchId;
        /** With requireTouchId: biometrics only, no fallback to the screen lock's PIN. */
        public boolean blockPinFallback;
        /**
         * Queued by the `inline` command: the login page sends the user to the app with a link (its txid a
         * UUID), and the app gets the transaction through trusted_endpoint, not as a push.
         */
        public boolean inline;
        /**
         * Queued by `push --os-logon`: a passwordless logon at a computer, its logon id; the computer
         * offers the code to approve it over Bluetooth under the txid (a UUID).
         */
        public String osLogonId;
        /** The computer's secret for the approved OS logon, handed to the phone in the answer's reply. */
        public String osLogonSecret;
        /** The computer of the OS logon (its name, the request's service): see State.computers. */
        public String computer;
        /**
         * Of an approved OS logon at a computer that had issued its secret before: whether the secret the
         * phone sent back (pwl_os_logon_encrypted_secret) is that one; null when none was issued yet.
         */
        public Boolean osLogonSecretMatches;
        /**
         * pending, approve, deny, fraud, incorrect_step_up_code or remediation (refused by the organisation's
         * policy); of an inline auth that the organisation's trusted-endpoint policy answered without a login
         * request: bypassed or blocked.
         */
        public String status = "pending";
        public Map<String, String> answer;
        public long answered;
        public boolean fetched;
        /** The integration's own rows (label, value) that the request shows besides its attributes (`push --push-info`). */
        public List<List<String>> pushInfo;
    }

    /** A security alert (change notification) queued by the `alert` command, and its answer. */
    public static final class Alert {
        public String id;
        public String pkey;
        public String changeType;
        public float time;
        public String username;
        public String location;
        public String ipAddress;
        public String authFactorName;
        public String authFactorType;
        public boolean canPerformSelfLockout;
        /** Of an identity_verification alert: the verification (inquiry) the user is asked to complete. */
        public String identityVerificationId;
        public long expiration;
        /** pending, valid or fraud. */
        public String status = "pending";
        public Map<String, String> answer;
        public long answered;
        /** Of a change made at an SSO login: the email address submitted there (`alert --sso-email`). */
        public String ssoEmail;
    }

    /**
     * An organisation (the `customer` of its codes and devices) and its settings, set by the `org` command
     * as key=value; each reply the service computes from them says which keys it reads.
     */
    public static final class Customer {
        public String name;
        public Map<String, String> settings = new LinkedHashMap<>();
    }

    /** A push message as FCM would carry it to the device's token. */
    public static final class Message {
        public String token;
        public String pkey;
        public long sent;
        public Map<String, String> data;
    }

    public static final class State {
        public String address;
        public Map<String, Code> codes = new LinkedHashMap<>();
        public Map<String, Device> devices = new LinkedHashMap<>();
        public Map<String, Transaction> transactions = new LinkedHashMap<>();
        public Map<String, Alert> alerts = new LinkedHashMap<>();
        public List<Message> outbox = new ArrayList<>();
        public Map<String, Customer> customers = new LinkedHashMap<>();
        /** The computers of OS logons (`push --os-logon`), by name. */
        public Map<String, Computer> computers = new LinkedHashMap<>();
    }

    /** A computer with passwordless OS logon: one logon id, and the secret issued at its first approved logon. */
    public static final class Computer {
        public String logonId;
        public String secret;
    }

    private final Path file;
    private final Path lock;
    private final Path log;

    public Store(Path dir) throws IOException {
        Files.createDirectories(dir);
        this.file = dir.resolve("state.json");
        this.lock = dir.resolve("state.lock");
        this.log = dir.resolve("requests.jsonl");
    }

    /** Runs the change on the stored state under the folder's lock and stores the result. */
    public synchronized <T> T update(Function<State, T> change) {
        try (RandomAccessFile raf = new RandomAccessFile(lock.toFile(), "rw");
             FileChannel channel = raf.getChannel();
             FileLock ignored = channel.lock()) {
            State state = Files.exists(file)
                    ? GSON.fromJson(Files.readString(file, StandardCharsets.UTF_8), State.class) : new State();
            T result = change.apply(state);
            Path temp = file.resolveSibling("state.json.tmp");
            Files.writeString(temp, GSON.toJson(state), StandardCharsets.UTF_8);
            Files.move(temp, file, java.nio.file.StandardCopyOption.REPLACE_EXISTING, java.nio.file.StandardCopyOption.ATOMIC_MOVE);
            return result;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public State read() {
        return update(state -> state);
    }

    /** Appends one answered request to requests.jsonl. */
    public synchronized void record(Map<String, Object> entry) {
        try {
            Files.writeString(log, LINE.toJson(entry) + "\n", StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public List<String> requests() throws IOException {
        return Files.exists(log) ? Files.readAllLines(log, StandardCharsets.UTF_8) : new ArrayList<>();
    }
}
