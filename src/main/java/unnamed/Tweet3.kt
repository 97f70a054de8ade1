package unnamed

/** The user model under the name that some Kotlin files give it; Java files name TwitterUser. */
typealias Tweet3 = TwitterUser
