// Stand-in for Firebase Realtime Database (firebase-database, not served): com.google.firebase.database.DataSnapshot,
// a read-only view of one node of a JSON tree.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    /** null when the node does not exist. */
    private final JsonElement value;

    DataSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value == null || value.isJsonNull() ? null : value;
    }

    public String getKey() {
        return key;
    }

    /** The child at a key, or an empty snapshot when there is none. */
    public DataSnapshot child(String path) {
        return new DataSnapshot(path, value instanceof JsonObject ? ((JsonObject) value).get(path) : null);
    }

    public boolean hasChild(String path) {
        return value instanceof JsonObject && ((JsonObject) value).has(path)
                && !((JsonObject) value).get(path).isJsonNull();
    }

    /** Children in the order of the JSON text; array elements are keyed by their index. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JsonObject) {
            for (Map.Entry<String, JsonElement> e : ((JsonObject) value).entrySet()) {
                children.add(new DataSnapshot(e.getKey(), e.getValue()));
            }
        } else if (value instanceof JsonArray) {
            JsonArray array = (JsonArray) value;
            for (int i = 0; i < array.size(); i++) {
                children.add(new DataSnapshot(String.valueOf(i), array.get(i)));
            }
        }
        return children;
    }

    /** The node converted with Gson (numbers to String, numeric text to Long, ...); null if absent. */
    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : new Gson().fromJson(value, valueType);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
