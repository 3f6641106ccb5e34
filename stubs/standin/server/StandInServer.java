// Stand-in for the app's back-end server, which cannot be had. A small HTTP server on this machine's loopback
// (JDK's com.sun.net.httpserver). Every answer is the app's envelope {"code","msg","data"}. The score and match
// paths MatchHttpApi shows answer from the small data set score-data.json beside this file (dates relative to
// today), selected by the request's parameters; every other path (the hidden ones all reach the base address
// itself) gets a plain success whose data is empty, of the kind the request's parser asks for (the rxhttp
// stand-in names it in the X-Data-Kind header).
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {

    /** The setting with the port to listen on (a system property). */
    public static final String PORT_PROPERTY = "api.server.port";
    public static final int DEFAULT_PORT = 8080;
    /** The path the app's base address ends in; the paths the code shows follow it. */
    public static final String BASE_PATH = "/app";
    /** Header in which the rxhttp stand-in names the kind of data its parser asks for. */
    public static final String KIND_HEADER = "X-Data-Kind";

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final JsonObject store;

    private StandInServer(int port) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("score-data.json")) {
            store = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on the port (0: any free port). */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    /** Starts a server on the port setting and points the app's base address (api.base.url) at it. */
    public static StandInServer startForApp() throws IOException {
        StandInServer server = start(Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT));
        System.setProperty("api.base.url", server.url());
        return server;
    }

    /** The base address of this server, e.g. http://127.0.0.1:8080/app. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + BASE_PATH;
    }

    public void stop() {
        http.stop(0);
    }

    /** Runs the server on the port setting until the process ends. */
    public static void main(String[] args) throws IOException {
        System.out.println("stand-in server at " + start(Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT)).url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject envelope = new JsonObject();
        int status = 200;
        if (!path.startsWith(BASE_PATH)) {
            status = 404;
            envelope.addProperty("code", 404);
            envelope.addProperty("msg", "not under " + BASE_PATH);
        } else {
            // "-score/v5//match-id/book-id" and "/-score/v9/" are the same paths as "-score/v5/match-id/book-id", "-score/v9"
            String visible = path.substring(BASE_PATH.length()).replaceAll("/+", "/").replaceAll("^/|/$", "");
            String kind = exchange.getRequestHeaders().getFirst(KIND_HEADER);
            JsonElement data;
            try {
                data = answer(visible, params(exchange), kind == null ? "object" : kind);
                envelope.addProperty("code", 200);
                envelope.addProperty("msg", "");
            } catch (NotFound e) {
                data = JsonNull.INSTANCE;
                envelope.addProperty("code", 404);
                envelope.addProperty("msg", e.getMessage());
            }
            envelope.add("data", data);
        }
        byte[] body = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The data for a path, or null: the empty data of the kind asked for. */
    private JsonElement answer(String path, Map<String, String> p, String kind) {
        JsonElement data = null;
        switch (path) {
            case "-score/v5/match/match":
                data = match(p.get("id"));
                break;
            case "-score/v10/queryMatchByIds":
                data = matches(p, p.get("matchIds"));
                break;
            case "-score/v2/filter/search": {
                JsonObject filter = new JsonObject();
                JsonArray list = matches(p, null);
                for (JsonElement m : list) {
                    JsonObject match = m.getAsJsonObject();
                    match.add("odds", odds(match.get("matchId").getAsString(), p.get("bookId"), null));
                }
                filter.add("matchList", list);
                data = filter;
                break;
            }
            case "-score/v10/queryAllByStatus":
            case "-score/v13/recoup/queryAllByStatus":
                data = schedule(page(matches(p, null), p));
                break;
            case "-score/v5":
                // two requests share this path: the odds lines of a match (a list) and one with matchId, userId
                if ("list".equals(kind)) {
                    match(p.get("matchId"));
                    data = odds(p.get("matchId"), p.get("bookId"), p.get("typeId"));
                }
                break;
            case "-score/v5/match-id/book-id": {
                JsonObject odd = new JsonObject();
                odd.add("matchId", match(p.get("matchId")).get("matchId"));
                odd.addProperty("bookId", p.get("bookId"));
                odd.add("list", odds(p.get("matchId"), p.get("bookId"), null));
                data = odd;
                break;
            }
            case "-score/v9":
                if ("list".equals(kind)) {
                    data = store.get("books");
                }
                break;
            case "-score/data/bank/soccer/integral/integralRank":
            case "-score/v4/league/teamRank":
                data = standing(p.get("seasonId"));
                break;
            case "-score/v4/league/seasons": {
                JsonObject league = league(p.get("leagueId"));
                JsonObject seasons = new JsonObject();
                seasons.add("leagueId", league.get("leagueId"));
                seasons.add("seasons", league.get("seasons"));
                data = seasons;
                break;
            }
            case "-score/v9/league/info":
                data = league(p.get("leagueId"));
                break;
            case "-score/lable/matchLableList":
                data = store.get("leagues");
                break;
            default:
                break;
        }
        return data != null ? data : empty(kind);
    }

    /** Empty data of the kind the request's parser asks for. */
    private static JsonElement empty(String kind) {
        switch (kind) {
            case "list":
                return new JsonArray();
            case "String":
                return new JsonPrimitive("");
            case "Boolean":
                return new JsonPrimitive(false);
            case "Integer":
            case "Long":
            case "Double":
            case "Float":
                return new JsonPrimitive(0);
            default:
                return new JsonObject();
        }
    }

    /** The matches selected by queryStartDate..queryEndDate (or date), status, sportId, leagueId(s) and the ids given. */
    private JsonArray matches(Map<String, String> p, String ids) {
        boolean range = p.containsKey("queryStartDate");
        String from = day(range ? p.get("queryStartDate") : p.get("date"));
        String to = day(range ? p.get("queryEndDate") : p.get("date"));
        String leagues = p.containsKey("leagueId") ? p.get("leagueId") : p.get("leagueIds");
        JsonArray list = new JsonArray();
        for (JsonElement m : store.getAsJsonArray("matches")) {
            JsonObject match = full(m.getAsJsonObject());
            String date = day(match.get("matchDate").getAsString());
            if ((from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to) <= 0)
                    && in(p.get("status"), match.get("matchStatus")) && in(p.get("sportId"), match.get("sportId"))
                    && in(leagues, match.get("leagueId"))
                    && (ids == null || in(ids, match.get("matchId")))) {
                list.add(match);
            }
        }
        return list;
    }

    /** The page (page or pageNum, from 1; pageSize, 20 by default) of a list. */
    private static JsonArray page(JsonArray list, Map<String, String> p) {
        int page = Math.max(1, number(p.containsKey("page") ? p.get("page") : p.get("pageNum"), 1));
        int size = Math.max(1, number(p.get("pageSize"), 20));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            out.add(list.get(i));
        }
        return out;
    }

    /** A match list as a schedule: not started (uncoming), finished, and the others (unknown). */
    private static JsonObject schedule(JsonArray list) {
        JsonObject schedule = new JsonObject();
        schedule.add("uncoming", new JsonArray());
        schedule.add("finished", new JsonArray());
        schedule.add("unknown", new JsonArray());
        for (JsonElement m : list) {
            int status = m.getAsJsonObject().get("matchStatus").getAsInt();
            schedule.getAsJsonArray(status == 1 ? "uncoming" : status == 3 ? "finished" : "unknown").add(m);
        }
        return schedule;
    }

    private JsonObject match(String id) {
        for (JsonElement m : store.getAsJsonArray("matches")) {
            if (m.getAsJsonObject().get("matchId").getAsString().equals(id)) {
                return full(m.getAsJsonObject());
            }
        }
        throw new NotFound("no match " + id);
    }

    /** A match with its date, time, sport, league and team names filled in. */
    private JsonObject full(JsonObject stored) {
        JsonObject match = stored.deepCopy();
        Calendar time = Calendar.getInstance();
        String[] hm = match.remove("time").getAsString().split(":");
        time.add(Calendar.DAY_OF_MONTH, match.remove("day").getAsInt());
        time.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
        time.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        match.addProperty("matchTime", time.getTimeInMillis());
        match.addProperty("matchDate", new SimpleDateFormat("yyyy-MM-dd").format(time.getTime()));
        JsonObject league = find("leagues", "leagueId", match.get("leagueId").getAsString());
        match.add("sportId", league.get("sportType"));
        match.add("leagueName", league.get("leagueName"));
        // the score lists read these names (MatchScheduleListItemBean), the match page the stored ones
        match.add("status", match.get("matchStatus"));
        match.add("hostTeamScore", match.get("hostScore"));
        match.add("guestTeamScore", match.get("guestScore"));
        for (String side : Arrays.asList("host", "guest")) {
            JsonObject team = find("teams", "teamId", match.get(side + "TeamId").getAsString());
            match.add(side + "TeamName", team.get("teamName"));
            match.add(side + "TeamFullName", team.get("teamFullName"));
        }
        return match;
    }

    /** The odds lines of a match, of one company and one play (typeId 1, 2, 3 with their live lines 121, 128, 122). */
    private JsonArray odds(String matchId, String bookId, String typeId) {
        List<String> types = typeId == null || typeId.isEmpty() ? null
                : Arrays.asList(typeId, "1".equals(typeId) ? "121" : "2".equals(typeId) ? "128" : "3".equals(typeId) ? "122" : typeId);
        JsonArray list = new JsonArray();
        for (JsonElement o : store.getAsJsonArray("odds")) {
            JsonObject line = o.getAsJsonObject();
            if (line.get("matchId").getAsString().equals(matchId) && in(bookId, line.get("bookId"))
                    && (types == null || types.contains(line.get("typeId").getAsString()))) {
                list.add(line(line));
            }
        }
        return list;
    }

    /**
     * A stored odds line as the app reads it: the line (handicap of the host, or total) in ovalue and ovalueSlash, the
     * other side's handicap in value2, the opening line in ovalue0Slash, the prices of host (or over), guest (or
     * under) and draw in valueForType1, valueForType2, valueForTypeX and those before the last change in
     * lastValueForType1/2/X.
     */
    private static JsonObject line(JsonObject stored) {
        JsonObject line = new JsonObject();
        for (String key : Arrays.asList("matchId", "bookId", "typeId")) {
            line.add(key, stored.get(key));
        }
        String type = stored.get("typeId").getAsString();
        if (stored.has("line")) {
            String value = stored.get("line").getAsString();
            line.addProperty("ovalue", value);
            line.addProperty("ovalueSlash", value);
            line.add("ovalue0Slash", stored.get("openLine"));
            if ("1".equals(type) || "121".equals(type)) {
                line.addProperty("value2", value.startsWith("-") ? value.substring(1) : "0".equals(value) ? value : "-" + value);
            }
        }
        String[] sides = {"1", "2", "X"};
        JsonArray prices = stored.getAsJsonArray("prices");
        JsonArray last = stored.getAsJsonArray("lastPrices");
        for (int i = 0; i < prices.size(); i++) {
            line.add("valueForType" + sides[i], prices.get(i));
            line.add("lastValueForType" + sides[i], last.get(i));
        }
        return line;
    }

    /** The standing of a season, rows with team names. */
    private JsonArray standing(String seasonId) {
        JsonArray rows = new JsonArray();
        for (JsonElement r : find("standings", "seasonId", seasonId).getAsJsonArray("rows")) {
            JsonObject row = r.getAsJsonObject().deepCopy();
            JsonObject team = find("teams", "teamId", row.get("teamId").getAsString());
            row.add("teamName", team.get("teamName"));
            rows.add(row);
        }
        return rows;
    }

    private JsonObject league(String leagueId) {
        return find("leagues", "leagueId", leagueId);
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonElement e : store.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw new NotFound("no " + key + " " + value);
    }

    /** Whether a value is one of a comma list; an empty or missing list (or 0) takes every value. */
    private static boolean in(String list, JsonElement value) {
        if (list == null || list.isEmpty() || "0".equals(list)) {
            return true;
        }
        return Arrays.asList(list.split(",")).contains(value.getAsString());
    }

    /** A date as yyyyMMdd (from yyyy-MM-dd or yyyyMMdd); "" when not given. */
    private static String day(String date) {
        return date == null ? "" : date.replace("-", "");
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The query's parameters and those of a form or JSON-object body. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        decode(exchange.getRequestURI().getRawQuery(), params);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try (InputStream in = exchange.getRequestBody()) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        String body = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decode(body, params);
        } else if (type.startsWith("application/json") && body.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    params.put(e.getKey(), e.getValue().getAsString());
                }
            }
        }
        return params;
    }

    private static void decode(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** A request for something the data set does not hold; answered with code 404 in the envelope. */
    private static class NotFound extends RuntimeException {
        NotFound(String message) {
            super(message);
        }
    }
}
