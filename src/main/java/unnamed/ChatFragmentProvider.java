/*
 * Returns the fragment class from FragmentClassSupplier.impl, which is given a proxy that
 * ProxyFactory.createProxy makes for the FragmentClassSupplier type.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class ChatFragmentProvider {
	public static Class<? extends Fragment> provide() {
		return FragmentClassSupplier.impl.getFragmentClass(ProxyFactory.createProxy(FragmentClassSupplier.class));
	}
}
