package unnamed;

import com.twitter.tweetview.core.ui.forwardpivot.SoftInterventionForwardPivotV2ViewDelegateBinder;

/**
 * Static factory. The binder's result passes through ProvisionChecks.provide before it is
 * returned.
 */
public final class SoftInterventionDelegateProvider implements Provider3<ViewBinder7<?, ?>> {

	public static ViewBinder7<?, ?> create(SoftInterventionForwardPivotV2ViewDelegateBinder softInterventionForwardPivotV2ViewDelegateBinder) {
		return ProvisionChecks.provide(TweetViewBindings.bindSoftInterventionForwardPivotV2(softInterventionForwardPivotV2ViewDelegateBinder));
	}
}
