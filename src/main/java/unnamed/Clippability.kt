/*
 * Replayable Spaces with no narrowcast type and no ticket group get their state from ClipUtils;
 * all others are NOT_CLIPPABLE.
 */
package unnamed

fun AudioSpaceMetadata.getClippability(): ClippingState {
    return if (this.isSpaceAvailableForReplay && narrowCastSpaceType == NarrowCastSpaceType.None && this.ticketGroupId == null) {
        ClipUtils.getClippingState(this.isSpaceAvailableForClipping, this.isSpaceAvailableForReplay)
    } else {
        ClippingState.NOT_CLIPPABLE
    }
}
