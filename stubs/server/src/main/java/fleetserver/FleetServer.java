// Stand-in for the fleet server, which can't be had here. A small HTTP server on the JDK's
// com.sun.net.httpserver, on 127.0.0.1, serving the app's main (J) paths at the site root from
// the data in fleet-data.json (see FleetData). Start: java fleetserver.FleetServer PORT (0 = any free port).
package fleetserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

public final class FleetServer {
    record Reply(int code, String type, String body) {}
    interface Route { Object run(JsonObject user, Map<String, String> query, JsonObject body); }

    private static final String JSON = "application/json; charset=utf-8";
    private final HttpServer http;
    private final FleetData data = new FleetData();
    private final Map<String, Route> gets = new HashMap<>(), posts = new HashMap<>();

    private FleetServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        data.baseUrl = url();
        FleetData d = data;
        gets.put("/User/Get", (u, q, b) -> d.loginReply(u, q.get("_token")));
        posts.put("/User/SavePushDetails", (u, q, b) -> d.savePush(u, b));
        gets.put("/Vehicles/GetAll", (u, q, b) -> d.vehiclesAll(u, q));
        gets.put("/Vehicle/Get", (u, q, b) -> d.vehicleGet(u, q));
        posts.put("/Vehicle/GetInfoModel", (u, q, b) -> d.infoModel(u, b));
        posts.put("/Vehicle/GetInfoList", (u, q, b) -> d.infoList(u, b));
        gets.put("/Vehicle/GetLastEvent", (u, q, b) -> d.lastEvent(u, q));
        gets.put("/Vehicle/GetTrace", (u, q, b) -> d.trace(u, q));
        gets.put("/Vehicle/GetRoute", (u, q, b) -> d.route(u, q));
        posts.put("/Trips/GetAll", (u, q, b) -> d.tripsAll(u, b));
        posts.put("/Trips/GetRoute", (u, q, b) -> d.tripRoute(u, b));
        gets.put("/Events/GetAll", (u, q, b) -> d.eventsList(u, q));
        gets.put("/Vehicle/GetEvents", (u, q, b) -> d.eventsList(u, q));
        posts.put("/Events/Update", (u, q, b) -> d.eventsUpdate(u, b));
        gets.put("/Vehicle/GetEventsCount", (u, q, b) -> d.eventsCount(u, q));
        gets.put("/Vehicle/GetSpeeds", (u, q, b) -> d.speeds(u, q));
        gets.put("/Vehicle/GetTimeBreakDown", (u, q, b) -> d.timeBreakdown(u, q));
        gets.put("/Vehicle/GetSensors", (u, q, b) -> d.sensors(u, q));
        gets.put("/Vehicle/GetCommands", (u, q, b) -> d.commands(u, q));
        posts.put("/Commands/SendCommand", (u, q, b) -> d.sendCommand(u, b));
        gets.put("/Drivers/GetAll", (u, q, b) -> d.companyList(u, d.drivers));
        gets.put("/Regions/GetAll", (u, q, b) -> d.companyList(u, d.regions));
        gets.put("/SelroVex/GetAll", (u, q, b) -> d.tanks(u, q));
        posts.put("/SelroVex/Add", (u, q, b) -> d.addRefuel(u, b));
        gets.put("/ServiceTypes/GetAll", (u, q, b) -> d.companyList(u, d.serviceTypes));
        posts.put("/Services/Add", (u, q, b) -> d.addService(u, b));
        gets.put("/Reports/GetAll", (u, q, b) -> d.companyList(u, d.reports));
        posts.put("/Reports/GetReportLink", (u, q, b) -> d.reportLink(u, b));
        gets.put("/Cameras/GetCameraToken", (u, q, b) -> d.cameraToken(u, q));
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static FleetServer start(int port) {
        try { return new FleetServer(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }
    public int port() { return http.getAddress().getPort(); }
    public String url() { return "http://127.0.0.1:" + port(); }
    public void stop() { http.stop(0); }

    // ---- for tests: copies of the state that the POSTs change
    public List<JsonObject> services() { return copy(data.services); }
    public List<JsonObject> refuels() { return copy(data.refuels); }
    public List<JsonObject> commandsSent() { return copy(data.sent); }
    public List<JsonObject> pushDetails() { return copy(data.push); }
    /** Fuel tanks (FuelTankModel fields plus internal _ keys). */
    public List<JsonObject> tanks() { return copy(data.tanks); }
    /** Events (EventModel fields sid, vid, pid, eid, mid, et, em, ia, plus internal _ keys). */
    public List<JsonObject> events() { return copy(data.events); }
    /** The live vehicle record (VehicleModel fields): tests may change e.g. lat, lng, mode, speed. Null if unknown. */
    public JsonObject vehicle(int id) {
        synchronized (data) { return data.vehicles.stream().filter(v -> FleetData.i(v, "id", -1) == id).findFirst().orElse(null); }
    }
    /** Logs in as the app does; returns the token, or null for wrong credentials. */
    public String login(String username, String company, String password) {
        JsonObject r;
        synchronized (data) { r = data.login(FleetData.obj("username", username, "company", company, "password", password)); }
        return r.get("result").getAsBoolean() ? r.getAsJsonObject("data").get("tokenValue").getAsString() : null;
    }
    private List<JsonObject> copy(List<JsonObject> l) {
        synchronized (data) { return l.stream().map(JsonObject::deepCopy).toList(); }
    }

    // ---- HTTP
    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            r = route(ex);
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            r = new Reply(400, JSON, FleetData.obj("message", "Bad request: " + e.getMessage()).toString());
        } catch (RuntimeException e) {
            r = new Reply(500, JSON, FleetData.obj("message", String.valueOf(e)).toString());
        }
        byte[] out = r.body().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", r.type());
        ex.sendResponseHeaders(r.code(), out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        ex.close();
    }

    private Reply route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        synchronized (data) {
            if (path.equals("/maps/OnlineCameras.aspx")) return data.cameraPage(q.get("t"));
            boolean post = method.equals("POST"), get = method.equals("GET");
            if (path.equals("/Login")) return post ? json(data.login(body)) : new Reply(405, JSON, "{\"message\":\"Use POST\"}");
            if (!gets.containsKey(path) && !posts.containsKey(path)) return new Reply(404, JSON, "{\"message\":\"No such path\"}");
            Route route = post ? posts.get(path) : get ? gets.get(path) : null;
            if (route == null) return new Reply(405, JSON, "{\"message\":\"Method not allowed\"}");
            String auth = Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("Authorization"), "").trim();
            String token = auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : "";
            JsonObject user = data.tokens.get(token);
            if (user == null) return new Reply(401, JSON, "{\"message\":\"Authorization has been denied for this request.\"}");
            q.put("_token", token);
            Object out = route.run(user, q, body);
            return out instanceof Reply r ? r : json((JsonElement) out);
        }
    }
    private static Reply json(JsonElement e) { return new Reply(200, JSON, e.toString()); }

    /** Query items; an item without "=" is stored under the key "". */
    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String item : raw.split("&")) {
            if (item.isEmpty()) continue;
            int eq = item.indexOf('=');
            String k = eq < 0 ? "" : dec(item.substring(0, eq)), v = dec(eq < 0 ? item : item.substring(eq + 1));
            q.putIfAbsent(k, v);
        }
        return q;
    }
    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    public static void main(String[] args) {
        FleetServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("FleetServer listening on " + s.url());
    }
}
