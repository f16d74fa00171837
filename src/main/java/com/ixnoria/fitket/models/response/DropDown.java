/*
 * Read-only id and text pair; both stay null until deserialization fills them.
 */
package com.ixnoria.fitket.models.response;

public class DropDown {

    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
