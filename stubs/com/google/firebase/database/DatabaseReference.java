// Stand-in for the Firebase Realtime Database's DatabaseReference (see FirebaseDatabase here).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

/**
 * A path in one database's tree.
 */
public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        String child = normalize(pathString);
        return new DatabaseReference(database, path.isEmpty() ? child : path + "/" + child);
    }

    /**
     * Stores the object's data here, replacing what was there; null removes it.
     */
    public Task<Void> setValue(Object value) {
        database.write(path, value == null ? null : new Gson().toJsonTree(value));
        return Tasks.forResult(null);
    }

    /**
     * Calls the listener once with the data stored here, then after every change at, above or
     * below this path.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    /**
     * Stops calling the listener for this path, also for changes not yet delivered.
     */
    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(path, listener);
    }

    static String normalize(String path) {
        return path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }
}
