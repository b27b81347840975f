// Stand-in for Google Drive (the Drive v3 API that google-api-services-drive calls for the app's backup:
// pelrozo/DriveFileFinder, DriveBackupStore, DriveManager). Google's servers can't be had here, so this
// small HTTP server on this machine answers those calls from its own state: files listed by name
// (q "name = '...'") in a space (spaces=appDataFolder), created and updated with their content and
// appProperties (resumable uploads, as the client sends them), read (alt=media) and deleted. Files are
// kept per Google account, which it reads from the bearer token the Google-token stand-in
// (stubs/com/google/android/gms/auth/GoogleAuthUtil) made, with the grant (the user's consent on that
// phone) the token was made under; once the account's access is revoked, the tokens of every grant seen
// until then are refused (401), and a write beyond the account's quota fails storageQuotaExceeded (403).
// The app reaches it when the system property drive.root.url names it (http://localhost:PORT/).
// Commands (java driveservice.DriveService):
//   serve [--host H] [--port N]           start the server (default localhost:8444)
//   files --account A                     print the account's files (name, size, appProperties)
//   quota --account A --bytes N           set the account's storage quota ("Drive full" when used up)
//   revoke --account A                    refuse the tokens of the account's grants so far ("access lost")
// Every command takes --state DIR (default: the drive.service.state property, else ./drive-service-state).
package driveservice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * Answers only part of Drive v3: resumable uploads, listing by exact name, get, media download and
 * delete. Other calls Drive accepts get 404 here or are answered differently.
 */
public final class DriveService {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final long DEFAULT_QUOTA = 15L << 30;
    private static final Pattern NAME_QUERY = Pattern.compile("\\s*name\\s*=\\s*'((?:[^'\\\\]|\\\\.)*)'\\s*");
    private static final Pattern RANGE = Pattern.compile("bytes (?:(\\d+)-(\\d+)|\\*)/(\\d+|\\*)");

    private final HttpServer server;
    private final Path stateDir;
    private final String host;
    /** Resumable uploads begun and not yet complete, by upload id: the account, file id (null: create), metadata, bytes so far. */
    private final Map<String, Object[]> uploads = new HashMap<>();

    private DriveService(HttpServer server, Path stateDir, String host) {
        this.server = server;
        this.stateDir = stateDir;
        this.host = host;
    }

    public static DriveService start(Path stateDir, String host, int port) throws IOException {
        Files.createDirectories(stateDir);
        HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
        DriveService service = new DriveService(server, stateDir, host);
        server.createContext("/", service::handle);
        server.start();
        return service;
    }

    /** The root URL the app's drive.root.url names. */
    public String rootUrl() {
        return "http://" + host + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    // ---------------------------------------------------------------------------------------------
    // Commands (also called in-process by the app's tests)
    // ---------------------------------------------------------------------------------------------

    public static synchronized JsonArray files(Path stateDir, String account) {
        return account(load(stateDir), account).getAsJsonArray("files");
    }

    public static synchronized void quota(Path stateDir, String account, long bytes) {
        JsonObject state = load(stateDir);
        account(state, account).addProperty("quota", bytes);
        save(stateDir, state);
    }

    public static synchronized void revoke(Path stateDir, String account) {
        JsonObject state = load(stateDir);
        JsonObject owner = account(state, account);
        owner.add("refused", owner.get("grants").deepCopy());
        save(stateDir, state);
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> options = new HashMap<>();
        for (int i = 1; i + 1 < args.length; i += 2) {
            options.put(args[i], args[i + 1]);
        }
        Path stateDir = Paths.get(options.getOrDefault("--state", System.getProperty("drive.service.state", "drive-service-state")));
        String account = options.get("--account");
        switch (args.length == 0 ? "" : args[0]) {
            case "serve":
                DriveService service = start(stateDir, options.getOrDefault("--host", "localhost"), Integer.parseInt(options.getOrDefault("--port", "8444")));
                System.out.println("Drive stand-in at " + service.rootUrl() + " (state " + stateDir.toAbsolutePath() + ")");
                break;
            case "files":
                for (com.google.gson.JsonElement file : files(stateDir, account)) {
                    JsonObject f = file.getAsJsonObject();
                    System.out.println(f.get("name").getAsString() + "  " + f.get("size").getAsString() + " bytes  " + f.get("appProperties"));
                }
                break;
            case "quota":
                quota(stateDir, account, Long.parseLong(options.get("--bytes")));
                break;
            case "revoke":
                revoke(stateDir, account);
                break;
            default:
                System.err.println("commands: serve [--host H] [--port N] | files --account A | quota --account A --bytes N | revoke --account A  (each with --state DIR)");
                System.exit(2);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // The server
    // ---------------------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        try {
            synchronized (DriveService.class) {
                serve(exchange);
            }
        } catch (RuntimeException e) {
            error(exchange, 400, "badRequest", String.valueOf(e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        // Media is read at download/drive/v3/files/ID?alt=media, as the client asks for it.
        String path = exchange.getRequestURI().getPath().replaceFirst("^/download/drive/", "/drive/");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String method = exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override") != null
                ? exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override") : exchange.getRequestMethod();
        String[] token = token(exchange.getRequestHeaders().getFirst("Authorization"));
        JsonObject state = load(stateDir);
        JsonObject owner = token == null ? null : account(state, token[0]);
        JsonPrimitive grant = token == null ? null : new JsonPrimitive(token[2]);
        if (owner == null || owner.getAsJsonArray("refused").contains(grant)) {
            error(exchange, 401, "authError", "Request had invalid authentication credentials.");
            return;
        }
        if (!owner.getAsJsonArray("grants").contains(grant)) {
            owner.getAsJsonArray("grants").add(grant);
            save(stateDir, state);
        }
        String account = token[0];
        JsonArray files = owner.getAsJsonArray("files");
        // Every upload POST or PATCH opens a resumable session, whatever uploadType the query
        // names. Drive also takes simple media and multipart uploads in a single request.
        if (path.equals("/upload/drive/v3/files") && method.equals("POST") || path.startsWith("/upload/drive/v3/files/") && method.equals("PATCH")) {
            String fileId = path.equals("/upload/drive/v3/files") ? null : path.substring("/upload/drive/v3/files/".length());
            if (fileId != null && find(files, fileId) == null) {
                error(exchange, 404, "notFound", "File not found: " + fileId + ".");
                return;
            }
            String length = exchange.getRequestHeaders().getFirst("X-Upload-Content-Length");
            if (length != null && overQuota(owner, fileId, Long.parseLong(length))) {
                quotaExceeded(exchange);
                return;
            }
            String uploadId = UUID.randomUUID().toString();
            uploads.put(uploadId, new Object[] {account, fileId, GSON.fromJson(new String(body(exchange), StandardCharsets.UTF_8), JsonObject.class), new byte[0]});
            exchange.getResponseHeaders().set("Location", rootUrl() + "upload/drive/v3/files?uploadType=resumable&upload_id=" + uploadId);
            send(exchange, 200, new byte[0], null);
        } else if (path.startsWith("/upload/drive/v3/files") && method.equals("PUT")) {
            upload(exchange, query.get("upload_id"), owner, files, state);
        } else if (path.equals("/drive/v3/files") && method.equals("GET")) {
            list(exchange, query, files);
        } else if (path.startsWith("/drive/v3/files/")) {
            JsonObject file = find(files, path.substring("/drive/v3/files/".length()));
            if (file == null) {
                error(exchange, 404, "notFound", "File not found: " + path.substring("/drive/v3/files/".length()) + ".");
            } else if (method.equals("DELETE")) {
                files.remove(file);
                save(stateDir, state);
                send(exchange, 204, null, null);
            } else if ("media".equals(query.get("alt"))) {
                send(exchange, 200, Base64.getDecoder().decode(file.get("content").getAsString()), file.get("mimeType").getAsString());
            } else {
                // A PATCH to /drive/v3/files/ID without media (a metadata-only update) also ends
                // here. It answers the file unchanged, where Drive would apply the new name or
                // appProperties.
                json(exchange, 200, fields(file, query.get("fields")));
            }
        } else {
            // A POST to /drive/v3/files, which creates a metadata-only file in Drive, gets 404
            // here.
            error(exchange, 404, "notFound", "Not Found");
        }
    }

    /** A chunk of a resumable upload (Content-Range); the last one writes the file and answers it. */
    private void upload(HttpExchange exchange, String uploadId, JsonObject owner, JsonArray files, JsonObject state) throws IOException {
        Object[] upload = uploads.get(uploadId);
        if (upload == null || !upload[0].equals(owner.get("name").getAsString())) {
            error(exchange, 404, "notFound", "Upload not found.");
            return;
        }
        byte[] chunk = body(exchange);
        byte[] sofar = (byte[]) upload[3];
        byte[] content = new byte[sofar.length + chunk.length];
        System.arraycopy(sofar, 0, content, 0, sofar.length);
        System.arraycopy(chunk, 0, content, sofar.length, chunk.length);
        upload[3] = content;
        Matcher range = RANGE.matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Content-Range")));
        if (range.matches() && (range.group(3).equals("*") || Long.parseLong(range.group(3)) > content.length)) {
            exchange.getResponseHeaders().set("Range", "bytes=0-" + (content.length - 1));
            send(exchange, 308, new byte[0], null);
            return;
        }
        uploads.remove(uploadId);
        String fileId = (String) upload[1];
        if (overQuota(owner, fileId, content.length)) {
            quotaExceeded(exchange);
            return;
        }
        JsonObject metadata = (JsonObject) upload[2];
        JsonObject file = fileId == null ? new JsonObject() : find(files, fileId);
        if (fileId == null) {
            file.addProperty("kind", "drive#file");
            file.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
            file.addProperty("name", metadata.has("name") ? metadata.get("name").getAsString() : "Untitled");
            file.add("parents", metadata.has("parents") ? metadata.get("parents") : new JsonArray());
            files.add(file);
        }
        for (String key : new String[] {"name", "mimeType"}) {
            if (metadata.has(key)) {
                file.add(key, metadata.get(key));
            }
        }
        JsonObject properties = file.has("appProperties") ? file.getAsJsonObject("appProperties") : new JsonObject();
        if (metadata.has("appProperties")) {
            metadata.getAsJsonObject("appProperties").entrySet().forEach(e -> properties.add(e.getKey(), e.getValue()));
        }
        file.add("appProperties", properties);
        file.addProperty("size", String.valueOf(content.length));
        file.addProperty("content", Base64.getEncoder().encodeToString(content));
        save(stateDir, state);
        json(exchange, 200, fields(file, null));
    }

    /** files.list: the files of the space whose name the query names, one page at a time. */
    private void list(HttpExchange exchange, Map<String, String> query, JsonArray files) throws IOException {
        // Any q of another form, or no q at all, gets 400 Invalid Value here. Drive takes its full
        // query language and lists without a filter when q is absent.
        Matcher name = NAME_QUERY.matcher(query.getOrDefault("q", ""));
        if (!name.matches()) {
            error(exchange, 400, "invalid", "Invalid Value");
            return;
        }
        String wanted = name.group(1).replaceAll("\\\\(.)", "$1");
        // spaces is compared as a whole string, so "drive,appDataFolder" matches only files
        // outside the app-data folder. Drive would search both spaces.
        String space = query.getOrDefault("spaces", "drive");
        JsonArray matching = new JsonArray();
        for (com.google.gson.JsonElement element : files) {
            JsonObject file = element.getAsJsonObject();
            boolean inAppData = file.getAsJsonArray("parents").contains(new JsonPrimitive("appDataFolder"));
            if (file.get("name").getAsString().equals(wanted) && inAppData == space.equals("appDataFolder")) {
                matching.add(file);
            }
        }
        int start = query.containsKey("pageToken") ? Integer.parseInt(query.get("pageToken")) : 0;
        int size = query.containsKey("pageSize") ? Integer.parseInt(query.get("pageSize")) : 100;
        Matcher inner = Pattern.compile("files\\(([^)]*)\\)").matcher(query.getOrDefault("fields", ""));
        String fields = inner.find() ? inner.group(1) : null;
        JsonObject result = new JsonObject();
        result.addProperty("kind", "drive#fileList");
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(matching.size(), start + size); i++) {
            page.add(fields(matching.get(i).getAsJsonObject(), fields));
        }
        if (start + size < matching.size()) {
            result.addProperty("nextPageToken", String.valueOf(start + size));
        }
        result.add("files", page);
        json(exchange, 200, result);
    }

    // ---------------------------------------------------------------------------------------------

    /** The lines of a bearer token of the Google-token stand-in (account, scope, grant, nonce), or null when it is none. */
    private static String[] token(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        String[] lines;
        try {
            lines = new String(Base64.getUrlDecoder().decode(authorization.substring(7).trim()), StandardCharsets.UTF_8).split("\n");
        } catch (IllegalArgumentException e) {
            return null;
        }
        // A token whose scope lacks Drive is refused with 401 like an unreadable one. Drive
        // answers a valid token with too narrow a scope with 403.
        return lines.length == 4 && lines[1].contains("https://www.googleapis.com/auth/drive") ? lines : null;
    }

    private static JsonObject account(JsonObject state, String name) {
        if (!state.has(name)) {
            JsonObject account = new JsonObject();
            account.addProperty("name", name);
            account.add("files", new JsonArray());
            account.add("grants", new JsonArray());
            account.add("refused", new JsonArray());
            state.add(name, account);
        }
        return state.getAsJsonObject(name);
    }

    private static boolean overQuota(JsonObject owner, String replacedId, long size) {
        long used = size;
        for (com.google.gson.JsonElement file : owner.getAsJsonArray("files")) {
            if (!file.getAsJsonObject().get("id").getAsString().equals(replacedId)) {
                used += file.getAsJsonObject().get("size").getAsLong();
            }
        }
        return used > (owner.has("quota") ? owner.get("quota").getAsLong() : DEFAULT_QUOTA);
    }

    private static JsonObject find(JsonArray files, String id) {
        for (com.google.gson.JsonElement file : files) {
            if (file.getAsJsonObject().get("id").getAsString().equals(id)) {
                return file.getAsJsonObject();
            }
        }
        return null;
    }

    /** The file's fields that the request names (Drive's default ones when it names none). */
    private static JsonObject fields(JsonObject file, String fields) {
        JsonObject out = new JsonObject();
        // Only top-level field names are matched, so fields=* or a nested selection such as
        // appProperties(key) gives an empty object, where Drive returns every field or the
        // subfield. Stored files carry no times, so createdTime or modifiedTime are never
        // returned.
        for (String field : (fields == null ? "kind,id,name,mimeType" : fields).split(",")) {
            if (file.has(field.trim()) && !field.trim().equals("content")) {
                out.add(field.trim(), file.get(field.trim()));
            }
        }
        return out;
    }

    private static JsonObject load(Path stateDir) {
        try {
            Path file = stateDir.resolve("state.json");
            return Files.exists(file) ? GSON.fromJson(Files.readString(file), JsonObject.class) : new JsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void save(Path stateDir, JsonObject state) {
        try {
            Files.createDirectories(stateDir);
            Files.writeString(stateDir.resolve("state.json"), GSON.toJson(state));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static byte[] body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        return in.readAllBytes();
    }

    private static void quotaExceeded(HttpExchange exchange) throws IOException {
        error(exchange, 403, "storageQuotaExceeded", "The user's Drive storage quota has been exceeded.");
    }

    private static void error(HttpExchange exchange, int code, String reason, String message) throws IOException {
        JsonObject detail = new JsonObject();
        detail.addProperty("domain", code == 403 ? "usageLimits" : "global");
        detail.addProperty("reason", reason);
        detail.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(detail);
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        error.add("errors", errors);
        JsonObject body = new JsonObject();
        body.add("error", error);
        json(exchange, code, body);
    }

    private static void json(HttpExchange exchange, int code, JsonObject body) throws IOException {
        send(exchange, code, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(code, body == null || body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
