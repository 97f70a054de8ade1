package unnamed

/**
 * A sports event's score state: where the game stands, the key of the winning team once it is
 * over, and the in-game text (the period or the clock) while it runs.
 */
data class ScoreEvent(
    val status: TaskStatus,
    val winnerKey: String? = null,
    val inProgress: String? = null,
) {
    private object ScoreEventSerializer : ObjectSerializer2<ScoreEvent>() {
        override fun read(input: Input, versionNumber: Int): ScoreEvent =
            ScoreEvent(TaskStatus.fromCode(input.readInt()), input.readString(), input.readString())

        override fun write(output: Output<*>, event: ScoreEvent) {
            output.writeInt(event.status.code)
            output.writeString(event.winnerKey)
            output.writeString(event.inProgress)
        }
    }

    companion object {
        @JvmField
        val SERIALIZER: Serializer2<ScoreEvent> = ScoreEventSerializer
    }
}
