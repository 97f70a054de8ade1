package unnamed

/** The intent and its extras that a retained graph is built with, under the name its Kotlin users give it. */
typealias IntentArgs = IntentArgs2
