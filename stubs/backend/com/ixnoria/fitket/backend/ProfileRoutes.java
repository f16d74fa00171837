package com.ixnoria.fitket.backend;

import static com.ixnoria.fitket.backend.StubBackend.e3;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Locale;
import java.util.UUID;

/**
 * The user's profile, statistics and progress, and corporate login. Statistics come from the
 * user's stored days: "fitnessDays" (DashboardRoutes) maps "yyyy-MM-dd" to {"intSteps":n,...} and
 * "karma" (LeaderboardRoutes) to the day's karma coins; runs and fitbucks
 * follow the config's conversion, the level its gamification table.
 */
final class ProfileRoutes {

    private static final String PAGES = "https://wellness.example/app-pages/";
    /** v2/userProfile field key -> user key. */
    private static final String[][] PROFILE_KEYS = {{"profilePic", "strProfilePicLink"}, {"firstName", "strFirstName"},
            {"lastName", "strLastName"}, {"mobile", "strMobile"}, {"gender", "strGender"}, {"age", "strAge"}};

    private ProfileRoutes() {
    }

    static void install(StubBackend backend) {
        JsonObject editRules = new JsonObject();
        for (String[] k : PROFILE_KEYS) {
            boolean mandatory = k[0].equals("firstName") || k[0].equals("mobile");
            editRules.add(k[0], rule(true, mandatory, k[0].equals("mobile") ? "Mobile Number" : capitalised(k[0])));
        }
        backend.corporates.add(corporate("Acme Labs", "ACME", "EMP001", "welcome1"));

        backend.route("POST v1/fplleague/userProfile", r -> {
            String guid = r.body.getAsJsonObject().get("guid").getAsString();
            JsonObject user = null;
            for (JsonObject u : backend.users.values()) {
                if (u.has("guid") && u.get("guid").getAsString().equals(guid)) {
                    user = u;
                }
            }
            if (user == null) {
                return e3(404, "No profile for this user", null);
            }
            JsonObject profile = new JsonObject();
            profile.addProperty("firstName", text(user, "strFirstName"));
            profile.addProperty("lastName", text(user, "strLastName"));
            profile.addProperty("level", level(backend, stats(backend, user, 0).get("runs").getAsInt()).get("Level").getAsInt());
            profile.addProperty("profilePic", text(user, "strProfilePicLink"));
            JsonObject result = new JsonObject();
            result.add("profile", profile);
            result.add("todayStatistics", statistics(stats(backend, user, 1), "intToday", "intTodayKm"));
            result.add("overallStatistics", statistics(stats(backend, user, 0), "intTotal", "intTotalTotalKm"));
            JsonObject corp = corporateOf(backend, user);
            if (corp != null) {
                JsonObject sum = stats(backend, null, 0);
                for (JsonObject u : backend.users.values()) {
                    if (corp == corporateOf(backend, u)) {
                        JsonObject s = stats(backend, u, 0);
                        for (String key : s.keySet()) {
                            sum.addProperty(key, sum.get(key).getAsDouble() + s.get(key).getAsDouble());
                        }
                    }
                }
                result.add("corporateStatistics", statistics(sum, "intTotal", "intTotalTotalKm"));
            }
            JsonArray steps = new JsonArray();
            JsonArray km = new JsonArray();
            for (int ago = 6; ago >= 0; ago--) {
                String date = LocalDate.now().minusDays(ago).toString();
                JsonObject day = stats(backend, user, 1, ago);
                steps.add(point(String.valueOf(day.get("steps").getAsLong()), date));
                km.add(point(String.format(Locale.ROOT, "%.2f", day.get("km").getAsDouble()), date));
            }
            result.add("steps", steps);
            result.add("km", km);
            return e3(200, "Success", result);
        });

        backend.route("GET v2/ipl/userCredits", r -> {
            JsonObject user = backend.user(r);
            if (user == null) {
                return StubBackend.fail(2000, "Session expired, please sign in again");
            }
            JsonObject overall = stats(backend, user, 0);
            JsonObject level = level(backend, overall.get("runs").getAsInt());
            JsonObject profile = new JsonObject();
            profile.addProperty("strDisplayName", user.has("strDisplayName") ? text(user, "strDisplayName")
                    : (text(user, "strFirstName") + " " + text(user, "strLastName")).trim());
            profile.addProperty("strProfilePicLink", text(user, "strProfilePicLink"));
            profile.add("level", level.get("Level"));
            int streak = 0;
            while (stats(backend, user, 1, streak).get("steps").getAsLong() > 0) {
                streak++;
            }
            JsonObject response = new JsonObject();
            response.add("userProfile", profile);
            response.addProperty("streak", streak);
            response.add("overall", progress(overall, level));
            response.add("week", progress(stats(backend, user, 7), level));
            response.add("month", progress(stats(backend, user, 30), level));
            return StubBackend.ok(response);
        });

        backend.route("GET v2/userProfile", r -> {
            JsonObject user = backend.user(r);
            if (user == null) {
                return StubBackend.fail(2000, "Session expired, please sign in again");
            }
            JsonObject profile = new JsonObject();
            for (String[] k : PROFILE_KEYS) {
                JsonObject field = editRules.getAsJsonObject(k[0]).deepCopy();
                field.addProperty("value", text(user, k[1]));
                profile.add(k[0], field);
            }
            JsonObject response = new JsonObject();
            response.add("profile", profile);
            return StubBackend.ok(response);
        });

        // A new picture comes as Base64 JPEG and is kept as a data URL; "" keeps the old one.
        backend.route("POST v2/userProfile", r -> {
            JsonObject user = backend.user(r);
            if (user == null) {
                return StubBackend.fail(2000, "Session expired, please sign in again");
            }
            JsonObject body = r.body.getAsJsonObject();
            for (String[] k : PROFILE_KEYS) {
                JsonObject rule = editRules.getAsJsonObject(k[0]);
                if (rule.get("mandatory").getAsBoolean() && (!body.has(k[0]) || body.get(k[0]).getAsString().isEmpty())) {
                    return StubBackend.fail(400, rule.get("text").getAsString() + " is required");
                }
            }
            for (String[] k : PROFILE_KEYS) {
                String value = body.has(k[0]) ? body.get(k[0]).getAsString() : "";
                if (k[0].equals("profilePic") && !value.isEmpty()) {
                    user.addProperty(k[1], "data:image/jpeg;base64," + value);
                } else if (body.has(k[0]) && !k[0].equals("profilePic")) {
                    user.addProperty(k[1], value);
                }
            }
            return StubBackend.ok(new JsonObject());
        });

        backend.route("GET v1/user/corporateList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement c : backend.corporates) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"businessName", "consoleLogo", "logo", "logintype", "code"}) {
                    row.add(key, c.getAsJsonObject().get(key));
                }
                list.add(row);
            }
            return e3(200, "Success", list);
        });

        // The login id names the corporate; its password is the verification code.
        backend.route("POST v2/corporate/joinNow", r -> {
            JsonObject user = backend.user(r);
            if (user == null) {
                return StubBackend.fail(2000, "Session expired, please sign in again");
            }
            JsonObject body = r.body.getAsJsonObject();
            String loginId = body.get("userId").getAsString();
            for (JsonElement c : backend.corporates) {
                JsonObject accounts = c.getAsJsonObject().getAsJsonObject("accounts");
                if (accounts.has(loginId) && accounts.get(loginId).getAsString().equals(body.get("verificationCode").getAsString())) {
                    user.add("corporateCode", c.getAsJsonObject().get("code"));
                    user.addProperty("corporateAuthCode", UUID.randomUUID().toString());
                    JsonObject response = new JsonObject();
                    response.add("corporateAuthCode", user.get("corporateAuthCode"));
                    response.addProperty("isProfileUpdate", user.has("corporateProfile"));
                    response.add("profileMandatoryFields", c.getAsJsonObject().get("profileMandatoryFields"));
                    response.add("profileUserType", c.getAsJsonObject().get("profileUserType"));
                    return StubBackend.ok(response);
                }
            }
            return StubBackend.fail(401, "Invalid login id or password");
        });

        backend.route("GET v2/corporate/settings", r -> {
            JsonObject user = backend.user(r);
            if (user == null) {
                return StubBackend.fail(2000, "Session expired, please sign in again");
            }
            JsonObject corp = corporateOf(backend, user);
            JsonObject modules = backend.config.getAsJsonObject("modules");
            JsonObject menu = backend.config.getAsJsonObject("profileMenu").deepCopy();
            JsonObject corporateMenu = link(corp == null ? PAGES + "corporates.html" : corp.get("link").getAsString());
            corporateMenu.addProperty("content", corp == null ? "" : corp.get("content").getAsString());
            menu.add("corporate", corporateMenu);
            JsonObject profile = new JsonObject();
            profile.addProperty("email", text(user, "strEmailId"));
            JsonObject response = new JsonObject();
            response.addProperty("isCorporateUser", corp != null);
            response.add("modules", modules);
            response.add("profileMenu", menu);
            response.add("profileType", corp == null ? new JsonArray() : corp.get("profileUserType"));
            if (corp != null) {
                JsonObject info = new JsonObject();
                info.add("corporateAuthCode", user.get("corporateAuthCode"));
                info.add("corporateName", corp.get("businessName"));
                info.add("imageUrl", corp.get("imageUrl"));
                response.add("corporateInfo", info);
            }
            response.add("profile", profile);
            return StubBackend.ok(response);
        });

        backend.route("PUT v2/corporate/myprofile", r -> {
            JsonObject user = backend.user(r);
            if (user == null) {
                return StubBackend.fail(2000, "Session expired, please sign in again");
            }
            if (corporateOf(backend, user) == null) {
                return StubBackend.fail(403, "Join a corporate first");
            }
            user.add("corporateProfile", r.body);
            return StubBackend.ok(new JsonObject());
        });
    }

    /** Sums of the user's last {@code days} days (0: all days) ending {@code ago} days before today. */
    private static JsonObject stats(StubBackend backend, JsonObject user, int days, int ago) {
        long steps = 0;
        long karma = 0;
        int active = 0;
        JsonObject stored = user == null || !user.has("fitnessDays") ? new JsonObject() : user.getAsJsonObject("fitnessDays");
        JsonObject karmaDays = user == null || !user.has("karma") ? new JsonObject() : user.getAsJsonObject("karma");
        LocalDate last = LocalDate.now().minusDays(ago);
        for (String date : stored.keySet()) {
            LocalDate d = LocalDate.parse(date);
            if (!d.isAfter(last) && (days == 0 || d.isAfter(last.minusDays(days)))) {
                JsonObject day = stored.getAsJsonObject(date);
                steps += day.has("intSteps") ? day.get("intSteps").getAsLong() : 0;
                karma += karmaDays.has(date) ? karmaDays.get(date).getAsLong() : 0;
                active++;
            }
        }
        JsonObject conversion = backend.config.getAsJsonObject("conversion");
        long runs = steps / conversion.get("stepsToRuns").getAsLong();
        JsonObject s = new JsonObject();
        s.addProperty("steps", steps);
        s.addProperty("km", steps * 0.000762);
        s.addProperty("kcal", steps * 4 / 100);
        s.addProperty("runs", runs);
        s.addProperty("fitbucks", runs / conversion.get("runsToCricBucks").getAsLong());
        s.addProperty("karma", karma);
        s.addProperty("active", active);
        return s;
    }

    private static JsonObject stats(StubBackend backend, JsonObject user, int days) {
        return stats(backend, user, days, 0);
    }

    /** The gamification entry whose runs range holds {@code runs} (the highest one past the end). */
    private static JsonObject level(StubBackend backend, long runs) {
        JsonObject found = null;
        for (JsonElement e : backend.config.getAsJsonArray("gamification")) {
            if (found == null || e.getAsJsonObject().getAsJsonObject("Runs").get("min").getAsLong() <= runs) {
                found = e.getAsJsonObject();
            }
        }
        return found;
    }

    private static JsonObject statistics(JsonObject s, String prefix, String kmKey) {
        JsonObject o = new JsonObject();
        o.addProperty(prefix + "Steps", s.get("steps").getAsLong());
        o.addProperty(kmKey, String.format(Locale.ROOT, "%.2f", s.get("km").getAsDouble()));
        o.addProperty(prefix + "Kcal", s.get("kcal").getAsLong());
        o.addProperty(prefix + "Run", s.get("runs").getAsLong());
        o.addProperty(prefix + "Fitbucks", s.get("fitbucks").getAsLong());
        o.addProperty(prefix + "Karmacoins", s.get("karma").getAsLong());
        return o;
    }

    private static JsonObject progress(JsonObject s, JsonObject level) {
        JsonObject o = new JsonObject();
        long active = s.get("active").getAsLong();
        o.addProperty("strTotalDistanceStep", String.valueOf(s.get("steps").getAsLong()));
        o.addProperty("strTotalDistanceStepAvg", String.valueOf(active == 0 ? 0 : s.get("steps").getAsLong() / active));
        o.addProperty("strKms", String.format(Locale.ROOT, "%.2f", s.get("km").getAsDouble()));
        o.addProperty("strCalories", String.valueOf(s.get("kcal").getAsLong()));
        o.addProperty("strTotalRuns", String.valueOf(s.get("runs").getAsLong()));
        o.addProperty("strTotalFitbucks", String.valueOf(s.get("fitbucks").getAsLong()));
        o.addProperty("strTotalKarmaCoins", String.valueOf(s.get("karma").getAsLong()));
        o.add("strLevel", level.get("levelName"));
        return o;
    }

    private static JsonObject corporateOf(StubBackend backend, JsonObject user) {
        for (JsonElement c : backend.corporates) {
            if (user.has("corporateCode") && c.getAsJsonObject().get("code").equals(user.get("corporateCode"))) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** A corporate with one login account; its profile form needs first name, mobile and user type. */
    private static JsonObject corporate(String name, String code, String loginId, String password) {
        String id = code.toLowerCase(Locale.ROOT);
        JsonObject c = new JsonObject();
        c.addProperty("businessName", name);
        c.addProperty("consoleLogo", "corporates/" + id + "_console");
        c.addProperty("logo", "corporates/" + id + "_logo");
        c.addProperty("logintype", "1");
        c.addProperty("code", code);
        c.addProperty("imageUrl", "corporates/" + id + "_banner");
        c.addProperty("link", PAGES + "corporates/" + id + ".html");
        c.addProperty("content", name + " runs its wellness programme on the app.");
        JsonObject accounts = new JsonObject();
        accounts.addProperty(loginId, password);
        c.add("accounts", accounts);
        JsonObject fields = new JsonObject();
        for (String f : new String[]{"profilePic", "firstName", "lastName", "mobile", "gender", "category", "userType"}) {
            fields.add(f, rule(true, f.equals("firstName") || f.equals("mobile") || f.equals("userType"), f.equals("category") ? "Age group" : capitalised(f)));
        }
        c.add("profileMandatoryFields", fields);
        JsonArray types = new JsonArray();
        types.add("Employee");
        types.add("Family member");
        c.add("profileUserType", types);
        return c;
    }

    private static JsonObject rule(boolean show, boolean mandatory, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("isShow", show);
        o.addProperty("mandatory", mandatory);
        o.addProperty("text", text);
        return o;
    }

    private static JsonObject link(String url) {
        JsonObject o = new JsonObject();
        o.addProperty("link", url);
        return o;
    }

    private static JsonObject point(String value, String date) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        o.addProperty("date", date);
        return o;
    }


    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String capitalised(String key) {
        return key.substring(0, 1).toUpperCase(Locale.ROOT) + key.replaceAll("([A-Z])", " $1").substring(1);
    }
}
