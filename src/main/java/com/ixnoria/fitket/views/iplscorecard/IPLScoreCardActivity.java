package com.ixnoria.fitket.views.iplscorecard;

import com.ixnoria.fitket.views.webinarweb.WebminarWebActivity;

/**
 * Shows a match score card, the page in the "URL" extra.
 */
public class IPLScoreCardActivity extends WebminarWebActivity {

    @Override
    protected String pageUrl() {
        return getIntent().getStringExtra("URL");
    }
}
