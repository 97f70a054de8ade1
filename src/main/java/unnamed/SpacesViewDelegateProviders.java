/*
 * Static factories that each create a SpacesClipCardFeature proxy and hand it, together with their
 * own arguments, to one SpacesClipCardBinders method. The four annotated methods carry a
 * ViewBinderKey made of WeaverViewDelegateBinder and a distinct string name; createSpacesBinding
 * carries none.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.util.user.UserIdentifier;

/**
 * Component that provides Spaces-related ViewDelegateBinders.
 */
public final class SpacesViewDelegateProviders {
   @ViewBinderKey(value0 = WeaverViewDelegateBinder.class, value1 = "FacepileViewDelegate")
   public static ViewBinder7<?, ?> createFacepileViewDelegate(Activity activity, Resources resources) {
      return SpacesClipCardFeature.SpacesClipCardBinders.bindFacepile(ProxyFactory.createProxy(SpacesClipCardFeature.class), activity, resources);
   }

   @ViewBinderKey(value0 = WeaverViewDelegateBinder.class, value1 = "SpacesClipCard")
   public static ViewBinder7<?, ?> createSpacesClipCardDelegate(SpacesClipCardViewDelegate.Factory factory) {
      return SpacesClipCardFeature.SpacesClipCardBinders.bindClipCardDelegate(ProxyFactory.createProxy(SpacesClipCardFeature.class), factory);
   }

   /**
    * Keyed as SocialProofFacepileViewDelegate but built by bindCompactClipCard, which takes only
    * the activity.
    */
   @ViewBinderKey(value0 = WeaverViewDelegateBinder.class, value1 = "SocialProofFacepileViewDelegate")
   public static ViewBinder7<?, ?> createSocialProofFacepileDelegate(Activity activity) {
      return SpacesClipCardFeature.SpacesClipCardBinders.bindCompactClipCard(ProxyFactory.createProxy(SpacesClipCardFeature.class), activity);
   }

   /**
    * Passes all six arguments through in order, with the proxy first as in every other method
    * here.
    */
   @ViewBinderKey(value0 = WeaverViewDelegateBinder.class, value1 = "SpacesCardViewBinder")
   public static ViewBinder7<?, ?> createSpacesCardViewBinder(UserIdentifier userIdentifier, Activity activity, Navigator<?> navigator, Resources resources, SpaceTextFormatter textFormatter, ToastPresenter2 toastPresenter) {
      return SpacesClipCardFeature.SpacesClipCardBinders
            .bindSpacesClipCard(ProxyFactory.createProxy(SpacesClipCardFeature.class), userIdentifier, activity, navigator, resources, textFormatter, toastPresenter);
   }

   /**
    * Returns an AuthSettingsHolder built from the proxy alone, unlike the view binders above.
    */
   public static AuthSettingsHolder createSpacesBinding() {
      return SpacesClipCardFeature.SpacesClipCardBinders.createClipCardItemBinding(ProxyFactory.createProxy(SpacesClipCardFeature.class));
   }
}
