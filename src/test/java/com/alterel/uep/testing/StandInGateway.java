package com.alterel.uep.testing;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Drives the stand-in gateway (stubs/standin/Gateway, a stand-in for the server) through its control port:
 * start() launches it once per JVM as its own process, unless one already answers.
 */
public final class StandInGateway {
    private static final String CONTROL = "http://apigw.service.example:18443/";

    /** One method of one POST /m.api (or "ws.api" for a websocket connect), with the parameters the app sent. */
    public record Call(String method, Map<String, String> params) {}

    /**
     * synchronized keeps two threads from starting two processes. A gateway left running by an
     * earlier JVM is reused.
     */
    public static synchronized void start() throws Exception {
        if (answers()) {
            return;
        }
        // Under surefire, the full test class path is in surefire.test.class.path; otherwise
        // java.class.path is used.
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        // The child process gets the same hosts file, so it resolves CONTROL's host name as this
        // JVM does. The keystore path is relative to the working directory.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-Djdk.net.hosts.file=" + System.getProperty("jdk.net.hosts.file"), "-cp", classPath,
                "standin.Gateway", "target/standin/gateway.p12").inheritIO().start();
        // The gateway process is destroyed when this JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // This waits at most 200 × 50 ms = 10 s, and stops early if the process dies.
        for (int i = 0; i < 200 && process.isAlive() && !answers(); i++) {
            Thread.sleep(50);
        }
        if (!answers()) {
            throw new IllegalStateException("stand-in gateway did not start");
        }
    }

    /** Forgets every registered result and every call received. */
    public static void reset() throws IOException {
        post("reset", "");
    }

    /** The method's next calls succeed with this result (a JSON object). */
    public static void register(String method, String resultJson) throws IOException {
        // Gson quotes and escapes the method name. resultJson is inserted as it stands, so it must
        // already be valid JSON.
        post("register", "{" + new Gson().toJson(method) + ":{\"result\":" + resultJson + "}}");
    }

    /** Registers every entry of a data file such as stubs/standin/start.json ({"method":{"result":{...}}, ...}). */
    public static void registerAll(String json) throws IOException {
        post("register", json);
    }

    /** The method's next calls fail with this code and message. */
    public static void registerError(String method, int code, String message) throws IOException {
        // The entry has code and message but no "result"; that is what makes the call fail.
        JsonObject entry = new JsonObject();
        entry.addProperty("code", code);
        entry.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add(method, entry);
        post("register", body.toString());
    }

    public static List<Call> calls() throws IOException {
        return Arrays.asList(new Gson().fromJson(post("calls", ""), Call[].class));
    }

    public static List<Call> calls(String method) throws IOException {
        return calls().stream().filter(c -> c.method().equals(method)).collect(Collectors.toList());
    }

    /** Sends the message to every connected websocket client; returns how many there were. */
    public static int push(String message) throws IOException {
        return Integer.parseInt(post("push", message));
    }

    /**
     * Any IOException, including a refused connection or an HTTP error status, counts as not
     * running.
     */
    private static boolean answers() {
        try {
            post("calls", "");
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static String post(String path, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(CONTROL + path).openConnection();
        // setDoOutput(true) makes HttpURLConnection send a POST, even when the body is empty.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // For a status of 400 or more, getInputStream throws IOException, so a failed control
        // request surfaces as an exception.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
