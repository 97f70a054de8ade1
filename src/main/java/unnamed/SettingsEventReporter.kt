/*
 * Maps composer and settings actions to logging calls. Enabling logs an EligibilityState through
 * userEventReporter, disabling reports through roomsScribeReporter, and dismissal always logs
 * Visible.
 */
package unnamed

class SettingsEventReporter(private val userEventReporter: Analytics, private val roomsScribeReporter: RoomsScribeReporter,) {
  fun onComposerToggled(enabled: Boolean,) {
    if (enabled) {
      userEventReporter.logEvent(LiveEvent.EligibilityState.Waiting,)
    } else {
      roomsScribeReporter.logComposerClosed()
    }
  }

  fun onSettingsChanged(enabled: Boolean, settingsType: ReactionOption,) {
    // Only PresetF, PresetL and PresetB log when enabled; any other option logs nothing.
    if (enabled) {
      if (settingsType == ReactionOption.PresetF) {
        userEventReporter.logEvent(LiveEvent.EligibilityState.Exited,)
      } else if (settingsType == ReactionOption.PresetL) {
        userEventReporter.logEvent(LiveEvent.EligibilityState.Archived,)
      } else if (settingsType == ReactionOption.PresetB) {
        userEventReporter.logEvent(LiveEvent.EligibilityState.Yielded,)
      }
    } else {
      roomsScribeReporter.logSettingsChanged(settingsType,)
    }
  }

  fun onDismissed() {
    userEventReporter.logEvent(LiveEvent.EligibilityState.Visible,)
  }
}
