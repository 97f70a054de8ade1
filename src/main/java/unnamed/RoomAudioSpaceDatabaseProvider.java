/*
 * Creates a RoomAudioSpaceDatabase by passing a new retained-bindings proxy, with the context,
 * owner id, schema and status callback, to the graph factory's createGraph. Nothing is cached, so
 * each call asks the factory again.
 */
package unnamed;

import android.content.Context;

import com.twitter.database.schema.TwitterSchema;
import com.twitter.rooms.ui.audiospace.di.RoomAudioSpaceRetainedObjectGraph;
import com.twitter.util.user.UserIdentifier;

public final class RoomAudioSpaceDatabaseProvider {

    public static RoomAudioSpaceDatabase provideDatabase(final Context context, final UserIdentifier ownerId, final TwitterSchema schema, final CompletableAction statusCallback) {
        RoomAudioSpaceDatabase database =
                RoomAudioSpaceRetainedObjectGraph.RetainedBindings.GraphFactory.createGraph(ProxyFactory.createProxy(RoomAudioSpaceRetainedObjectGraph.RetainedBindings.class), context, ownerId, schema, statusCallback);
        return database;
    }
}
