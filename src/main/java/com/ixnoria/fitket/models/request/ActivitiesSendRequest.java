/*
 * Request body naming one activity by its string id plus a task status code, with a toString for
 * logging.
 */
package com.ixnoria.fitket.models.request;

public class ActivitiesSendRequest {

    private String strActivityId;
    /**
     * Boxed Integer, so the status can be left null when unset rather than defaulting to zero.
     */
    private Integer intTaskStatus;

    public String getStrActivityId() {
        return strActivityId;
    }

    public void setStrActivityId(String strActivityId) {
        this.strActivityId = strActivityId;
    }

    public Integer getIntTaskStatus() {
        return intTaskStatus;
    }

    public void setIntTaskStatus(Integer intTaskStatus) {
        this.intTaskStatus = intTaskStatus;
    }

    @Override
    public String toString() {
        return "ActivitiesSendRequest{" +
                "strActivityId='" + strActivityId + '\'' +
                ", intTaskStatus=" + intTaskStatus +
                '}';
    }
}
