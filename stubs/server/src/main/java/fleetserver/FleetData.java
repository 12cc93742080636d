// Stand-in for the fleet server, which can't be had here: its state (loaded from fleet-data.json)
// and the work behind each path. FleetServer does the HTTP; every call here runs under its lock.
package fleetserver;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

final class FleetData {
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    static final String[] USER_FIELDS = {"id", "username", "distance_id", "volume_id", "distance_unit", "volume_unit",
        "currency_symbol", "vehicle_node_id", "U_DEVICE_CONFIG_UPDATES_ALLOWED", "ACCOUNT_DISABLED", "MAPS_DISABLED"};
    static final String[] INFO_ROWS = {"batteryLevel", "currentSpeed", "deviceId", "driver", "engineHours", "event",
        "eventTime", "firmwareVersion", "fuelLevel", "group", "gpsStatus", "heading", "idleTime", "location", "nickname",
        "odometer", "parkingTime", "plateNumber", "poi", "regionName", "regionTime", "rpm", "satellites", "softInfo",
        "temperature", "tripDistance", "tripTime", "tripType"};

    /** A route point of a vehicle; trace, speeds, trip routes and time breakdowns are computed from these. */
    record Pt(int id, LocalDateTime t, double lat, double lng, int speed, double heading, int ec, String event) {}

    final LocalDateTime loaded = LocalDateTime.now().withNano(0);
    final JsonObject companies;
    final List<JsonObject> users, vehicles, events, trips, regions, drivers, commands, reports, tanks, serviceTypes, services;
    final Map<Integer, List<Pt>> routes = new HashMap<>();
    final List<JsonObject> refuels = new ArrayList<>(), sent = new ArrayList<>(), push = new ArrayList<>();
    final Map<String, JsonObject> tokens = new HashMap<>();
    final Map<String, Integer> cameraTokens = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    String baseUrl = "";
    int nextId = 1000;

    FleetData() {
        JsonObject root;
        try (Reader r = new InputStreamReader(Objects.requireNonNull(
                FleetData.class.getResourceAsStream("fleet-data.json"), "fleet-data.json not on the class path"),
                StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) { throw new UncheckedIOException(e); }
        companies = root.getAsJsonObject("companies");
        users = list(root, "users"); vehicles = list(root, "vehicles"); events = list(root, "events");
        trips = list(root, "trips"); regions = list(root, "regions"); drivers = list(root, "drivers");
        commands = list(root, "commands"); reports = list(root, "reports"); tanks = list(root, "tanks");
        serviceTypes = list(root, "serviceTypes"); services = list(root, "services");
        int pid = 1;
        for (JsonObject v : vehicles) {
            v.addProperty("event_time", DT.format(loaded.minusMinutes(v.get("_ago").getAsLong())));
            List<Pt> pts = new ArrayList<>();
            for (JsonElement e : v.getAsJsonArray("_route")) {
                JsonArray a = e.getAsJsonArray();
                pts.add(new Pt(pid++, when(a.get(0).getAsString()), a.get(1).getAsDouble(), a.get(2).getAsDouble(),
                    a.get(3).getAsInt(), a.get(4).getAsDouble(), a.get(5).getAsInt(), a.get(6).getAsString()));
            }
            pts.sort(Comparator.comparing(Pt::t));
            routes.put(v.get("id").getAsInt(), pts);
        }
        for (JsonObject o : events) o.addProperty("_t", when(s(o, "_when")).toString());
        for (JsonObject o : trips) {
            LocalDateTime st = when(s(o, "_when"));
            o.addProperty("_t", st.toString());
            o.addProperty("_te", st.toLocalDate().atTime(LocalTime.parse(s(o, "_end"))).toString());
        }
        JsonObject cmd = obj("WAIT_FOR_STATUS", false, "WAIT_TIMEOUT_SECS", 0, "HELP_TEXT1", "", "ON_TEXT", "", "OFF_TEXT", "",
            "ON_VALUE", "", "OFF_VALUE", "", "CAN_CANCEL", false, "CFG_VALUE_TYPE", 0, "CFG_MIN_VAL", 0, "CFG_MAX_VAL", 0,
            "CFG_RANGE_TEXT", "", "CFG_REG_EXPR_MASK", "", "CFG_PARAM_VALUE", "", "ENABLE_SEND_2_GROUP", false);
        for (JsonObject c : commands) for (String k : cmd.keySet()) if (!c.has(k)) c.add(k, cmd.get(k));   // every field of VehicleCommandModel
        for (JsonObject o : tanks) o.addProperty("last_record_time", DT.format(when(s(o, "_when"))));
        for (JsonObject o : services) { String d = DT.format(when(s(o, "_when"))); o.addProperty("date", d); o.addProperty("testDate", d); }
    }

    // ---------------------------------------------------------------- helpers
    static List<JsonObject> list(JsonObject root, String key) {
        List<JsonObject> l = new ArrayList<>();
        if (root.has(key)) for (JsonElement e : root.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }
    /** "D HH:mm": D days before the start day, at HH:mm. */
    LocalDateTime when(String s) {
        String[] p = s.trim().split(" ");
        return loaded.toLocalDate().minusDays(Integer.parseInt(p[0])).atTime(LocalTime.parse(p[1]));
    }
    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
    static int i(JsonObject o, String k, int def) {
        try { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? def : e.getAsInt(); } catch (RuntimeException x) { return def; }
    }
    static double d(JsonObject o, String k, double def) {
        try { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? def : e.getAsDouble(); } catch (RuntimeException x) { return def; }
    }
    static int qi(Map<String, String> q, String k, int def) {
        try { return q.containsKey(k) ? Integer.parseInt(q.get(k).trim()) : def; } catch (NumberFormatException x) { return def; }
    }
    /** The object as the app sees it: a copy without the internal "_" keys. */
    static JsonObject pub(JsonObject o) {
        JsonObject c = o.deepCopy();
        for (String k : new ArrayList<>(c.keySet())) if (k.startsWith("_")) c.remove(k);
        return c;
    }
    static JsonArray arr(Stream<JsonObject> s) { JsonArray a = new JsonArray(); s.forEach(a::add); return a; }
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) {
            Object v = kv[n + 1];
            if (v instanceof JsonElement e) o.add((String) kv[n], e);
            else if (v instanceof Number x) o.addProperty((String) kv[n], x);
            else if (v instanceof Boolean b) o.addProperty((String) kv[n], b);
            else o.addProperty((String) kv[n], v == null ? "" : v.toString());
        }
        return o;
    }
    static LocalDateTime t(JsonObject o) { return LocalDateTime.parse(s(o, "_t")); }
    static final Pattern YMD = Pattern.compile("(\\d{4})[-/.](\\d{1,2})[-/.](\\d{1,2})"),
        SLASH = Pattern.compile("(\\d{1,2})/(\\d{1,2})/(\\d{2,4})"), DOTS = Pattern.compile("(\\d{1,2})[.-](\\d{1,2})[.-](\\d{2,4})"),
        HM = Pattern.compile("(\\d{1,2}):(\\d{2})(?::(\\d{2}))?\\s*([AaPp][Mm])?");
    /** Reads a date in the forms the app may send: yyyy-MM-dd, M/d/yy(yy) (d/M when the first part exceeds 12), d.M.yyyy. */
    static LocalDate parseDate(String s) {
        if (s == null) return null;
        try {
            Matcher m = YMD.matcher(s);
            if (m.find()) return LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
            boolean us = (m = SLASH.matcher(s)).find();
            if (!us && !(m = DOTS.matcher(s)).find()) return null;
            int a = Integer.parseInt(m.group(1)), b = Integer.parseInt(m.group(2)), y = Integer.parseInt(m.group(3));
            if (y < 100) y += 2000;
            return us && a <= 12 ? LocalDate.of(y, a, b) : LocalDate.of(y, b, a);
        } catch (DateTimeException | NumberFormatException e) { return null; }
    }
    /** Minutes of the day of the first "H:mm[:ss] [AM|PM]" in the text after the date, or -1. */
    static int parseMinutes(String s) {
        if (s == null) return -1;
        Matcher m = HM.matcher(s.replaceFirst("^.*?\\d{1,4}[-/.]\\d{1,2}[-/.]\\d{1,4}", ""));
        if (!m.find()) return -1;
        int h = Integer.parseInt(m.group(1)) % (m.group(4) != null ? 12 : 24), mi = Integer.parseInt(m.group(2));
        if (m.group(4) != null && m.group(4).equalsIgnoreCase("pm")) h += 12;
        return h * 60 + mi;
    }
    static LocalDateTime parseDateTime(String s) {
        LocalDate d = parseDate(s);
        int m = parseMinutes(s);
        return d == null ? null : d.atStartOfDay().plusMinutes(Math.max(m, 0));
    }
    static LocalDate dateOr(String s, LocalDate def) { LocalDate d = parseDate(s); return d == null ? def : d; }
    static String hm(long minutes) { return String.format("%d:%02d", minutes / 60, minutes % 60); }

    boolean mine(JsonObject user, JsonObject o) {
        return !o.has("_company") || s(o, "_company").equalsIgnoreCase(s(user, "company"));
    }
    JsonObject vehicle(JsonObject user, int id) {
        return vehicles.stream().filter(v -> i(v, "id", -2) == id && mine(user, v)).findFirst().orElse(null);
    }
    JsonObject vehicleByBb(JsonObject user, String bb) {
        return vehicles.stream().filter(v -> s(v, "vehicle_bb_id").equals(bb) && mine(user, v)).findFirst().orElse(null);
    }
    Stream<JsonObject> myVehicles(JsonObject user) { return vehicles.stream().filter(v -> mine(user, v)); }
    List<Pt> route(JsonObject v) { return routes.getOrDefault(i(v, "id", -1), List.of()); }
    List<Pt> routeOn(JsonObject v, LocalDate day) { return route(v).stream().filter(p -> p.t().toLocalDate().equals(day)).toList(); }
    JsonObject driverOf(JsonObject v) {
        return drivers.stream().filter(d -> i(d, "DRIVER_ID", -2) == i(v, "_driver", -1)).findFirst().orElse(null);
    }
    static JsonObject info(JsonObject v) { return v.has("_info") ? v.getAsJsonObject("_info") : new JsonObject(); }
    LocalDate today() { return LocalDate.now(); }
    String newToken() { return new java.math.BigInteger(130, random).toString(32); }
    static Object error(int code, String message) { return new FleetServer.Reply(code, "application/json; charset=utf-8", obj("message", message).toString()); }
    static Object sqlError(int evtId) {
        JsonObject help = obj("HelpLink.ProdName", "Fleet SQL", "HelpLink.ProdVer", "1.0", "HelpLink.EvtSrc", "FleetServer",
            "HelpLink.EvtID", evtId, "HelpLink.BaseHelpUrl", "n/a", "HelpLink.LinkId", 0);
        return new FleetServer.Reply(400, "application/json; charset=utf-8", obj("exception", help).toString());
    }

    // ---------------------------------------------------------------- login and user
    JsonObject login(JsonObject body) {
        for (JsonObject u : users)
            if (s(u, "username").equalsIgnoreCase(s(body, "username").trim()) && s(u, "company").equalsIgnoreCase(s(body, "company").trim())
                    && s(u, "password").equals(s(body, "password"))) {
                String token = newToken();
                tokens.put(token, u);
                return loginReply(u, token);
            }
        return obj("result", false);
    }
    JsonObject loginReply(JsonObject u, String token) {
        JsonObject ud = new JsonObject();
        for (String k : USER_FIELDS) ud.add(k, u.get(k));
        return obj("result", true, "data", obj("tokenValue", token, "expires", false, "tokenType", "Bearer"), "userData", ud,
            "userSettings", obj("HIDE_MAPS", u.has("HIDE_MAPS") && u.get("HIDE_MAPS").getAsBoolean(), "U_ACCOUNT_DISABLED", u.get("ACCOUNT_DISABLED").getAsBoolean()));
    }
    Object savePush(JsonObject user, JsonObject b) {
        String token = s(b, "token");
        if (token.isBlank()) return obj("isSuccessful", false);
        push.removeIf(p -> i(p, "userId", -1) == i(user, "id", -2) && s(p, "token").equals(token));
        push.add(obj("userId", i(user, "id", -1), "username", s(user, "username"), "company", s(user, "company"), "token", token,
            "deviceType", i(b, "deviceType", -1), "mobileAppId", i(b, "mobileAppId", -1),
            "sendMeNotification", b.has("sendMeNotification") && b.get("sendMeNotification").getAsBoolean(), "time", DT.format(LocalDateTime.now())));
        return obj("isSuccessful", true);
    }

    // ---------------------------------------------------------------- vehicles
    Object vehiclesAll(JsonObject user, Map<String, String> q) {
        int last = qi(q, "lastSeconds", -1);
        LocalDateTime since = LocalDateTime.now().minusSeconds(Math.max(last, 0));
        return arr(myVehicles(user).filter(v -> last <= 0 || !LocalDateTime.parse(s(v, "event_time"), DT).isBefore(since)).map(FleetData::pub));
    }
    Object vehicleGet(JsonObject user, Map<String, String> q) {
        JsonObject v = vehicle(user, qi(q, "vehicleId", -1)), in;
        if (v == null) return error(404, "Vehicle not found");
        in = info(v);
        JsonObject dr = driverOf(v), last = lastEvent(v);
        boolean online = Duration.between(LocalDateTime.parse(s(v, "event_time"), DT), LocalDateTime.now()).toMinutes() < 15;
        return obj("nickname", s(v, "nickname"), "driver", s(v, "driver"), "phone", s(v, "phone"), "online_status", online ? "Online" : "Offline",
            "event_name", last == null ? s(v, "state") : s(last, "et"), "image", s(v, "image"), "lat", d(v, "lat", 0), "lng", d(v, "lng", 0),
            "vehicle_color", s(in, "color"), "driver_id", dr == null ? "" : s(dr, "DRIVER_ID"), "group_id", s(v, "v_group_id"),
            "group_name", s(in, "group"), "trip_type", s(in, "tripType"), "event_code", last == null ? "" : s(last, "eid"),
            "location", s(v, "location"), "event_time", s(v, "event_time"), "speed", i(v, "speed", 0), "odometer", s(in, "odometer"),
            "gps_status", s(in, "gpsStatus"), "satellites", s(in, "satellites"), "update_time", s(v, "event_time"),
            "vehicle_online_type", i(v, "online_type", -1), "vehicle_bb_id", s(v, "vehicle_bb_id"), "rpm", s(in, "rpm"),
            "fuel_level_pct", s(in, "fuelLevel"), "heading", d(v, "heading", 0), "immobilizer_state", s(in, "immobilizer"),
            "has_camera", i(v, "has_camera", 0), "plate_number", s(v, "plate_number"), "camera_type", i(v, "camera_type", -1));
    }
    JsonObject lastEvent(JsonObject v) {
        return events.stream().filter(e -> i(e, "vid", -1) == i(v, "id", -2)).max(Comparator.comparing(FleetData::t)).orElse(null);
    }
    JsonObject regionAt(JsonObject user, double lat, double lng) {
        for (JsonObject r : regions) {
            if (!mine(user, r)) continue;
            List<double[]> p = Arrays.stream(s(r, "r_polygon").split(",")).map(String::trim).map(x -> x.split("\\s+"))
                .filter(x -> x.length == 2).map(x -> new double[]{Double.parseDouble(x[0]), Double.parseDouble(x[1])}).toList();
            boolean in = false;   // ray casting over "lng lat" vertices
            for (int a = 0, b = p.size() - 1; a < p.size(); b = a++)
                if ((p.get(a)[1] > lat) != (p.get(b)[1] > lat)
                        && lng < (p.get(b)[0] - p.get(a)[0]) * (lat - p.get(a)[1]) / (p.get(b)[1] - p.get(a)[1]) + p.get(a)[0]) in = !in;
            if (in) return r;
        }
        return null;
    }
    /** All readings of a vehicle, computed from the vehicle, its events, regions, route and trips. */
    JsonObject readings(JsonObject user, JsonObject v) {
        JsonObject in = info(v), last = lastEvent(v), region = regionAt(user, d(v, "lat", 0), d(v, "lng", 0));
        int[] bd = breakdown(v, today(), today());
        List<JsonObject> tt = trips.stream().filter(t -> i(t, "vid", -1) == i(v, "id", -2) && t(t).toLocalDate().equals(today())).toList();
        double dist = tt.stream().mapToDouble(t -> d(t, "TripDistance", 0)).sum();
        long mins = tt.stream().mapToLong(t -> Duration.between(t(t), LocalDateTime.parse(s(t, "_te"))).toMinutes()).sum();
        String regionTime = "";
        if (region != null) {   // time since the route last entered the region
            List<Pt> r = route(v);
            int k = r.size();
            while (k > 0 && regionAt(user, r.get(k - 1).lat(), r.get(k - 1).lng()) == region) k--;
            if (k < r.size()) regionTime = hm(Math.max(0, Duration.between(r.get(k).t(), LocalDateTime.now()).toMinutes()));
        }
        int heading = (int) Math.round(d(v, "heading", 0));
        String[] compass = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
        return obj("isElectricCar", in.has("isElectricCar") && in.get("isElectricCar").getAsBoolean(), "batteryLevel", s(in, "batteryLevel"),
            "currentSpeed", s(v, "speed"), "deviceId", s(v, "vehicle_bb_id"), "driver", s(v, "driver"), "dtc", s(in, "dtc"),
            "engineHours", s(in, "engineHours"), "event", last == null ? "" : s(last, "et"), "eventTime", last == null ? "" : DT.format(t(last)),
            "firmwareVersion", s(in, "firmwareVersion"), "fuelLevel", s(in, "fuelLevel"), "gpsStatus", s(in, "gpsStatus"), "group", s(in, "group"),
            "heading", heading, "headingFormatted", compass[Math.floorMod(Math.round(heading / 45f), 8)], "idleTime", hm(bd[1]),
            "location", s(v, "location"), "nickname", s(v, "nickname"), "odometer", s(in, "odometer"), "parkingTime", hm(bd[0]),
            "plateNumber", s(v, "plate_number"), "poi", s(in, "poi"), "regionName", region == null ? "" : s(region, "r_name"),
            "regionTime", regionTime, "rpm", s(in, "rpm"), "satellites", s(in, "satellites"), "softInfo", s(in, "softInfo"),
            "temperature", s(in, "temperature"), "tripDistance", String.format(Locale.ROOT, "%.1f", dist), "tripTime", hm(mins),
            "tripType", s(in, "tripType"));
    }
    Object infoModel(JsonObject user, JsonObject b) {
        JsonObject v = vehicle(user, i(b, "VehicleId", -1));
        if (v == null) return error(404, "Vehicle not found");
        JsonObject r = readings(user, v);
        r.remove("deviceId"); r.remove("tripTime"); r.remove("tripType");
        return r;
    }
    Object infoList(JsonObject user, JsonObject b) {
        JsonObject v = vehicle(user, i(b, "VehicleId", -1));
        if (v == null) return new JsonArray();
        JsonObject r = readings(user, v);
        return arr(Arrays.stream(INFO_ROWS).filter(k -> !s(r, k).isEmpty()).map(k -> obj("key", k, "value", s(r, k))));
    }
    Object lastEvent(JsonObject user, Map<String, String> q) {
        JsonObject v = vehicle(user, qi(q, "vehicleId", -1));
        if (v == null) return error(404, "Vehicle not found");
        return obj("HEADING", d(v, "heading", 0), "LATITUDE", d(v, "lat", 0), "LONGITUDE", d(v, "lng", 0), "VehicleBBID", s(v, "vehicle_bb_id"));
    }
    /** The last five route points up to now. */
    Object trace(JsonObject user, Map<String, String> q) {
        JsonObject v = vehicle(user, qi(q, "vehicleId", -1));
        if (v == null) return new JsonArray();
        List<Pt> r = route(v).stream().filter(p -> !p.t().isAfter(LocalDateTime.now())).toList();
        return arr(r.subList(Math.max(0, r.size() - 5), r.size()).stream()
            .map(p -> obj("pos_date", DT.format(p.t()), "lat", p.lat(), "lng", p.lng(), "heading", p.heading())));
    }
    /** The route of one day, days before today (online: today). */
    Object route(JsonObject user, Map<String, String> q) {
        JsonObject v = vehicle(user, qi(q, "vehicleId", -1));
        if (v == null) return new JsonArray();
        int days = "true".equalsIgnoreCase(q.get("online")) ? 0 : Math.max(0, qi(q, "days", 0));
        return arr(routeOn(v, today().minusDays(days)).stream().map(p -> obj("id", p.id(), "event_name", p.event(), "speed", p.speed(),
            "pos_date", p.t().toLocalDate().toString(), "pos_time", TIME.format(p.t()), "lat", p.lat(), "lng", p.lng(), "heading", p.heading(), "ec", p.ec())));
    }
    Object tripsAll(JsonObject user, JsonObject b) {
        JsonObject v = vehicleByBb(user, s(b, "VehicleBbId"));
        if (v == null) return new JsonArray();
        LocalDate day = dateOr(s(b, "Date"), today());
        return arr(trips.stream().filter(t -> i(t, "vid", -1) == i(v, "id", -2) && t(t).toLocalDate().equals(day))
            .sorted(Comparator.comparing(FleetData::t)).map(t -> {
                JsonObject o = pub(t);
                o.remove("vid");
                o.addProperty("StartTime", ISO.format(t(t)));
                o.addProperty("EndTime", ISO.format(LocalDateTime.parse(s(t, "_te"))));
                return o;
            }));
    }
    Object tripRoute(JsonObject user, JsonObject b) {
        JsonObject v = vehicleByBb(user, s(b, "VehicleBbId"));
        if (v == null) return new JsonArray();
        int from = parseMinutes(s(b, "FromTime")), to = parseMinutes(s(b, "ToTime"));
        int lo = from < 0 ? 0 : from, hi = to < 0 ? 24 * 60 : to;
        JsonObject in = info(v);
        return arr(routeOn(v, dateOr(s(b, "Date"), today())).stream().filter(p -> {
            int m = p.t().getHour() * 60 + p.t().getMinute();
            return m >= lo && m <= hi;
        }).map(p -> obj("PD", p.t().toLocalDate().toString(), "PT", TIME.format(p.t()), "NN", s(v, "nickname"), "EN", p.event(),
            "GS", s(in, "gpsStatus"), "DT", s(v, "driver"), "S", p.speed(), "R", p.ec() == 2 ? 0 : p.speed() > 0 ? 1200 + 15 * p.speed() : 750,
            "O", d(in, "odometer", 0), "LA", p.lat(), "LO", p.lng(), "EC", p.ec(), "H", (int) p.heading(), "D", s(v, "driver"),
            "T", s(in, "temperature"), "VI", s(v, "id"), "ST", p.ec() == 2 ? 3 : p.speed() > 0 ? 1 : 2, "FL", i(in, "fuelLevel", 0),
            "FQ", 0.0, "EI", String.valueOf(p.id()))));
    }

    // ---------------------------------------------------------------- events
    List<JsonObject> eventsFor(JsonObject user, Map<String, String> q) {
        int vid = qi(q, "vehicleId", -1), days = qi(q, "days", -1), max = qi(q, "maxRows", -1);
        LocalDateTime since = days < 0 ? LocalDateTime.MIN : today().minusDays(days).atStartOfDay();
        Stream<JsonObject> s = events.stream().filter(e -> vehicle(user, i(e, "vid", -1)) != null && (vid <= 0 || i(e, "vid", -1) == vid)
            && !t(e).isBefore(since)).sorted(Comparator.comparing(FleetData::t).reversed());
        return (max >= 0 ? s.limit(max) : s).toList();
    }
    JsonObject eventOut(JsonObject user, JsonObject e) {
        JsonObject v = vehicle(user, i(e, "vid", -1)), dr = driverOf(v), o = pub(e);
        LocalDateTime t = t(e);
        Pt at = route(v).stream().min(Comparator.comparingLong(p -> Math.abs(Duration.between(p.t(), t).toMinutes()))).orElse(null);
        o.addProperty("cid", i(companies, s(user, "company").toLowerCase(Locale.ROOT), -1));
        o.addProperty("nn", s(v, "nickname")); o.addProperty("bid", s(v, "vehicle_bb_id"));
        o.addProperty("did", dr == null ? -1 : i(dr, "DRIVER_ID", -1)); o.addProperty("dn", s(v, "driver"));
        o.addProperty("lat", at == null ? d(v, "lat", 0) : at.lat()); o.addProperty("lng", at == null ? d(v, "lng", 0) : at.lng());
        o.addProperty("df", DT.format(t));
        return o;
    }
    Object eventsList(JsonObject user, Map<String, String> q) { return arr(eventsFor(user, q).stream().map(e -> eventOut(user, e))); }
    Object eventsUpdate(JsonObject user, JsonObject b) {
        long sid = (long) d(b, "sequenceId", -1);
        int type = i(b, "messageType", -1);
        JsonObject e = events.stream().filter(x -> x.get("sid").getAsLong() == sid && vehicle(user, i(x, "vid", -1)) != null).findFirst().orElse(null);
        if (e == null || type < 0 || type > 2) return obj("result", 0);
        if (type == 2) events.remove(e); else e.addProperty("ia", type);
        return obj("result", 1);
    }
    Object eventsCount(JsonObject user, Map<String, String> q) {
        Map<String, Integer> n = new TreeMap<>();
        for (JsonObject e : eventsFor(user, q)) n.merge(String.format("%09d:%03d", i(e, "vid", 0), i(e, "pid", 0)), 1, Integer::sum);
        JsonArray a = new JsonArray();
        n.forEach((k, c) -> a.add(obj("rid", a.size() + 1, "vid", Integer.parseInt(k.substring(0, 9)), "pid", Integer.parseInt(k.substring(10)), "cnt", c)));
        return a;
    }

    // ---------------------------------------------------------------- charts
    Object speeds(JsonObject user, Map<String, String> q) {
        LocalDate day = dateOr(q.get("day"), today());
        List<String> bbs = Arrays.stream(q.getOrDefault("listOfVehicleBBIds", "").split(",")).map(String::trim).filter(x -> !x.isEmpty()).toList();
        JsonArray a = new JsonArray();
        for (String bb : bbs) {
            JsonObject v = vehicleByBb(user, bb);
            if (v != null) for (Pt p : routeOn(v, day))
                a.add(obj("rid", a.size() + 1, "vid", i(v, "id", -1), "pm", p.t().getHour() * 60 + p.t().getMinute(), "sp", p.speed()));
        }
        return a;
    }
    /** {stop, idle, driving} minutes: each span between two route points counts in the state of its first point. */
    int[] breakdown(JsonObject v, LocalDate from, LocalDate to) {
        int[] r = new int[3];
        for (LocalDate day = from; !day.isAfter(to) && !day.isAfter(from.plusDays(366)); day = day.plusDays(1)) {
            List<Pt> p = routeOn(v, day);
            for (int k = 0; k + 1 < p.size(); k++)
                r[p.get(k).speed() > 0 ? 2 : p.get(k).ec() == 2 ? 0 : 1] += (int) Duration.between(p.get(k).t(), p.get(k + 1).t()).toMinutes();
        }
        return r;
    }
    Object timeBreakdown(JsonObject user, Map<String, String> q) {
        LocalDate from = dateOr(q.get("from"), today()), to = dateOr(q.get("to"), from);
        String bb = q.getOrDefault("vehicleBBId", "").trim();
        int group = qi(q, "groupId", -1);
        int[] sum = new int[3];
        myVehicles(user).filter(v -> bb.isEmpty() ? group <= 0 || i(v, "v_group_id", -1) == group : s(v, "vehicle_bb_id").equals(bb))
            .forEach(v -> { int[] r = breakdown(v, from, to); for (int k = 0; k < 3; k++) sum[k] += r[k]; });
        return obj("STOP_MINUTES", sum[0], "IDLE_MINUTES", sum[1], "DRIVING_MINUTES", sum[2]);
    }

    // ---------------------------------------------------------------- sensors, commands, drivers, regions
    Object sensors(JsonObject user, Map<String, String> q) {
        JsonObject v = vehicle(user, qi(q, "vehicleId", -1));
        if (v == null || !v.has("_sensors")) return new JsonArray();
        return arr(list(v, "_sensors").stream().map(FleetData::pub));
    }
    List<JsonObject> commandsOf(JsonObject v) {
        return commands.stream().filter(c -> v != null && c.getAsJsonArray("_vids").contains(v.get("id"))).toList();
    }
    Object commands(JsonObject user, Map<String, String> q) { return arr(commandsOf(vehicle(user, qi(q, "vehicleId", -1))).stream().map(FleetData::pub)); }
    Object sendCommand(JsonObject user, JsonObject b) {
        JsonObject v = vehicle(user, i(b, "vehicleId", -1));
        int op = i(b, "operation", -1), code = i(b, "actionCode", -1);
        JsonObject cmd = commandsOf(v).stream().filter(c -> i(c, "ACTION_CODE", -2) == code).findFirst().orElse(null);
        if (cmd == null || !user.get("U_DEVICE_CONFIG_UPDATES_ALLOWED").getAsBoolean() || (op != 1 && op != 2)) return obj("isSuccessful", false);
        if (op == 2) {   // cancel the last command of this kind still pending on the vehicle
            JsonObject last = null;
            for (JsonObject c : sent) if (i(c, "vehicleId", -1) == i(v, "id", -2) && i(c, "actionCode", -1) == code && s(c, "status").equals("sent")) last = c;
            if (last == null) return obj("isSuccessful", false);
            last.addProperty("status", "cancelled");
        }
        boolean all = b.has("SendToAllDevices") && b.get("SendToAllDevices").getAsBoolean();
        List<JsonObject> targets = op == 1 && all && cmd.get("ENABLE_SEND_2_GROUP").getAsBoolean()
            ? myVehicles(user).filter(x -> i(x, "v_group_id", -1) == i(v, "v_group_id", -2) && commandsOf(x).contains(cmd)).toList() : List.of(v);
        for (JsonObject x : targets)
            sent.add(obj("id", ++nextId, "operation", op, "status", op == 1 ? "sent" : "cancel", "vehicleId", i(x, "id", -1),
                "vehicle_bb_id", s(x, "vehicle_bb_id"), "actionCode", code, "commandName", s(cmd, "COMMAND_NAME"), "params", s(b, "params"),
                "vehicle_node_id", i(b, "vehicle_node_id", -1), "onlineType", i(b, "onlineType", -1), "deviceType", i(b, "deviceType", -1),
                "SendToAllDevices", all, "username", s(user, "username"), "time", DT.format(LocalDateTime.now())));
        return obj("isSuccessful", true);
    }
    Object companyList(JsonObject user, List<JsonObject> l) { return arr(l.stream().filter(o -> mine(user, o)).map(FleetData::pub)); }

    // ---------------------------------------------------------------- fuel tanks and refuels
    Object tanks(JsonObject user, Map<String, String> q) {
        int type = qi(q, "fuelTypeId", -1), station = qi(q, "stationId", -1);
        return arr(tanks.stream().filter(t -> mine(user, t) && (type < 0 || i(t, "_fuelTypeId", -2) == type) && (station < 0 || i(t, "_stationId", -2) == station))
            .map(t -> { JsonObject o = pub(t); o.addProperty("is_below_level", d(t, "ft_current_qty", 0) < 0.2 * d(t, "ft_max_cap", 0) ? 1 : 0); return o; }));
    }
    Object addRefuel(JsonObject user, JsonObject b) {
        JsonObject v = vehicle(user, i(b, "vehicleId", -1));
        int qty = i(b, "quantity", 0), odo = i(b, "odometer", -1);
        if (v == null || qty <= 0) return obj("isSuccessful", false);
        LocalDateTime at = parseDateTime(s(b, "date") + " " + s(b, "time"));
        String time = at == null ? (s(b, "date") + " " + s(b, "time")).trim() : DT.format(at);
        refuels.add(obj("id", ++nextId, "vehicleId", i(v, "id", -1), "vehicle_bb_id", s(v, "vehicle_bb_id"), "quantity", qty, "odometer", odo,
            "method", i(b, "method", 0), "date", s(b, "date"), "time", s(b, "time"), "username", s(user, "username")));
        for (JsonObject t : tanks)
            if (i(t, "_vid", -1) == i(v, "id", -2)) {
                t.addProperty("ft_current_qty", Math.min(d(t, "ft_max_cap", Double.MAX_VALUE), d(t, "ft_current_qty", 0) + qty));
                t.addProperty("last_record_time", time);
            }
        if (odo > i(info(v), "odometer", Integer.MAX_VALUE)) info(v).addProperty("odometer", String.valueOf(odo));
        return obj("isSuccessful", true);
    }

    // ---------------------------------------------------------------- services
    Object addService(JsonObject user, JsonObject b) {
        JsonObject v = vehicleByBb(user, s(b, "vehicleBbId"));
        int type = i(b, "typeID", -1);
        if (v == null || serviceTypes.stream().noneMatch(t -> i(t, "LU_ID", -2) == type)) return sqlError(547);   // foreign key
        LocalDateTime at = parseDateTime(s(b, "date"));
        for (JsonObject o : services)
            if (s(o, "vehicleBbId").equals(s(v, "vehicle_bb_id")) && i(o, "typeID", -1) == type
                    && (at != null ? at.equals(parseDateTime(s(o, "date"))) : s(o, "date").equals(s(b, "date")))) return sqlError(2601);
        JsonObject o = b.deepCopy();
        o.addProperty("id", ++nextId);
        o.addProperty("companyID", i(companies, s(user, "company").toLowerCase(Locale.ROOT), -1));
        o.addProperty("userName", s(user, "username"));
        o.addProperty("changedUserName", s(user, "username"));
        services.add(o);
        return obj("isError", false);
    }

    // ---------------------------------------------------------------- reports
    Object reportLink(JsonObject user, JsonObject b) {
        int id = i(b, "ReportId", -1);
        JsonObject r = reports.stream().filter(x -> i(x, "RPT_ID", -2) == id).findFirst().orElse(null);
        String range = s(b, "RangeId").trim(), bb = s(b, "VehicleBBId").trim();
        LocalDate t = today(), mon = t.with(ChronoField.DAY_OF_WEEK, 1), from, to;
        switch (range) {
            case "d" -> { from = t; to = t; }
            case "-d" -> { from = t.minusDays(1); to = from; }
            case "w" -> { from = mon; to = t; }
            case "-w" -> { from = mon.minusWeeks(1); to = mon.minusDays(1); }
            case "m" -> { from = t.withDayOfMonth(1); to = t; }
            case "-m" -> { from = t.withDayOfMonth(1).minusMonths(1); to = t.withDayOfMonth(1).minusDays(1); }
            default -> { from = null; to = null; }
        }
        boolean vehicleOk = bb.isEmpty() || bb.equals("-1") || vehicleByBb(user, bb) != null;
        if (r == null || from == null || !vehicleOk) return obj("link", "");
        String token = newToken();
        return obj("link", baseUrl + "/reports/" + id + "?module=" + i(b, "ModuleId", i(r, "RPT_MODULE_ID", 0)) + "&from=" + from + "&to=" + to
            + (r.get("FILTER_VEHICLE_EXISTS").getAsBoolean() && !bb.isEmpty() ? "&vehicle=" + bb : "") + "&key=" + token);
    }

    // ---------------------------------------------------------------- cameras
    Object cameraToken(JsonObject user, Map<String, String> q) {
        String nick = q.containsKey("nickName") ? q.get("nickName") : q.getOrDefault("", "");
        JsonObject v = vehicle(user, qi(q, "deviceId", -1));
        if (v == null || i(v, "has_camera", 0) != 1 || (!nick.isEmpty() && !nick.equals(s(v, "nickname")))) return obj("result", false, "data", "");
        String token = newToken();
        cameraTokens.put(token, i(v, "id", -1));
        return obj("result", true, "data", token);
    }
    FleetServer.Reply cameraPage(String token) {
        Integer vid = token == null ? null : cameraTokens.get(token);
        if (vid == null) return new FleetServer.Reply(403, "text/html; charset=utf-8", "<!DOCTYPE html><html><body><p>Invalid camera token</p></body></html>");
        JsonObject v = vehicles.stream().filter(x -> i(x, "id", -1) == vid).findFirst().orElseThrow();
        String name = s(v, "nickname").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return new FleetServer.Reply(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Cameras " + name
            + "</title><script>window.events={paused:false,pauseAll:function(){this.paused=true;"
            + "var v=document.getElementsByTagName('video');for(var i=0;i<v.length;i++)v[i].pause();"
            + "document.getElementById('state').textContent='paused';}};</script></head><body><h1>" + name
            + "</h1><p>Cameras of vehicle " + vid + " (" + s(v, "vehicle_bb_id") + ")</p><p id=\"state\">playing</p></body></html>");
    }
}
