package unnamed

/**
 * Declares an empty BaseDialogFragment subclass that adds no behaviour.
 */
class ListItemBase constructor() : BaseDialogFragment() {

}
