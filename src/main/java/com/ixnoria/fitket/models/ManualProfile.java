/*
 * Plain profile holder with private name and email fields and an empty constructor.
 */
package com.ixnoria.fitket.models;

public class ManualProfile {

    private String name;
    private String email;

    public ManualProfile ()
    {

    }
}
