package com.ixnoria.fitket.backend;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/**
 * Stand-in for the app's backend server: a small HTTP server on 127.0.0.1 that keeps its state in
 * memory and computes every answer from it. Run by tests in-process ({@link #start(int)} with 0 for
 * a free port) or by a person: java ... com.ixnoria.fitket.backend.StubBackend [port].
 * Answers use the app's envelope {"intCode":200,"strMessage":...,"response":...}.
 */
public class StubBackend {

    /** One request as the handlers see it. */
    public static class Request {
        public final String method;
        public final String path;
        public final String authToken;
        public final JsonElement body;

        Request(String method, String path, String authToken, JsonElement body) {
            this.method = method;
            this.path = path;
            this.authToken = authToken;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final Map<String, Function<Request, JsonObject>> routes = new LinkedHashMap<>();

    /** The config the app fetches at start; tests and persons may change it. */
    public final JsonObject config = new JsonObject();
    public final List<String> pushTokens = new ArrayList<>();
    /** Session token to user (by email). */
    public final Map<String, JsonObject> sessions = new LinkedHashMap<>();
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Teams users join (strTeamId, strTeamName, strTeamFlagLink, ...), seeded by LeaderboardRoutes. */
    public final List<JsonObject> teams = new ArrayList<>();
    /** The rewards catalogue (RewardNonPromoList items), seeded by RewardRoutes. */
    public final List<JsonObject> rewardItems = new ArrayList<>();
    /** League (FPL) weekly rewards: _id, leagueId, productName, productFlag, model, fromDate, toDate (timestamps), winners. */
    public final List<JsonObject> leagueRewards = new ArrayList<>();
    /** Corporates users join with a login id and password (ProfileRoutes.corporate gives the shape). */
    public final JsonArray corporates = new JsonArray();
    /** Uploaded files (e.g. pictures) by path, served as they are. */
    public final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();
    /** Activities and their categories, challenges (also on the dashboard) and feed items. */
    public final JsonArray activityCategories = new JsonArray();
    public final JsonArray activities = new JsonArray();
    public final JsonArray challenges = new JsonArray();
    public final JsonArray feed = new JsonArray();
    /** Leagues with their teams and members, and marathon events with their registrations (LeagueRoutes). */
    public final JsonArray leagues = new JsonArray();
    public final JsonArray events = new JsonArray();
    /** The chores families (ChoresRoutes keeps them), whose members Home's dashboard lists. */
    ChoresRoutes chores;

    /** The Realtime Database's JSON tree (the database is a server too), served at firebase.json. */
    public final JsonObject realtimeDatabase = new JsonObject();

    public StubBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        defaultConfig();
        route("GET v2/user/config", r -> ok(config));
        route("GET firebase.json", r -> realtimeDatabase);
        route("PUT v2/user/pushtoken", r -> {
            pushTokens.add(r.body.getAsJsonObject().get("strPushDeviceToken").getAsString());
            return ok(new JsonObject());
        });
        AccountRoutes.install(this);
        DashboardRoutes.install(this);
        LeaderboardRoutes.install(this);
        RewardRoutes.install(this);
        ProfileRoutes.install(this);
        ChoresRoutes.install(this);
        ActivityRoutes.install(this);
        LeagueRoutes.install(this);
    }

    private void defaultConfig() {
        JsonObject appUpdate = new JsonObject();
        appUpdate.addProperty("version", "36");
        appUpdate.addProperty("type", "Optional");
        appUpdate.addProperty("message", "A new version is available.");
        appUpdate.addProperty("url", "https://play.google.com/store/apps/details?id=com.ixnoria.fitket");
        config.add("appUpdate", appUpdate);
        JsonObject conversion = new JsonObject();
        conversion.addProperty("stepsToRuns", 100);
        conversion.addProperty("runsToCricBucks", 10);
        conversion.addProperty("karmaCoinsToRupees", 1);
        config.add("conversion", conversion);
        JsonArray gamification = new JsonArray();
        for (int level = 1; level <= 10; level++) {
            JsonObject g = new JsonObject();
            g.addProperty("Level", level);
            g.addProperty("levelName", "Level " + level);
            g.addProperty("levelIcon", "level_" + level);
            JsonObject runs = new JsonObject();
            runs.addProperty("min", (level - 1) * 100);
            runs.addProperty("max", level * 100 - 1);
            g.add("Runs", runs);
            g.addProperty("CricBucks", level * 10);
            g.addProperty("KarmaCoins", level * 5);
            gamification.add(g);
        }
        config.add("gamification", gamification);
        config.addProperty("choresIntegration", false);
        config.add("androidSourceIgnore", new JsonArray());
    }

    /** Adds or replaces the handler of "METHOD path" (path without leading slash). */
    public void route(String key, Function<Request, JsonObject> handler) {
        routes.put(key, handler);
    }

    public static JsonObject ok(JsonElement response) {
        JsonObject o = new JsonObject();
        o.addProperty("intCode", 200);
        o.addProperty("strMessage", "Success");
        o.add("response", response);
        return o;
    }

    /** The league/FPL envelope: {"status":..,"message":..,"result":..}. */
    public static JsonObject e3(int status, String message, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        if (result != null) {
            o.add("result", result);
        }
        return o;
    }

    public static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("intCode", code);
        o.addProperty("strMessage", message);
        return o;
    }

    /** The user of a request's authtoken header, or null. */
    public JsonObject user(Request r) {
        return r.authToken == null ? null : sessions.get(r.authToken);
    }

    public String newSession(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        return token;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        if (files.containsKey(path)) {
            ex.sendResponseHeaders(200, files.get(path).length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(files.get(path));
            }
            return;
        }
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        Request r = new Request(ex.getRequestMethod(), path, ex.getRequestHeaders().getFirst("authtoken"), body);
        Function<Request, JsonObject> handler = findHandler(r.method, path);
        JsonObject answer;
        try {
            answer = handler == null ? fail(404, "No such endpoint: " + r.method + " " + path) : handler.apply(r);
        } catch (RuntimeException e) {
            answer = fail(400, "Bad request: " + e.getMessage());
        }
        byte[] out = new GsonBuilder().serializeNulls().create().toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Exact match first, then a route whose {name} segments match any one segment. */
    private Function<Request, JsonObject> findHandler(String method, String path) {
        Function<Request, JsonObject> exact = routes.get(method + " " + path);
        if (exact != null) {
            return exact;
        }
        for (Map.Entry<String, Function<Request, JsonObject>> e : routes.entrySet()) {
            String regex = e.getKey().replaceAll("\\{[^}/]+}", "[^/]+");
            if ((method + " " + path).matches(regex)) {
                return e.getValue();
            }
        }
        return null;
    }

    /** Path segment {@code index} of a request path, for routes with {name} segments. */
    public static String segment(Request r, int index) {
        return r.path.split("/")[index];
    }

    public StubBackend start() {
        server.start();
        // where the push service posts the day's fitness data
        config.addProperty("notification_url", url() + "v3/user/mydashboardNew");
        return this;
    }

    public static StubBackend start(int port) throws IOException {
        return new StubBackend(port).start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Fitket backend stand-in at " + backend.url());
    }
}
