/*
 * Navigation arguments that carry one community theme response to the theme settings content view.
 */
package com.twitter.communities.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.CommunityThemeResponse
import unnamed.CommunityThemeResponseSerializer
import unnamed.NavigationArgs

/**
 * The community value is encoded through its explicitly named serializer, and equality compares
 * it.
 */
@Serializable
data class CommunityThemeSettingsContentViewArgs(
    @Serializable(with = CommunityThemeResponseSerializer::class)
    val community: CommunityThemeResponse
) : NavigationArgs
