/*
 * Navigation arguments that carry a community theme response plus a request-to-join flag to the
 * join agreement view.
 */
package com.twitter.communities.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.CommunityThemeResponse
import unnamed.CommunityThemeResponseSerializer
import unnamed.NavigationArgs

/**
 * Plain class, so two instances compare by identity, not by field values.
 */
@Serializable
class JoinCommunityAgreementContentViewArgs(
    @Serializable(with = CommunityThemeResponseSerializer::class)
    val community: CommunityThemeResponse,
    val requestToJoin: Boolean
) : NavigationArgs
