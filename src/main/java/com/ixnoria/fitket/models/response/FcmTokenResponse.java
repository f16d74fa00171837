/*
 * Holds one boxed integer code, which is null until a response fills it.
 */
package com.ixnoria.fitket.models.response;

public class FcmTokenResponse {

    private Integer intCode;

    public Integer getIntCode() {
        return intCode;
    }
}
