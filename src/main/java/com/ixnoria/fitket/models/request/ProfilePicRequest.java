/*
 * Declares an empty request type that holds no fields or methods.
 */
package com.ixnoria.fitket.models.request;

public class ProfilePicRequest {
}
