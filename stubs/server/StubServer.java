/*
 * Stand-in for the servers the app calls, which cannot be had here. Run in its own process:
 *   java stubs/server/StubServer.java <data folder> <PKCS12 key store for TLS>
 * It reads the data folder on each request:
 *   http://websocket.kurlar.example:9812/      market.json (the seven market lists)
 *   http://websocket.kurlar.example:9812/news  news.json
 *   http://websocket.kurlar.example:9812/ads   ads.json
 *   http://websocket.kurlar.example:9812/files/<name>  the logos and news images
 *   https://api.canlidoviz.com/items/history?period=DAILY|MINUTE&code=..&startDate=..&endDate=..
 *       from history/<code>.txt (404 without one), one point a line: "yyyy-MM-ddTHH:mm:ss price". It answers the points
 *       inside the range, newest first, keyed by epoch milliseconds with values "price|time"; DAILY
 *       keeps the last point of each day, MINUTE keeps them all.
 * The JVM that runs the app is pointed at it by stubs/hosts (-Djdk.net.hosts.file).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    static Path data;

    public static void main(String[] args) throws Exception {
        data = Paths.get(args[0]);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 9812), 0);
        http.createContext("/", StubServer::files);
        http.start();

        char[] password = "stubstub".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[1])) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/items/history", StubServer::history);
        https.start();
        System.out.println("stub server ready");
    }

    static void files(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Path file = path.equals("/") ? data.resolve("market.json")
                : path.startsWith("/files/") ? data.resolve("files").resolve(path.substring(7))
                : data.resolve(path.substring(1) + ".json");
        if (!file.normalize().startsWith(data.normalize()) || !Files.isRegularFile(file)) {
            send(ex, 404, new byte[0]);
            return;
        }
        send(ex, 200, Files.readAllBytes(file));
    }

    static void history(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        for (String pair : ex.getRequestURI().getRawQuery().split("&")) {
            int eq = pair.indexOf('=');
            q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        Path file = data.resolve("history").resolve(q.get("code") + ".txt");
        if (!Files.isRegularFile(file)) {
            send(ex, 404, new byte[0]);
            return;
        }
        LocalDateTime start = LocalDateTime.parse(q.get("startDate"));
        LocalDateTime end = LocalDateTime.parse(q.get("endDate"));
        boolean daily = "DAILY".equals(q.get("period"));
        // Keyed by time, newest first; for DAILY a later point of the same day replaces an earlier one.
        TreeMap<LocalDateTime, String> points = new TreeMap<>((a, b) -> b.compareTo(a));
        Map<LocalDate, LocalDateTime> lastOfDay = new HashMap<>();
        for (String line : Files.readAllLines(file)) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length < 2) {
                continue;
            }
            LocalDateTime time = LocalDateTime.parse(parts[0]);
            if (time.isBefore(start) || time.isAfter(end)) {
                continue;
            }
            if (daily) {
                LocalDateTime previous = lastOfDay.get(time.toLocalDate());
                if (previous != null && previous.isAfter(time)) {
                    continue;
                }
                if (previous != null) {
                    points.remove(previous);
                }
                lastOfDay.put(time.toLocalDate(), time);
            }
            points.put(time, parts[1]);
        }
        StringBuilder json = new StringBuilder("{");
        for (Map.Entry<LocalDateTime, String> p : points.entrySet()) {
            if (json.length() > 1) {
                json.append(',');
            }
            long millis = p.getKey().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            json.append('"').append(millis).append("\":\"").append(p.getValue()).append('|').append(p.getKey()).append('"');
        }
        send(ex, 200, json.append('}').toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
