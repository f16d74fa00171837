package com.ixnoria.fitket.backend;

import com.google.gson.JsonObject;

/** Sign-in and the user's profile. */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void install(StubBackend backend) {
        // Creates the user on first sign-in, finds it after that; each login issues a new session.
        backend.route("POST v2/user/login", r -> {
            JsonObject body = r.body.getAsJsonObject();
            if (!body.has("strEmail") || body.get("strEmail").getAsString().isEmpty()) {
                return StubBackend.fail(400, "An email address is required to sign in");
            }
            String email = body.get("strEmail").getAsString();
            JsonObject user = backend.users.get(email);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("strEmailId", email);
                user.add("strFirstName", body.get("strFirstName"));
                user.add("strLastName", body.get("strLastName"));
                user.add("strProfilePicLink", body.get("strPhotoUrl"));
                user.addProperty("intProfileCompletionStatus", 0);
                backend.users.put(email, user);
            }
            JsonObject response = new JsonObject();
            response.add("intProfileCompletionStatus", user.get("intProfileCompletionStatus"));
            response.addProperty("sessionToken", backend.newSession(user));
            return StubBackend.ok(response);
        });
        backend.route("PUT v2/user/myprofile", r -> {
            JsonObject user = backend.user(r);
            if (user == null) {
                return StubBackend.fail(2000, "Session expired, please sign in again");
            }
            for (String key : r.body.getAsJsonObject().keySet()) {
                user.add(key, r.body.getAsJsonObject().get(key));
            }
            user.addProperty("intProfileCompletionStatus", 1);
            JsonObject profileInfo = new JsonObject();
            profileInfo.add("intProfileCompletionStatus", user.get("intProfileCompletionStatus"));
            profileInfo.addProperty("sessionToken", r.authToken);
            JsonObject response = new JsonObject();
            response.add("profileInfo", profileInfo);
            return StubBackend.ok(response);
        });
    }
}
