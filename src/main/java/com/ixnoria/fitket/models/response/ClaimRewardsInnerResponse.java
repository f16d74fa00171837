/*
 * Empty response type; it holds no state and defines no behaviour.
 */
package com.ixnoria.fitket.models.response;

public class ClaimRewardsInnerResponse {
}
