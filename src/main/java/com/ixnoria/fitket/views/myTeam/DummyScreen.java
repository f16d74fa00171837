/*
 * Shows one proceed button that sends the user either to picking a favourite team or to their team
 * screen, depending on the stored teamJoin flag.
 */
package com.ixnoria.fitket.views.myTeam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.views.favouriteteam.FavouriteTeamActivity;

public class DummyScreen extends CommonMobileActivity {

    private Button proceedButton ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView( R.layout.activity_dummy_screen);

        proceedButton = (Button) findViewById(R.id.proceed_button);
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is read through the inherited getBooleanFromSharedPref each time the
                // button is clicked, so a change made after onCreate is picked up. False opens
                // FavouriteTeamActivity and true opens MyTeamActivity; this activity is not
                // finished, so Back returns here.
                if(!getBooleanFromSharedPref("teamJoin")) {

                    Intent i = new Intent(getApplicationContext(), FavouriteTeamActivity.class);
                    startActivity(i);
                }
                else{

                    Intent i = new Intent(getApplicationContext(), MyTeamActivity.class);
                    startActivity(i);

                }
            }
        });
    }
}
