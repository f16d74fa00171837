/*
 * Wraps a single rewards object in one mutable field that is read and replaced through its getter
 * and setter, and is null until set.
 */
package com.ixnoria.fitket.models.response;

public class ClaimedRewardsInnerResponse {

    private ClaimedRewardInnerRewardResponse rewards;

    public ClaimedRewardInnerRewardResponse getRewards() {
        return rewards;
    }

    public void setRewards(ClaimedRewardInnerRewardResponse rewards) {
        this.rewards = rewards;
    }

}
