package com.ixnoria.fitket.backend;

import static com.ixnoria.fitket.backend.StubBackend.e3;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.function.ToDoubleFunction;

/**
 * Leagues and marathons. A league ({@code backend.leagues}) holds its teams (franchises) and its
 * members (guid to team id); an event ({@code backend.events}) holds its distances and the users'
 * registrations (guid to chosen distance, status "0" registered, "1" running, "2" finished, and
 * the steps, km and minutes sent). Runs come from the users' stored fitness days, karma from their
 * "karma" days. League and event calls answer {"status":200,"message":...,"result":...}.
 */
final class LeagueRoutes {

    private LeagueRoutes() {
    }

    static void install(StubBackend backend) {
        seed(backend);
        // v1/fplleague/getGuid is ChoresRoutes' (the family's guid is the user's "guid").

        // League cards for Home: one row per league, in the keys its card adapter reads.
        backend.route("POST v1/fpl/getLeague", r -> {
            JsonObject user = backend.user(r);
            if (user == null) {
                return e3(2000, "Session expired, please sign in again", null);
            }
            JsonArray rows = new JsonArray();
            for (JsonElement e : backend.leagues) {
                JsonObject league = e.getAsJsonObject();
                String teamId = league.getAsJsonObject("members").has(guid(user)) ? league.getAsJsonObject("members").get(guid(user)).getAsString() : "";
                JsonObject row = new JsonObject();
                row.addProperty("league", "yes");
                for (String key : new String[]{"leagueId", "organizedText", "leagueStartInfo", "leagueLogo", "leagueSponsorLogo", "leagueRunningImageUrl", "isJoinNow", "isCorporateLeague", "isSingleTeam"}) {
                    row.addProperty(key, league.get(key).getAsString());
                }
                row.addProperty("leagueStateDate", league.get("startDate").getAsString().replace(' ', 'T'));
                row.addProperty("teamId", teamId);
                row.addProperty("checkVal", teamId.isEmpty() ? "beforejoinleague" : "afterjoinleague");
                row.addProperty("strTeamFlag", teamId.isEmpty() ? "" : team(league, teamId).get("strProfilePicLink").getAsString());
                row.addProperty("intTotalRun", String.valueOf(runs(backend, user, "", "9999")));
                row.addProperty("intTotalKarmaPoints", String.valueOf(karma(user, "", "9999")));
                rows.add(row);
            }
            return e3(200, "Success", rows);
        });
        backend.route("POST v1/fpl/leagueInfo", r -> {
            JsonObject league = league(backend, r.body.getAsJsonObject().get("id").getAsString());
            if (league == null) {
                return e3(404, "No such league", null);
            }
            JsonObject info = new JsonObject();
            for (String key : new String[]{"sponsor", "description", "bannerImgUrl"}) {
                info.add(key, league.get(key));
            }
            JsonArray list = new JsonArray();
            list.add(info);
            return e3(200, "Success", list);
        });
        // Teams with their members' totals over all stored days.
        backend.route("POST v1/fpl/franchiesList", r -> {
            JsonObject league = league(backend, r.body.getAsJsonObject().get("leagueId").getAsString());
            if (league == null) {
                JsonObject answer = e3(404, "No such league", null);
                answer.add("leagueInfo", new JsonObject());
                return answer;
            }
            JsonArray teams = new JsonArray();
            for (JsonElement e : league.getAsJsonArray("teams")) {
                JsonObject team = e.getAsJsonObject().deepCopy();
                List<JsonObject> members = members(backend, league, team.get("strTeamId").getAsString());
                int total = 0;
                int max = 0;
                int karma = 0;
                for (JsonObject member : members) {
                    int runs = runs(backend, member, "", "9999");
                    total += runs;
                    max = Math.max(max, runs);
                    karma += karma(member, "", "9999");
                }
                team.addProperty("intTotalUsers", members.size());
                team.addProperty("intTotalRun", total);
                team.addProperty("intAvgRuns", members.isEmpty() ? 0 : total / members.size());
                team.addProperty("intMaxRuns", max);
                team.addProperty("intTotalkarmaPoints", karma);
                teams.add(team);
            }
            JsonObject answer = e3(200, "Success", teams);
            JsonObject leagueInfo = new JsonObject();
            leagueInfo.add("organizedText", league.get("organizedText"));
            answer.add("leagueInfo", leagueInfo);
            return answer;
        });
        // A user plays for one team of a league.
        backend.route("POST v1/fpl/joinNow", r -> {
            JsonObject body = r.body.getAsJsonObject();
            JsonObject league = league(backend, body.get("leagueId").getAsString());
            String teamId = body.get("teamId").getAsString();
            String guid = body.get("guid").getAsString();
            if (league == null || team(league, teamId) == null) {
                return e3(404, "No such team in this league", null);
            }
            if (byGuid(backend, guid) == null) {
                return e3(401, "Please sign in again", null);
            }
            JsonObject members = league.getAsJsonObject("members");
            if (members.has(guid)) {
                return e3(409, "You have already joined " + team(league, members.get(guid).getAsString()).get("strDisplayName").getAsString(), null);
            }
            members.addProperty(guid, teamId);
            JsonObject answer = e3(200, "You have joined " + team(league, teamId).get("strDisplayName").getAsString(), null);
            answer.add("isSingleTeam", league.get("isSingleTeam"));
            return answer;
        });
        backend.route("POST v1/fplleague/teamView", r -> teamView(backend, r.body.getAsJsonObject()));

        // Events not over yet, and those the user registered for, in the keys the card adapter reads.
        backend.route("POST v2/event/getActiveEvent", r -> {
            JsonObject user = backend.user(r);
            if (user == null) {
                return e3(2000, "Session expired, please sign in again", null);
            }
            String now = now();
            JsonArray rows = new JsonArray();
            for (JsonElement e : backend.events) {
                JsonObject event = e.getAsJsonObject();
                JsonObject registration = registration(event, guid(user));
                if (registration == null && now.compareTo(event.get("endDate").getAsString()) > 0) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("league", "no");
                for (String key : new String[]{"eventId", "eventLogo", "eventSponsorLogo", "eventDesc", "eventRules", "raceType", "isCorporateEvent"}) {
                    row.addProperty(key, event.get(key).getAsString());
                }
                row.addProperty("eventTypes", event.get("distances").toString());
                String[] start = event.get("startDate").getAsString().split(" ");
                String[] end = event.get("endDate").getAsString().split(" ");
                row.addProperty("eventStateDate", start[0]);
                row.addProperty("eventStateTime", start[1]);
                row.addProperty("eventEndDate", end[0]);
                row.addProperty("eventEndTime", end[1]);
                row.addProperty("eventInfo", registration == null ? "beforejoin" : "afterjoin");
                if (registration != null) {
                    row.add("eventTargetCheckMeter", registration.get("eventType"));
                    row.addProperty("selectedEventTypesText", distanceText(event, registration.get("eventType").getAsString()));
                    row.addProperty("eventTargetReached", String.valueOf((int) (registration.get("distance").getAsDouble() * 1000)));
                    row.add("eventCurrentStatus", registration.get("status"));
                    int rank = finishers(backend, event).indexOf(registration) + 1;
                    row.addProperty("rank", rank == 0 ? "" : String.valueOf(rank));
                }
                rows.add(row);
            }
            return e3(200, "Success", rows);
        });
        backend.route("POST v2/event/register", r -> {
            JsonObject user = backend.user(r);
            JsonObject event = event(backend, r.body.getAsJsonObject().get("eventId").getAsString());
            if (user == null || event == null) {
                return e3(404, "No such event", null);
            }
            if (now().compareTo(event.get("endDate").getAsString()) > 0) {
                return e3(400, "Registration for this event is closed", null);
            }
            if (registration(event, guid(user)) != null) {
                return e3(409, "You have already registered for this event", null);
            }
            String eventType = r.body.getAsJsonObject().get("eventType").getAsString();
            if (distanceText(event, eventType) == null) {
                return e3(400, "Please choose a distance", null);
            }
            JsonObject registration = new JsonObject();
            registration.addProperty("eventType", eventType);
            registration.addProperty("status", "0");
            registration.addProperty("totalSteps", 0);
            registration.addProperty("distance", 0.0);
            registration.addProperty("minutes", 0);
            event.getAsJsonObject("registrations").add(guid(user), registration);
            return e3(200, "You are registered for " + distanceText(event, eventType), null);
        });
        // Status "1" starts the run inside the event's window (again: keeps the progress sent);
        // "2" finishes a started run with its steps, km and minutes.
        backend.route("POST v2/event/updateStatus", r -> {
            JsonObject user = backend.user(r);
            JsonObject body = r.body.getAsJsonObject();
            JsonObject event = event(backend, body.get("eventId").getAsString());
            JsonObject registration = user == null || event == null ? null : registration(event, guid(user));
            if (registration == null) {
                return e3(404, "You have not registered for this event", null);
            }
            String status = body.get("status").getAsString();
            String current = registration.get("status").getAsString();
            if (current.equals("2")) {
                return e3(409, "You have already finished this event", null);
            }
            if (status.equals("1") && current.equals("0")) {
                String now = now();
                if (now.compareTo(event.get("startDate").getAsString()) < 0 || now.compareTo(event.get("endDate").getAsString()) > 0) {
                    return e3(400, "The event runs from " + event.get("startDate").getAsString() + " to " + event.get("endDate").getAsString(), null);
                }
            } else if (!(status.equals("1") || status.equals("2")) || current.equals("0")) {
                return e3(409, "The run has not started", null);
            }
            registration.addProperty("status", status);
            for (String key : new String[]{"totalSteps", "distance", "minutes"}) {
                registration.add(key, body.get(key));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("eventCurrentStatus", status);
            return e3(200, "Success", answer);
        });
        // Finishers by km (most first), then minutes (fewest first); the session's user's own place.
        backend.route("POST v2/event/getEventLeaderBoard", r -> {
            JsonObject body = r.body.getAsJsonObject();
            String myGuid = backend.user(r) == null ? "" : guid(backend.user(r));
            JsonObject event = event(backend, body.get("eventId").getAsString());
            if (event == null) {
                JsonObject answer = e3(404, "No such event", null);
                answer.addProperty("strMessage", "No such event");
                return answer;
            }
            List<JsonObject> finishers = finishers(backend, event);
            JsonArray overall = new JsonArray();
            JsonObject myPosition = new JsonObject();
            for (int i = 0; i < finishers.size(); i++) {
                String guid = guidOf(event, finishers.get(i));
                JsonObject user = byGuid(backend, guid);
                JsonObject entry = new JsonObject();
                entry.addProperty("type", distanceText(event, finishers.get(i).get("eventType").getAsString()));
                entry.add("minutes", finishers.get(i).get("minutes"));
                entry.add("totalSteps", finishers.get(i).get("totalSteps"));
                entry.addProperty("strProfilePicLink", picture(user));
                entry.addProperty("strDisplayName", name(user));
                entry.addProperty("rank", i + 1);
                entry.addProperty("guid", guid);
                if (i < body.get("count").getAsInt()) {
                    overall.add(entry);
                }
                if (guid.equals(myGuid)) {
                    myPosition = entry;
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("overall", overall);
            answer.addProperty("isShowMinutes", !event.get("raceType").getAsString().equalsIgnoreCase("Steps"));
            answer.add("myPosition", myPosition);
            return e3(200, "Success", answer);
        });
        // The certificate of a finished run; the stand-in serves its content as JSON.
        backend.route("POST v2/corporate/pdfDownload", r -> {
            JsonObject user = backend.user(r);
            JsonObject event = event(backend, r.body.getAsJsonObject().get("eventId").getAsString());
            JsonObject registration = user == null || event == null ? null : registration(event, guid(user));
            if (registration == null || !registration.get("status").getAsString().equals("2")) {
                return e3(400, "The certificate is ready once you finish the run", null);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("pdfUrl", backend.url() + "v2/event/certificate/" + guid(user) + "/" + event.get("eventId").getAsString() + ".json");
            return e3(200, "Success", answer);
        });
        backend.route("GET v2/event/certificate/{guid}/{file}", r -> {
            String guid = StubBackend.segment(r, 3);
            JsonObject event = event(backend, StubBackend.segment(r, 4).replace(".json", ""));
            JsonObject registration = event == null ? null : registration(event, guid);
            if (registration == null || !registration.get("status").getAsString().equals("2")) {
                return e3(404, "No certificate", null);
            }
            JsonObject certificate = new JsonObject();
            certificate.addProperty("strDisplayName", name(byGuid(backend, guid)));
            certificate.add("event", event.get("eventDesc"));
            certificate.addProperty("type", distanceText(event, registration.get("eventType").getAsString()));
            certificate.add("distance", registration.get("distance"));
            certificate.add("minutes", registration.get("minutes"));
            certificate.addProperty("rank", finishers(backend, event).indexOf(registration) + 1);
            return certificate;
        });
    }

    /** One league with three teams and one walk/run event, running from today for a month. */
    private static void seed(StubBackend backend) {
        Calendar day = Calendar.getInstance();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day.getTime());
        day.add(Calendar.DATE, 30);
        String end = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day.getTime());
        JsonObject league = JsonParser.parseString("{leagueId:'fpl-1',organizedText:'Organised by Fitket',"
                + "leagueStartInfo:'Walk for your franchise: every 100 steps is a run',leagueLogo:'league_logo',"
                + "leagueSponsorLogo:'league_sponsor',leagueRunningImageUrl:'league_running',sponsor:'league_sponsor',"
                + "description:'Pick a franchise and walk for it.',bannerImgUrl:'league_banner',strLeagueLink:'league_banner',"
                + "isJoinNow:true,isCorporateLeague:false,isSingleTeam:false,members:{},"
                + "tips:{NoRun:{GeneralTitle:'No runs yet',GeneralContent:'Walk to put your team on the board'},"
                + "NoKarma:{GeneralTitle:'No karma yet',GeneralContent:'Karma comes with levels'}}}").getAsJsonObject();
        league.addProperty("startDate", today + " 00:00:00");
        JsonArray teams = new JsonArray();
        String[][] names = {{"t-1", "Coastal Striders", "CS"}, {"t-2", "Hill Pacers", "HP"}, {"t-3", "River Walkers", "RW"}};
        for (String[] n : names) {
            JsonObject team = new JsonObject();
            team.addProperty("strTeamId", n[0]);
            team.addProperty("strDisplayName", n[1]);
            team.addProperty("strTeamFullName", n[1] + " Club");
            team.addProperty("strTeamShortName", n[2]);
            team.addProperty("strDescription", "The " + n[1] + " walk together every day.");
            team.addProperty("strProfilePicLink", "flag_" + n[0]);
            team.addProperty("strSponsorFlagLink", "sponsor_" + n[0]);
            team.addProperty("strNgoFlagLink", "");
            team.addProperty("strSponsorBannerUrl", "banner_" + n[0]);
            team.addProperty("sponsorName", n[1] + " Sponsor");
            teams.add(team);
        }
        league.add("teams", teams);
        backend.leagues.add(league);
        JsonObject event = JsonParser.parseString("{eventId:'run-1',eventDesc:'City Run',eventRules:'Walk or run the distance you chose.',"
                + "eventLogo:'event_logo',eventSponsorLogo:'event_sponsor',raceType:'Walk/Run',isCorporateEvent:false,"
                + "distances:[{text:'5 KM',value:'5000'},{text:'10 KM',value:'10000'}],registrations:{}}").getAsJsonObject();
        event.addProperty("startDate", today + " 00:00:00");
        event.addProperty("endDate", end + " 23:59:59");
        backend.events.add(event);
    }

    private static JsonObject teamView(StubBackend backend, JsonObject body) {
        JsonObject league = league(backend, body.get("leagueId").getAsString());
        String teamId = body.get("teamId").getAsString();
        if (league == null || team(league, teamId) == null) {
            return e3(404, "No such team in this league", null);
        }
        String from = body.get("fromDate").getAsString();
        String to = body.get("toDate").getAsString();
        JsonObject team = team(league, teamId);
        JsonObject response = new JsonObject();
        JsonObject leagueInfo = new JsonObject();
        leagueInfo.add("strLeagueLink", league.get("strLeagueLink"));
        leagueInfo.add("organizedText", league.get("organizedText"));
        response.add("leagueInfo", leagueInfo);
        JsonObject sponsor = new JsonObject();
        sponsor.add("name", team.get("sponsorName"));
        sponsor.add("strSponsorLink", team.get("strSponsorFlagLink"));
        response.add("sponsor", sponsor);
        JsonObject me = byGuid(backend, body.get("guid").getAsString());
        if (me != null && league.getAsJsonObject("members").has(guid(me))) {
            JsonObject myTeam = team(league, league.getAsJsonObject("members").get(guid(me)).getAsString());
            JsonObject profile = standing(backend, me, from, to, myTeam);
            profile.add("strTeamId", myTeam.get("strTeamId"));
            response.add("userProfile", profile);
        }
        response.add("myTeam", ranked(backend, members(backend, league, teamId), league, from, to));
        response.add("allTeam", ranked(backend, members(backend, league, null), league, from, to));
        JsonObject top = null;
        for (JsonElement e : league.getAsJsonArray("teams")) {
            int runs = 0;
            int karma = 0;
            int best = 0;
            List<JsonObject> members = members(backend, league, e.getAsJsonObject().get("strTeamId").getAsString());
            for (JsonObject member : members) {
                runs += runs(backend, member, from, to);
                karma += karma(member, from, to);
                best = Math.max(best, bestDay(backend, member, from, to));
            }
            if (top == null || runs > top.get("runs").getAsInt()) {
                top = new JsonObject();
                top.addProperty("runs", runs);
                top.addProperty("intTotalAverageRun", members.isEmpty() ? 0 : runs / members.size());
                top.addProperty("intTotalUsers", members.size());
                top.addProperty("intHighestRunPerDay", best);
                top.addProperty("intKarmaPoints", karma);
                top.add("teamFlag", e.getAsJsonObject().get("strProfilePicLink"));
                top.add("strTeamName", e.getAsJsonObject().get("strDisplayName"));
            }
        }
        response.add("topTeam", top);
        response.add("NoRunKarma", league.get("tips"));
        JsonObject answer = e3(200, "Success", null);
        answer.add("response", response);
        return answer;
    }

    /** Run-wise and karma-wise lists of the members, positions from 1. */
    private static JsonObject ranked(StubBackend backend, List<JsonObject> members, JsonObject league, String from, String to) {
        JsonObject lists = new JsonObject();
        String[][] orders = {{"runwiseResult", "intTotalRun"}, {"karmaPointsWise", "intkarmaPoints"}};
        for (String[] order : orders) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject member : members) {
                rows.add(standing(backend, member, from, to, team(league, league.getAsJsonObject("members").get(guid(member)).getAsString())));
            }
            rows.sort(Comparator.comparingInt((JsonObject o) -> o.get(order[1]).getAsInt()).reversed());
            JsonArray list = new JsonArray();
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).addProperty("intPosition", i + 1);
                list.add(rows.get(i));
            }
            lists.add(order[0], list);
        }
        return lists;
    }

    private static JsonObject standing(StubBackend backend, JsonObject user, String from, String to, JsonObject team) {
        JsonObject o = new JsonObject();
        o.addProperty("strProfilePicLink", picture(user));
        o.addProperty("strDisplayName", name(user));
        o.addProperty("intTotalRun", runs(backend, user, from, to));
        o.addProperty("intkarmaPoints", karma(user, from, to));
        o.add("strTeamId", team.get("strTeamId"));
        o.add("strTeamFlagLink", team.get("strProfilePicLink"));
        o.add("strTeamName", team.get("strDisplayName"));
        return o;
    }

    /** The league's members, of one team or (teamId null) of all. */
    static List<JsonObject> members(StubBackend backend, JsonObject league, String teamId) {
        List<JsonObject> members = new ArrayList<>();
        for (String guid : league.getAsJsonObject("members").keySet()) {
            if ((teamId == null || league.getAsJsonObject("members").get(guid).getAsString().equals(teamId)) && byGuid(backend, guid) != null) {
                members.add(byGuid(backend, guid));
            }
        }
        return members;
    }

    /** Runs of the stored fitness days from..to (yyyy-MM-dd, inclusive). */
    private static int runs(StubBackend backend, JsonObject user, String from, String to) {
        return (int) sum(user, from, to, day -> day.get("intSteps").getAsInt() / stepsToRuns(backend));
    }

    /** Karma of the user's stored days ("karma", date to the day's karma coins) from..to. */
    private static int karma(JsonObject user, String from, String to) {
        int total = 0;
        JsonObject days = user.has("karma") ? user.getAsJsonObject("karma") : new JsonObject();
        for (String date : days.keySet()) {
            if (date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                total += days.get(date).getAsInt();
            }
        }
        return total;
    }

    private static int bestDay(StubBackend backend, JsonObject user, String from, String to) {
        int best = 0;
        for (String date : days(user).keySet()) {
            if (date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                best = Math.max(best, days(user).getAsJsonObject(date).get("intSteps").getAsInt() / stepsToRuns(backend));
            }
        }
        return best;
    }

    private static double sum(JsonObject user, String from, String to, ToDoubleFunction<JsonObject> value) {
        double total = 0;
        for (String date : days(user).keySet()) {
            if (date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                total += value.applyAsDouble(days(user).getAsJsonObject(date));
            }
        }
        return total;
    }

    private static JsonObject days(JsonObject user) {
        return user.has("fitnessDays") ? user.getAsJsonObject("fitnessDays") : new JsonObject();
    }

    private static int stepsToRuns(StubBackend backend) {
        return backend.config.getAsJsonObject("conversion").get("stepsToRuns").getAsInt();
    }

    /** Finished registrations that reached the distance chosen, best first. */
    private static List<JsonObject> finishers(StubBackend backend, JsonObject event) {
        List<JsonObject> finishers = new ArrayList<>();
        for (String guid : event.getAsJsonObject("registrations").keySet()) {
            JsonObject registration = event.getAsJsonObject("registrations").getAsJsonObject(guid);
            if (registration.get("status").getAsString().equals("2") && byGuid(backend, guid) != null
                    && registration.get("distance").getAsDouble() * 1000 >= registration.get("eventType").getAsDouble()) {
                finishers.add(registration);
            }
        }
        finishers.sort(Comparator.comparingDouble((JsonObject o) -> -o.get("distance").getAsDouble()).thenComparingDouble(o -> o.get("minutes").getAsDouble()));
        return finishers;
    }

    private static String guidOf(JsonObject event, JsonObject registration) {
        for (String guid : event.getAsJsonObject("registrations").keySet()) {
            if (event.getAsJsonObject("registrations").get(guid) == registration) {
                return guid;
            }
        }
        return null;
    }

    private static JsonObject registration(JsonObject event, String guid) {
        JsonObject registrations = event.getAsJsonObject("registrations");
        return registrations.has(guid) ? registrations.getAsJsonObject(guid) : null;
    }

    private static String distanceText(JsonObject event, String value) {
        for (JsonElement d : event.getAsJsonArray("distances")) {
            if (d.getAsJsonObject().get("value").getAsString().equals(value)) {
                return d.getAsJsonObject().get("text").getAsString();
            }
        }
        return null;
    }

    static JsonObject league(StubBackend backend, String leagueId) {
        return find(backend.leagues, "leagueId", leagueId);
    }

    private static JsonObject event(StubBackend backend, String eventId) {
        return find(backend.events, "eventId", eventId);
    }

    private static JsonObject team(JsonObject league, String teamId) {
        return find(league.getAsJsonArray("teams"), "strTeamId", teamId);
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's league and family id, made on first use. */
    static String guid(JsonObject user) {
        if (!user.has("guid")) {
            user.addProperty("guid", UUID.randomUUID().toString());
        }
        return user.get("guid").getAsString();
    }

    static JsonObject byGuid(StubBackend backend, String guid) {
        for (JsonObject user : backend.users.values()) {
            if (user.has("guid") && user.get("guid").getAsString().equals(guid)) {
                return user;
            }
        }
        return null;
    }

    private static String name(JsonObject user) {
        if (user.has("strDisplayName")) {
            return user.get("strDisplayName").getAsString();
        }
        return ((user.has("strFirstName") ? user.get("strFirstName").getAsString() : "") + " " + (user.has("strLastName") ? user.get("strLastName").getAsString() : "")).trim();
    }

    private static String picture(JsonObject user) {
        return user.has("strProfilePicLink") && !user.get("strProfilePicLink").isJsonNull() ? user.get("strProfilePicLink").getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

}
