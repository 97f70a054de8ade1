/*
 * Lists six singleton tab filters as a sealed, serializable hierarchy, so a `when` over them can
 * be exhaustive and each filter survives serialization.
 */
package com.twitter.rooms.subsystem.api.args

import kotlinx.serialization.Serializable

@Serializable
sealed class TabFilterType {
    @Serializable
    object All : TabFilterType()

    @Serializable
    object Cohosts : TabFilterType()

    @Serializable
    object Speakers : TabFilterType()

    @Serializable
    object Requests : TabFilterType()

    @Serializable
    object Listeners : TabFilterType()

    @Serializable
    object Removed : TabFilterType()
}
