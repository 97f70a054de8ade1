/*
 * Serializes a client event log with an added interactive_text_details entry holding the
 * interactive id, written after the parent's fields and closed with writeEndObject.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import java.io.IOException

class InteractiveTextDetailsRequest(
    private val interactiveId: Int,
    userIdentifier: UserIdentifier
) : ClientEventLog(userIdentifier) {

    @Throws(IOException::class)
    override fun writeJson(g: JsonGenerator) {
        super.writeJson(g)
        g.X("interactive_text_details")
        g.writeNumberField("id", interactiveId)
        g.writeEndObject()
    }
}
