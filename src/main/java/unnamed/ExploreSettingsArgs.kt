package unnamed

import kotlinx.serialization.Serializable

/** The explore settings screen's arguments. Has no fields, so the class type alone selects the screen. */
@Serializable
class ExploreSettingsArgs : DmInboxContract
