/*
 * Collects the ids of the users returned by a timeline query with an empty first argument, offset
 * 0 and no practical limit. It inserts those ids as flagged entries in the profile status group.
 * It then updates the statuses rows whose author_id is among those users, setting both content
 * columns to a serialized AttributeMap of the fixed description. The insert runs before the
 * update.
 */
package unnamed;

import android.content.ContentValues;

import java.util.Collection;

/**
 * Marks the listed authors' statuses and replaces their content with a fixed text.
 */
public class TweetFixtureSeeder implements DatabaseTask {
    private static final String DESCRIPTION = "just setting up my twttr. [protected tweet fixture]";

    @Override
    public void run(DatabaseHelper2 db) {
        Iterable<Long> owners = IterablesUtil.transform(db.getTimelineEntries("", 0, Integer.MAX_VALUE, 1), TwitterUser::getId);
        ActionList ids = ActionList.create();
        for (Long owner : owners) {
            ids.add(Identifiers.of(String.valueOf(owner)));
        }

        // The same ids feed both this insert and the author_id list in the update below.
        db.insertTweetsWithFlag((Collection) ids.build(), StatusGroup.PROFILE.getId(), -1, -1L, null, null, true, null);
        Database writable = db.getWritableDatabase();
        String where = "author_id" + DatabaseHelper2.toSqlInList(owners);
        ContentValues values = new ContentValues(1);
        AttributeMap attrs = new AttributeMap(DESCRIPTION);
        values.put("content", ByteSerializer.serialize(attrs, AttributeMap.SERIALIZER));
        values.put("r_ent_content", ByteSerializer.serialize(new AttributeMap(DESCRIPTION), AttributeMap.SERIALIZER));
        // The where clause already holds the id list, so no selection arguments are passed.
        writable.update("statuses", 0, values, where, null);
    }
}
