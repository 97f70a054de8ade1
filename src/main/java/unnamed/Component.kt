package unnamed

/**
 * A part of a unified card (details, media, a button group, ...): its kind ([name]) and where a tap
 * on it leads ([destination], none for a part that isn't tapped).
 */
interface Component {
    val destination: SerializableBase?
    val name: ComponentType

    /** Builds a component: the tap destination here, the component's own fields in the subclass. */
    abstract class Builder<T : Component, B : Builder<T, B>> : ObjectBuilder<T>() {
        @JvmField
        protected var destination: SerializableBase? = null

        fun getDestination(): SerializableBase? = destination

        @Suppress("UNCHECKED_CAST")
        fun setDestination(destination: SerializableBase?): B {
            this.destination = destination
            return this as B
        }

        /** The component, once [isValid] holds. */
        protected abstract fun buildObject(): T

        override fun createInstance(): T = buildObject()
    }

    companion object {
        /**
         * Writes a component's kind (its place among the entries) and then its fields. Holds the
         * kinds in the build; the others (media, button group, swipeable media, ...) are to be
         * added after them as they come in, so that written places keep their kind.
         */
        @JvmField
        val SERIALIZER: Serializer2<Component> = DisplayTypeSerializer.of(
            RegistryEntryFactory.create<Component, DetailsComponent, DetailsComponent.DetailsComponentSerializer>(
                DetailsComponent::class.java, DetailsComponent.DetailsComponentSerializer
            ),
            RegistryEntryFactory.create<Component, ProductDetailsComponent, ProductDetailsComponent.Serializer>(
                ProductDetailsComponent::class.java, ProductDetailsComponent.Serializer
            )
        )
    }
}
