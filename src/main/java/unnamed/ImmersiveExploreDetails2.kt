/*
 * Holds an optional immersive-explore session id, written as JSON by writeTo or as a single string
 * by SERIALIZER, whose serialize and deserialize must agree on that one field.
 */
package unnamed

import java.io.IOException

class ImmersiveExploreDetails2 {
    var sessionId: String? = null

    @Throws(IOException::class)
    fun writeTo(jsonGenerator: JsonGenerator) {
       // A null sessionId writes nothing at all, not even the surrounding object.
       sessionId?.let{
           jsonGenerator.run {
               r("immersive_explore")
               c0()
               g0("session_id", it)
               o()
           }
       }
    }

    private class DetailsSerializer : ObjectSerializer2<ImmersiveExploreDetails2>() {
        @Throws(IOException::class)
        override fun serialize(output: Output<*>, details: ImmersiveExploreDetails2) {
            output.writeString(details.sessionId)
        }

        @Throws(IOException::class)
        override fun deserialize(input: Input, versionNumber: Int) : ImmersiveExploreDetails2 {
          return  ImmersiveExploreDetails2().apply {
                input.readString()?.let { sessionId = it }
            }
        }
    }

    companion object {
        @JvmField
        val SERIALIZER: Serializer2<ImmersiveExploreDetails2> = DetailsSerializer()
    }
}
