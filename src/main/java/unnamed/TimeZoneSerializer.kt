/*
 * Writes a TimeZone as its id string and rebuilds it by looking that id up.
 */
package unnamed

import java.io.IOException
import java.util.TimeZone

object TimeZoneSerializer : ObjectSerializer2<TimeZone>() {

    @Throws(IOException::class)
    override fun serialize(output: Output<out Output<*>>, data: TimeZone) {
        output.write(data.id)
    }

    /**
     * TimeZone.getTimeZone returns GMT for an unrecognized id, so a bad id yields GMT rather than
     * an error.
     */
    @Throws(IOException::class)
    override fun deserialize(input: Input, versionNumber: Int): TimeZone =
        TimeZone.getTimeZone(input.readNotNullString())
}
