// Stand-in for the app's API gateway and message socket, a server that can't be had: a plain server on the address
// that the app's host names resolve to (stubs/hosts, given with -Djdk.net.hosts.file), run as its own JVM by the tests
// and the start command. It answers each method named in a POST /m.api with what the
// run registered for it, keeps every call, and pushes the websocket messages that the run hands it.
// Usage: java -cp CLASSPATH standin.Gateway KEYSTORE.p12 [DATA.json ...]
// Control port 18443 on the same address: POST /register {"method":{"result":{...}}} or {"method":{"code":-300,"message":"..."}},
// POST /reset, GET /calls, POST /push (body sent to every websocket client; answers how many), POST /shutdown.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Gateway {
    public static final int CONTROL_PORT = 18443;
    static final Map<String, JsonObject> results = new ConcurrentHashMap<>();
    static final List<Call> calls = Collections.synchronizedList(new ArrayList<>());
    static final CountDownLatch socketStarted = new CountDownLatch(1);
    static WebSocketServer socket;

    record Call(String method, Map<String, String> params) {}

    public static void main(String[] args) throws Exception {
        for (int i = 1; i < args.length; i++) {
            register(Files.readString(Paths.get(args[i])));
        }
        InetAddress local = InetAddress.getByName("apigw.service.example");
        socket = new WebSocketServer(new InetSocketAddress(local, 80)) {
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
                String[] target = handshake.getResourceDescriptor().split("[?#]", 3);
                if (!target[0].equals("/ws.api")) {
                    conn.close(1008, "unknown path " + target[0]);
                    return;
                }
                calls.add(new Call("ws.api", form(target.length > 1 ? target[1] : "")));
            }

            public void onClose(WebSocket conn, int code, String reason, boolean remote) {}

            public void onMessage(WebSocket conn, String message) {}

            public void onError(WebSocket conn, Exception ex) {
                ex.printStackTrace();
            }

            public void onStart() {
                socketStarted.countDown();
            }
        };
        socket.setReuseAddr(true);
        socket.start();
        socketStarted.await();
        HttpsServer https = HttpsServer.create(new InetSocketAddress(local, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext(args[0])));
        https.createContext("/m.api", Gateway::api);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
        HttpServer control = HttpServer.create(new InetSocketAddress(local, CONTROL_PORT), 0);
        control.createContext("/", Gateway::control);
        control.start();
        System.out.println("stand-in gateway ready");
    }

    static SSLContext sslContext(String keyStore) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    // The body that ApiContext writes: _mt names the methods; with several, a method's own parameters are "i_name".
    static void api(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(read(exchange));
        String[] methods = form.getOrDefault("_mt", "").split(",");
        JsonArray content = new JsonArray();
        for (int i = 0; i < methods.length; i++) {
            String prefix = methods.length == 1 ? "" : i + "_";
            Map<String, String> params = new TreeMap<>();
            form.forEach((name, value) -> {
                if (name.startsWith("_")) {
                    params.put(name, value);
                } else if (name.startsWith(prefix)) {
                    params.put(name.substring(prefix.length()), value);
                }
            });
            calls.add(new Call(methods[i], params));
            JsonObject entry = results.get(methods[i]);
            if (entry == null) {
                entry = new JsonObject();
                entry.addProperty("code", -120);
                entry.addProperty("message", "nothing registered for " + methods[i]);
            }
            content.add(entry);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("content", content);
        send(exchange, 200, reply.toString());
    }

    static void control(HttpExchange exchange) throws IOException {
        String body = read(exchange);
        String reply = "ok";
        switch (exchange.getRequestURI().getPath()) {
            case "/register" -> register(body);
            case "/reset" -> {
                results.clear();
                calls.clear();
            }
            case "/calls" -> {
                synchronized (calls) {
                    reply = new Gson().toJson(calls);
                }
            }
            case "/push" -> {
                reply = String.valueOf(socket.getConnections().size());
                socket.broadcast(body);
            }
            case "/shutdown" -> {
                send(exchange, 200, reply);
                System.exit(0);
            }
            default -> {
                send(exchange, 404, "unknown control call");
                return;
            }
        }
        send(exchange, 200, reply);
    }

    // {"method": {"result": {...}}} or {"method": {"code": 10017, "message": "..."}}; no code means success.
    static void register(String json) {
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            JsonObject entry = e.getValue().getAsJsonObject().deepCopy();
            if (!entry.has("code")) {
                entry.addProperty("code", 0);
            }
            results.put(e.getKey(), entry);
        }
    }

    static Map<String, String> form(String text) {
        Map<String, String> form = new TreeMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static String read(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
