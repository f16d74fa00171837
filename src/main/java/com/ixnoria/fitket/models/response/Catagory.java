/*
 * Read-only holder of a boxed integer key, a text value and a list of task id strings, each null
 * until filled.
 */
package com.ixnoria.fitket.models.response;

import java.util.List;

public class Catagory {

    private Integer intkey;
    private String strValue;
    private List<String> taskId;

    public Integer getIntkey() {
        return intkey;
    }

    public String getStrValue() {
        return strValue;
    }

    public List<String> getTaskId() {
        return taskId;
    }
}
