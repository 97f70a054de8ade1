package unnamed

/** Interaction handler that simply emits the [Interaction]s back to a stream when they are triggered. */
private class InteractionEmitter : InteractionHandler {
    /**
     * Holds up to 16 pending interactions. Once the buffer is full, the oldest one is dropped.
     */
    private val channel = SharedStreams.create<Interaction>(extraBufferCapacity = 16, onBufferOverflow = OverflowPolicy.DROP_OLDEST)

    override suspend fun handleInteraction(interaction: Interaction) {
        itemsStream.accept(interaction)
    }

    override fun canHandle(interaction: Interaction): Boolean {
        return itemsStream.isValid(interaction)
    }

    override val itemsStream: SuspendingValidator<Interaction>
        get() = channel
}
