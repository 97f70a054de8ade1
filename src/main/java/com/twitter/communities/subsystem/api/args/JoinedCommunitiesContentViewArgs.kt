/*
 * Navigation arguments for the joined communities content view, with no fields.
 */
package com.twitter.communities.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

/**
 * Plain class, so two instances compare by identity.
 */
@Serializable
class JoinedCommunitiesContentViewArgs() : NavigationArgs
