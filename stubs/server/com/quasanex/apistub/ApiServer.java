// Stand-in for the app's backend API server (not rebuilt): HTTP plumbing, images, files and routing to the endpoints.
package com.quasanex.apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * URL layout (as AppApi builds it from SdkConstant.BASE_URL): BASE/app/PATH is the app API,
 * BASE/h5/PATH the H5 API; every path answers on both bases, GET or POST (form or multipart).
 * BASE/img/NAME.png is a solid PNG, BASE/files/NAME.apk a small APK-like zip (Range supported; a NAME
 * with "_big" gives a 2 MB one sent at about 256 KB/s, so that a download can be paused),
 * BASE/upload/ID.png an uploaded file. JSON replies are {code, msg, data}: 200 ok, 400 refused,
 * 1002 not signed in. Web pages (Pages) answer HTML on the same bases.
 */
public class ApiServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final String baseUrl;
    final Endpoints endpoints;
    final Pages pages;
    /** Uploaded files by id (the name after /upload/). */
    final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    private final Map<String, byte[]> pngCache = new ConcurrentHashMap<>();

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        endpoints = new Endpoints(this, loadSeed(baseUrl));
        pages = new Pages(endpoints);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static ApiServer start(int port) {
        try {
            ApiServer s = new ApiServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the API stand-in on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** e.g. "http://127.0.0.1:8848/", the value for SdkConstant.BASE_URL / -Dhuo.server. */
    public String baseUrl() {
        return baseUrl;
    }

    /** Offers an app update from now on (system/startup): upStatus "1" optional, "2" forced, "0" none; the APK is files/app-update.apk. */
    public void setUpdate(String upStatus, String content) {
        endpoints.setUpdate(upStatus, content);
    }

    /** Sets one field of a listing (e.g. "price", "status"), as the site's staff would. */
    public void setGoods(int id, String field, String value) {
        synchronized (endpoints) {
            endpoints.goodsById(String.valueOf(id)).addProperty(field, value);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8848);
        System.out.println("API stand-in listening on " + s.baseUrl() + " (app/, h5/, img/, files/)");
    }

    /** Reads seed.json; "{base}" becomes the server's root URL and "{now-3d}" / "{now+2h}" a Unix time in seconds. */
    private static JsonObject loadSeed(String base) throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream("seed.json");
        if (in == null) throw new IOException("seed.json is not beside ApiServer on the class path");
        String text = new String(readAll(in), StandardCharsets.UTF_8).replace("{base}", base);
        Matcher m = Pattern.compile("\"\\{now([+-]\\d+)([dhm])\\}\"").matcher(text);
        long now = System.currentTimeMillis() / 1000;
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            long unit = m.group(2).equals("d") ? 86400 : m.group(2).equals("h") ? 3600 : 60;
            m.appendReplacement(out, String.valueOf(now + Long.parseLong(m.group(1)) * unit));
        }
        m.appendTail(out);
        return GSON.fromJson(out.toString(), JsonObject.class);
    }

    /** One request: its base ("app" or "h5"), path, fields (query + body), uploaded files and headers. */
    static final class Req {
        final String base;
        final String path;
        final Map<String, List<String>> fields = new LinkedHashMap<>();
        final Map<String, List<Upload>> files = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();

        Req(String base, String path) {
            this.base = base;
            this.path = path;
        }

        String str(String key) {
            List<String> v = fields.get(key);
            return v == null || v.isEmpty() ? "" : v.get(0).trim();
        }

        /** The first non-empty field among keys. */
        String any(String... keys) {
            for (String k : keys) {
                if (!str(k).isEmpty()) return str(k);
            }
            return "";
        }

        int num(String key, int def) {
            try {
                return str(key).isEmpty() ? def : (int) Math.min(Integer.MAX_VALUE, Long.parseLong(str(key)));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The sign-in token: field "token", else header USER-TOKEN. */
        String token() {
            String t = str("token");
            return t.isEmpty() ? headers.getOrDefault("user-token", "").trim() : t;
        }

        void add(String key, String value) {
            fields.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    static final class Upload {
        final String fileName;
        final String type;
        final byte[] bytes;

        Upload(String fileName, String type, byte[] bytes) {
            this.fileName = fileName;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A refusal: answered as {code, msg, data: null}. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
            if (path.startsWith("/")) path = path.substring(1);
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", png(path), null);
            } else if (path.startsWith("upload/")) {
                Upload u = uploads.get(path.substring(7));
                if (u == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
                } else {
                    send(ex, 200, u.type, u.bytes, null);
                }
            } else if (path.startsWith("files/")) {
                sendFile(ex, path.substring(6));
            } else {
                int slash = path.indexOf('/');
                String base = slash < 0 ? "" : path.substring(0, slash);
                if (!base.equals("app") && !base.equals("h5")) {
                    send(ex, 404, "text/plain", "unknown base; use app/ or h5/".getBytes(StandardCharsets.UTF_8), null);
                    return;
                }
                Req r = read(ex, base, URLDecoder.decode(path.substring(slash + 1), "UTF-8"));
                String html = pages.page(r);
                if (html != null) {
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
                } else {
                    send(ex, 200, "application/json; charset=utf-8", endpoints.answer(r).getBytes(StandardCharsets.UTF_8), null);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
        } finally {
            ex.close();
        }
    }

    private Req read(HttpExchange ex, String base, String path) throws IOException {
        Req r = new Req(base, path);
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            r.headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
        }
        parseForm(r, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = r.headers.getOrDefault("content-type", "");
        if (type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (b.find()) parseMultipart(r, body, b.group(1));
        } else if (body.length > 0) {
            parseForm(r, new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private static void parseForm(Req r, String text) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            r.add(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(Req r, byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int end = next - 2; // CRLF before the next boundary
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher ctype = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
            if (name.find()) {
                if (file.find()) {
                    String t = ctype.find() ? ctype.group(1).trim() : "application/octet-stream";
                    r.files.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(new Upload(file.group(1), t, content));
                } else {
                    r.add(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, Map<String, String> extra) throws IOException {
        send(ex, status, type, body, extra, false);
    }

    /** slow: the body goes out in 64 KB pieces 250 ms apart. */
    private static void send(HttpExchange ex, int status, String type, byte[] body, Map<String, String> extra, boolean slow) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (extra != null) {
            for (Map.Entry<String, String> e : extra.entrySet()) ex.getResponseHeaders().set(e.getKey(), e.getValue());
        }
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                for (int at = 0; at < body.length; at += slow ? 65536 : body.length) {
                    os.write(body, at, Math.min(body.length - at, slow ? 65536 : body.length));
                    if (slow) {
                        os.flush();
                        try {
                            Thread.sleep(250);
                        } catch (InterruptedException e) {
                            throw new IOException(e);
                        }
                    }
                }
            }
        }
    }

    /** A download: the APK-like zip for NAME.apk, with Content-Length and single-range support. */
    private void sendFile(HttpExchange ex, String name) throws IOException {
        if (!name.matches("[A-Za-z0-9_.-]+\\.apk")) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
            return;
        }
        byte[] data = apk(name);
        boolean slow = name.contains("_big");
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Accept-Ranges", "bytes");
        headers.put("Content-Disposition", "attachment; filename=\"" + name + "\"");
        headers.put("ETag", "\"" + name + "-" + data.length + "\"");
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range);
        if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            long from;
            long to;
            if (m.group(1).isEmpty()) {
                from = Math.max(0, data.length - Long.parseLong(m.group(2)));
                to = data.length - 1;
            } else {
                from = Long.parseLong(m.group(1));
                to = m.group(2).isEmpty() ? data.length - 1 : Math.min(data.length - 1, Long.parseLong(m.group(2)));
            }
            if (from >= data.length || from > to) {
                headers.put("Content-Range", "bytes */" + data.length);
                send(ex, 416, "application/vnd.android.package-archive", new byte[0], headers);
                return;
            }
            headers.put("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
            send(ex, 206, "application/vnd.android.package-archive",
                    java.util.Arrays.copyOfRange(data, (int) from, (int) to + 1), headers, slow);
            return;
        }
        send(ex, 200, "application/vnd.android.package-archive", data, headers, slow);
    }

    /** A small zip laid out like an APK (manifest, dex, resources), the same bytes for the same name. */
    static byte[] apk(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            String pkg = "com.quasanex.demo." + name.replaceAll("\\.apk$", "").replaceAll("[^A-Za-z0-9]", "_");
            String[][] entries = {
                    {"META-INF/MANIFEST.MF", "Manifest-Version: 1.0\r\nCreated-By: API stand-in\r\n"},
                    {"AndroidManifest.xml", "<manifest package=\"" + pkg + "\" android:versionCode=\"1\" android:versionName=\"1.0\"/>\n"},
                    {"classes.dex", "dex\n035\0" + pkg},
                    {"resources.arsc", "stand-in resources for " + pkg}};
            for (String[] e : entries) {
                ZipEntry entry = new ZipEntry(e[0]);
                entry.setTime(0);
                zip.putNextEntry(entry);
                zip.write(e[1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            ZipEntry icon = new ZipEntry("res/mipmap/ic_launcher.png");
            icon.setTime(0);
            zip.putNextEntry(icon);
            zip.write(solidPng(48, 48, name.hashCode()));
            zip.closeEntry();
            if (name.contains("_big")) {
                byte[] bytes = new byte[2 << 20];
                CRC32 crc = new CRC32();
                crc.update(bytes);
                ZipEntry filler = new ZipEntry("assets/data.bin");
                filler.setTime(0);
                filler.setMethod(ZipEntry.STORED);
                filler.setSize(bytes.length);
                filler.setCompressedSize(bytes.length);
                filler.setCrc(crc.getValue());
                zip.putNextEntry(filler);
                zip.write(bytes);
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    private byte[] png(String path) throws IOException {
        byte[] cached = pngCache.get(path);
        if (cached == null) {
            boolean wide = path.contains("banner") || path.contains("land") || path.contains("special") || path.contains("shot");
            cached = solidPng(wide ? 320 : 96, wide ? 160 : 96, path.hashCode());
            pngCache.put(path, cached);
        }
        return cached;
    }

    /** A PNG of one colour (RGB, 8 bit), the colour taken from seed. */
    static byte[] solidPng(int w, int h, int seed) throws IOException {
        int rgb = 0x404040 | (seed & 0xBFBFBF);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16 & 0xFF);
                raw.write(rgb >> 8 & 0xFF);
                raw.write(rgb & 0xFF);
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat, new Deflater(9))) {
            z.write(raw.toByteArray());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        writeInt(ihdr, w);
        writeInt(ihdr, h);
        ihdr.write(new byte[]{8, 2, 0, 0, 0});
        chunk(png, "IHDR", ihdr.toByteArray());
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16 & 0xFF);
        out.write(v >>> 8 & 0xFF);
        out.write(v & 0xFF);
    }
}
