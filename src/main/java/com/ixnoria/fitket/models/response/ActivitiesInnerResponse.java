/*
 * Read-only pair of lists, categories and activities. Each getter returns null until
 * deserialization fills it.
 */
package com.ixnoria.fitket.models.response;

import java.util.List;

public class ActivitiesInnerResponse {

    private List<Catagory> catagories;
    private List<ActivitiesList> list;

    public List<Catagory> getCatagories() {
        return catagories;
    }

    public List<ActivitiesList> getList() {
        return list;
    }
}
