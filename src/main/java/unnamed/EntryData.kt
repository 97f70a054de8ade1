package unnamed

/** The data of the conversation entries that carry none (a conversation's creation, a dismissed feedback prompt). */
object EntryData {
    @JvmField
    val SERIALIZER: Serializer2<EntryData> = object : ObjectSerializer2<EntryData>() {
        override fun serializeValue(output: Output<*>, value: EntryData) {}

        override fun deserializeValue(input: Input, version: Int): EntryData = EntryData
    }
}
