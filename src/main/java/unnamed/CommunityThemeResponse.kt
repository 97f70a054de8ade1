package unnamed

/** The community as the communities screens and their requests name it: the same model. */
typealias CommunityThemeResponse = Community2

/** The community's serializer for navigation arguments, under the names that they give it. */
typealias CommunitySerializer = DelegatingSerializer5

typealias CommunityThemeResponseSerializer = DelegatingSerializer5
