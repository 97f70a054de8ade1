package unnamed

/**
 * Provider for DM settings.
 */
interface DmSettingsProvider {

    /**
     * Observes DM relevant setting changes.
     */
    fun observeChanges(): io.reactivex.Observable<TranscriptionItem>
}
