package com.ixnoria.fitket.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The home dashboard: the day's fitness data in; runs, coins, level and the daily note out, by the
 * config's conversion and gamification. Also seeds the config's module switches and menu pages
 * ("modules", "profileMenu") that the settings call (ProfileRoutes) answers with, Home's match and
 * webinar strips (modules "ipl" and "webinar") and the match's live score in the Realtime Database.
 */
final class DashboardRoutes {

    private DashboardRoutes() {
    }

    static void install(StubBackend backend) {
        JsonObject modules = new JsonObject();
        for (String module : new String[]{"activity", "feed", "chores", "rewards"}) {
            JsonObject m = new JsonObject();
            m.addProperty("isActive", true);
            m.addProperty("disableText", "This section is not available yet");
            modules.add(module, m);
        }
        modules.add("ipl", JsonParser.parseString("{title:'Live cricket',list:[{matchId:'ind-aus-1',teamAname:'IND',teamBname:'AUS',"
                + "matchDate:'2026-03-12',startTime:'19:30:00',matchVenu:'Mumbai',matchInfo:'1st T20, Mumbai',scoreCardUrl:'https://scores.example/ind-aus-1'}]}"));
        modules.add("webinar", JsonParser.parseString("{title:'Webinars',list:[{bannerImage:'webinars/sleep',subtitle:'Sleep better',"
                + "url:'https://webinars.example/sleep-better'}]}"));
        backend.config.add("modules", modules);
        // The match's node as the score feed writes it: not started yet, no runs in either innings.
        backend.realtimeDatabase.add("roanuz-cricket", JsonParser.parseString("{'recent-matches':{'ind-aus-1':{status:'notstarted',"
                + "toss:{str:'India won the toss and chose to bat'},teams:{a:{short_name:'IND'},b:{short_name:'AUS'}},"
                + "innings:{a_1:{runs:0,wickets:0,overs:'0.0'},b_1:{runs:0,wickets:0,overs:'0.0'}},"
                + "now:{run_rate:'0.00',last_ball:{runs:0,wicket:'',batting_team:'a',comment:''}},msgs:{result:''}}}}"));
        JsonObject profileMenu = new JsonObject();
        for (String[] page : new String[][]{{"termsOfUse", "termsandconditions"}, {"corporate", "about-us"}, {"about", "about-us"}}) {
            JsonObject p = new JsonObject();
            p.addProperty("link", "https://wellness.example/app-pages/" + page[1] + ".html");
            profileMenu.add(page[0], p);
        }
        backend.config.add("profileMenu", profileMenu);

        // Stores the day's totals under the user's "fitnessDays" (date -> intSteps, caloriesValue,
        // kmsValue), its runs under "runs" and the karma it earned under "karma", and answers the
        // dashboard computed from all stored days.
        backend.route("POST v3/user/mydashboardNew", r -> {
            JsonObject user = backend.user(r);
            if (user == null) {
                return StubBackend.fail(2000, "Session expired, please sign in again");
            }
            JsonObject body = r.body.getAsJsonObject();
            String date = body.getAsJsonObject("fitnessDataConsolidate").get("date").getAsString();
            JsonObject day = new JsonObject();
            day.add("intSteps", body.getAsJsonObject("fitnessDataConsolidate").get("intSteps"));
            day.add("caloriesValue", body.get("caloriesValue"));
            day.add("kmsValue", body.get("kmsValue"));
            if (!user.has("fitnessDays")) {
                user.add("fitnessDays", new JsonObject());
            }
            user.getAsJsonObject("fitnessDays").add(date, day);
            // the day's runs also count in the leaderboards (LeaderboardRoutes reads "runs")
            if (!user.has("runs")) {
                user.add("runs", new JsonObject());
            }
            user.getAsJsonObject("runs").addProperty(date, day.get("intSteps").getAsInt()
                    / backend.config.getAsJsonObject("conversion").get("stepsToRuns").getAsInt());
            user.add("fitnessDataLastUpdatedDateTime", body.get("fitnessDataLastUpdatedDateTime"));
            JsonObject response = dashboard(backend.config, user, day, date);
            response.getAsJsonObject("dashboard").getAsJsonObject("dailyGoal").add("choresMembers", backend.chores.homeMembers(user));
            response.getAsJsonObject("dashboard").add("challenges", ActivityRoutes.challengesOf(backend, user));
            return StubBackend.ok(response);
        });
    }

    private static JsonObject dashboard(JsonObject config, JsonObject user, JsonObject today, String date) {
        JsonObject conversion = config.getAsJsonObject("conversion");
        int stepsToRuns = conversion.get("stepsToRuns").getAsInt();
        int totalRuns = 0;
        for (java.util.Map.Entry<String, JsonElement> day : user.getAsJsonObject("fitnessDays").entrySet()) {
            totalRuns += day.getValue().getAsJsonObject().get("intSteps").getAsInt() / stepsToRuns;
        }
        // The level is the last one whose minimum runs are reached; each level passed pays its coins.
        int cricbucks = totalRuns / conversion.get("runsToCricBucks").getAsInt();
        int karma = 0;
        JsonObject level = null;
        JsonObject next = null;
        for (JsonElement e : config.getAsJsonArray("gamification")) {
            JsonObject g = e.getAsJsonObject();
            if (g.getAsJsonObject("Runs").get("min").getAsInt() > totalRuns) {
                next = g;
                break;
            }
            if (level != null) {
                cricbucks += level.get("CricBucks").getAsInt();
                karma += level.get("KarmaCoins").getAsInt();
            }
            level = g;
        }
        boolean levelUp = user.has("level") && level.get("Level").getAsInt() > user.get("level").getAsInt();
        user.add("level", level.get("Level"));

        JsonObject profile = new JsonObject();
        for (String key : new String[]{"strGender", "strDOB", "intHeight", "strWeight", "strDisplayName", "intGoalId", "strProfilePicLink", "strTeamId"}) {
            if (user.has(key)) {
                profile.add(key, user.get(key));
            }
        }
        if (!profile.has("strDisplayName")) {
            profile.addProperty("strDisplayName", (user.get("strFirstName").getAsString() + " " + user.get("strLastName").getAsString()).trim());
        }
        int todaySteps = today.get("intSteps").getAsInt();
        JsonObject credits = new JsonObject();
        // The steps earn into the user's stored credits ("userCredits"), which activities and
        // challenges add to and claimed rewards spend; "creditsFromSteps" keeps what the steps had
        // given, so that each upload adds only the change.
        JsonObject stored = user.has("userCredits") ? user.getAsJsonObject("userCredits") : new JsonObject();
        JsonObject fromSteps = user.has("creditsFromSteps") ? user.getAsJsonObject("creditsFromSteps") : new JsonObject();
        user.add("userCredits", stored);
        user.add("creditsFromSteps", fromSteps);
        credits.addProperty("cricbucks", earn(stored, fromSteps, "cricbucks", cricbucks));
        credits.addProperty("todayRuns", todaySteps / stepsToRuns);
        credits.addProperty("totalRuns", earn(stored, fromSteps, "totalRuns", totalRuns));
        // the day's karma: what the steps give now beyond what they had given
        addKarma(user, date, karma - (fromSteps.has("karmaPoints") ? fromSteps.get("karmaPoints").getAsInt() : 0));
        credits.addProperty("karmaPoints", earn(stored, fromSteps, "karmaPoints", karma));
        credits.add("level", level.get("Level"));
        credits.addProperty("todayDate", date);
        credits.addProperty("strTodaySteps", String.valueOf(todaySteps));
        credits.addProperty("strTodayCalories", today.get("caloriesValue").getAsString());
        credits.addProperty("strTodayKms", today.get("kmsValue").getAsString());
        JsonObject dailyGoal = new JsonObject();
        JsonObject dashboard = new JsonObject();
        dashboard.add("profile", profile);
        dashboard.add("userCredits", credits);
        dashboard.add("dailyGoal", dailyGoal);

        JsonObject response = new JsonObject();
        response.add("dashboard", dashboard);
        response.addProperty("intCompletedLevelUp", levelUp);
        response.add("userFitnessDataLastUpdatedDateTime", user.get("fitnessDataLastUpdatedDateTime"));
        if (next != null) {
            JsonObject note = new JsonObject();
            note.add("strTitle", level.get("levelName"));
            note.addProperty("strDesc", (next.getAsJsonObject("Runs").get("min").getAsInt() - totalRuns) + " more runs to reach " + next.get("levelName").getAsString());
            note.addProperty("intType", 1);
            response.add("dailyNote", note);
        }
        return response;
    }

    /** Adds karma earned on a day to the user's "karma" (date -> the day's karma coins). */
    static void addKarma(JsonObject user, String date, int karma) {
        if (!user.has("karma")) {
            user.add("karma", new JsonObject());
        }
        JsonObject days = user.getAsJsonObject("karma");
        days.addProperty(date, (days.has(date) ? days.get(date).getAsInt() : 0) + karma);
    }

    /** Adds to the stored credit what the steps give now beyond what they had given; the new total. */
    private static int earn(JsonObject stored, JsonObject fromSteps, String key, int fromStepsNow) {
        int total = (stored.has(key) ? stored.get(key).getAsInt() : 0) + fromStepsNow
                - (fromSteps.has(key) ? fromSteps.get(key).getAsInt() : 0);
        stored.addProperty(key, total);
        fromSteps.addProperty(key, fromStepsNow);
        return total;
    }
}
