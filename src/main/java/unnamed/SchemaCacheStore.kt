/*
 * Writes every given object through a schema writer as TrustedFriendsList and then emits the same
 * input iterable. Descriptor execution always throws.
 */
package unnamed

import com.twitter.database.schema.TwitterSchema
import io.reactivex.Completable
import io.reactivex.Single

class SchemaCacheStore(val schema: TwitterSchema) : DatabaseStore<Any, NoValue> {
    override fun putAll(objects: Iterable<Any>, muteChangeNotifications: Boolean): Single<Iterable<Any>> {
        return scheduleAndCache { DatabaseWriters.forSchema(schema).writeAll(objects, TrustedFriendsList::class.java) }
            .map { objects }
    }

    override fun executeDescriptor(descriptor: NoValue, muteChangeNotifications: Boolean): Completable {
        throw UnsupportedOperationException("Invalid database operation.")
    }
}
