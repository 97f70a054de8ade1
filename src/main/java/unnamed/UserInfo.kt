package unnamed

/** The signed-in user's session, under the name that many callers give it. */
typealias UserInfo = Session
