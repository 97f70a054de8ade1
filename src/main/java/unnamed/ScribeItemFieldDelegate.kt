package unnamed

/** Writes the fields that the broadcast screens add to a scribe item, such as the countdown's start time. */
interface ScribeItemFieldDelegate<T : JsonObjectWriter> {
    fun setCountdownBegin(item: T, timeStart: Long)
}
