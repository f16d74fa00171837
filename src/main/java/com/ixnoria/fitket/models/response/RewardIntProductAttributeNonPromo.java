/*
 * Pairs an integer attribute with a list of RewardAvailableListNonPromo entries, marked
 * Serializable, with a toString that prints both fields.
 */
package com.ixnoria.fitket.models.response;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes the list and its elements, so it throws
 * NotSerializableException unless the list implementation and every RewardAvailableListNonPromo in
 * it are serializable too.
 */
public class RewardIntProductAttributeNonPromo implements Serializable {

    private Integer attribute;
    private List<RewardAvailableListNonPromo> availability = null;

    public Integer getAttribute() {
        return attribute;
    }

    public void setAttribute(Integer attribute) {
        this.attribute = attribute;
    }

    public List<RewardAvailableListNonPromo> getAvailability() {
        return availability;
    }

    public void setAvailability(List<RewardAvailableListNonPromo> availability) {
        this.availability = availability;
    }

    @Override
    public String toString() {
        return "RewardIntProductAttributeNonPromo{" +
                "attribute=" + attribute +
                ", availability=" + availability +
                '}';
    }
}
