/*
 * Holds a date range as two optional strings for JSON mapping. It converts them to and from the
 * DateRange model without parsing or checking either value.
 */
package com.twitter.notifications.openback.json

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import unnamed.DateRange
import unnamed.NotificationUserModelBase

@JsonObject
class JsonOpenbackDate: NotificationUserModelBase<DateRange>() {
    @JsonField
    var start: String? = null

    @JsonField
    var end: String? = null

    companion object {
        @JvmStatic
        fun create(openbackDate: DateRange): JsonOpenbackDate {
            val jsonOpenbackDate = JsonOpenbackDate()
            jsonOpenbackDate.start = openbackDate.start
            jsonOpenbackDate.end = openbackDate.end
            return jsonOpenbackDate
        }
    }

    /**
     * A missing field stays null and is passed to DateRange as null.
     */
    override fun toModel(): DateRange {
        return DateRange(start, end)
    }
}
