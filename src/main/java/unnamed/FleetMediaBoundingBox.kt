/*
 * Describes a fleet media item's placement and its optional entity, and serializes both. Each
 * MediaEntity subtype fixes a type and an optional prefix, and the base class derives stripped,
 * decorated and URI forms from them. fromEntity maps API entities and create maps stored type keys
 * back; both report unsupported kinds and return null. BoundingBoxSerializer writes five floats in
 * field order, then the entity through MediaEntitySerializer, which writes the type key then the
 * raw value; each read must follow the same order.
 */
package unnamed

import unnamed.ApiEntities.ApiEntity

/**
 * Layout of a fleet media item (anchor, size and rotation) together with the entity, if any,
 * attached to it.
 */

data class FleetMediaBoundingBox(
    val anchorX: Float,
    val anchorY: Float,
    val width: Float,
    val height: Float,
    val rotation: Float,
    /** The entity associated with the bounding box, or `null` to indicate none. */
    val entity: MediaEntity?
) {

    sealed class MediaEntity private constructor(
        private val entityType: EntityType,
        private val value: String,
        private val prefix: String?
    ) {

        val typeKey: String = entityType.key
        /**
         * Example: Hashtag("#cats") and Hashtag("cats") both give "cats". With no prefix, the
         * value is kept as is.
         */
        val strippedValue: String = prefix?.run { value.removePrefix(prefix) } ?: value
        /**
         * Re-adds the prefix to the stripped form, so both "#cats" and "cats" decorate to "#cats".
         * Without a prefix the raw value is used.
         */
        val decoratedValue: String = prefix?.run { "$prefix$strippedValue" } ?: value
        val uri: String = "${entityType.scribeTagUri}$strippedValue"

        data class Text(val text: String) : MediaEntity(EntityType.TEXT, text, null)

        data class Hashtag(
            val hashtagText: String
        ) : MediaEntity(EntityType.HASHTAG, hashtagText, "#")

        data class Mention(
            val username: String
        ) : MediaEntity(EntityType.MENTION, username, "@")

        /** A reference to a tweet. */
        data class Tweet(
            val tweetId: String
        ) : MediaEntity(EntityType.TWEET, tweetId, null)

        /**
         * key is what MediaEntitySerializer writes and create matches on, so changing a key breaks
         * reading stored data.
         */
        private enum class EntityType(
            val key: String,
            val scribeTagUri: String
        ) {
            TWEET("tweet", "twitter://status?status_id="),
            MENTION("mention", "twitter://user?screen_name="),
            HASHTAG("hashtag", "twitter://hashtag/"),
            TEXT("text", "")
        }

        companion object {

            /**
             * Only hashtag and mention API entities map. URL, cashtag and a null type all reach
             * the error report and yield null, and Tweet and Text are never produced here.
             */
            fun fromEntity(entity: ApiEntity): MediaEntity? {
                when (entity.type) {
                    ApiEntity.Type.HASHTAG -> return Hashtag(entity.value)
                    ApiEntity.Type.MENTION -> return Mention(entity.value)
                    ApiEntity.Type.URL,
                    ApiEntity.Type.CASHTAG -> { /* fall-through to unsupported entity type error */ }
                    null -> { /* do nothing; fall-through to unsupported entity type error */ }
                }
                ErrorReporter.report(IllegalStateException("Unsupported entity type: ${entity.type}"))
                return null
            }

            /**
             * An unknown key is reported and gives null rather than throwing, so a stored entity
             * of an unsupported kind reads back as null.
             */
            fun create(typeKey: String, value: String): MediaEntity? {
                return when (typeKey) {
                    EntityType.TWEET.key -> Tweet(value)
                    EntityType.MENTION.key -> Mention(value)
                    EntityType.HASHTAG.key -> Hashtag(value)
                    EntityType.TEXT.key -> Text(value)
                    else -> null.also {
                        ErrorReporter.report(IllegalStateException("Unsupported entity type: $typeKey"))
                    }

                }
            }
        }

        object MediaEntitySerializer : VersionedObjectSerializer<MediaEntity>() {
            override fun read(input: Input, versionNumber: Int): MediaEntity? {
                return MediaEntity.create(
                    input.readNotNullString(),
                    input.readNotNullString()
                )
            }

            /**
             * Writes the raw constructor value, not strippedValue, so a Hashtag built as "#cats"
             * reads back as "#cats".
             */
            override fun write(output: Output<*>, entity: MediaEntity) {
                output.writeNotNullString(entity.entityType.key)
                output.writeNotNullString(entity.value)
            }

        }
    }

    object BoundingBoxSerializer : VersionedObjectSerializer<FleetMediaBoundingBox>() {
        /**
         * versionNumber is not consulted. The floats are read in exactly the order write emits
         * them: anchorX, anchorY, width, height, rotation.
         */
        override fun read(input: Input, versionNumber: Int): FleetMediaBoundingBox {
            return FleetMediaBoundingBox(
                input.readFloat(),
                input.readFloat(),
                input.readFloat(),
                input.readFloat(),
                input.readFloat(),
                input.readObject(MediaEntity.MediaEntitySerializer)
            )
        }

        override fun write(output: Output<*>, boundingBox: FleetMediaBoundingBox) {
            with(boundingBox) {
                output.writeFloat(anchorX)
                output.writeFloat(anchorY)
                output.writeFloat(width)
                output.writeFloat(height)
                output.writeFloat(rotation)
                output.writeObject(entity, MediaEntity.MediaEntitySerializer)
            }
        }

    }

    companion object {
        /**
         * JvmField exposes serializer as a static field to Java callers.
         */
        @JvmField
        val serializer = BoundingBoxSerializer
    }
}
