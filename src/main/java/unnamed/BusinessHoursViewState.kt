package unnamed

/**
 * @property listItems the [TimelineItem3]s to display.
 * @property enableDoneMenuItem whether the done menu item should be enabled
 */
internal data class BusinessHoursViewState(
    val listItems: List<TimelineItem3> = emptyList(),
    val enableDoneMenuItem: Boolean = false,
) : ViewState2
