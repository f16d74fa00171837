/*
 * Read-only reply with a boxed code and a message, both null until filled.
 */
package com.ixnoria.fitket.models.response;

public class JoinTeamResponse {

    private Integer intCode;
    private String strMessage;

    public Integer getIntCode() {
        return intCode;
    }

    public String getStrMessage() {
        return strMessage;
    }
}
