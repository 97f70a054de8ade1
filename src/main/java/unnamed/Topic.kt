package unnamed

/** A topic that the user can follow, under the name that its Kotlin callers give it. */
typealias Topic = InterestTopic
