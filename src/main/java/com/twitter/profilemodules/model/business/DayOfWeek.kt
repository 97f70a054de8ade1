package com.twitter.profilemodules.model.business

/**
 * A day of a business's week, declared Sunday first; [mondayFirstSortOrder] gives the day's place
 * in a Monday-first week (Monday 0 to Sunday 6), the order that the hours screens show.
 */
enum class DayOfWeek {
    SUNDAY,
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY;

    fun mondayFirstSortOrder(): Int = (ordinal + 6) % 7
}
