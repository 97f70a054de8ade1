package unnamed

/** Passes the loading state on; the other two sources only trigger a new emission. */
internal class LoadingCombiner :
    ThrowingFunction3<FilamentLoader.LoadingState, NoValue, NoValue, FilamentLoader.LoadingState> {

    override fun apply(
        loadingState: FilamentLoader.LoadingState,
        viewState: NoValue,
        resumeSignal: NoValue
    ): FilamentLoader.LoadingState {

        // The view state and resume signal are ignored; only their arrival matters.
        return loadingState
    }
}
