package unnamed

/**
 * Represents the state of a toggle. If the state is [Indeterminate], it is neither [On] nor [Off].
 */
enum class ToggleState5 {
    /** The toggle is toggled 'On'. */
    On,

    /** The toggle is toggled 'Off'. */
    Off,

    /** The toggle is neither toggled 'On' or 'Off'. */
    Indeterminate;
}
