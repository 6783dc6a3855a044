// Stand-in for the Firebase Realtime Database's DataSnapshot (see FirebaseDatabase here).
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * The data at one path when a listener is called; null where nothing is stored.
 */
public class DataSnapshot {

    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /**
     * Maps, lists, strings, numbers and booleans, or null.
     */
    public Object getValue() {
        return value == null ? null : new Gson().fromJson(value, Object.class);
    }

    /**
     * Builds an object of the class back from the data, or null.
     */
    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : new Gson().fromJson(value, valueType);
    }
}
