/*
 * Carries a scheduled space's settings as an immutable, serializable value; topic IDs form a Set,
 * so duplicates collapse.
 */
package com.twitter.rooms.subsystem.api.models

import kotlinx.serialization.Serializable

@Serializable
data class ScheduledSpace(
    val description: String,
    val timeInMs: Long,
    val topicIds: Set<String>,
    val isSpaceRecording: Boolean,
    val isSpaceClippable: Boolean
)
