package unnamed

/**
 * What a sign-up flow link does when it is followed ([UiLink.link]): the flow's navigation
 * controller resolves it by its kind. [DataLink] and [BackLink] send the inputs so far to the server
 * ([DataLink] enters the task that it answers with, [BackLink] stays), [SubtaskLink] moves to a
 * subtask of the current task, [DeferredRouteAction] routes to a place later, and [LinkSource]
 * leaves the flow.
 */
interface NavigationLink {
    companion object {
        /** Writes a link's kind (its place among the entries) and then its fields. */
        @JvmField
        val SERIALIZER: Serializer2<NavigationLink> = DisplayTypeSerializer.of(
            RegistryEntryFactory.create<NavigationLink, LinkSource, Serializer2<LinkSource>>(
                LinkSource::class.java, fieldless { LinkSource() }
            ),
            RegistryEntryFactory.create<NavigationLink, DataLink, Serializer2<DataLink>>(
                DataLink::class.java, fieldless { DataLink() }
            ),
            RegistryEntryFactory.create<NavigationLink, BackLink, Serializer2<BackLink>>(
                BackLink::class.java, fieldless { BackLink() }
            ),
            RegistryEntryFactory.create<NavigationLink, SubtaskLink, Serializer2<SubtaskLink>>(
                SubtaskLink::class.java, SubtaskLink.SERIALIZER
            ),
            RegistryEntryFactory.create<NavigationLink, DeferredRouteAction, Serializer2<DeferredRouteAction>>(
                DeferredRouteAction::class.java, DeferredRouteAction.SERIALIZER
            )
        )

        private fun <T : NavigationLink> fieldless(create: () -> T): Serializer2<T> =
            object : ObjectSerializer2<T>() {
                override fun deserialize(input: Input, versionNumber: Int): T = create()

                override fun serialize(output: Output<*>, data: T) {
                }
            }
    }
}

/** Leaves the flow (the terminate and cancel links). */
class LinkSource : NavigationLink {
    override fun equals(other: Any?): Boolean = other is LinkSource

    override fun hashCode(): Int = LinkSource::class.java.hashCode()
}

/** Sends the inputs so far to the server and goes on with the task that it answers with. */
class DataLink : NavigationLink {
    override fun equals(other: Any?): Boolean = other is DataLink

    override fun hashCode(): Int = DataLink::class.java.hashCode()
}

/** Sends the inputs so far to the server and stays where the flow is. */
class BackLink : NavigationLink {
    override fun equals(other: Any?): Boolean = other is BackLink

    override fun hashCode(): Int = BackLink::class.java.hashCode()
}

/**
 * Moves to the subtask [subtaskId] of the current task, telling it how it was reached; with
 * [popUntil], going back to a subtask already visited drops it and the ones after it from the
 * history.
 */
data class SubtaskLink @JvmOverloads constructor(
    @JvmField val subtaskId: String,
    @JvmField val subtaskInput: SubtaskNavigationContext? = null,
    @JvmField val popUntil: Boolean = false
) : NavigationLink {
    companion object {
        @JvmField
        val SERIALIZER: Serializer2<SubtaskLink> = object : ObjectSerializer2<SubtaskLink>() {
            override fun deserialize(input: Input, versionNumber: Int): SubtaskLink =
                SubtaskLink(
                    input.readNotNullString(),
                    input.readNullable(SubtaskNavigationContext.SERIALIZER),
                    input.readBoolean()
                )

            override fun serialize(output: Output<*>, data: SubtaskLink) {
                output.writeString(data.subtaskId)
                output.writeNullable(data.subtaskInput, SubtaskNavigationContext.SERIALIZER)
                output.writeBoolean(data.popUntil)
            }
        }
    }
}

/** Routes to the place [value] names once the flow's inputs are posted. */
data class DeferredRouteAction(@JvmField val value: String) : NavigationLink {
    companion object {
        @JvmField
        val SERIALIZER: Serializer2<DeferredRouteAction> = object : ObjectSerializer2<DeferredRouteAction>() {
            override fun deserialize(input: Input, versionNumber: Int): DeferredRouteAction =
                DeferredRouteAction(input.readNotNullString())

            override fun serialize(output: Output<*>, data: DeferredRouteAction) {
                output.writeString(data.value)
            }
        }
    }
}
