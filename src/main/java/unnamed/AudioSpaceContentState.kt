/*
 * Holds the active audio space; setting it publishes Optional.fromNullable of the value.
 */
package unnamed

class AudioSpaceContentState : BehaviorValue<Optional<AudioSpace?>>() {
    fun setActiveAudioSpaceContent(activeAudioSpaceContent: AudioSpace?) {
        publish(Optional.fromNullable(activeAudioSpaceContent))
    }
}
