// Minified name of Room's EntityDeleteOrUpdateAdapter.
package app.db;

public abstract class EntityDeleteOrUpdateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter<Object> {
}
