/*
 * Supplies business hours content view args by passing the intent args and a proxy of the retained
 * args module to its static provider.
 */
package unnamed;

import com.twitter.business.api.BusinessHoursContentViewArgs;
import com.twitter.business.moduleconfiguration.businessinfo.hours.di.BusinessHoursRetainedObjectGraph;

public final class BusinessHoursArgsProvider {
  public static BusinessHoursContentViewArgs provide(IntentArgs2 intentArgs) {
    return BusinessHoursRetainedObjectGraph.RetainedArgsModule.RetainedArgsProvider.provideContentViewArgs(ProxyFactory.createProxy(BusinessHoursRetainedObjectGraph.RetainedArgsModule.class), intentArgs);
  }
}
