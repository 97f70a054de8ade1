package unnamed

import kotlinx.serialization.Serializable

/**
 * The arguments of the topics management screen built on the URP page, which the
 * "topics_management_page_urp_migration_enabled" switch picks. Has no fields.
 */
@Serializable
class UrpTopicsManagementArgs : DmInboxContract
