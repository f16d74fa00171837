package com.ixnoria.fitket.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Family chores. Each signed-in user owns one family (its guid); the owner is a member whose
 * memberId is the guid. Tasks keep their completed days; a member's points are the points of the
 * completed days of tasks whose reward is not yet claimed, less the rewards claimed with them.
 * Answers use {"status":200,"message":...,"data":...} (profile picture and guid: the E1 envelope).
 */
final class ChoresRoutes {

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");

    private static final class Family {
        final String guid;
        final JsonObject owner;
        final Map<String, JsonObject> members = new LinkedHashMap<>();
        final Map<String, JsonObject> tasks = new LinkedHashMap<>();
        /** Completed days per task id: date to completion time. */
        final Map<String, Map<LocalDate, String>> done = new LinkedHashMap<>();
        final List<JsonObject> customRewards = new ArrayList<>();
        final List<JsonObject> claims = new ArrayList<>();

        Family(JsonObject owner) {
            this.owner = owner;
            this.guid = LeagueRoutes.guid(owner);
        }
    }

    private final StubBackend backend;
    private final Map<String, Family> families = new LinkedHashMap<>();
    private final Map<String, Family> byEmail = new LinkedHashMap<>();
    private final List<JsonObject> categories = new ArrayList<>();
    private final List<JsonObject> chores = new ArrayList<>();
    private final List<JsonObject> masterRewards = new ArrayList<>();
    private int nextId = 1;

    private ChoresRoutes(StubBackend backend) {
        this.backend = backend;
        String[][] categorySeed = {{"10", "1", "Wellness"}, {"20", "2", "Rewards"}, {"30", "3", "Healthy Habits"}, {"40", "4", "Home Chores"}};
        for (String[] c : categorySeed) {
            categories.add(obj("catagoryCode", c[0], "chorseCatagoryId", "cat" + c[0], "chorseType", c[1], "chorserName", c[2],
                    "catagoryPicture", "chores/category_" + c[0]));
        }
        String[][] choreSeed = {{"10", "Exercise", "Morning walk"}, {"10", "Exercise", "Skipping"}, {"10", "Mindfulness", "Meditation"},
                {"30", "Food", "Eat a fruit"}, {"30", "Hygiene", "Brush twice a day"}, {"30", "Reading", "Read for 20 minutes"}};
        for (String[] c : choreSeed) {
            chores.add(obj("catagoryCode", c[0], "chorseTaskId", "chore" + chores.size(), "chorserName", c[1], "chorserSubTitle", c[2],
                    "chorseType", category(c[0]).get("chorseType").getAsString()));
        }
        String[][] rewardSeed = {{"Extra screen time", "30"}, {"Ice cream", "50"}, {"Movie night", "100"}};
        for (String[] r : rewardSeed) {
            masterRewards.add(obj("rewardId", "master" + masterRewards.size(), "reward", r[0], "rewardPoint", r[1], "rewardFrom", "master",
                    "rewardIcon", "chores/rewards/master" + masterRewards.size(), "isActive", "1"));
        }
    }

    static void install(StubBackend backend) {
        ChoresRoutes c = new ChoresRoutes(backend);
        backend.chores = c;
        backend.route("POST v1/fplleague/getGuid", c::guid);
        backend.route("GET v2/getCatagory/{guid}", r -> c.withFamily(r, 2, c::categories));
        backend.route("GET v2/getSubCatagory/{guid}/{id}", r -> c.withFamily(r, 2, f -> c.subCategory(f, StubBackend.segment(r, 3))));
        backend.route("GET v2/inviteMember/{guid}", r -> c.withFamily(r, 2, c::memberList));
        backend.route("POST v2/inviteMember", r -> c.withFamily(r, f -> c.saveMember(f, r.body.getAsJsonObject(), null)));
        backend.route("PUT v2/inviteMember", r -> c.withFamily(r, f -> c.saveMember(f, r.body.getAsJsonObject(), str(r.body, "memberId"))));
        backend.route("DELETE v2/inviteMember", r -> c.withFamily(r, f -> c.deleteMember(f, str(r.body, "memberId"))));
        backend.route("POST v2/profilePic", c::profilePic);
        backend.route("GET v2/chorse/{guid}/{memberId}", r -> c.withFamily(r, 2, f -> c.memberTasks(f, StubBackend.segment(r, 3))));
        backend.route("POST v2/chorse/addTask", r -> c.withFamily(r, f -> c.saveTask(f, r.body.getAsJsonObject(), null)));
        backend.route("POST v2/chorse/editTask", r -> c.withFamily(r, f -> c.withTask(f, r, t -> c.saveTask(f, r.body.getAsJsonObject(), t))));
        backend.route("POST v2/chorse/viewTask", r -> c.withFamily(r, f -> c.withTask(f, r, t -> ok("Task", obj("task", c.view(f, t))))));
        backend.route("POST v2/chorse/dailyCompletion", r -> c.withFamily(r, f -> c.withTask(f, r, t -> c.completeDay(f, t, str(r.body, "taskDay")))));
        backend.route("POST v2/chorse/claimReward", r -> c.withFamily(r, f -> c.withTask(f, r, t -> c.claimTask(f, t))));
        backend.route("POST v2/chorse/removeTask", r -> c.withFamily(r, f -> c.withTask(f, r, t -> {
            f.tasks.remove(t.get("tId").getAsString());
            return ok("Task removed", null);
        })));
        backend.route("GET v2/chrose/reward/{guid}", r -> c.withFamily(r, 3, c::rewards));
        backend.route("POST v2/chorse/reward", r -> c.withFamily(r, f -> c.addReward(f, r.body.getAsJsonObject())));
        backend.route("POST v2/chorse/claim", r -> c.withFamily(r, f -> c.claim(f, str(r.body, "rewardId"), str(r.body, "memberId"))));
        backend.route("GET v2/chorseSetting/{guid}", r -> c.withFamily(r, 2, c::settings));
    }

    // The family of the signed-in user of a token, made on first use.
    private JsonObject guid(StubBackend.Request r) {
        JsonObject user = backend.sessions.get(str(r.body, "authToken"));
        if (user == null) {
            return StubBackend.fail(2000, "Session expired, please sign in again");
        }
        Family f = byEmail.computeIfAbsent(user.get("strEmailId").getAsString(), e -> new Family(user));
        families.put(f.guid, f);
        return StubBackend.ok(obj("guid", f.guid, "profile", obj("strDisplayName", ownerName(f), "strProfilePicLink", str(user, "strProfilePicLink"))));
    }

    private JsonObject withFamily(StubBackend.Request r, int guidSegment, Function<Family, JsonObject> then) {
        Family f = families.get(StubBackend.segment(r, guidSegment));
        return f == null ? fail(404, "No family with this guid") : then.apply(f);
    }

    private JsonObject withFamily(StubBackend.Request r, Function<Family, JsonObject> then) {
        Family f = families.get(str(r.body, "guid"));
        return f == null ? fail(404, "No family with this guid") : then.apply(f);
    }

    private JsonObject withTask(Family f, StubBackend.Request r, Function<JsonObject, JsonObject> then) {
        JsonObject t = f.tasks.get(str(r.body, "tId"));
        return t == null ? fail(404, "No such task") : then.apply(t);
    }

    private JsonObject categories(Family f) {
        JsonArray list = new JsonArray();
        for (JsonObject c : categories) {
            JsonObject tile = c.deepCopy();
            long open = f.tasks.values().stream().filter(t -> code(t).equals(str(c, "catagoryCode")) && !"completed".equals(phase(f, t))).count();
            tile.addProperty("subCatagoryTaskCount", String.valueOf(open));
            list.add(tile);
        }
        return ok("Categories", obj("guid", f.guid, "chorselist", list));
    }

    // Home chores ("40") are the family's own tasks, one chore each; the others are the seeded chores.
    private JsonObject subCategory(Family f, String categoryId) {
        JsonObject category = categories.stream().filter(c -> str(c, "chorseCatagoryId").equals(categoryId)).findFirst().orElse(null);
        if (category == null) {
            return fail(404, "No such category");
        }
        JsonArray list = new JsonArray();
        if (str(category, "catagoryCode").equals("40")) {
            for (JsonObject t : f.tasks.values()) {
                if (code(t).equals("40")) {
                    JsonArray members = new JsonArray();
                    members.add(assignment(f, t));
                    list.add(obj("chorseType", str(t, "tType"), "chorserName", str(t, "tName"), "chorseTaskId", str(t, "tId"),
                            "chorserSubTitle", str(t, "tSubTitle"), "choserImage", "", "memberList", members));
                }
            }
        } else {
            for (JsonObject chore : chores) {
                if (str(chore, "catagoryCode").equals(str(category, "catagoryCode"))) {
                    JsonArray members = new JsonArray();
                    f.tasks.values().stream().filter(t -> str(t, "chorseSubCatagoryId").equals(str(chore, "chorseTaskId")))
                            .forEach(t -> members.add(assignment(f, t)));
                    JsonObject row = chore.deepCopy();
                    row.remove("catagoryCode");
                    row.addProperty("choserImage", "");
                    row.add("memberList", members);
                    list.add(row);
                }
            }
        }
        return ok("Chores", obj("guid", f.guid, "chorselist", list));
    }

    private JsonObject assignment(Family f, JsonObject t) {
        JsonObject v = view(f, t);
        LocalDate today = LocalDate.now();
        return obj("tId", str(t, "tId"), "memberId", str(t, "memberId"), "tStartDate", str(t, "tStartDate"), "tEndDate", str(t, "tEndDate"),
                "tTotalDay", str(v, "tTotalDay"), "tTotalCompletedDay", str(v, "tTotalCompletedDay"),
                "taskProgressStatus", f.done.get(str(t, "tId")).containsKey(today) ? "1" : "0",
                "tStartStatus", LocalDate.parse(str(t, "tStartDate")).isAfter(today) ? "0" : "1");
    }

    private JsonObject memberList(Family f) {
        JsonArray list = new JsonArray();
        list.add(member(f, f.guid));
        f.members.keySet().forEach(id -> list.add(member(f, id)));
        return ok("Members", list);
    }

    /**
     * The members of the user's family who have tasks, in the keys of Home's chores strip
     * (ChoresMember): their tasks and those completed (the strip draws one out of the other).
     */
    JsonArray homeMembers(JsonObject user) {
        JsonArray list = new JsonArray();
        Family f = byEmail.get(str(user, "strEmailId"));
        if (f != null) {
            for (JsonElement e : memberList(f).getAsJsonArray("data")) {
                String id = str(e, "memberId");
                List<JsonObject> tasks = f.tasks.values().stream().filter(t -> str(t, "memberId").equals(id)).collect(Collectors.toList());
                if (tasks.isEmpty()) {
                    continue;
                }
                list.add(obj("strMemberName", str(e, "memberName"), "strProfileImage", str(e, "memberAvator"), "strGuid", f.guid, "strMemberId", id,
                        "intTotalTask", tasks.size(), "intCompletedTask", tasks.stream().filter(t -> "completed".equals(phase(f, t))).count()));
            }
        }
        return list;
    }

    private JsonObject member(Family f, String memberId) {
        JsonObject m = memberId.equals(f.guid)
                ? obj("memberId", f.guid, "memberName", ownerName(f), "memberAvator", str(f.owner, "strProfilePicLink"), "dob", "", "gender", "")
                : f.members.get(memberId).deepCopy();
        m.addProperty("isActive", "1");
        m.addProperty("earnedPoints", String.valueOf(points(f, memberId)));
        m.addProperty("onGoingCount", String.valueOf(f.tasks.values().stream()
                .filter(t -> str(t, "memberId").equals(memberId) && "onGoing".equals(phase(f, t))).count()));
        return m;
    }

    private boolean isMember(Family f, String memberId) {
        return memberId.equals(f.guid) || f.members.containsKey(memberId);
    }

    private JsonObject saveMember(Family f, JsonObject body, String memberId) {
        if (str(body, "memberName").trim().isEmpty()) {
            return fail(400, "Please enter the member name");
        }
        if (memberId != null && !f.members.containsKey(memberId)) {
            return fail(404, "No such member");
        }
        String id = memberId != null ? memberId : "m" + nextId++;
        f.members.put(id, obj("memberId", id, "memberName", str(body, "memberName").trim(), "memberAvator", str(body, "memberAvator"),
                "dob", str(body, "dob"), "gender", str(body, "gender")));
        return ok(memberId == null ? "Member added" : "Member updated", obj("guid", f.guid));
    }

    private JsonObject deleteMember(Family f, String memberId) {
        if (f.members.remove(memberId) == null) {
            return fail(memberId.equals(f.guid) ? 400 : 404, memberId.equals(f.guid) ? "The family owner cannot be removed" : "No such member");
        }
        f.tasks.values().removeIf(t -> str(t, "memberId").equals(memberId));
        f.claims.removeIf(c -> str(c, "memberId").equals(memberId));
        return ok("Member removed", null);
    }

    // Keeps the picture and serves it at the link it answers.
    private JsonObject profilePic(StubBackend.Request r) {
        byte[] picture;
        try {
            picture = Base64.getDecoder().decode(str(r.body, "profilePic"));
        } catch (IllegalArgumentException e) {
            picture = new byte[0];
        }
        if (picture.length == 0) {
            return StubBackend.fail(400, "The picture is missing or not Base64");
        }
        String path = "files/" + UUID.randomUUID() + ".jpg";
        backend.files.put(path, picture);
        return StubBackend.ok(obj("strProfilePicLink", backend.url() + path));
    }

    private JsonObject memberTasks(Family f, String memberId) {
        if (!isMember(f, memberId)) {
            return fail(404, "No such member");
        }
        JsonObject data = new JsonObject();
        for (JsonObject t : f.tasks.values()) {
            if (str(t, "memberId").equals(memberId)) {
                String key = phase(f, t).equals("upComming") ? "_upComming" : phase(f, t);
                if (!data.has("onGoing")) {
                    data.add("onGoing", new JsonArray());
                    data.add("completed", new JsonArray());
                    data.add("_upComming", new JsonArray());
                }
                data.getAsJsonArray(key).add(view(f, t));
            }
        }
        return ok("Tasks", data);
    }

    private String phase(Family f, JsonObject t) {
        LocalDate today = LocalDate.now();
        if (LocalDate.parse(str(t, "tEndDate")).isBefore(today) || f.done.get(str(t, "tId")).size() == days(t)) {
            return "completed";
        }
        return LocalDate.parse(str(t, "tStartDate")).isAfter(today) ? "upComming" : "onGoing";
    }

    private static long days(JsonObject t) {
        return ChronoUnit.DAYS.between(LocalDate.parse(str(t, "tStartDate")), LocalDate.parse(str(t, "tEndDate"))) + 1;
    }

    private static long perDay(JsonObject t) {
        return t.get("tTotaldayPoints").getAsLong() / days(t);
    }

    /** A task as the task list and task detail read it, its days and points counted from the completed days. */
    private JsonObject view(Family f, JsonObject t) {
        Map<LocalDate, String> done = f.done.get(str(t, "tId"));
        LocalDate start = LocalDate.parse(str(t, "tStartDate"));
        long days = days(t);
        long currentDay = Math.max(0, Math.min(days, ChronoUnit.DAYS.between(start, LocalDate.now()) + 1));
        JsonArray dayList = new JsonArray();
        for (int i = 0; i < days; i++) {
            LocalDate date = start.plusDays(i);
            dayList.add(obj("tdate", date.toString(), "tCurrentDay", String.valueOf(i + 1), "tCurrentDayStatus", done.containsKey(date) ? "1" : "0",
                    "tLastUpdatedDateTime", done.getOrDefault(date, ""), "tPoints", String.valueOf(done.containsKey(date) ? perDay(t) : 0)));
        }
        JsonObject v = t.deepCopy();
        v.remove("chorseSubCatagoryId");
        v.addProperty("_id", str(t, "tId"));
        v.addProperty("guid", f.guid);
        v.addProperty("tTotalDay", String.valueOf(days));
        v.addProperty("tTotalDayStatus", done.size() == days ? "1" : "0");
        v.addProperty("tTotalCompletedDay", String.valueOf(done.size()));
        v.addProperty("taskCurrentDay", String.valueOf(currentDay));
        v.addProperty("taskCurrentDayStatus", done.containsKey(start.plusDays(Math.max(0, currentDay - 1))) ? "1" : "0");
        v.addProperty("tPerdayPoints", String.valueOf(perDay(t)));
        v.addProperty("tTotalEarnedPoints", String.valueOf(done.size() * perDay(t)));
        v.addProperty("tshow", "1");
        v.add("taskList", dayList);
        return v;
    }

    private long points(Family f, String memberId) {
        long earned = f.tasks.values().stream().filter(t -> str(t, "memberId").equals(memberId) && str(t, "tclaimedStatus").equals("0"))
                .mapToLong(t -> f.done.get(str(t, "tId")).size() * perDay(t)).sum();
        long spent = f.claims.stream().filter(c -> str(c, "memberId").equals(memberId)).mapToLong(c -> c.get("rewardPoint").getAsLong()).sum();
        return earned - spent;
    }

    // chorsePerdayPoints carries the points of all days; completed days inside the new dates stay.
    private JsonObject saveTask(Family f, JsonObject b, JsonObject old) {
        LocalDate start;
        LocalDate end;
        try {
            start = LocalDate.parse(str(b, "chorseStartDate"));
            end = LocalDate.parse(str(b, "chorseEndDate"));
        } catch (RuntimeException e) {
            return fail(400, "Please select the dates");
        }
        String memberId = old != null ? str(old, "memberId") : str(b, "memberId");
        if (end.isBefore(start) || !isMember(f, memberId) || str(b, "chorseName").isEmpty() || !b.has("chorsePerdayPoints")
                || b.get("chorsePerdayPoints").getAsLong() <= 0) {
            return fail(400, !isMember(f, memberId) ? "Please select a member of the family" : "Please check the task name, dates and points");
        }
        String id = old != null ? str(old, "tId") : "t" + nextId++;
        JsonObject t = obj("tId", id, "memberId", memberId, "tType", str(b, "chorseType"), "tName", str(b, "chorseName"),
                "tSubTitle", b.has("chorseTitleName") ? str(b, "chorseTitleName") : null, "tStartDate", start.toString(), "tEndDate", end.toString(),
                "tTotaldayPoints", b.get("chorsePerdayPoints").getAsString(), "Reward", str(b, "chorseRewardName"),
                "chorseCatagoryId", str(b, "chorseCatagoryId"),
                "chorseSubCatagoryId", old != null ? str(old, "chorseSubCatagoryId") : str(b, "chorseSubCatagoryId"),
                "tclaimedStatus", old != null ? str(old, "tclaimedStatus") : "0",
                "tCreatedDateTime", old != null ? str(old, "tCreatedDateTime") : OffsetDateTime.now().format(STAMP));
        f.tasks.put(id, t);
        f.done.computeIfAbsent(id, k -> new TreeMap<>()).keySet().removeIf(d -> d.isBefore(start) || d.isAfter(end));
        if (old == null) {
            return ok("Task assigned", obj("guid", f.guid));
        }
        return ok("Task updated", obj("guid", f.guid, "points", obj("$set", obj("tPerdayPoints", String.valueOf(perDay(t)),
                "tTotaldayPoints", str(t, "tTotaldayPoints")))));
    }

    private JsonObject completeDay(Family f, JsonObject t, String taskDay) {
        int day;
        try {
            day = Integer.parseInt(taskDay);
        } catch (NumberFormatException e) {
            return fail(400, "Which day of the task was done?");
        }
        LocalDate date = LocalDate.parse(str(t, "tStartDate")).plusDays(day - 1L);
        Map<LocalDate, String> done = f.done.get(str(t, "tId"));
        if (day < 1 || day > days(t)) {
            return fail(400, "The task has no day " + day);
        } else if (date.isAfter(LocalDate.now())) {
            return fail(400, "Day " + day + " starts on " + date);
        } else if (done.containsKey(date)) {
            return fail(400, "Day " + day + " is already done");
        }
        done.put(date, OffsetDateTime.now().format(STAMP));
        JsonObject v = view(f, t);
        JsonArray data = new JsonArray();
        data.add(obj("tName", str(v, "tName"), "tSubTitle", str(v, "tSubTitle"), "tTotalDay", str(v, "tTotalDay"), "taskCurrentDay", String.valueOf(day),
                "tTotaldayPoints", str(v, "tTotaldayPoints"), "tTotalEarnedPoints", str(v, "tTotalEarnedPoints"), "memberId", str(v, "memberId"),
                "tPerdayPoints", str(v, "tPerdayPoints"), "Reward", str(v, "Reward")));
        return ok("Day " + day + " done", data);
    }

    // Claiming a finished task's reward spends the points the task earned.
    private JsonObject claimTask(Family f, JsonObject t) {
        long taskPoints = f.done.get(str(t, "tId")).size() * perDay(t);
        if (!"completed".equals(phase(f, t)) || str(t, "tclaimedStatus").equals("1")) {
            return fail(400, str(t, "tclaimedStatus").equals("1") ? "This reward is already claimed" : "The task is not finished yet");
        } else if (points(f, str(t, "memberId")) < taskPoints) {
            return fail(400, "Not enough points left: " + points(f, str(t, "memberId")) + " of " + taskPoints);
        }
        t.addProperty("tclaimedStatus", "1");
        return ok("Reward claimed", null);
    }

    private JsonObject rewards(Family f) {
        JsonArray custom = new JsonArray();
        f.customRewards.forEach(custom::add);
        JsonArray master = new JsonArray();
        masterRewards.forEach(master::add);
        JsonArray claimed = new JsonArray();
        f.claims.forEach(claimed::add);
        return ok("Rewards", obj("customReward", custom, "masterReward", master, "claimedReward", claimed));
    }

    private JsonObject addReward(Family f, JsonObject b) {
        long points;
        try {
            points = Long.parseLong(str(b, "rewardPoint"));
        } catch (NumberFormatException e) {
            points = 0;
        }
        if (str(b, "reward").trim().isEmpty() || points <= 0) {
            return fail(400, "Please give the reward a name and points");
        }
        f.customRewards.add(obj("rewardId", "custom" + nextId++, "reward", str(b, "reward").trim(), "rewardPoint", String.valueOf(points),
                "rewardFrom", "custom", "rewardIcon", "", "isActive", str(b, "isActive")));
        return ok("Reward added", null);
    }

    private JsonObject claim(Family f, String rewardId, String memberId) {
        List<JsonObject> all = new ArrayList<>(masterRewards);
        all.addAll(f.customRewards);
        JsonObject reward = all.stream().filter(r -> str(r, "rewardId").equals(rewardId)).findFirst().orElse(null);
        if (reward == null || !isMember(f, memberId)) {
            return fail(404, reward == null ? "No such reward" : "No such member");
        }
        long have = points(f, memberId);
        if (have < reward.get("rewardPoint").getAsLong()) {
            return fail(400, "Not enough points: " + have + " of " + str(reward, "rewardPoint"));
        }
        JsonObject c = reward.deepCopy();
        c.remove("isActive");
        c.addProperty("guid", f.guid);
        c.addProperty("memberId", memberId);
        c.addProperty("claimedDateTime", OffsetDateTime.now().format(STAMP));
        f.claims.add(c);
        return ok("Reward claimed", null);
    }

    // The reward choices for a new task: every reward the family has, then a free-text choice.
    private JsonObject settings(Family f) {
        JsonArray names = new JsonArray();
        masterRewards.forEach(r -> names.add(str(r, "reward")));
        f.customRewards.forEach(r -> names.add(str(r, "reward")));
        names.add("Others");
        JsonArray settings = new JsonArray();
        settings.add(obj("dropdown", obj("MinCount", 0, "MaxCount", 50, "stepsCount", 10), "reward", names));
        return ok("Settings", obj("chorseSettings", settings));
    }

    private JsonObject category(String code) {
        return categories.stream().filter(c -> str(c, "catagoryCode").equals(code)).findFirst().orElse(null);
    }

    private static String code(JsonObject task) {
        return str(task, "chorseCatagoryId");
    }

    private static String ownerName(Family f) {
        return (str(f.owner, "strFirstName") + " " + str(f.owner, "strLastName")).trim();
    }

    static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) keysAndValues[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) keysAndValues[i], (Number) v);
            } else {
                o.addProperty((String) keysAndValues[i], (String) v);
            }
        }
        return o;
    }

    private static JsonObject ok(String message, JsonElement data) {
        JsonObject o = obj("status", 200, "message", message);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private static JsonObject fail(int status, String message) {
        return obj("status", status, "message", message);
    }
}
