/*
 * Registers the reward routes on the backend after seeding three catalogue items, and keeps all
 * their state in backend.rewardItems, backend.leagueRewards and fields on the session's user
 * object. The four v2 user routes go through signedIn, which looks up the session user and answers
 * code 2000 when there is none. Claiming multiplies the item's price by qty and rejects the claim
 * with 400 when the cricbucks balance is short. Otherwise it deducts the cost, stores a copy of
 * the shipping info on the user and appends an order to claimedRewards, whose id is built from the
 * count of earlier orders. The claimed-rewards route reads those orders back newest first, one
 * page at a time. The league routes need no session: they filter backend.leagueRewards by leagueId
 * and sort winners by comparing the date part of fromDate and toDate with the request's toDate,
 * while updateClaim finds a winner by _id and moves its status from Pending to Claimed, answering
 * 409 if it is not Pending.
 */
package com.ixnoria.fitket.backend;

import static com.ixnoria.fitket.backend.StubBackend.e3;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * The rewards store (catalogue in backend.rewardItems, a user's balance in its
 * "userCredits.cricbucks", its orders in "claimedRewards", its last address in "shippingInfo") and
 * the league rewards a user won (backend.leagueRewards, each with its "winners").
 */
final class RewardRoutes {

    private static final String[] PROFILE = {"strGender", "strDOB", "intHeight", "strWeight", "strDisplayName",
            "strFirstName", "strLastName", "strEmailId", "strProfilePicLink", "intGoalId"};

    private RewardRoutes() {
    }

    static void install(StubBackend backend) {
        backend.rewardItems.add(item(1, "Fitket Cap", "Cotton cap", "A breathable cotton cap for morning runs.", 200, null));
        backend.rewardItems.add(item(2, "Running T-shirt", "Dry-fit tee", "A light dry-fit tee in three sizes.", 450,
                new String[]{"S", "M", "L"}));
        backend.rewardItems.add(item(3, "Water Bottle", "750 ml steel bottle", "Keeps water cool through a long walk.", 150, null));

        backend.route("POST v2/user/rewards", signedIn(backend, (r, user) -> {
            JsonArray items = new JsonArray();
            backend.rewardItems.forEach(items::add);
            JsonObject rewards = new JsonObject();
            rewards.addProperty("intTotalRewards", items.size());
            rewards.add("userCredit", credits(user));
            rewards.add("promoList", new JsonArray());
            rewards.add("nonPromoList", items);
            JsonObject response = new JsonObject();
            response.addProperty("isRewardShow", items.size() > 0);
            response.addProperty("strDisplayMessage", items.size() > 0 ? "" : "No rewards to claim right now. Check back soon!");
            response.add("rewards", rewards);
            return StubBackend.ok(response);
        }));
        backend.route("GET v2/user/myprofile", signedIn(backend, (r, user) -> {
            JsonObject profile = new JsonObject();
            for (String key : PROFILE) {
                if (user.has(key)) {
                    profile.add(key, user.get(key));
                }
            }
            JsonObject response = new JsonObject();
            response.add("profile", profile);
            response.add("userCredits", credits(user));
            response.add("shippingInfo", user.has("shippingInfo") ? user.get("shippingInfo") : JsonNull.INSTANCE);
            return StubBackend.ok(response);
        }));
        backend.route("POST v2/user/claimrewards", signedIn(backend, (r, user) -> {
            JsonObject product = r.body.getAsJsonObject().getAsJsonObject("product");
            JsonObject item = null;
            for (JsonObject i : backend.rewardItems) {
                if (i.get("intProductId").getAsInt() == product.get("intProductId").getAsInt()) {
                    item = i;
                }
            }
            if (item == null) {
                return StubBackend.fail(404, "This reward is no longer available");
            }
            int qty = product.has("qty") ? product.get("qty").getAsInt() : 1;
            int price = item.get("strProductPriceClaimValue").getAsInt() * qty;
            int balance = credits(user).get("cricbucks").getAsInt();
            if (price > balance) {
                return StubBackend.fail(400, "You need " + price + " cricbucks for this reward but have " + balance);
            }
            credits(user).addProperty("cricbucks", balance - price);
            JsonObject shipping = r.body.getAsJsonObject().getAsJsonObject("shippingInfo");
            user.add("shippingInfo", shipping.deepCopy());
            if (!user.has("claimedRewards")) {
                user.add("claimedRewards", new JsonArray());
            }
            JsonObject claimed = item.deepCopy();
            claimed.addProperty("qty", qty);
            claimed.add("sizeType", product.get("sizeType"));
            JsonArray products = new JsonArray();
            products.add(claimed);
            JsonObject order = new JsonObject();
            order.addProperty("strOrderId", "FK" + (1000 + user.getAsJsonArray("claimedRewards").size() + 1));
            order.addProperty("intOrderStatus", 1);
            order.addProperty("orderTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy, HH:mm")));
            order.addProperty("estimatedDeliveryDate", LocalDate.now().plusDays(7).format(DateTimeFormatter.ofPattern("dd MMM yyyy")));
            order.addProperty("deliveredDate", "");
            order.add("shippingInfo", shipping);
            order.add("productList", products);
            user.getAsJsonArray("claimedRewards").add(order);
            return StubBackend.ok(new JsonObject());
        }));
        // Newest order first, one page of intproductContentSize orders.
        backend.route("POST v2/user/claimedrewards", signedIn(backend, (r, user) -> {
            JsonArray orders = user.has("claimedRewards") ? user.getAsJsonArray("claimedRewards") : new JsonArray();
            int page = r.body.getAsJsonObject().get("intpage").getAsInt();
            int size = r.body.getAsJsonObject().get("intproductContentSize").getAsInt();
            JsonArray list = new JsonArray();
            for (int i = orders.size() - 1 - (page - 1) * size; i >= 0 && list.size() < size; i--) {
                list.add(orders.get(i));
            }
            JsonObject rewards = new JsonObject();
            rewards.addProperty("intTotalRewards", orders.size());
            rewards.add("list", list);
            JsonObject response = new JsonObject();
            response.add("rewards", rewards);
            return StubBackend.ok(response);
        }));

        backend.route("POST v1/fpl/myrewards", r -> {
            JsonObject body = r.body.getAsJsonObject();
            return e3(200, "Success", leagueRewards(backend, body, body.get("guid").getAsString()));
        });
        // Everyone's wins in the league, in a bare {"result":...}.
        backend.route("POST v1/fpl/getrewards", r -> {
            JsonObject answer = new JsonObject();
            answer.add("result", leagueRewards(backend, r.body.getAsJsonObject(), null));
            return answer;
        });
        backend.route("POST v1/fpl/updateClaim", r -> {
            JsonObject body = r.body.getAsJsonObject();
            for (JsonObject reward : backend.leagueRewards) {
                for (JsonElement w : reward.getAsJsonArray("winners")) {
                    JsonObject won = w.getAsJsonObject();
                    if (won.get("_id").getAsString().equals(body.get("_id").getAsString())) {
                        if (!won.get("status").getAsString().equals("Pending")) {
                            return e3(409, "This reward is already claimed", null);
                        }
                        won.addProperty("status", "Claimed");
                        won.add("phone", body.get("phone"));
                        won.add("address", body.get("address"));
                        return e3(200, "Claimed", null);
                    }
                }
            }
            return e3(404, "No such reward", null);
        });
    }

    /**
     * The league's rewards relative to the request's toDate: a reward whose week holds it is this
     * week's, one that ended before it is history, one that starts after it is upcoming. Won rewards
     * are those of {@code guid}, or every winner's when it is null. Reward dates are timestamps
     * ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), compared by their day.
     */
    private static JsonObject leagueRewards(StubBackend backend, JsonObject body, String guid) {
        String day = body.get("toDate").getAsString();
        JsonArray thisWeek = new JsonArray();
        JsonArray upcoming = new JsonArray();
        JsonArray history = new JsonArray();
        for (JsonObject reward : backend.leagueRewards) {
            if (!reward.get("leagueId").getAsString().equals(body.get("leagueId").getAsString())) {
                continue;
            }
            if (reward.get("fromDate").getAsString().substring(0, 10).compareTo(day) > 0) {
                JsonObject u = new JsonObject();
                for (String key : new String[]{"_id", "productFlag", "productName", "fromDate", "toDate", "model"}) {
                    u.add(key, reward.get(key));
                }
                upcoming.add(u);
                continue;
            }
            for (JsonElement w : reward.getAsJsonArray("winners")) {
                if (guid == null || w.getAsJsonObject().get("guid").getAsString().equals(guid)) {
                    JsonObject won = w.getAsJsonObject().deepCopy();
                    won.add("strProductFlagLink", reward.get("productFlag"));
                    won.add("leagueId", reward.get("leagueId"));
                    (reward.get("toDate").getAsString().substring(0, 10).compareTo(day) < 0 ? history : thisWeek).add(won);
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("this_week", thisWeek);
        result.add("upcoming", upcoming);
        result.add("history", history);
        return result;
    }

    private static Function<StubBackend.Request, JsonObject> signedIn(StubBackend backend,
            BiFunction<StubBackend.Request, JsonObject, JsonObject> handler) {
        return r -> {
            JsonObject user = backend.user(r);
            return user == null ? StubBackend.fail(2000, "Session expired, please sign in again") : handler.apply(r, user);
        };
    }

    /** The user's credits, with a cricbucks balance of 0 until something credits it. */
    private static JsonObject credits(JsonObject user) {
        if (!user.has("userCredits")) {
            user.add("userCredits", new JsonObject());
        }
        JsonObject credits = user.getAsJsonObject("userCredits");
        if (!credits.has("cricbucks")) {
            credits.addProperty("cricbucks", 0);
        }
        return credits;
    }

    private static JsonObject item(int id, String title, String subTitle, String desc, int price, String[] sizes) {
        JsonObject item = new JsonObject();
        item.addProperty("intProductId", id);
        item.addProperty("intRewardType", 1);
        item.addProperty("strProductTitle", title);
        item.addProperty("strProductSubTitle", subTitle);
        item.addProperty("strProductDesc", desc);
        item.addProperty("intStockStatus", 1);
        item.addProperty("strTaskThumbnailImage", "rewards/" + id);
        JsonArray slider = new JsonArray();
        slider.add("rewards/" + id);
        slider.add("rewards/" + id + "-back");
        item.add("strTaskSliderImages", slider);
        item.addProperty("strProductPriceClaimType", 2);
        item.addProperty("strProductPriceClaimValue", String.valueOf(price));
        JsonArray attributes = new JsonArray();
        if (sizes != null) {
            JsonArray availability = new JsonArray();
            for (int i = 0; i < sizes.length; i++) {
                JsonObject size = new JsonObject();
                size.addProperty("sizeValue", sizes[i]);
                size.addProperty("qty", 10);
                size.addProperty("sizeType", i + 1);
                availability.add(size);
            }
            JsonObject attribute = new JsonObject();
            attribute.addProperty("attribute", 1);
            attribute.add("availability", availability);
            attributes.add(attribute);
        }
        item.add("intProductAttribute", attributes);
        return item;
    }

}
