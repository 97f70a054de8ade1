package unnamed

import kotlinx.serialization.Serializable

/** The topics management screen's arguments. Has no fields, so the class type alone selects the screen. */
@Serializable
class TopicsManagementArgs : DmInboxContract
