package unnamed

/** The community as the communities screens and their requests name it: the same model. */
typealias CommunityThemeResponse = Community2
