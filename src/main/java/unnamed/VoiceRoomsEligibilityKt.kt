package unnamed

/** Determines if this audio space state has a Voice room entity and the feature is enabled. */
fun AudioSpaceState.isVoiceRoomEnabled(): Boolean {
    return hasVoiceRoomEntity()
}

/** Determines if this audio space state contains a Voice room entity. */
private fun AudioSpaceState.hasVoiceRoomEntity(): Boolean {
    // Needs a voice room, lastModified above zero (missing metadata counts as zero), and the
    // switch on.
    return voiceRoom != null && (metadata?.lastModified ?: 0L) > 0L &&
        ClientFeatureSwitch.getCurrent().getBoolean(
            "voice_rooms_entity_enabled", false
        )
}
