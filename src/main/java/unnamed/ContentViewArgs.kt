package unnamed

/** The arguments of a screen's content view, under the name that the intent factories give them. */
typealias ContentViewArgs = DmInboxContract
