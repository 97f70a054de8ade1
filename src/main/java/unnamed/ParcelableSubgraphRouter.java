/*
 * An abstract router that passes its parcelable item straight to the base router constructor.
 */
package unnamed;

abstract class ParcelableSubgraphRouter extends BaseSubgraphRouter {
    ParcelableSubgraphRouter(ParcelableItem2 parcelableItem) {
        super(parcelableItem);
    }
}
