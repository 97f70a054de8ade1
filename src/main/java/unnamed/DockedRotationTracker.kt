/*
 * Snaps each device rotation event to a multiple of 90 degrees and remembers the last value, which
 * starts at 0. When the rotation moves between upright (0 or 180) and sideways (90 or 270), it
 * inverts the dock's aspect ratio and asks the container to lay out again. Events reach it through
 * the subscription made in subscribeEvents.
 */
package unnamed

class DockedRotationTracker(
    private val dockParams: AspectRatioProvider,
    private val dockContainerViewDelegate: DockContainerViewDelegate
) : HandlerProvidingBase() {

    private var currentRotation = 0

    private fun updateRotation(rotation: Double) {
        val rotationInDegrees = RotationUtils.toQuarterTurns(rotation) * 90
        if (currentRotation != rotationInDegrees) {
            onRotationChanged(currentRotation, rotationInDegrees)
            currentRotation = rotationInDegrees
        }
    }

    private fun onRotationChanged(currentRotation: Int, newRotation: Int) {
        // The aspect ratio flips only when switching between upright and sideways rotations
        if ((currentRotation == 90 || currentRotation == 270) != (newRotation == 90 || newRotation == 270)) {
            // Inverting the ratio swaps width and height, e.g. 16/9 becomes 9/16.
            dockParams.updateAspectRatio(1 / dockParams.getAspectRatio())
            dockContainerViewDelegate.updateLayout()
        }
    }

    override fun subscribeEvents() {
        subscribe(DeviceRotationEvent::class.java, { event, _ ->
            updateRotation(event.rotation)
        }, 2)
    }
}
