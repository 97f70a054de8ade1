package unnamed

/**
 * A [RectLayoutMapper] abstracts the current composition's location in the root layout tree.
 *
 * It uses both suspend-based callbacks, as well as abstractions to simplify interfacing with the
 * nuances arounds LayoutCoordinates changes.
 */
interface RectLayoutMapper {

    /**
     * called when [rect] changes.
     *
     * implementations should build a best attempt mapping of [rect] in relation to the current
     * composition, and inform their consumers with that info.
     *
     * as its a suspend function, it's also expected that this call will de-bounce, throttle or
     * limit what rects it will pass on to subscribers.
     */
    suspend fun notifyRectChanged(rect: FloatRect)

    /**
     * Maps a rect in the current composition hierarchy to the hierarchy this implemented maps
     */
    fun toRootRect(rect: FloatRect, layoutCoordinates: LayoutCoords): FloatRect

    companion object {
        /**
         * Maps to root by moving only the top-left corner and keeping the size, so scale or
         * rotation in the hierarchy is not reflected. Rect changes are ignored.
         */
        private val defaultMapper = object : RectLayoutMapper {
            override suspend fun notifyRectChanged(rect: FloatRect) {}

            override fun toRootRect(rect: FloatRect, layoutCoordinates: LayoutCoords): FloatRect =
                FloatRects.create(layoutCoordinates.localToRoot(rect.getTopLeft()), rect.getSize())
        }

        /**
         * The lazy default resolves to the same shared default mapper.
         */
        private val lazyDefault = defaultProvider { default }

        /**
         * Always returns the one shared instance.
         */
        val default: RectLayoutMapper get() = defaultMapper
        val getLazyDefault: DefaultFactoryState<RectLayoutMapper> get() = lazyDefault
    }
}
