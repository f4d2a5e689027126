/*
 * Serves a fake IPTV backend on loopback: start binds the socket and a daemon acceptor thread,
 * which gives each connection its own daemon thread running serve. Serve reads one request head
 * and body, answers CONNECT itself and passes everything else through route to a Response written
 * with Connection: close. The one running instance sits in a static field guarded by the class
 * lock, and getPort and baseUrl throw until start has run. Data files are read again on every
 * request, so edits under the data directory take effect without a restart.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * StubServer: a stand-in, for tests and local runs, for the Xtream IPTV server the app logs in to
 * and for the app's own panel/config hosts (panel config, version gate, signed domain list,
 * update listings). Written from the callers in the app's code; every answer is computed from the
 * data files in stubs/data/ (xtream.json, api_app_config.json, app_version.json, updates/) and the
 * build's target/stub/ (stub-tls.p12, update.apk).
 *
 * <p>Requests arrive directly ("GET /player_api.php?...") and, because the JVM's proxy settings
 * point the app's hidden hosts here, also in absolute form ("GET http://host/dir/x.php"). Routing:
 * <ul>
 *   <li>/live|movie|series/USER/PASS/ID.EXT: a few bytes of media when the account is usable and
 *       the data has that id with that extension, else 404;</li>
 *   <li>/img/NAME.png: a tiny solid-colour PNG (colour from NAME);</li>
 *   <li>/updates/...: files of stubs/data/updates/ (the directory itself is index.html); an .apk
 *       that index.html lists is the minimal APK of the app's package, version 9.9.9, that the
 *       build links (pom.xml: stub-server-files);</li>
 *   <li>otherwise by the last path segment: player_api.php (Xtream API), api_app_config.php
 *       (panel config), app_version.php (version JSON). The signatures (app_version.sig.php,
 *       any *.sig, *.sig.php) and the signed domain list (dominiosip.php, x.txt) are 404: no key
 *       exists here and none may be made, so the app's checks must fail;</li>
 *   <li>CONNECT (an HTTPS tunnel) gets 502, but for the speed test's two hosts: there the server
 *       runs TLS with the key that the build makes (stub-tls.p12, whose certificate names both
 *       hosts) and answers /__down?bytes=N with N bytes and /files/10Mb.dat with 10 MiB;</li>
 *   <li>anything else 404.</li>
 * </ul>
 * In JSON, "{base}" becomes this server's base URL "http://127.0.0.1:PORT/", "{host}" and
 * "{port}" its host and port. One thread per connection, HTTP/1.1 with Connection: close.
 *
 * <p>Start: {@code java -Dstub.port=8089 [-Dstub.data=DIR] -cp CLASSES:gson.jar stubs.StubServer},
 * or {@link #start(int)} / {@link #stop()} in-process (port 0 = any free port).
 */
public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String HOST = "127.0.0.1";
    /** The speed test's hosts, the only ones whose HTTPS tunnel is opened. */
    private static final List<String> TUNNEL_HOSTS = Arrays.asList("speed.cloudflare.com:443", "proof.ovh.net:443");
    /** Password of the build's stub-tls.p12 (pom.xml: stub-server-files). */
    private static final String TLS_PASSWORD = "stubtls";

    private static StubServer running;

    private final ServerSocket socket;
    private final Path dataDir;
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    private StubServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        this.socket = new ServerSocket();
        this.socket.setReuseAddress(true);
        this.socket.bind(new InetSocketAddress(InetAddress.getByName(HOST), port));
        Thread acceptor = new Thread(this::acceptLoop, "stub-server-" + getLocalPort());
        acceptor.setDaemon(true);
        acceptor.start();
    }

    // ---- static API for tests ----------------------------------------------------------------

    public static void main(String[] args) throws Exception {
        int port = Integer.getInteger("stub.port", 8089);
        start(port);
        System.out.println("StubServer on " + baseUrl() + " serving " + running.dataDir.toAbsolutePath()
                + " (accounts: " + XtreamData.load(running.dataDir.resolve("xtream.json")).usernames() + ")");
        Thread.currentThread().join();
    }

    /**
     * Starts the server on 127.0.0.1:port (0 = any free port) and returns its base URL. If it is
     * already running on that port (or port is 0), the running one is kept.
     */
    public static synchronized String start(int port) throws IOException {
        // Asking for a different port while one server runs throws instead of replacing it.
        if (running != null) {
            if (port == 0 || port == running.getLocalPort()) return baseUrl();
            throw new IllegalStateException("StubServer already running on port " + running.getLocalPort());
        }
        running = new StubServer(port, findDataDir());
        return baseUrl();
    }

    public static synchronized void stop() {
        if (running == null) return;
        try {
            running.socket.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        // Closing the socket makes accept fail, and the acceptor thread ends because the socket
        // reports closed; open connections keep their threads until they finish.
        running = null;
    }

    public static synchronized int getPort() {
        if (running == null) throw new IllegalStateException("StubServer not running");
        return running.getLocalPort();
    }

    /**
     * Points the JVM's proxy settings at the running server, and its trust store at the server's
     * TLS key, which the app's own OkHttp client then trusts.
     */
    public static void pointJvmHere() {
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", HOST);
            System.setProperty(scheme + ".proxyPort", String.valueOf(getPort()));
        }
        System.setProperty("javax.net.ssl.trustStore", builtFile("stub-tls.p12").toString());
        System.setProperty("javax.net.ssl.trustStorePassword", TLS_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** "http://127.0.0.1:PORT/" */
    public static String baseUrl() {
        return "http://" + HOST + ":" + getPort() + "/";
    }

    /** Request lines served so far ("GET http://h/x.php -> 404"), oldest first. */
    public static synchronized List<String> requests() {
        if (running == null) return Collections.emptyList();
        synchronized (running.log) {
            return new ArrayList<>(running.log);
        }
    }

    /** stub.data if set, else stubs/data under the working directory (or data/ inside stubs/). */
    private static Path findDataDir() {
        String configured = System.getProperty("stub.data");
        if (configured != null) return Paths.get(configured);
        for (String candidate : new String[] {"stubs/data", "data", "../stubs/data"}) {
            Path p = Paths.get(candidate);
            if (Files.isRegularFile(p.resolve("xtream.json"))) return p;
        }
        throw new IllegalStateException("stubs/data not found from " + Paths.get("").toAbsolutePath()
                + "; set -Dstub.data=DIR");
    }

    /** A file that the build made for the server: stub.files if set, else target/stub. */
    private static Path builtFile(String name) {
        return Paths.get(System.getProperty("stub.files", "target/stub")).resolve(name).toAbsolutePath();
    }

    private int getLocalPort() {
        return socket.getLocalPort();
    }

    // ---- connection handling -----------------------------------------------------------------

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread t = new Thread(() -> serve(client), "stub-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (socket.isClosed()) return;
            }
        }
    }

    /** One request per connection: read it, answer it, close. */
    private void serve(Socket client) {
        try (Socket c = client) {
            // A client that sends nothing for 15 seconds gets a read timeout, which ends the
            // thread in the generic catch below.
            c.setSoTimeout(15000);
            InputStream in = c.getInputStream();
            OutputStream out = c.getOutputStream();
            String head = readHead(in);
            if (head == null) return;
            String[] lines = head.split("\r\n");
            String[] requestLine = lines[0].split(" ");
            if (requestLine.length < 2) {
                write(out, false, new Response(400, "text/plain; charset=utf-8", bytes("Bad request\n")));
                return;
            }
            String method = requestLine[0].toUpperCase(Locale.ROOT);
            String target = requestLine[1];
            Map<String, String> headers = new LinkedHashMap<>();
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) headers.put(lines[i].substring(0, colon).trim().toLowerCase(Locale.ROOT), lines[i].substring(colon + 1).trim());
            }
            // A Content-Length that is not a number throws NumberFormatException, caught below, so
            // the connection closes with no answer.
            byte[] body = readBody(in, headers.get("content-length"));

            Response response;
            if (method.equals("CONNECT") && TUNNEL_HOSTS.contains(target.toLowerCase(Locale.ROOT))) {
                log.add(method + " " + target + " -> 200");
                out.write(bytes("HTTP/1.1 200 Connection established\r\n\r\n"));
                out.flush();
                speedTest(c);
                return;
            } else if (method.equals("CONNECT")) {
                response = new Response(502, "text/plain; charset=utf-8", bytes("StubServer does not open tunnels\n"));
            } else if (!method.equals("GET") && !method.equals("HEAD") && !method.equals("POST")) {
                response = new Response(405, "text/plain; charset=utf-8", bytes("Method not allowed\n"));
            } else {
                response = route(target, headers, body);
            }
            log.add(method + " " + target + " -> " + response.status);
            if (Boolean.getBoolean("stub.verbose")) System.err.println("[stub] " + method + " " + target + " -> " + response.status);
            write(out, method.equals("HEAD"), response);
        } catch (SocketException ignored) {
            // client went away
        } catch (Exception e) {
            if (Boolean.getBoolean("stub.verbose")) e.printStackTrace();
        }
    }

    /** Inside an opened tunnel: TLS as the server, then one download request, answered by its size. */
    private void speedTest(Socket tunnel) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(builtFile("stub-tls.p12"))) {
            keys.load(in, TLS_PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, TLS_PASSWORD.toCharArray());
        // Under Robolectric, Conscrypt comes first among the providers, and a server on the JDK's
        // own TLS then fails its handshake: take Conscrypt's where it is installed.
        Provider conscrypt = Security.getProvider("Conscrypt");
        SSLContext context = conscrypt != null ? SSLContext.getInstance("TLS", conscrypt) : SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        try (SSLSocket tls = (SSLSocket) context.getSocketFactory().createSocket(tunnel, HOST, tunnel.getPort(), false)) {
            tls.setUseClientMode(false);
            String head = readHead(tls.getInputStream());
            if (head == null) return;
            String target = head.split("\r\n")[0].split(" ")[1];
            URI uri = new URI(target);
            long size = -1;
            if (uri.getPath().equals("/__down")) {
                String bytes = parseForm(uri.getRawQuery()).get("bytes");
                // At most ten digits are accepted, so bytes=12345678901 gives 404 while bytes=1000
                // streams 1000 zero bytes.
                size = bytes != null && bytes.matches("\\d{1,10}") ? Long.parseLong(bytes) : -1;
            } else if (uri.getPath().equals("/files/10Mb.dat")) {
                size = 10L << 20;
            }
            log.add("GET " + target + " (tunnel) -> " + (size < 0 ? 404 : 200));
            OutputStream out = tls.getOutputStream();
            if (size < 0) {
                write(out, false, notFound());
                return;
            }
            writeHead(out, 200, "application/octet-stream", size);
            byte[] buffer = new byte[65536];
            // Writes whole 64 KiB buffers and then the remainder; for 10 MiB that is 160 writes of
            // 65536 bytes.
            for (long left = size; left > 0; left -= buffer.length) {
                out.write(buffer, 0, (int) Math.min(buffer.length, left));
            }
            out.flush();
        }
    }

    /** The request line and headers, up to the blank line; null if the client sent nothing. */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int state = 0; // how much of \r\n\r\n has been seen
        int b;
        while ((b = in.read()) != -1) {
            buf.write(b);
            if (buf.size() > 65536) throw new IOException("header too long");
            // state counts how far \r\n\r\n has matched: a stray \r restarts it at 1 and any other
            // byte at 0, so \r\r\n\r\n still ends the head.
            if (b == '\r' && (state == 0 || state == 2)) state++;
            else if (b == '\n' && (state == 1 || state == 3)) state++;
            else state = b == '\r' ? 1 : 0;
            if (state == 4) return buf.toString(StandardCharsets.ISO_8859_1.name());
        }
        return buf.size() == 0 ? null : buf.toString(StandardCharsets.ISO_8859_1.name());
    }

    private static byte[] readBody(InputStream in, String contentLength) throws IOException {
        if (contentLength == null) return new byte[0];
        int length = Integer.parseInt(contentLength.trim());
        // Bodies are read up to 1 MiB; a longer declared length throws "short body" even when
        // every byte arrives, so such a POST gets no answer.
        byte[] body = in.readNBytes(Math.min(length, 1 << 20));
        if (body.length < length) throw new IOException("short body");
        return body;
    }

    private static void write(OutputStream out, boolean headOnly, Response r) throws IOException {
        writeHead(out, r.status, r.contentType, r.body.length);
        if (!headOnly) out.write(r.body);
        out.flush();
    }

    private static void writeHead(OutputStream out, int status, String contentType, long length) throws IOException {
        String head = "HTTP/1.1 " + status + " " + reason(status) + "\r\n"
                + "Content-Type: " + contentType + "\r\n"
                + "Content-Length: " + length + "\r\n"
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 400: return "Bad Request";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 502: return "Bad Gateway";
            default: return "Error";
        }
    }

    // ---- routing -----------------------------------------------------------------------------

    private Response route(String target, Map<String, String> headers, byte[] body) throws IOException {
        // Absolute form (through the proxy) or origin form (direct): only path and query matter.
        String rawPath;
        String rawQuery;
        try {
            URI uri = new URI(target);
            rawPath = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
            rawQuery = uri.getRawQuery();
        } catch (Exception e) {
            return notFound();
        }
        Map<String, String> query = parseForm(rawQuery);
        // Fields of a urlencoded body override query fields of the same name; a missing
        // content-type becomes the string null and never matches.
        if ("application/x-www-form-urlencoded".equalsIgnoreCase(String.valueOf(headers.get("content-type")).split(";")[0].trim())) {
            query.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
        }

        List<String> segments = new ArrayList<>();
        // The -1 limit keeps a trailing empty segment, so "/updates/" yields [updates, ""], which
        // updates() maps to index.html.
        for (String s : rawPath.split("/", -1)) segments.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8)); // "+" is literal in a path
        segments.remove(0); // before the leading "/"
        String first = segments.isEmpty() ? "" : segments.get(0);
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);

        // Exactly four segments, e.g. /movie/u/p/7.mp4; a deeper path falls through to the routes
        // chosen by the last segment.
        if (segments.size() == 4 && (first.equals("live") || first.equals("movie") || first.equals("series"))) {
            return stream(first, segments.get(1), segments.get(2), segments.get(3));
        }
        if (segments.size() == 2 && first.equals("img")) {
            return last.endsWith(".png") && last.length() > 4
                    ? new Response(200, "image/png", png(last)) : notFound();
        }
        if (first.equals("updates")) {
            return updates(segments.subList(1, segments.size()));
        }
        switch (last) {
            case "player_api.php":
                return playerApi(query);
            case "api_app_config.php":
                return json(readJson("api_app_config.json"));
            case "app_version.php":
                // Unsigned: app_version.sig.php is 404, so the gate cannot verify it and lets the app in.
                return json(readJson("app_version.json"));
            case "app_version.sig.php":
            case "dominiosip.php":
            case "dominiosip.sig.php":
            case "x.txt":
            case "x.sig":
                // The signed domain list and all signatures: there is no key, so there is nothing to serve.
                return notFound();
            default:
                return notFound();
        }
    }

    // ---- Xtream ------------------------------------------------------------------------------

    private Response playerApi(Map<String, String> query) throws IOException {
        XtreamData data = XtreamData.load(dataDir.resolve("xtream.json"));
        JsonObject account = data.account(query.get("username"), query.get("password"));
        String action = query.get("action");
        // Order matters: unknown credentials fail, a request without an action gets the login info
        // even for an unusable account, and only then is usability checked for actions.
        if (account == null) return json(XtreamData.authFailed());
        if (action == null || action.isEmpty()) return json(data.authInfo(account, HOST, getLocalPort()));
        if (!XtreamData.usable(account)) return json(XtreamData.authFailed());
        return json(data.action(action, query));
    }

    private Response stream(String kind, String user, String pass, String file) throws IOException {
        int dot = file.lastIndexOf('.');
        if (dot <= 0) return notFound();
        String id = file.substring(0, dot);
        String ext = file.substring(dot + 1).toLowerCase(Locale.ROOT);
        XtreamData data = XtreamData.load(dataDir.resolve("xtream.json"));
        if (!XtreamData.usable(data.account(user, pass))) return notFound();
        String expected = data.streamExtension(kind, id);
        if (expected == null || !expected.equalsIgnoreCase(ext)) return notFound();
        return new Response(200, mediaType(ext), media(ext));
    }

    private static String mediaType(String ext) {
        switch (ext) {
            case "ts": return "video/mp2t";
            case "mkv": return "video/x-matroska";
            default: return "video/mp4";
        }
    }

    /** A few bytes that start like the container: TS null packets, or an MP4 ftyp box. */
    private static byte[] media(String ext) {
        if (ext.equals("ts")) {
            byte[] ts = new byte[188 * 4];
            for (int p = 0; p < 4; p++) {
                int o = p * 188;
                ts[o] = 0x47;               // sync byte
                ts[o + 1] = 0x1F;           // PID 0x1FFF: null packet
                ts[o + 2] = (byte) 0xFF;
                ts[o + 3] = (byte) (0x10 | p);
                for (int i = 4; i < 188; i++) ts[o + i] = (byte) 0xFF;
            }
            return ts;
        }
        if (ext.equals("mkv")) {
            return new byte[] {0x1A, 0x45, (byte) 0xDF, (byte) 0xA3, (byte) 0x80}; // EBML header id, empty
        }
        return new byte[] {0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm'};
    }

    // ---- updates and images ------------------------------------------------------------------

    private Response updates(List<String> rest) throws IOException {
        String name = rest.isEmpty() || rest.get(rest.size() - 1).isEmpty() ? "index.html" : String.join("/", rest);
        Path dir = dataDir.resolve("updates").toAbsolutePath().normalize();
        Path file = dir.resolve(name).normalize();
        // Any .apk name that the index lists is answered with the one built APK; other names must
        // stay inside the updates directory after normalizing, so ../ paths are 404.
        if (name.endsWith(".apk") && Files.readString(dir.resolve("index.html")).contains("href=\"" + name + "\"")) {
            file = builtFile("update.apk");
        } else if (!file.startsWith(dir) || !Files.isRegularFile(file)) {
            return notFound();
        }
        String type = name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        byte[] content = Files.readAllBytes(file);
        if (type.startsWith("text/")) content = bytes(fill(new String(content, StandardCharsets.UTF_8)));
        return new Response(200, type, content);
    }

    /** A 16x16 PNG of one colour, picked from the name. */
    static byte[] png(String name) throws IOException {
        // The low 24 bits of the name's hash give the colour, so the same name always draws the
        // same colour.
        int rgb = name.hashCode() & 0xFFFFFF;
        int size = 16;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8 & 0xFF);
                raw.write(rgb & 0xFF);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        while (!deflater.finished()) idat.write(chunk, 0, deflater.deflate(chunk));
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        byte[] ihdr = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0}; // 8-bit RGB
        pngChunk(out, "IHDR", ihdr);
        pngChunk(out, "IDAT", idat.toByteArray());
        pngChunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16 & 0xFF);
        out.write(v >>> 8 & 0xFF);
        out.write(v & 0xFF);
    }

    // ---- helpers -----------------------------------------------------------------------------

    private String readJson(String name) throws IOException {
        return new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8);
    }

    /** The data's placeholders, replaced by this server's own address. */
    private String fill(String text) {
        return text.replace("{base}", baseUrlOf(getLocalPort()))
                .replace("{host}", HOST)
                .replace("{port}", String.valueOf(getLocalPort()));
    }

    private static String baseUrlOf(int port) {
        return "http://" + HOST + ":" + port + "/";
    }

    private Response json(JsonElement element) {
        return json(GSON.toJson(element));
    }

    private Response json(String text) {
        return new Response(200, "application/json; charset=utf-8", bytes(fill(text)));
    }

    private static Response notFound() {
        return new Response(404, "text/plain; charset=utf-8", bytes("Not found\n"));
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static final class Response {
        final int status;
        final String contentType;
        final byte[] body;

        Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }
}
