package com.twitter.business.model.hours

import kotlinx.serialization.Serializable
import unnamed.ClassRefs
import unnamed.Serializer

@Serializable
enum class IntervalPosition {
    START,
    END;

    companion object {
        @JvmField
        val SERIALIZER: Serializer<IntervalPosition> = 
            ClassRefs.getEnumSerializer(IntervalPosition::class.java)
    }
}
