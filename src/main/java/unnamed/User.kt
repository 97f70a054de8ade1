package unnamed

/** The user model, under the name that many callers give it. */
typealias User = TwitterUser
