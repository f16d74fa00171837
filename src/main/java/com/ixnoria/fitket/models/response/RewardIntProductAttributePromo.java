/*
 * Pairs an integer attribute with a list of RewardAvailableListPromo entries, through plain
 * getters and setters.
 */
package com.ixnoria.fitket.models.response;

import java.util.List;

public class RewardIntProductAttributePromo {

    private Integer attribute;
    /**
     * Stays null until setAvailability is called, because the initializer only restates the
     * default.
     */
    private List<RewardAvailableListPromo> availability = null;

    public Integer getAttribute() {
        return attribute;
    }

    public void setAttribute(Integer attribute) {
        this.attribute = attribute;
    }

    public List<RewardAvailableListPromo> getAvailability() {
        return availability;
    }

    public void setAvailability(List<RewardAvailableListPromo> availability) {
        this.availability = availability;
    }

}
