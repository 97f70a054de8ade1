/*
 * Exposes a room's leave action, speaking flag and title, both as a value and as a Single.
 */
package unnamed

import io.reactivex.Single

interface SpeakerRoomSource {
    fun leave()

    val isSpeaking: Boolean

    fun observeRoomTitle(): Single<String>
    val roomTitle: String
}
