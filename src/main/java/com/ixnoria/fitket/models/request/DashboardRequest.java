/*
 * Request type with no fields or methods of its own.
 */
package com.ixnoria.fitket.models.request;

public class DashboardRequest {
}
