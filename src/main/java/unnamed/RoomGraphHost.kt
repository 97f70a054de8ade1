package unnamed

import com.twitter.rooms.di.room.RoomObjectGraph

interface RoomGraphHost {

    /**
     * Returns the room object graph object for this host.
     */
    val graph: RoomObjectGraph

    fun setMuted(muted: Boolean)

    /**
     * Receives mute changes; handed to createGraph when building the graph.
     */
    interface RoomGraphCallbacks {
        fun onChanged(muted: Boolean)
    }

    fun createGraph(callbacks: RoomGraphCallbacks): RoomObjectGraph
}
