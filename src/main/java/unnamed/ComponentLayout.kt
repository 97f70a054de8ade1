/*
 * Holds an ordered list of components as a card layout. It is built through a builder that rejects
 * a missing or empty list, and is read and written as a single list through the component
 * serializer. Equality and hashing follow the list contents.
 */
package unnamed

import java.io.IOException

/**
 * A ComponentLayout is a list of [Component]s of an item.
 */
class ComponentLayout(val components: List<Component>) : CardLayout() {
    override fun componentList(): List<Component> = components

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComponentLayout) return false
        if (components != other.components) return false
        return true
    }

    override fun hashCode(): Int {
        return components.hashCode()
    }

    /**
     * Each name is followed by " + ", so names A and B give "A + B + ", and an empty list gives an
     * empty string.
     */
    override fun toString(): String {
        var retString = ""
        for (component in components) {
            retString += "${component.name} + "
        }
        return retString
    }

    class ComponentLayoutBuilder() : Builder<ComponentLayout>() {
        private var components: List<Component>? = null

        /**
         * False when setComponents was never called or was given an empty list.
         */
        override fun isValidBase(): Boolean {
            return components?.isNotEmpty() ?: false
        }

        /**
         * Assumes isValidBase passed; if no list was set, the !! throws NullPointerException.
         */
        override fun createInstance(): ComponentLayout {
            return ComponentLayout(components!!)
        }

        fun setComponents(components: List<Component>): ComponentLayoutBuilder {
            this.components = components
            return this
        }
    }

    object ComponentLayoutSerializer : Serializer<ComponentLayout, ComponentLayoutBuilder>() {
        override fun createBuilder(): ComponentLayoutBuilder {
            return ComponentLayoutBuilder()
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun deserialize(input: Input, builder: ComponentLayoutBuilder, i: Int) {
            builder.setComponents(
                input.readNotNullObject(CollectionSerializers.listSerializer(Component.SERIALIZER))
            )
        }

        @Throws(IOException::class)
        override fun serialize(output: Output<*>, obj: ComponentLayout) {
            output.writeObject(obj.components, CollectionSerializers.listSerializer(Component.SERIALIZER))
        }
    }
}
