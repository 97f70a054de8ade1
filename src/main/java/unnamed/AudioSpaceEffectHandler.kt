/*
 * Turns each space navigation effect into one call on the space starter, passing the room id as
 * the broadcast id, and then logs the matching click through the scribe helper. The starter is
 * taken from the Lazy inside each branch. The action always runs before its log entry.
 */
package unnamed

import dagger.Lazy

class AudioSpaceEffectHandler(
    private val audioSpaceHeroSpaceStarter: Lazy<AudioSpaceStarter>,
    private val scribe: LiveEventScribeHelper,
) : EffectHandler<SpaceNavigation> {

    override fun handleEffect(effect: SpaceNavigation) {
        when (effect) {
            is NavigateToLiveSpace -> {
                audioSpaceHeroSpaceStarter.get().joinLiveSpace(
                    broadcastId = effect.roomId
                )
                scribe.logJoinClick(effect.roomId)
            }
            is NavigateToSetReminder -> {
                audioSpaceHeroSpaceStarter.get().setReminder(
                    broadcastId = effect.roomId
                )
                // The reminder log also records whether this effect is setting the reminder.
                scribe.logReminderClick(effect.roomId, effect.isSettingReminder)
            }
            is NavigateToRecordedSpace -> {
                audioSpaceHeroSpaceStarter.get().openRecordedSpace(
                    broadcastId = effect.roomId
                )
                scribe.logReplayClick(effect.roomId)
            }
        }.exhaustive
    }

}
