package app.datastore.proto;

import androidx.room.EntityDeleteOrUpdateAdapter;

/**
 * Base of the update and delete adapters: a statement from createQuery, bound per entity.
 */
public abstract class ActivityHelper extends EntityDeleteOrUpdateAdapter<Object> {
}
