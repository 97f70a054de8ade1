/*
 * Pushes each received list of content cards into the view model's content observer.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.ContentCard

internal class ContentForwarder(private val model: RoomAudioSpaceViewModel) : (List<ContentCard>) -> Unit {
    override fun invoke(content: List<ContentCard>) {
        model.contentObserver.onNext(content)
    }
}
