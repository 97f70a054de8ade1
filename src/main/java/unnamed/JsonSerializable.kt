package unnamed

/** The scribe items' JSON writer under the name that Kotlin callers give it. */
typealias JsonSerializable = JsonObjectWriter
