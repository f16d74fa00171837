/*
 * Empty Serializable type, so a serialized instance carries no field data.
 */
package com.ixnoria.fitket.models.response;

import java.io.Serializable;

public class CyclingSettings implements Serializable {
}
