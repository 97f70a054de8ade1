/*
 * Supplies the billing client from an injected provider. The provider's object is null-checked and
 * cast to LaPublicBillingClient; the binding declarations looked up from the object graph are only
 * checked for null.
 */
package unnamed;

import com.twitter.iap.implementation.di.retained.BillingSubgraphImpl;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Provides client classes to call Billing APIs
 */
public final class BillingClientProvider implements DependencyFactory {
	public static LaPublicBillingClient provideBillingClient(
			Provider billingSdkClientHandler
	) {
		BillingSubgraphImpl.BindingDeclarations bindingDeclarations = (BillingSubgraphImpl.BindingDeclarations) ObjectGraphs.lookup(BillingSubgraphImpl.BindingDeclarations.class);
		Intrinsics.checkNotNullParameter(billingSdkClientHandler, "billingSDKClientHandler");
		// getClass() throws a NullPointerException if the object graph lookup returned null.
		bindingDeclarations.getClass();

		Object obj = billingSdkClientHandler.get();
		// A null from the provider fails here, before the cast, with a message naming the
		// provider.
		Intrinsics.checkNotNullExpressionValue(obj, "billingSDKClientHandler.get()");
		return (LaPublicBillingClient) obj;
	}
}
