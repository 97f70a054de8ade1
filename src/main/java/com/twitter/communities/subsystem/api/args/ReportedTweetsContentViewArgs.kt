/*
 * Navigation arguments that identify a community only by its string id.
 */
package com.twitter.communities.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

/**
 * Equality compares the id string.
 */
@Serializable
data class ReportedTweetsContentViewArgs(val communityId: String) : NavigationArgs
