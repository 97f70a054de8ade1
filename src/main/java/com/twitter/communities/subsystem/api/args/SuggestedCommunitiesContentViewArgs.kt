package com.twitter.communities.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

/**
 * The Content ViewArgs for the Suggested Communities screen.
 */
@Serializable
class SuggestedCommunitiesContentViewArgs : NavigationArgs
