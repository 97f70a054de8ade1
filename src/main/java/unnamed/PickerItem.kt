package unnamed

/**
 * An item that PickerAction shows in the picker or in its detail.
 */
interface PickerItem
