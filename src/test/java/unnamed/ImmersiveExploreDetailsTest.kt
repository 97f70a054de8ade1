/*
 * Writes ImmersiveExploreDetails with ByteSerializer and reads it back through the serializer's
 * own deserialize on an Input.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ImmersiveExploreDetailsTest {

    @Test
    fun detailsWithoutASessionCardIndexReadBackWithoutOne() {
        val bytes = ByteSerializer.serialize(ImmersiveExploreDetails(), ImmersiveExploreDetails.SERIALIZER)
        val read = ImmersiveExploreDetails.SERIALIZER.deserialize(Input(bytes))

        // An unset index must come back null, not 0, so its absence stays apart from a real index.
        assertNull(read.sessionCardIndex)
    }

    @Test
    fun aSessionCardIndexReadsBack() {
        val details = ImmersiveExploreDetails().apply { sessionCardIndex = 4 }
        val bytes = ByteSerializer.serialize(details, ImmersiveExploreDetails.SERIALIZER)

        assertEquals(4, ImmersiveExploreDetails.SERIALIZER.deserialize(Input(bytes)).sessionCardIndex)
    }
}
