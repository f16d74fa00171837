package com.ixnoria.fitket.backend;

import static com.ixnoria.fitket.backend.StubBackend.e3;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.ToIntFunction;

/**
 * Teams, joining one, and the leaderboards ranked from the stored users. A user's team is its
 * "strTeamId"; its runs and karma coins per day are {"runs":{"yyyy-MM-dd":n}, "karma":{...}}.
 * League (FPL) tables rank the teams and members of the league a request names (LeagueRoutes).
 */
final class LeaderboardRoutes {

    private static final String[][] TEAMS = {{"Karnataka", "KA"}, {"Kerala", "KL"}, {"Tamil Nadu", "TN"},
            {"Maharashtra", "MH"}, {"Gujarat", "GJ"}, {"Punjab", "PB"}, {"Rajasthan", "RJ"}, {"Delhi", "DL"}};
    private static final int PAGE = 10;

    private LeaderboardRoutes() {
    }

    static void install(StubBackend backend) {
        for (int i = 0; i < TEAMS.length; i++) {
            JsonObject team = new JsonObject();
            team.addProperty("strTeamId", "t" + (i + 1));
            team.addProperty("strTeamName", TEAMS[i][0]);
            team.addProperty("strTeamShortName", TEAMS[i][1]);
            team.addProperty("strTeamFlagLink", "teams/" + TEAMS[i][1].toLowerCase());
            team.addProperty("strTeamDescription", "The state team of " + TEAMS[i][0] + ".");
            team.addProperty("strSponsorBannerLink", "sponsors/" + TEAMS[i][1].toLowerCase());
            team.addProperty("strNgoFlagLink", i % 2 == 0 ? "ngos/" + TEAMS[i][1].toLowerCase() : "");
            backend.teams.add(team);
        }
        backend.route("GET v2/ipl/getAllTeam", r -> {
            if (backend.user(r) == null) {
                return StubBackend.fail(2000, "Session expired, please sign in again");
            }
            JsonArray list = new JsonArray();
            for (JsonObject team : backend.teams) {
                JsonObject t = new JsonObject();
                for (String key : new String[]{"strTeamId", "strTeamName", "strTeamFlagLink"}) {
                    t.add(key, team.get(key));
                }
                list.add(t);
            }
            return StubBackend.ok(list);
        });
        backend.route("POST v2/ipl/joinTeam", r -> {
            JsonObject user = backend.user(r);
            if (user == null) {
                return StubBackend.fail(2000, "Session expired, please sign in again");
            }
            JsonObject team = team(backend, r.body.getAsJsonObject().get("strTeamId").getAsString());
            if (team == null) {
                return StubBackend.fail(404, "No such team");
            }
            user.add("strTeamId", team.get("strTeamId"));
            JsonObject answer = StubBackend.ok(new JsonObject());
            answer.addProperty("strMessage", "You joined team " + team.get("strTeamName").getAsString());
            return answer;
        });
        // dateType 1 today, 2 last 7 days, 3 last 30 days, 4 overall; filterType 1-3 one list, 4 all.
        backend.route("GET v2/ipl/leaderboard/{filterType}/{dateType}", r -> {
            if (backend.user(r) == null) {
                return StubBackend.fail(2000, "Session expired, please sign in again");
            }
            String filter = StubBackend.segment(r, 3);
            int dateType = Integer.parseInt(StubBackend.segment(r, 4));
            String to = LocalDate.now().toString();
            String from = dateType == 4 ? "" : LocalDate.now().minusDays(dateType == 1 ? 0 : dateType == 2 ? 6 : 29).toString();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject team : backend.teams) {
                JsonObject row = teamRow(backend, team, from, to);
                row.addProperty("strDisplayTotalRuns", String.format("%,d", row.get("intTotalRun").getAsInt()));
                row.addProperty("strDisplayAvgRun", String.format("%,d", row.get("intAvgRun").getAsInt()));
                row.addProperty("strDisplayKarmaPoints", String.format("%,d", row.get("intkarmaPoints").getAsInt()));
                rows.add(row);
            }
            String[] lists = {"highestScoreWise", "avgRunWise", "karmaCoinsWise"};
            String[] keys = {"intTotalRun", "intAvgRun", "intkarmaPoints"};
            JsonObject response = new JsonObject();
            for (int i = 0; i < lists.length; i++) {
                boolean wanted = filter.equals("4") || filter.equals(String.valueOf(i + 1));
                response.add(lists[i], wanted ? rank(rows, keys[i]) : new JsonArray());
            }
            JsonArray dropdown = new JsonArray();
            String[] texts = {"Today", "Last 7 Days", "Last 30 Days", "Overall"};
            for (int i = 0; i < texts.length; i++) {
                JsonObject item = new JsonObject();
                item.addProperty("id", String.valueOf(i + 1));
                item.addProperty("text", texts[i]);
                dropdown.add(item);
            }
            response.add("dropdown", dropdown);
            return StubBackend.ok(response);
        });

        // League tables: {"status":200,"message":...,"result":...}; type 1 ranks by runs, 2 by karma.
        backend.route("POST v1/fplleague/teamStatistics", r -> {
            JsonObject q = r.body.getAsJsonObject();
            JsonObject team = leagueTeam(backend, q, str(q, "teamId"));
            if (team == null) {
                return e3(404, "No such team", null);
            }
            return e3(200, "Success", myTeam(backend, team, str(q, "fromDate"), str(q, "toDate"), 0, Integer.MAX_VALUE, str(q, "type")));
        });
        backend.route("POST v1/fplleague/allTeamNew", r -> {
            JsonObject q = r.body.getAsJsonObject();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject team : leagueTeams(backend, q)) {
                JsonObject row = teamRow(backend, team, str(q, "fromDate"), str(q, "toDate"));
                row.add("strTeamDisplayName", team.get("strTeamName"));
                rows.add(row);
            }
            JsonObject result = new JsonObject();
            result.addProperty("type", str(q, "type"));
            result.add("allTeam", rank(rows, "2".equals(str(q, "type")) ? "intTotalkarmaPoints" : "intTotalRun"));
            return e3(200, "Success", result);
        });
        backend.route("POST v1/fplleague/overAllTeam", r -> {
            JsonObject q = r.body.getAsJsonObject();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject team : leagueTeams(backend, q)) {
                for (JsonObject user : members(backend, team)) {
                    rows.add(memberRow(user, team, str(q, "fromDate"), str(q, "toDate")));
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("type", str(q, "type"));
            result.add("allTeam", rank(rows, "2".equals(str(q, "type")) ? "intKarmaPoints" : "intTotalRun"));
            return e3(200, "Success", result);
        });
        backend.route("POST v1/fplleague/playerProfile", r -> {
            JsonObject team = leagueTeam(backend, r.body.getAsJsonObject(), str(r.body.getAsJsonObject(), "teamId"));
            if (team == null) {
                return e3(404, "No such team", null);
            }
            JsonObject info = teamRow(backend, team, "", LocalDate.now().toString());
            JsonObject result = new JsonObject();
            result.add("teamInfo", info);
            return e3(200, "Success", result);
        });
        // One page of a team's players from lastUpdatedElement on, and the asking player's own standing.
        backend.route("POST v1/fplleague/teamWiseLeaderBoard", r -> {
            JsonObject q = r.body.getAsJsonObject();
            JsonObject team = leagueTeam(backend, q, str(q, "teamId"));
            JsonObject me = null;
            for (JsonObject user : backend.users.values()) {
                if (!str(q, "guid").isEmpty() && str(user, "guid").equals(str(q, "guid"))) {
                    me = user;
                }
            }
            JsonObject myTeam = null;
            for (JsonObject t : leagueTeams(backend, q)) {
                if (members(backend, t).contains(me)) {
                    myTeam = t;
                }
            }
            if (team == null || myTeam == null) {
                return e3(404, team == null ? "No such team" : "Join a team to see the leaderboard", null);
            }
            String from = str(q, "fromDate");
            String to = str(q, "toDate");
            int offset = q.has("lastUpdatedElement") ? q.get("lastUpdatedElement").getAsInt() : 0;
            JsonObject page = myTeam(backend, team, from, to, offset, PAGE, str(q, "type"));
            JsonObject mine = myTeam(backend, myTeam, from, to, 0, Integer.MAX_VALUE, "1");
            JsonObject profile = new JsonObject();
            profile.addProperty("strProfilePicLink", str(me, "strProfilePicLink"));
            profile.addProperty("strDisplayName", name(me));
            profile.add("strTeamName", myTeam.get("strTeamName"));
            profile.add("strTeamFlagLink", myTeam.get("strTeamFlagLink"));
            JsonObject run = find(mine.getAsJsonArray("runsWise"), me);
            JsonObject karma = find(mine.getAsJsonArray("karmaPointsWise"), me);
            JsonObject runwise = new JsonObject();
            runwise.add("intPosition", run.get("intPosition"));
            runwise.add("intTodayRun", run.get("intTodayRun"));
            runwise.add("intAvgRuns", run.get("intAvgRun"));
            profile.add("runwise", runwise);
            JsonObject karmawise = new JsonObject();
            karmawise.add("intPosition", karma.get("intPosition"));
            karmawise.add("intKarmaPoints", karma.get("intKarmaPoints"));
            karmawise.add("intAvgKarmaCoins", karma.get("intAvgkarmaPoints"));
            profile.add("karmawise", karmawise);
            JsonObject result = new JsonObject();
            result.addProperty("showLoadMore", String.valueOf(offset + PAGE < members(backend, team).size()));
            result.add("myTeam", page);
            result.add("myprofile", profile);
            return e3(200, "Success", result);
        });
    }


    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String name(JsonObject user) {
        return user.has("strDisplayName") ? str(user, "strDisplayName") : str(user, "strFirstName");
    }

    private static JsonObject team(StubBackend backend, String id) {
        for (JsonObject team : backend.teams) {
            if (team.get("strTeamId").getAsString().equals(id)) {
                return team;
            }
        }
        return null;
    }

    /** The teams of the league a league call names ("leagueId"), in the keys of the state teams. */
    private static List<JsonObject> leagueTeams(StubBackend backend, JsonObject q) {
        List<JsonObject> teams = new ArrayList<>();
        JsonObject league = LeagueRoutes.league(backend, str(q, "leagueId"));
        for (JsonElement e : league == null ? new JsonArray() : league.getAsJsonArray("teams")) {
            JsonObject team = new JsonObject();
            String[][] keys = {{"strTeamId", "strTeamId"}, {"strTeamName", "strDisplayName"}, {"strTeamShortName", "strTeamShortName"},
                    {"strTeamFlagLink", "strProfilePicLink"}, {"strTeamDescription", "strDescription"},
                    {"strSponsorBannerLink", "strSponsorBannerUrl"}, {"strNgoFlagLink", "strNgoFlagLink"}};
            for (String[] key : keys) {
                team.add(key[0], e.getAsJsonObject().get(key[1]));
            }
            team.add("leagueId", league.get("leagueId"));
            teams.add(team);
        }
        return teams;
    }

    private static JsonObject leagueTeam(StubBackend backend, JsonObject q, String id) {
        for (JsonObject team : leagueTeams(backend, q)) {
            if (str(team, "strTeamId").equals(id)) {
                return team;
            }
        }
        return null;
    }

    /** A state team's users, or a league team's members. */
    private static List<JsonObject> members(StubBackend backend, JsonObject team) {
        if (team.has("leagueId")) {
            return LeagueRoutes.members(backend, LeagueRoutes.league(backend, str(team, "leagueId")), str(team, "strTeamId"));
        }
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject user : backend.users.values()) {
            if (team.get("strTeamId").getAsString().equals(str(user, "strTeamId"))) {
                members.add(user);
            }
        }
        return members;
    }

    /** Sum of a user's day entries ("runs" or "karma") from {@code from} to {@code to}; "" from = all. */
    private static int sum(JsonObject user, String kind, String from, String to) {
        int total = 0;
        if (user.has(kind)) {
            for (String day : user.getAsJsonObject(kind).keySet()) {
                if (day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                    total += user.getAsJsonObject(kind).get(day).getAsInt();
                }
            }
        }
        return total;
    }

    private static int days(String from, String to) {
        return from.isEmpty() ? 1 : (int) ChronoUnit.DAYS.between(LocalDate.parse(from), LocalDate.parse(to)) + 1;
    }

    private static JsonObject teamRow(StubBackend backend, JsonObject team, String from, String to) {
        List<JsonObject> members = members(backend, team);
        int runs = 0, karma = 0, today = 0;
        for (JsonObject user : members) {
            runs += sum(user, "runs", from, to);
            karma += sum(user, "karma", from, to);
            today += sum(user, "runs", to, to);
        }
        int count = Math.max(members.size(), 1);
        JsonObject row = team.deepCopy();
        row.addProperty("intTotalUsers", members.size());
        row.addProperty("intTotalRun", runs);
        row.addProperty("intAvgRun", runs / count);
        row.addProperty("intAvgRuns", runs / count);
        row.addProperty("intTodayRun", today);
        row.addProperty("intkarmaPoints", karma);
        row.addProperty("intTotalkarmaPoints", karma);
        row.addProperty("intAvgkarmaPoints", karma / count);
        return row;
    }

    private static JsonObject memberRow(JsonObject user, JsonObject team, String from, String to) {
        int runs = sum(user, "runs", from, to);
        int karma = sum(user, "karma", from, to);
        JsonObject row = new JsonObject();
        row.add("strEmailId", user.get("strEmailId"));
        row.addProperty("strDisplayName", name(user));
        row.addProperty("strProfilePicLink", str(user, "strProfilePicLink"));
        row.add("strTeamId", team.get("strTeamId"));
        row.add("strTeamName", team.get("strTeamName"));
        row.add("strTeamFlagLink", team.get("strTeamFlagLink"));
        row.addProperty("intTotalRun", runs);
        row.addProperty("intTodayRun", sum(user, "runs", to, to));
        row.addProperty("intAvgRun", runs / days(from, to));
        row.addProperty("intKarmaPoints", karma);
        row.addProperty("intkarmaPoints", karma);
        row.addProperty("intTotalKarmaPoints", karma);
        row.addProperty("intTotalkarmaPoints", karma);
        row.addProperty("intAvgkarmaPoints", karma / days(from, to));
        return row;
    }

    /** The team's totals with its players ranked by runs and by karma, rows [offset, offset+size). */
    private static JsonObject myTeam(StubBackend backend, JsonObject team, String from, String to, int offset, int size, String type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject user : members(backend, team)) {
            rows.add(memberRow(user, team, from, to));
        }
        JsonObject totals = teamRow(backend, team, from, to);
        JsonObject result = new JsonObject();
        result.add("strTeamName", team.get("strTeamName"));
        result.add("strTeamId", team.get("strTeamId"));
        result.add("intRun", totals.get("intTotalRun"));
        result.add("intKarmaPoints", totals.get("intkarmaPoints"));
        result.add("intAvgRuns", totals.get("intAvgRuns"));
        result.addProperty("type", type);
        result.add("runsWise", slice(rank(rows, "intTotalRun"), offset, size));
        result.add("karmaPointsWise", slice(rank(rows, "intKarmaPoints"), offset, size));
        return result;
    }

    /** Copies of the rows, highest {@code key} first, each with its intPosition. */
    private static JsonArray rank(List<JsonObject> rows, String key) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingInt((ToIntFunction<JsonObject>) o -> o.get(key).getAsInt()).reversed());
        JsonArray ranked = new JsonArray();
        for (JsonObject row : sorted) {
            JsonObject copy = row.deepCopy();
            copy.addProperty("intPosition", ranked.size() + 1);
            ranked.add(copy);
        }
        return ranked;
    }

    private static JsonObject find(JsonArray rows, JsonObject user) {
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().get("strEmailId").equals(user.get("strEmailId"))) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray slice(JsonArray rows, int offset, int size) {
        JsonArray page = new JsonArray();
        for (int i = offset; i < rows.size() && i < (long) offset + size; i++) {
            page.add(rows.get(i));
        }
        return page;
    }
}
