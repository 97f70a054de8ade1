/*
 * Bundles the values passed when navigating to a room's post survey as serializable
 * NavigationArgs, where the room id, title and start time may be null.
 */
package com.twitter.rooms.subsystem.api.args

import com.twitter.rooms.model.AudioSpaceTopicItem
import com.twitter.rooms.model.helpers.PostSurveyAdmin
import com.twitter.rooms.model.helpers.PostSurveyType
import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

/**
 * Not a data class, so equality is by identity, and every property type, including the topic
 * items, must itself be serializable.
 */
@Serializable
class RoomPostSurveyArgs(
    val type: PostSurveyType,
    val roomId: String?,
    val admin: PostSurveyAdmin,
    val shouldLaunchEndScreen: Boolean,
    val title: String?,
    val startedAt: Long?,
    val isHost: Boolean,
    val topics: Set<AudioSpaceTopicItem>,
    val isAvailableForReplay: Boolean,
) : NavigationArgs
