/*
 * Exposes three screen classes: the members activity, a fragment and another fragment. Each comes
 * from a TrustedFriendsScreens default implementation called on a proxy of that interface. Every
 * call goes through ProxyFactory again, and nothing is cached here.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class ScreenClassProvider {
    public static Class<? extends Activity> membersActivityClass() {
        return TrustedFriendsScreens.DefaultImpls.getMembersActivityClass(ProxyFactory.createProxy(TrustedFriendsScreens.class));
    }

    public static Class<? extends Fragment> otherFragmentClass() {
        return TrustedFriendsScreens.DefaultImpls.getOtherFragmentClass(ProxyFactory.createProxy(TrustedFriendsScreens.class));
    }

    public static Class<? extends Fragment> fragmentClass() {
        return TrustedFriendsScreens.DefaultImpls.getFragmentClass(ProxyFactory.createProxy(TrustedFriendsScreens.class));
    }
}
