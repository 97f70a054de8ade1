/*
 * Model of a facepile prompt: user id and featured id lists, an optional action, an action type, a
 * featuring-text flag, an optional user map and a thumbnail size. Instances are made only through
 * Builder, whose fluent setters collect values and whose createInstance passes itself to the
 * private constructor. Serializer writes the seven fields in a fixed order and reads them back in
 * that same order into a fresh Builder, so the write and read sequences must stay aligned. The
 * serializer is also exposed to Java callers as a static getter.
 */
package unnamed

import java.io.IOException

class FacepilePrompt private constructor(builder: Builder) {
    val userIds: List<String>
    val featuredUserIds: List<String>
    val action: TaggedValue3?
    val actionType: FacepileActionType
    val displaysFeaturingText: Boolean
    /**
     * Unlike the other fields this is a var, so the user map can be replaced after construction.
     */
    var users: Map<String, User>?
    val displayType: ThumbnailSize?

    init {
        // userIds, featuredUserIds and actionType are required: if any was left null on the
        // builder, the !! here throws NullPointerException and no instance is built.
        userIds = builder.userIds!!
        featuredUserIds = builder.featuredUserIds!!
        action = builder.action
        actionType = builder.actionType!!
        // An unset featuring-text flag defaults to false instead of failing.
        displaysFeaturingText = builder.displaysFeaturingText ?: false
        users = builder.users
        displayType = builder.displayType
    }

    /**
     * Setters accept null and simply overwrite the stored value; required-field checks happen only
     * when the constructor runs.
     */
    class Builder : ObjectBuilder<FacepilePrompt>() {
        var userIds: List<String>? = null
            private set
        var featuredUserIds: List<String>? = null
            private set
        var action: TaggedValue3? = null
            private set
        var actionType: FacepileActionType? = null
            private set
        var displaysFeaturingText: Boolean? = null
            private set
        var users: Map<String, User>? = null
            private set
        var displayType: ThumbnailSize? = null
            private set

        fun userIds(userIds: List<String>?): Builder {
            this.userIds = userIds
            return this
        }

        fun featuredUserIds(featuredUserIds: List<String>?): Builder {
            this.featuredUserIds = featuredUserIds
            return this
        }

        fun action(action: TaggedValue3?): Builder {
            this.action = action
            return this
        }

        fun actionType(actionType: FacepileActionType?): Builder {
            this.actionType = actionType
            return this
        }

        fun displaysFeaturingText(displaysFeaturingText: Boolean?): Builder {
            this.displaysFeaturingText = displaysFeaturingText
            return this
        }

        fun users(users: Map<String, User>?): Builder {
            this.users = users
            return this
        }

        fun displayType(displayType: ThumbnailSize?): Builder {
            this.displayType = displayType
            return this
        }

        /**
         * Passes this builder to the private constructor, so the required-field checks run at this
         * point.
         */
        protected override fun createInstance(): FacepilePrompt {
            return FacepilePrompt(this)
        }
    }

    object Serializer : SerializerBase<FacepilePrompt, Builder>() {
        protected override fun createBuilder(): Builder {
            return Builder()
        }

        @Throws(IOException::class)
        protected override fun serializeValue(output: Output<*>, facepilePrompt: FacepilePrompt) {
            output.writeObject(
                facepilePrompt.userIds,
                CollectionSerializers.listSerializer(DisplayTypeSerializer.STRING)
            )
            output.writeObject(
                facepilePrompt.featuredUserIds,
                CollectionSerializers.listSerializer(DisplayTypeSerializer.STRING)
            )
            output.writeObject(
                facepilePrompt.action,
                TaggedValue3.SERIALIZER
            )
            output.writeObject(
                facepilePrompt.actionType,
                DisplayTypeSerializer.enumSerializer(FacepileActionType::class.java)
            )
            output.writeObject(facepilePrompt.displaysFeaturingText, DisplayTypeSerializer.BOOLEAN)
            output.writeObject(
                facepilePrompt.users,
                CollectionSerializers.mapSerializer(
                    DisplayTypeSerializer.STRING,
                    User.SERIALIZER
                )
            )
            output.writeObject(
                facepilePrompt.displayType,
                DisplayTypeSerializer.enumSerializer(ThumbnailSize::class.java)
            )
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        protected override fun deserializeValue(input: Input, builder: Builder, revision: Int) {
            builder
                .userIds(
                    input.readNotNullObject(
                        CollectionSerializers.listSerializer(DisplayTypeSerializer.STRING)
                    )
                )
                .featuredUserIds(
                    input.readNotNullObject(
                        CollectionSerializers.listSerializer(DisplayTypeSerializer.STRING)
                    )
                )
                .action(
                    input.readNullableObject(
                        TaggedValue3.SERIALIZER
                    )
                )
                .actionType(
                    input.readNullableObject(
                        DisplayTypeSerializer.enumSerializer(
                            FacepileActionType::class.java
                        )
                    )
                )
                .displaysFeaturingText(input.readBoolean())
                .users(
                    input.readNullableObject(
                        CollectionSerializers.mapSerializer(
                            DisplayTypeSerializer.STRING,
                            User.SERIALIZER
                        )
                    )
                )
                .displayType(
                    input.readNullableObject(
                        DisplayTypeSerializer.enumSerializer(
                            ThumbnailSize::class.java
                        )
                    )
                )
        }
    }

    companion object {
        @JvmStatic
        val serializer: Serializer
            get() = Serializer
    }
}
