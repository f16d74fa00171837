package com.ixnoria.fitket.views.rewardsLink;

import com.ixnoria.fitket.views.webinarweb.WebminarWebActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rewards shown as a web page, opened instead of RewardActivity when rewards are active. The page
 * is "rewards.link" of the module JSON cached under "moduleJson" (beside "isActive" and
 * "disableText"); without it the page stays blank.
 */
public class RewardsActivity extends WebminarWebActivity {

    @Override
    protected String pageUrl() {
        String moduleJson = getSharedPreferences("CRICFIT_PREFERENCES", MODE_PRIVATE).getString("moduleJson", "");
        try {
            return new JSONObject(moduleJson).getJSONObject("rewards").getString("link");
        } catch (JSONException e) {
            return null;
        }
    }
}
