package com.twitter.rooms.cards.view

import java.util.Comparator
import unnamed.AudioSpaceParticipant

class ParticipantOrderComparator<T> : Comparator<AudioSpaceParticipant> {
    // Descending order: participants with isSpeaker set come first
    override fun compare(a: AudioSpaceParticipant, b: AudioSpaceParticipant): Int {
        // Passing b before a puts true first; equal flags return 0.
        return compareValues(b.isSpeaker, a.isSpeaker)
    }
}
