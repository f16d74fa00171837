/*
 * Exercises the cricbucks rewards catalogue through the claim flow, the claimed-orders list and
 * the rewards link page, against the backend that BackendTest provides. signedIn puts a user with
 * a given balance in the backend, keeps it in the user field for later assertions and writes the
 * preference flags for completed sign-in and onboarding; openItem and pick then drive the
 * catalogue, detail page and spinners. Activities started by a click are only recorded, so each
 * test builds the next activity from the intent the previous one recorded and hands results back
 * itself.
 */
package com.ixnoria.fitket.views.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.PlayServicesStandIn;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnoria.fitket.BackendTest;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.views.rewardsLink.RewardsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RewardActivityTest extends BackendTest {

    /**
     * Backend record for the current test's user: tests change its balance or add shipping info
     * and orders directly, and read the backend's writes back from it.
     */
    private JsonObject user;

    /** The state sign-in and onboarding leave, for a user holding {@code cricbucks}. */
    private Context signedIn(int cricbucks) {
        Context context = RuntimeEnvironment.getApplication();
        // The balance goes in userCredits.cricbucks, which the catalogue header shows and a claim
        // deducts from.
        user = JsonParser.parseString("{\"strEmailId\":\"asha.rao@example.com\",\"strFirstName\":\"Asha\","
                + "\"userCredits\":{\"cricbucks\":" + cricbucks + "}}").getAsJsonObject();
        backend.users.put("asha.rao@example.com", user);
        PlayServicesStandIn.answerSignIn(context, "asha.rao@example.com");
        // The session token plus every onboarding flag is the state the screens expect after
        // sign-in and onboarding.
        context.getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE).edit()
                .putString("SESSION_TOKEN", backend.newSession(user)).putBoolean("SIGN_IN_DONE", true)
                .putBoolean("TRACK_FITNESS_DONE", true).putBoolean("PERSONALIZE_DONE", true)
                .putBoolean("GOAL_SET_DONE", true).commit();
        return context;
    }

    /** Opens the catalogue as the bottom bar's "menu_5" does and taps the item at {@code position}. */
    private DetailspageActivity openItem(Context context, int position) throws Exception {
        RewardActivity rewards = Robolectric.buildActivity(RewardActivity.class, new Intent(context, RewardActivity.class)).setup().get();
        RecyclerView grid = rewards.findViewById(R.id.category_itemlist);
        // Waits for the catalogue to load, then runs 100 ms of looper work so the grid lays out
        // and the tapped position has a view holder.
        idleUntil(() -> grid.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.card_adapter_layout).performClick();
        // The tap only records the started intent; the details activity is built from it so the
        // page receives the extras the catalogue put on it.
        return Robolectric.buildActivity(DetailspageActivity.class, shadowOf(rewards).getNextStartedActivity()).setup().get();
    }

    private static void pick(Spinner spinner, String value) {
        // Each matching entry is selected in turn, so with duplicates the last match wins, and an
        // absent value leaves the selection unchanged.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(value)) {
                spinner.setSelection(i);
            }
        }
        // Idling runs the selection listener before the caller goes on, which matters when one
        // spinner's choice feeds another.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void browseClaimAndSeeTheOrder() throws Exception {
        Context context = signedIn(500);
        RewardActivity rewards = Robolectric.buildActivity(RewardActivity.class, new Intent(context, RewardActivity.class)).setup().get();
        RecyclerView grid = rewards.findViewById(R.id.category_itemlist);
        idleUntil(() -> grid.getAdapter() != null);
        assertEquals("500", ((TextView) rewards.findViewById(R.id.totalruns)).getText().toString());
        assertEquals(3, grid.getAdapter().getItemCount());

        // Position 1 among the three catalogue items is the running T-shirt used throughout these
        // tests.
        DetailspageActivity details = openItem(context, 1);
        assertEquals("Running T-shirt", ((TextView) details.findViewById(R.id.detailitemTitle)).getText().toString());
        pick(details.findViewById(R.id.spinnersize), "M");
        details.findViewById(R.id.claimButton).performClick();
        // The claim opens the address form for a result; the recorded intent is kept to hand the
        // result back to the details page below.
        ShadowActivity.IntentForResult toAddress = shadowOf(details).getNextStartedActivityForResult();

        RewardsAddress address = Robolectric.buildActivity(RewardsAddress.class, toAddress.intent).setup().get();
        // Waiting until the clear-address control is hidden lets the form finish its startup work
        // before any field is filled.
        idleUntil(() -> address.findViewById(R.id.clear_address).getVisibility() == View.GONE);
        int[] fields = {R.id.first_name, R.id.address1, R.id.address2, R.id.zip, R.id.land_mark, R.id.phone_number};
        String[] values = {"Asha Rao", "12 Lake Road", "Jayalakshmipuram", "570012", "Near the park", "9876543210"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) address.findViewById(fields[i])).setText(values[i]);
        }
        // State is picked before city, and pick idles after each, so the state's listener has run
        // before the city spinner is searched.
        pick(address.findViewById(R.id.state), "Karnataka");
        pick(address.findViewById(R.id.city), "Mysuru");
        address.findViewById(R.id.order_placed).performClick();
        // Placing the order only opens a confirmation popup; the order goes out from the popup's
        // button.
        address.popupWindow.getContentView().findViewById(R.id.orderPlaced_button).performClick();
        idleUntil(address::isFinishing);
        // Results are not passed between built activities, so the form's result code is checked
        // here and then delivered to the details page, which finishes on it.
        assertEquals(1782, shadowOf(address).getResultCode());
        shadowOf(details).receiveResult(toAddress.intent, 1782, null);
        assertTrue(details.isFinishing());
        // 500 minus this item's price of 450 leaves 50, and the shipping details typed into the
        // form are saved on the user.
        assertEquals(50, user.getAsJsonObject("userCredits").get("cricbucks").getAsInt());
        assertEquals("Mysuru", user.getAsJsonObject("shippingInfo").get("strCity").getAsString());

        rewards.findViewById(R.id.claimed_button).performClick();
        ActivityController<RewardclaimActivity> claimedScreen = Robolectric.buildActivity(RewardclaimActivity.class, shadowOf(rewards).getNextStartedActivity()).setup();
        RewardclaimActivity claimed = claimedScreen.get();
        RecyclerView list = claimed.findViewById(R.id.list);
        // Waiting for a non-empty adapter and then idling 100 ms lays out the order rows before
        // one is tapped.
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.clicklayout).performClick();
        RewardClaimedDetailsPage order = Robolectric.buildActivity(RewardClaimedDetailsPage.class, shadowOf(claimed).getNextStartedActivity()).setup().get();
        assertEquals("ordered", ((TextView) order.findViewById(R.id.orderStatus)).getText().toString());
        assertEquals("Running T-shirt", ((TextView) order.findViewById(R.id.claimedItemTitle)).getText().toString());
        // The order page joins name, both address lines, pincode, city, state and country with
        // commas; landmark and phone are not part of it.
        assertEquals("Asha Rao, 12 Lake Road, Jayalakshmipuram, 570012, Mysuru, Karnataka, India",
                ((TextView) order.findViewById(R.id.shipping_address)).getText().toString());
        // The claimed screen is torn down so its lifecycle work finishes inside the test.
        claimedScreen.pause().stop().destroy();
    }

    @Test
    public void ordersAreListedOnceAfterOneIsViewed() throws Exception {
        Context context = signedIn(0);
        JsonArray orders = new JsonArray();
        for (int i = 1; i <= 25; i++) {
            // Order n gets id FK(1000 + n) and title "Order n", so every row can be traced to its
            // stored position.
            orders.add(JsonParser.parseString("{\"strOrderId\":\"FK" + (1000 + i) + "\",\"intOrderStatus\":1,\"orderTime\":\"01 Dec 2026, 10:00\","
                    + "\"estimatedDeliveryDate\":\"08 Dec 2026\",\"deliveredDate\":\"\",\"productList\":[{\"strProductTitle\":\"Order " + i + "\"}]}"));
        }
        user.add("claimedRewards", orders);
        RewardActivity rewards = Robolectric.buildActivity(RewardActivity.class, new Intent(context, RewardActivity.class)).setup().get();
        rewards.findViewById(R.id.claimed_button).performClick();
        ActivityController<RewardclaimActivity> claimed = Robolectric.buildActivity(RewardclaimActivity.class, shadowOf(rewards).getNextStartedActivity()).setup();
        RecyclerView list = claimed.get().findViewById(R.id.list);
        // The list first shows 20 of the 25 orders; the rest are expected only after scrolling.
        idleUntil(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(20, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.clicklayout).performClick();
        assertEquals(RewardClaimedDetailsPage.class.getName(), shadowOf(claimed.get()).getNextStartedActivity().getComponent().getClassName());
        // Stop, restart and resume repeat what happens when the user comes back from the order
        // details just opened.
        claimed.pause().stop().restart().resume();
        // Scrolling far past the end asks for the remaining orders, and the count leaving 20 ends
        // the wait.
        list.scrollBy(0, 100000);
        idleUntil(() -> list.getAdapter().getItemCount() != 20);
        // 25 rather than 45 rows shows the return from the details page did not append the first
        // 20 again.
        assertEquals(25, list.getAdapter().getItemCount());
        list.scrollToPosition(24);
        shadowOf(Looper.getMainLooper()).idle();
        // The last row holds the first stored order, so the list shows stored orders in reverse.
        assertEquals("Order 1", ((TextView) list.findViewHolderForAdapterPosition(24).itemView.findViewById(R.id.rewardclaimTitle)).getText().toString());
        claimed.pause().stop().destroy();
    }

    @Test
    public void claimBeyondTheBalanceIsRefused() throws Exception {
        Context context = signedIn(500);
        // Stored shipping info makes the address form open filled in, so the test goes straight to
        // placing the order.
        user.add("shippingInfo", JsonParser.parseString("{\"strName\":\"Asha Rao\",\"strAddressLine1\":\"12 Lake Road\","
                + "\"strAddressLine2\":\"Jayalakshmipuram\",\"intPincode\":\"570012\",\"strLandmark\":\"Near the park\","
                + "\"intMobileNumber1\":\"9876543210\",\"strState\":\"Karnataka\",\"strCity\":\"Mysuru\"}"));
        DetailspageActivity details = openItem(context, 1);
        // spent elsewhere while the page was open
        user.getAsJsonObject("userCredits").addProperty("cricbucks", 100);
        details.findViewById(R.id.claimButton).performClick();
        RewardsAddress address = Robolectric.buildActivity(RewardsAddress.class, shadowOf(details).getNextStartedActivityForResult().intent).setup().get();
        // Waiting for the name to fill and then 200 ms more lets the prefilled state and city
        // spinners settle, which the next assertion checks.
        idleUntil(() -> ((EditText) address.findViewById(R.id.first_name)).length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("Mysuru", ((Spinner) address.findViewById(R.id.city)).getSelectedItem());
        address.findViewById(R.id.order_placed).performClick();
        address.popupWindow.getContentView().findViewById(R.id.orderPlaced_button).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The price of 450 against the lowered balance of 100 gives this refusal; the form stays
        // open, the balance is untouched and no order is recorded.
        assertEquals("You need 450 cricbucks for this reward but have 100", message.getText().toString());
        assertFalse(address.isFinishing());
        assertEquals(100, user.getAsJsonObject("userCredits").get("cricbucks").getAsInt());
        assertFalse(user.has("claimedRewards"));

        // Reopened with 100 cricbucks, the same item shows as not eligible and its claim button is
        // disabled.
        DetailspageActivity again = openItem(context, 1);
        assertFalse(again.findViewById(R.id.claimButton).isEnabled());
        assertEquals(View.VISIBLE, again.findViewById(R.id.notEligibleLayout).getVisibility());
    }

    @Test
    public void rewardsLinkOpensTheModulesRewardsPage() {
        Context context = signedIn(0);
        // The moduleJson preference holds per-module settings; an active rewards entry supplies
        // the link that the page loads into its web view.
        context.getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE).edit().putString("moduleJson",
                "{\"rewards\":{\"isActive\":true,\"disableText\":\"\",\"link\":\"https://rewards.example/store\"}}").commit();
        RewardsActivity page = Robolectric.buildActivity(RewardsActivity.class, new Intent(context, RewardsActivity.class)).setup().get();
        assertEquals("https://rewards.example/store", shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
