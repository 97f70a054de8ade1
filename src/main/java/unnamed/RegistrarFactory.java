/*
 * Creates a JsonModelRegistry.Registrar by passing a proxy of RegistrarProxy to its nested
 * Factory.
 */
package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;

public final class RegistrarFactory {
	public static JsonModelRegistry.Registrar create() {
		return RegistrarProxy.Factory.create(ProxyFactory.createProxy(RegistrarProxy.class));
	}
}
