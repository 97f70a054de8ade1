/*
 * Holds a selectable id plus callbacks that supply layout coordinates and text layout results.
 */
package unnamed

class SelectableLayoutInfo(
        private val selectableId: Long,
        coordinatesCallback: () -> LayoutCoordinatesInfo,
        private val layoutResultCallback: () -> TextLayoutResultInfo
) : Selectable {
    private val coordinatesCallback: () -> LayoutCoordinatesInfo = coordinatesCallback
}
