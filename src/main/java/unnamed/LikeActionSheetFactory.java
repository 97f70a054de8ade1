/*
 * Builds FragmentArgs for the like action sheet by passing a proxied ViewObjectGraphFactory and
 * the given fragment to that factory's Impl helper.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.twitter.likes.core.di.LikeActionSheetViewObjectGraph;

public final class LikeActionSheetFactory {
    public static FragmentArgs create(Fragment fragment) {
        return LikeActionSheetViewObjectGraph.ViewObjectGraphFactory.Impl.createFromFragment(ProxyFactory.createProxy(LikeActionSheetViewObjectGraph.ViewObjectGraphFactory.class), fragment);
    }
}
