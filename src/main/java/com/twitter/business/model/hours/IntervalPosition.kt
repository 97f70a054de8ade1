/*
 * Marks whether a point opens or closes an interval, exposing a static enum serializer for binary
 * encoding.
 */
package com.twitter.business.model.hours

import kotlinx.serialization.Serializable
import unnamed.DisplayTypeSerializer
import unnamed.Serializer2

@Serializable
enum class IntervalPosition {
    START,
    END;

    companion object {
        @JvmField
        val SERIALIZER: Serializer2<IntervalPosition> = 
            DisplayTypeSerializer.getEnumSerializer(IntervalPosition::class.java)
    }
}
