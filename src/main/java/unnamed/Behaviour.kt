/*
 * A sealed hierarchy of open marker subclasses, with a companion that holds fixed singletons, each
 * an anonymous subclass of one marker. Singletons that share a marker are told apart only by
 * identity: ON, OFF and AUTO are all Toggle, and NONE, INHERITED and ACTIVE are all Inherit. Type
 * checks group singletons by marker. ACTIVE, ACTIVE_OVERRIDE and DISABLED also implement Value.
 */
package unnamed

sealed class Behaviour {
    open class Inherit : Behaviour()

    open class Forced : Behaviour()

    open class Toggle : Behaviour()

    open class Hidden : Behaviour()

    open class Shown : Behaviour()

    open class Locked : Behaviour()

    open class Unlocked : Behaviour()

    open class Inactive : Behaviour()

    open class Disabled : Behaviour()

    companion object {
        @JvmField
        val NONE: Behaviour = object : Inherit() {}

        @JvmField
        val DEFAULT: Behaviour = object : Forced() {}

        @JvmField
        val ON: Behaviour = object : Toggle() {}

        @JvmField
        val OFF: Behaviour = object : Toggle() {}

        @JvmField
        val AUTO: Behaviour = object : Toggle() {}

        @JvmField
        val HIDDEN: Behaviour = object : Hidden() {}

        @JvmField
        val HIDDEN_OVERRIDE: Behaviour = object : Hidden() {}

        @JvmField
        val SHOWN: Behaviour = object : Shown() {}

        @JvmField
        val SHOWN_OVERRIDE: Behaviour = object : Shown() {}

        @JvmField
        val INHERITED: Behaviour = object : Inherit() {}

        @JvmField
        val LOCKED: Behaviour = object : Locked() {}

        @JvmField
        val UNLOCKED: Behaviour = object : Unlocked() {}

        @JvmField
        val PENDING: Behaviour = object : Inactive() {}

        @JvmField
        val ACTIVE: Behaviour = object : Inherit(), Value {}

        @JvmField
        val ACTIVE_OVERRIDE: Behaviour = object : Forced(), Value {}

        @JvmField
        val DISABLED: Behaviour = object : Disabled(), Value {}

        /**
         * The getter runs again on each access, so it follows
         * MediaCropConfig.isEdgeToEdgeEnabled() at that moment: ACTIVE_OVERRIDE when that is true,
         * otherwise DEFAULT.
         */
        @JvmStatic
        val default: Behaviour
            get() = when {
                MediaCropConfig.isEdgeToEdgeEnabled() -> ACTIVE_OVERRIDE
                else -> DEFAULT
            }
    }
}
