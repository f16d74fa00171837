/*
 * An empty public class with no fields and a constructor that does nothing.
 */
package com.ixnoria.fitket;

public class DataBindingInfo {
    public DataBindingInfo() {

    }
}
