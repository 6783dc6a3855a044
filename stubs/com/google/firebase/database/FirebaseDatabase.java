// Stand-in for the Firebase Realtime Database (not served by any registry here): a working
// replacement of the server, kept in memory for the life of the process, one JSON tree per
// database url, with only the members that the app calls.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the tree and the value listeners; listeners are called on the main thread, after the
 * call that caused the change has returned.
 */
public class FirebaseDatabase {

    private static final Map<String, FirebaseDatabase> instances = new HashMap<>();

    private final JsonObject root = new JsonObject();
    private final List<Object[]> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseDatabase getInstance(String url) {
        FirebaseDatabase database = instances.get(url);
        if (database == null) {
            database = new FirebaseDatabase();
            instances.put(url, database);
        }
        return database;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, DatabaseReference.normalize(path));
    }

    JsonElement read(String path) {
        JsonElement node = root;
        for (String key : segments(path)) {
            if (!node.isJsonObject() || !node.getAsJsonObject().has(key)) {
                return null;
            }
            node = node.getAsJsonObject().get(key);
        }
        return node == root && root.size() == 0 ? null : node;
    }

    /**
     * Replaces what is stored at path; a null value removes it, with the parents it leaves
     * empty. Then every listener at, above or below path hears of it.
     */
    void write(String path, JsonElement value) {
        String[] keys = segments(path);
        if (keys.length == 0) {
            root.entrySet().clear();
            if (value != null && value.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                    root.add(entry.getKey(), entry.getValue());
                }
            }
        } else {
            List<JsonObject> parents = new ArrayList<>();
            JsonObject node = root;
            for (int i = 0; i < keys.length - 1; i++) {
                parents.add(node);
                JsonElement child = node.get(keys[i]);
                if (child == null || !child.isJsonObject()) {
                    child = new JsonObject();
                    node.add(keys[i], child);
                }
                node = child.getAsJsonObject();
            }
            if (value == null || value.isJsonNull()) {
                node.remove(keys[keys.length - 1]);
                for (int i = parents.size() - 1; i >= 0 && node.size() == 0; i--) {
                    parents.get(i).remove(keys[i]);
                    node = parents.get(i);
                }
            } else {
                node.add(keys[keys.length - 1], value);
            }
        }
        for (Object[] entry : new ArrayList<>(listeners)) {
            String listened = (String) entry[0];
            if (listened.equals(path) || isBelow(listened, path) || isBelow(path, listened)) {
                dispatch(listened, (ValueEventListener) entry[1]);
            }
        }
    }

    void listen(String path, ValueEventListener listener) {
        listeners.add(new Object[]{path, listener});
        dispatch(path, listener);
    }

    void unlisten(String path, ValueEventListener listener) {
        listeners.removeIf(entry -> isEntry(entry, path, listener));
    }

    private void dispatch(String path, ValueEventListener listener) {
        JsonElement value = read(path);
        DataSnapshot snapshot = new DataSnapshot(value == null ? null : value.deepCopy());
        mainHandler.post(() -> {
            if (listeners.stream().anyMatch(entry -> isEntry(entry, path, listener))) {
                listener.onDataChange(snapshot);
            }
        });
    }

    private static boolean isEntry(Object[] entry, String path, ValueEventListener listener) {
        return entry[0].equals(path) && entry[1] == listener;
    }

    private static boolean isBelow(String path, String ancestor) {
        return ancestor.isEmpty() ? !path.isEmpty() : path.startsWith(ancestor + "/");
    }

    private static String[] segments(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }
}
