package unnamed

/**
 * The undo settings that TweetPreferencesFragment shows, from its host screen's graph: kept per user by
 * UndoTweetSettingsProvider, which syncs a change through UndoTweetSyncUseCase where its feature switch is on.
 */
interface UndoTweetSettingsSubgraph : ObjectGraphBase {

    val undoTweetSettings: UndoTweetSettings

    interface UndoTweetSettingsModule {
        fun provideUndoTweetSettings(provider: UndoTweetSettingsProvider): UndoTweetSettings = provider

        fun provideUndoTweetSyncProvider(useCase: UndoTweetSyncUseCase): UndoTweetSyncProvider = useCase
    }
}
