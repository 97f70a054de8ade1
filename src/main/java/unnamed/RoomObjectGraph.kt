package unnamed

/** The room manager's state, under the name that its state selectors (RoomObjectGraph::playbackMode, ...) give it. */
typealias RoomObjectGraph = RoomState
