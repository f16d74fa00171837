/*
 * Callback through which a team selection is passed back as its id.
 */
package com.ixnoria.fitket.views.onboarding;

public interface TeamIdInterface {
    void setTeamId(String teamId);
}
