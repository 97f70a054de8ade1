package unnamed

// The module state for when the transitions are specified.
private class LoadedState(override val data: TransitionData) : ModuleState()
