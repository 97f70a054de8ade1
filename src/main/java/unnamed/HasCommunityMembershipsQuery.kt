/*
 * Defines a GraphQL query asking whether the viewer has community memberships. The fixed operation
 * id and name identify it, the query carries no fields and its serialize writes nothing, and
 * responses are parsed into Data through the viewer adapter.
 */
package unnamed

class HasCommunityMembershipsQuery : Query<HasCommunityMembershipsQuery.Data> {

    data class Data(
        val viewer: Viewer?,
    ) : Operation.Data

    data class Viewer(
        val __typename: String,
        val has_community_memberships: Boolean,
    )

    override fun id(): String = "6Ab4iKGeKo4TGDh9fwAtdw"

    override fun name(): String = "HasCommunityMemberships"

    override fun adapter(): Adapter<Data> {
        return ViewerResponseAdapter.obj()
    }

    override fun serialize(
        writer: JsonWriter,
        customScalarAdapters: ExecutionContext
    ) {

    }

    /**
     * Any two instances are equal, and hashCode matches, because the query has no fields that
     * could differ.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other.javaClass == HasCommunityMembershipsQuery::class.java
    }

    override fun hashCode(): Int {
        return HasCommunityMembershipsQuery::class.java.hashCode()
    }


    companion object Companion {

    }

}
