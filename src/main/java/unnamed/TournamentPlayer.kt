/*
 * Holds a tournament player's first name, last name and optional image. The companion's serializer
 * writes and reads these fields in a fixed order.
 */
package unnamed

import java.io.IOException
import unnamed.ImageInfo2 as ImageInfo

data class TournamentPlayer(
    val firstName: String?,
    val lastName: String?,
    val image: ImageInfo?
)
{

    class TournamentPlayerSerializer : ObjectSerializer2<TournamentPlayer>()
    {

        @Throws(IOException::class)
        override fun serialize(output: Output<out Output<*>>, obj: TournamentPlayer)
        {
            output.writeString(obj.firstName)
            output.writeString(obj.lastName)
            output.writeNullable(obj.image, ImageInfo.SERIALIZER)
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun deserialize(input: Input, versionNumber: Int): TournamentPlayer
        {
            // Fields are read in exactly the order serialize writes them: first name, then last
            // name, then the nullable image. versionNumber does not affect reading.
            return TournamentPlayer(input.readString(), input.readString(), input.readNullable(ImageInfo.SERIALIZER))
        }
    }

    companion object
    {

        val serializer = TournamentPlayerSerializer()
    }
}
