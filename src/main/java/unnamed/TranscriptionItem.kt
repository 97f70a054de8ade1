/*
 * An immutable record of one transcription entry, with an optional private final flag.
 */
package unnamed

data class TranscriptionItem(
    val id: Long,
    val name: String,
    val text: String,
    private val `final`: Boolean? = null,
    val configuration: ConfigSource = ConfigSource.Default
)
