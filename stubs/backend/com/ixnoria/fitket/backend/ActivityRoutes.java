package com.ixnoria.fitket.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;

/**
 * Activities, challenges and the feed. Content lives in the backend's lists; what a user has done
 * lives in the user: "completedActivities", "completedChallenges" and "userCredits".
 */
final class ActivityRoutes {

    private ActivityRoutes() {
    }

    static void install(StubBackend backend) {
        seed(backend);
        backend.route("GET v2/user/activities", r -> {
            if (backend.user(r) == null) {
                return expired();
            }
            JsonObject response = new JsonObject();
            response.add("catagories", backend.activityCategories);
            response.add("list", backend.activities);
            return StubBackend.ok(response);
        });
        // An activity earns its runs once; a challenge that asks for it is completed with it.
        backend.route("POST v2/user/activity", r -> {
            JsonObject user = backend.user(r);
            if (user == null) {
                return expired();
            }
            String id = r.body.getAsJsonObject().get("strActivityId").getAsString();
            JsonObject activity = find(backend.activities, "strTaskId", id);
            if (activity == null) {
                return StubBackend.fail(404, "No such activity");
            }
            JsonArray done = list(user, "completedActivities");
            boolean first = !done.contains(activity.get("strTaskId"));
            int runs = first ? activity.get("intRunsForCompletion").getAsInt() : 0;
            int[] reward = new int[4];
            String challengeId = null;
            for (JsonElement c : backend.challenges) {
                JsonObject challenge = c.getAsJsonObject();
                if (challenge.has("strActivityId") && challenge.get("strActivityId").getAsString().equals(id)
                        && !list(user, "completedChallenges").contains(challenge.get("strChallengeId"))) {
                    reward = reward(challenge);
                    challengeId = challenge.get("strChallengeId").getAsString();
                    break;
                }
            }
            JsonObject response = new JsonObject();
            response.addProperty("intCompletedLevelUp", credit(backend, user, runs + reward[1], reward[2], reward[3]));
            // done once credited
            if (first) {
                done.add(id);
            }
            if (challengeId != null) {
                list(user, "completedChallenges").add(challengeId);
            }
            response.addProperty("intEarnedRuns", runs);
            response.addProperty("intIsMaxRunReachedToday", !first);
            response.addProperty("strCompletedChallengeId", challengeId);
            JsonObject dashboard = new JsonObject();
            dashboard.add("userCredits", answered(backend, user));
            dashboard.add("challenges", challengesOf(backend, user));
            response.add("dashboard", dashboard);
            return StubBackend.ok(response);
        });
        backend.route("POST v2/user/challengesCompletion", r -> challengeDone(backend, r, false));
        backend.route("POST v2/user/challengesShare", r -> challengeDone(backend, r, true));
        backend.route("POST v2/user/feed", r -> {
            if (backend.user(r) == null) {
                return expired();
            }
            int page = r.body.getAsJsonObject().get("intpage").getAsInt();
            int size = r.body.getAsJsonObject().get("intproductContentSize").getAsInt();
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < Math.min(page * size, backend.feed.size()); i++) {
                items.add(backend.feed.get(i));
            }
            JsonObject response = new JsonObject();
            response.add("list", items);
            return StubBackend.ok(response);
        });
    }

    /** The challenges as one user sees them: completed ones have status 1. */
    static JsonArray challengesOf(StubBackend backend, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement c : backend.challenges) {
            JsonObject challenge = c.getAsJsonObject().deepCopy();
            challenge.addProperty("intChallengeTaskCompletedStatus", list(user, "completedChallenges").contains(challenge.get("strChallengeId")) ? 1 : 0);
            out.add(challenge);
        }
        return out;
    }

    /** The stored credits in the one shape DashboardRoutes and RewardRoutes keep: cricbucks, totalRuns, karmaPoints. */
    private static JsonObject credits(JsonObject user) {
        if (!user.has("userCredits")) {
            user.add("userCredits", new JsonObject());
        }
        JsonObject credits = user.getAsJsonObject("userCredits");
        for (String key : new String[]{"cricbucks", "totalRuns", "karmaPoints"}) {
            if (!credits.has(key)) {
                credits.addProperty(key, 0);
            }
        }
        return credits;
    }

    /** The stored credits as answered, with the level their total runs reach. */
    private static JsonObject answered(StubBackend backend, JsonObject user) {
        JsonObject credits = credits(user).deepCopy();
        credits.addProperty("level", level(backend, credits.get("totalRuns").getAsInt()));
        return credits;
    }

    /** The last level of the config's gamification whose minimum runs are reached. */
    private static int level(StubBackend backend, int totalRuns) {
        int level = 1;
        for (JsonElement g : backend.config.getAsJsonArray("gamification")) {
            if (totalRuns >= g.getAsJsonObject().getAsJsonObject("Runs").get("min").getAsInt()) {
                level = g.getAsJsonObject().get("Level").getAsInt();
            }
        }
        return level;
    }

    /** Adds the earnings (karma also to the day's); true when the runs reach a higher level. */
    private static boolean credit(StubBackend backend, JsonObject user, int runs, int cricbucks, int karma) {
        JsonObject credits = credits(user);
        int level = level(backend, credits.get("totalRuns").getAsInt());
        int total = credits.get("totalRuns").getAsInt() + runs;
        credits.addProperty("totalRuns", total);
        credits.addProperty("cricbucks", credits.get("cricbucks").getAsInt() + cricbucks);
        credits.addProperty("karmaPoints", credits.get("karmaPoints").getAsInt() + karma);
        DashboardRoutes.addKarma(user, LocalDate.now().toString(), karma);
        return level(backend, total) > level;
    }

    /** The challenge's reward by type: [_, runs, cricbucks, karma]. */
    private static int[] reward(JsonObject challenge) {
        int[] reward = new int[4];
        reward[challenge.get("intRewardType").getAsInt()] = challenge.get("intRewardVal").getAsInt();
        return reward;
    }

    /**
     * A completion needs a challenge the user has not done yet. Every share is counted; the first
     * one completes the challenge. Completing earns the challenge's reward.
     */
    private static JsonObject challengeDone(StubBackend backend, StubBackend.Request r, boolean share) {
        JsonObject user = backend.user(r);
        if (user == null) {
            return expired();
        }
        JsonObject challenge = find(backend.challenges, "strChallengeId", r.body.getAsJsonObject().get("strChallengeId").getAsString());
        if (challenge == null) {
            return StubBackend.fail(404, "No such challenge");
        }
        boolean done = list(user, "completedChallenges").contains(challenge.get("strChallengeId"));
        if (share) {
            challenge.addProperty("intChallengeShareCount", challenge.get("intChallengeShareCount").getAsInt() + 1);
        } else if (done) {
            return StubBackend.fail(409, "You have already completed this challenge");
        }
        JsonObject answer = challengeAnswer(backend, user, done ? new int[4] : reward(challenge));
        if (!done) {
            list(user, "completedChallenges").add(challenge.get("strChallengeId"));
        }
        return answer;
    }

    private static JsonObject challengeAnswer(StubBackend backend, JsonObject user, int[] reward) {
        JsonObject response = new JsonObject();
        response.addProperty("intCompletedLevelUp", credit(backend, user, reward[1], reward[2], reward[3]));
        response.addProperty("intIsMaxRunReachedToday", false);
        response.addProperty("intEarnedRuns", reward[1]);
        response.addProperty("intEarnedCricbucks", reward[2]);
        response.addProperty("intEarnedKarmacoins", reward[3]);
        response.add("userCredits", answered(backend, user));
        return StubBackend.ok(response);
    }

    private static JsonObject expired() {
        return StubBackend.fail(2000, "Session expired, please sign in again");
    }

    private static JsonArray list(JsonObject user, String key) {
        if (!user.has(key)) {
            user.add(key, new JsonArray());
        }
        return user.getAsJsonArray(key);
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void seed(StubBackend backend) {
        backend.activityCategories.addAll(JsonParser.parseString("[{'intkey':1,'strValue':'Yoga','taskId':['yoga-sun','yoga-breath']},"
                + "{'intkey':2,'strValue':'Workout','taskId':['hiit-10']}]").getAsJsonArray());
        backend.activities.addAll(JsonParser.parseString("["
                + "{'strTaskId':'yoga-sun','strTaskTitle':'Sun salutation','strTaskSubTitle':'12 rounds','strTaskDesc':'Twelve rounds of sun salutation.',"
                + "'strTaskThumbnailImage':'activities/sun_thumb','strTaskBannerImage':'activities/sun_banner','strDisplayContentSource':'Youtube',"
                + "'strContent':'https://www.youtube.com/watch?v=fitketSun01','strContentDuration':'600','intRunsForCompletion':30},"
                + "{'strTaskId':'yoga-breath','strTaskTitle':'Deep breathing','strTaskSubTitle':'5 minutes','strTaskDesc':'Slow breathing to calm down.',"
                + "'strTaskThumbnailImage':'activities/breath_thumb','strTaskBannerImage':'activities/breath_banner','strDisplayContentSource':'Cloudinary',"
                + "'strContent':'activities/breathing','strContentDuration':'300','intRunsForCompletion':10},"
                + "{'strTaskId':'hiit-10','strTaskTitle':'HIIT in 10','strTaskSubTitle':'10 minutes','strTaskDesc':'Ten minutes of interval training.',"
                + "'strTaskThumbnailImage':'activities/hiit_thumb','strTaskBannerImage':'activities/hiit_banner','strDisplayContentSource':'Youtube',"
                + "'strContent':'fitketHiit1','strContentDuration':'45','intRunsForCompletion':40}]").getAsJsonArray());
        backend.challenges.addAll(JsonParser.parseString("["
                + "{'strChallengeId':'ch-hiit','strActivityId':'hiit-10','strChallengeTitle':'HIIT week','strChallengeSubTitle':'Watch and train',"
                + "'strChallengeDesc':'Do the HIIT in 10 workout.','intChallengeType':2,'intChallegeTaskType':1,'intDisplayContentType':2,"
                + "'strDisplayContentSource':'Youtube','strDisplayContentVideo':'fitketHiit1','intRewardType':2,'intRewardVal':20,"
                + "'strActionTitle':'Start workout','strBannerImage':'challenges/hiit_banner','strThumbImage':'challenges/hiit_thumb',"
                + "'intChallengeShareCount':0,'isLocked':0,'tag':['#hiit']},"
                + "{'strChallengeId':'ch-selfie','strChallengeTitle':'Post-run selfie','strChallengeSubTitle':'Show your finish',"
                + "'strChallengeDesc':'Take a selfie after your run and share it.','intChallengeType':1,'intPostContentType':1,'intDisplayContentType':2,"
                + "'strDisplayContentSource':'Cloudinary','strDisplayContentVideo':'challenges/selfie_intro','intRewardType':1,'intRewardVal':50,"
                + "'strActionTitle':'Post photo','strBannerImage':'challenges/selfie_banner','strThumbImage':'challenges/selfie_thumb',"
                + "'intChallengeShareCount':0,'isLocked':0,'tag':['#fitket','#selfie']},"
                + "{'strChallengeId':'ch-cheer','strChallengeTitle':'Cheer for your team','strChallengeSubTitle':'Sing along',"
                + "'strChallengeDesc':'Play the anthem, record yourself singing along and share it.','intChallengeType':1,'intPostContentType':3,"
                + "'intDisplayContentType':2,'strDisplayContentSource':'Youtube','strDisplayContentVideo':'https://youtu.be/fitketCheer',"
                + "'intRewardType':3,'intRewardVal':15,'strActionTitle':'Record video','strBannerImage':'challenges/cheer_banner',"
                + "'strThumbImage':'challenges/cheer_thumb','intChallengeShareCount':0,'isLocked':0,'tag':['#cheer']}]").getAsJsonArray());
        backend.feed.addAll(JsonParser.parseString("["
                + "{'intFeedId':'f1','tag':'Workout','strFeedCaption':'Warm up right','strFeedDesc':'Five moves before every run.',"
                + "'intFeedContentType':1,'strContent':'fitketWarm1','intContentDuration':'185','strContentPreviewImage':'feed/warmup_preview'},"
                + "{'intFeedId':'f2','tag':'Nutrition','strFeedCaption':'Eat the rainbow','strFeedDesc':'Colourful plates, better recovery.',"
                + "'intFeedContentType':2,'strContent':'feed/rainbow_plate'},"
                + "{'intFeedId':'f3','tag':'Yoga','strFeedCaption':'Stretch after work','strFeedDesc':'Ten minutes at your desk.',"
                + "'intFeedContentType':1,'strContent':'https://www.youtube.com/watch?v=fitketDesk1','intContentDuration':'610',"
                + "'strContentPreviewImage':'feed/stretch_preview'}]").getAsJsonArray());
    }
}
