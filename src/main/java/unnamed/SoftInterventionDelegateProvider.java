/*
 * Gets a view binder from TweetViewBindings.bindSoftInterventionForwardPivotV2 for the given
 * soft-intervention forward-pivot delegate binder. Dagger's provides check throws if that binding
 * returns null.
 */
package unnamed;

import com.twitter.tweetview.core.ui.forwardpivot.SoftInterventionForwardPivotV2ViewDelegateBinder;
import dagger.internal.Preconditions;

/**
 * Static factory. The binder's result passes through Preconditions.checkNotNullFromProvides before it is
 * returned.
 */
public final class SoftInterventionDelegateProvider implements Provider3<ViewBinder7<?, ?>> {

	public static ViewBinder7<?, ?> create(SoftInterventionForwardPivotV2ViewDelegateBinder softInterventionForwardPivotV2ViewDelegateBinder) {
		return Preconditions.checkNotNullFromProvides(TweetViewBindings.bindSoftInterventionForwardPivotV2(softInterventionForwardPivotV2ViewDelegateBinder));
	}
}
