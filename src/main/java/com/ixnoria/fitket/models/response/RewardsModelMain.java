/*
 * Wraps the rewards payload: the JSON key "result" is read into a RewardsModelData, reached
 * through getmResult and setmResult.
 */
package com.ixnoria.fitket.models.response;

import com.google.gson.annotations.SerializedName;

public class RewardsModelMain {

    @SerializedName("result")
    private RewardsModelData mResult;


    public RewardsModelData getmResult() {
        return mResult;
    }

    public void setmResult(RewardsModelData mResult) {
        this.mResult = mResult;
    }
}
