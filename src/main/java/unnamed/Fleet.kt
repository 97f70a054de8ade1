package unnamed

import java.util.Date

/**
 * Fleet model class.
 */
data class Fleet(
    /** The `TwitterUser` that is the author of the `Fleet` **/
    val user: TwitterUser,
    /** The ID of the `Fleet` itself **/
    val fleetId: String,
    /** The ID of the thread that the `Fleet` belongs to **/
    val fleetThreadId: String,
    /** The thread ID that the `Fleet` is scribed under **/
    val scribeThreadId: String,
    /** The text content of the `Fleet` **/
    val text: String,
    /** The Date that the `Fleet` was created **/
    val createdAt: Date,
    /** The Date that the `Fleet` expires **/
    val expiration: Date,
    /** The mentioned users in the `Fleet` **/
    val mentions: List<TwitterUser>,
    /** The read status of the `Fleet` **/
    val isRead: Boolean,
    /** The broadcast ID, if the `Fleet` references a broadcast **/
    val broadcastId: String?,
    /** The media entity of the `Fleet`, if one exists **/
    val mediaEntity: ActionEntity?,
    /**
     * The number of views of the `Fleet`.
     */
    var viewCount: Long,
    /** The URL entities of the `Fleet` **/
    val urlEntities: List<ButtonEntity>,
    /**
     * The bounding boxes of the media of the `Fleet`.
     */
    val mediaBoundingBoxes: List<FleetMediaBoundingBox>,
    /** The ID of the Tweet that the `Fleet` references, if any **/
    val tweetId: String?,
    /** Decides if the Fleet has reply enabled. **/
    val replyEnabled: Boolean,
)
