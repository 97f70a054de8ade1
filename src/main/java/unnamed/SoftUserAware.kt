package unnamed

interface SoftUserAware {

    val isSoftUser: Boolean

    companion object {
        /**
         * Only the chosen provider's get() runs; the other is never invoked.
         */
        fun <T> SoftUserAware.choose(forSoftUser: Provider2<out T>, forRegularUser: Provider2<out T>): T {
            return if (isSoftUser) forSoftUser.get() else forRegularUser.get()

        }
    }
}
