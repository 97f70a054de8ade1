/*
 * Carries a room view type through fragment arguments. The builder serializes it to a string under
 * ARGS_ROOM_TYPE before creating the fragment, and the args class decodes it lazily on first
 * access.
 */
package unnamed

import android.os.Bundle
import com.twitter.rooms.subsystem.api.models.RoomViewType
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class RoomFragmentArgs(bundle: Bundle) : IdFragmentArgs(bundle) {

    val roomViewType: RoomViewType by lazyFactory { e1l.decodeFromString<RoomViewType>(arguments.getString("ARGS_ROOM_TYPE") ?: "") }

    class RoomFragmentArgsBuilder(private val roomViewType: RoomViewType) :
        IdFragmentArgs.Builder<RoomFragmentArgs, RoomFragmentArgsBuilder>(93783) {
        override fun createFragment(): IdFragment {
            args.putString("ARGS_ROOM_TYPE", e1l.encodeToString(roomViewType))
            return RoomFragment()
        }
    }

    companion object
}
