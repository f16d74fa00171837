/*
 * Pairs a total count with a list of ClaimedRewardList entries; the two are set separately, so
 * intTotalRewards need not equal the list's size, and the list is null until set.
 */
package com.ixnoria.fitket.models.response;

import java.util.List;

public class ClaimedRewardInnerRewardResponse {
    private Integer intTotalRewards;
    private List<ClaimedRewardList> list = null;

    public Integer getIntTotalRewards() {
        return intTotalRewards;
    }

    public void setIntTotalRewards(Integer intTotalRewards) {
        this.intTotalRewards = intTotalRewards;
    }

    public List<ClaimedRewardList> getList() {
        return list;
    }

    public void setList(List<ClaimedRewardList> list) {
        this.list = list;
    }
}
