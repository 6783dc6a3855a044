/*
 * Wraps a map from string keys to Schedule objects; the no-argument constructor leaves the map
 * null.
 */
package com.app.ofmstudio.models;

import java.util.HashMap;

public class HashedModel {

    HashMap<String, Schedule> hashMap;

    HashedModel() {
    }

    public HashedModel(HashMap<String, Schedule> hashMap) {
        this.hashMap = hashMap;
    }

    public HashMap<String, Schedule> getHashMap() {
        return hashMap;
    }

}
