package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend API, which cannot be had here: a small HTTPS server on loopback
 * that answers every ApiService call from the data file stubs/backend/backend.json (read again on
 * each call, so it can be edited while the server runs; a section missing from it answers HTTP
 * 500), serves the country flags of stubs/backend/flags (GET /flags/NAME.svg, plain placeholders)
 * and keeps the FCM tokens it receives (GET /fcm-tokens lists them). Its certificate, in
 * stubs/backend/backend.p12 (password changeit), is for api.backend.example; runs point that host
 * at this machine with stubs/backend/hosts and trust the certificate through that key store.
 * From the project root: java -cp GSON_JAR stubs/backend/StandInBackend.java [port, default 443]
 */
public final class StandInBackend {
    private static final char[] PASSWORD = "changeit".toCharArray();

    /** "METHOD /path" of each ApiService call that the data file answers, and its section there. */
    private static final Map<String, String> SECTIONS = Map.of(
            "GET /operators", "operators",
            "GET /smart-operators", "smartOperators",
            "GET /settings-config", "settingsConfig",
            "POST /advertise", "advertise");

    private final Path dataFile;
    private final HttpsServer server;
    private final List<String> tokens = new CopyOnWriteArrayList<>();

    /** Starts the server on loopback with the given data file; the key store is read from the project root. */
    public StandInBackend(Path dataFile, int port) throws Exception {
        this.dataFile = dataFile;
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of("stubs/backend/backend.p12"))) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public List<String> tokens() {
        return List.copyOf(tokens);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        String answer;
        String type = "application/json";
        Path flag = call.startsWith("GET /flags/") ? Path.of("stubs/backend/flags").resolve(call.substring(call.lastIndexOf('/') + 1)) : null;
        if (call.equals("POST /fcm-token")) {
            for (String field : body.split("&")) {
                if (field.startsWith("token=")) {
                    tokens.add(URLDecoder.decode(field.substring(6), StandardCharsets.UTF_8));
                }
            }
            answer = "{}";
        } else if (call.equals("GET /fcm-tokens")) {
            answer = new Gson().toJson(tokens);
        } else if (flag != null && Files.isRegularFile(flag)) {
            answer = Files.readString(flag);
            type = "image/svg+xml";
        } else if (SECTIONS.containsKey(call)) {
            JsonElement section = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject().get(SECTIONS.get(call));
            if (section == null) {
                status = 500;
                answer = "{\"error\":\"no " + SECTIONS.get(call) + " in the data file\"}";
            } else {
                answer = section.toString();
            }
        } else {
            status = 404;
            answer = "{}";
        }
        System.out.println("stand-in backend: " + call + " -> " + status);
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        new StandInBackend(Path.of("stubs/backend/backend.json"), port);
        System.out.println("stand-in backend: https://api.backend.example on 127.0.0.1:" + port);
    }
}
