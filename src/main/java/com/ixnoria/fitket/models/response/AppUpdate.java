/*
 * Read-only, Serializable holder of an update's version, type, message and url, all text. Nothing
 * here assigns them, so each stays null until deserialization fills it.
 */
package com.ixnoria.fitket.models.response;

import java.io.Serializable;

public class AppUpdate implements Serializable {

    private String version;
    private String type;
    private String message;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
