/*
 * Builds the business address content view args by passing a proxy of the retained bindings, plus
 * the given intent args, to the companion's provideContentViewArgs.
 */
package unnamed;

import com.twitter.business.api.BusinessAddressContentViewArgs;
import com.twitter.business.moduleconfiguration.businessinfo.address.di.BusinessAddressRetainedObjectGraph;

public final class BusinessAddressArgsProvider {
   public static BusinessAddressContentViewArgs provideBusinessAddressArgs(IntentArgs2 intentArgs) {
      return BusinessAddressRetainedObjectGraph.RetainedBindings.Companion.provideContentViewArgs(ProxyFactory.createProxy(BusinessAddressRetainedObjectGraph.RetainedBindings.class), intentArgs);
   }
}
