/*
 * Creates the security settings root Fragment by passing a ProxyFactory proxy of the view graph
 * provider interface to its static createFragment binding.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.twitter.app.settings.di.SecurityRootCompatRetainedGraph;

public final class SecurityRootFragmentProvider {
   public static Fragment createFragment() {
      return SecurityRootCompatRetainedGraph.SecurityRootCompatViewGraph.SecurityRootCompatViewGraphProvider.Bindings.createFragment(
         ProxyFactory.createProxy(SecurityRootCompatRetainedGraph.SecurityRootCompatViewGraph.SecurityRootCompatViewGraphProvider.class)
      );
   }
}
