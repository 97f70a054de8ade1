package com.twitter.communities.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.CommunityThemeResponse
import unnamed.CommunityThemeResponseSerializer
import unnamed.NavigationArgs

/**
 * Navigation args of the screen that edits one text of a community: its name or its purpose.
 */
@Serializable
data class CommunityEditTextInputSettingsContentViewArgs(
    @Serializable(with = CommunityThemeResponseSerializer::class)
    val community: CommunityThemeResponse,
    val type: Type
) : NavigationArgs {
    /** The text that the screen edits. */
    enum class Type {
        NAME,
        PURPOSE
    }
}
