/*
 * Default factory methods that return a new CollabControlConfig for each of the primary, secondary
 * and tertiary sources.
 */
package unnamed

interface ProfileSourceFactory {

    fun createPrimarySource(): PrimarySource {
        return CollabControlConfig()
    }

    fun createSecondarySource(): SecondarySource {
        return CollabControlConfig()
    }

    fun createTertiarySource(): TertiarySource {
        return CollabControlConfig()
    }
}
