package unnamed

/** The editable media under the name that most of its Kotlin callers give it. */
typealias Media<F> = MediaItem3<F>
