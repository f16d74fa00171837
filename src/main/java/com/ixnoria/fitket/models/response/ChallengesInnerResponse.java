/*
 * Wraps one list of ChallengesList entries behind a getter and setter; the list stays null until
 * set.
 */
package com.ixnoria.fitket.models.response;

import java.util.List;

public class ChallengesInnerResponse {
    private List<ChallengesList> list = null;

    public List<ChallengesList> getList() {
        return list;
    }

    public void setList(List<ChallengesList> list) {
        this.list = list;
    }

}
