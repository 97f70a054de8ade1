package unnamed

/**
 * Scribe item for DM Compose Bar
 */
class DmComposeBarScribeItem(scribeAssociation: ScribeAssociation2) :
        EventLocationAttachment(scribeAssociation), HasDisplayName {

    /**
     * Fixed name that identifies this scribe item as the DM compose bar.
     */
    override fun getDisplayName(): String {
        return "dm_compose_bar"
    }
}
