/*
 * Serializable navigation arguments with no fields, whose private constructor sends callers
 * outside the class to the shared companion instance.
 */
package com.twitter.rooms.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

@Serializable
class RoomHistoryManagementArgs private constructor() : NavigationArgs {
    companion object {
        private val INSTANCE = RoomHistoryManagementArgs()

        /**
         * Returns the same object on every access.
         */
        val instance: RoomHistoryManagementArgs
            get() = INSTANCE
    }
}
