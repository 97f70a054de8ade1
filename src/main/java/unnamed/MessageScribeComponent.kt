/*
 * Event location attachment for a scribe association whose display name is always "message".
 */
package unnamed

class MessageScribeComponent(scribeAssociation: ScribeAssociation) :
    EventLocationAttachment(scribeAssociation),
    HasDisplayName {
    override fun getDisplayName(): String {
        return "message"
    }
}
