/*
 * Groups a total reward count, a RewardUserCreditResponse and two lists, one of RewardPromoList
 * and one of RewardNonPromoList entries, behind plain getters and setters.
 */
package com.ixnoria.fitket.models.response;

import java.util.List;

public class RewardInnerTwoResponse {


    private Integer intTotalRewards;
    private RewardUserCreditResponse userCredit;
    /**
     * The explicit null only restates the default; both lists stay null until set, so callers must
     * check for null before iterating either of them.
     */
    private List<RewardPromoList> promoList = null;
    private List<RewardNonPromoList> nonPromoList = null;

    public Integer getIntTotalRewards() {
        return intTotalRewards;
    }

    public void setIntTotalRewards(Integer intTotalRewards) {
        this.intTotalRewards = intTotalRewards;
    }

    public RewardUserCreditResponse getUserCredit() {
        return userCredit;
    }

    public void setUserCredit(RewardUserCreditResponse userCredit) {
        this.userCredit = userCredit;
    }

    public List<RewardPromoList> getPromoList() {
        return promoList;
    }

    public void setPromoList(List<RewardPromoList> promoList) {
        this.promoList = promoList;
    }

    public List<RewardNonPromoList> getNonPromoList() {
        return nonPromoList;
    }

    public void setNonPromoList(List<RewardNonPromoList> nonPromoList) {
        this.nonPromoList = nonPromoList;
    }

    /**
     * userCredit is left out of this text, while each list prints through its own toString, which
     * for standard lists calls every element's toString.
     */
    @Override
    public String toString() {
        return "RewardInnerTwoResponse{" +
                "intTotalRewards=" + intTotalRewards +
                ", promoList=" + promoList +
                ", nonPromoList=" + nonPromoList +
                '}';
    }
}
