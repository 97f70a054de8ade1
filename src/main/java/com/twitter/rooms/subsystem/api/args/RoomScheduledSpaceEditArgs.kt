/*
 * Bundles a broadcast id, space name, Long start time, topic list and recording flag into one
 * kotlinx-serializable data class, and data-class equality compares all five fields.
 */
package com.twitter.rooms.subsystem.api.args

import com.twitter.rooms.model.AudioSpaceTopicItem
import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

@Serializable
data class RoomScheduledSpaceEditArgs(
    val broadcastId: String,
    val spaceName: String,
    val scheduledStartAtInMillis: Long,
    val topics: List<AudioSpaceTopicItem>,
    val isRecording: Boolean
) : DmInboxContract
