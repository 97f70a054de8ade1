/*
 * Serves as a stateless argument singleton with one cached serializer keyed to its fully qualified
 * class name.
 */
package com.twitter.collabs

import kotlinx.serialization.KSerializer
import unnamed.DmInboxContract
import unnamed.UseSerializer
import unnamed.ObjectSerializer

@UseSerializer
object CollaboratorSearchContentViewArgs : DmInboxContract {
    // Serializer for this singleton, created once on first use
    private val cachedSerializer: Lazy<KSerializer<Any>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        // PUBLICATION mode lets racing threads each run this initializer, but every caller gets
        // the first stored value.
        ObjectSerializer<Any>("com.twitter.collabs.CollaboratorSearchContentViewArgs", CollaboratorSearchContentViewArgs)
    }

    @Suppress("UNCHECKED_CAST")
    fun serializer(): KSerializer<CollaboratorSearchContentViewArgs> =
        cachedSerializer.value as KSerializer<CollaboratorSearchContentViewArgs>
}
