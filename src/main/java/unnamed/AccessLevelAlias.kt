package unnamed

/** A community's access level (public, closed or private), as the community screens name it. */
typealias AccessLevel = AccessLevel2
