/*
 * Wraps a RewardInnerTwoResponse together with a show flag and a display message, all behind plain
 * getters and setters.
 */
package com.ixnoria.fitket.models.response;

public class RewardInnerResponse {

    private RewardInnerTwoResponse rewards;

    /**
     * A primitive boolean, so it reads false, never null, when it was not set.
     */
    private boolean isRewardShow;

    private String strDisplayMessage;

    public boolean isRewardShow() {
        return isRewardShow;
    }

    public void setRewardShow(boolean rewardShow) {
        isRewardShow = rewardShow;
    }

    public String getStrDisplayMessage() {
        return strDisplayMessage;
    }

    public void setStrDisplayMessage(String strDisplayMessage) {
        this.strDisplayMessage = strDisplayMessage;
    }

    public RewardInnerTwoResponse getRewards() {
        return rewards;
    }

    public void setRewards(RewardInnerTwoResponse rewards) {
        this.rewards = rewards;
    }

    /**
     * Prints only rewards, so the show flag and the display message never appear in this text.
     */
    @Override
    public String toString() {
        return "RewardInnerResponse{" +
                "rewards=" + rewards +
                '}';
    }
}
