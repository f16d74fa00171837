/*
 * Lists the binding variable ids; `_all`, with id 0, is the only entry.
 */
package com.ixnoria.fitket;

public class BR {
  public static final int _all = 0;
}
