/*
 * Gets the log sinks from AppFeatureSet's default implementation, passing a generated proxy of
 * that interface along with the config and layout calculator.
 */
package unnamed;

import java.util.Set;

public final class ProviderRegistry2 {
	public static Set<LogSink> getProviders(AppConfig2 config, LayoutCalculator layoutMeasurer) {
		return AppFeatureSet.DefaultImpls.getLogSinks(ProxyFactory.createProxy(AppFeatureSet.class), config, layoutMeasurer);
	}
}
