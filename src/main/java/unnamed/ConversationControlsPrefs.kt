package unnamed

class ConversationControlsPrefs {
    /**
     * Whether conversation controls persistence is enabled.
     */
    fun isConversationControlsPersistenceEnabled(): Boolean {
        // Read on every call, so a change to the switch applies at once. It is off when unset.
        return FeatureSwitches.get().getBoolean("conversation_controls_persistence_enabled", false)
    }
}
