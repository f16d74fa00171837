/*
 * Serializable pair of boxed minimum and maximum integers, null until deserialization sets them.
 */
package com.ixnoria.fitket.models.response;

import java.io.Serializable;

public class Runs implements Serializable {

    private Integer min;
    private Integer max;

    public Integer getMin() {
        return min;
    }

    public Integer getMax() {
        return max;
    }
}
