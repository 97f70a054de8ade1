package unnamed

interface FlowProvider<T> {
    /**
     * With out T, an implementation may expose a flow of any subtype of T.
     */
    val flow: BigPictureMaybe<out T>
}
