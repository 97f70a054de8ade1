/*
 * Exposes a single boolean flag, built once in the static initializer against a content URI, and
 * reads its current value each time getRetrieveDeeplinkFromBow is called.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlags implements DeeplinkRetrievalFlags {
   public static final FlagValue retrieveDeeplinkFromBowFlag;

   static {
      Uri contentUri = UriProvider.getContentUri();
      // The flag is created when the class is first loaded, so every later call reuses this one
      // FlagValue.
      retrieveDeeplinkFromBowFlag = (new FlagFactory(contentUri, false, true)).createBoolean("measurement.sdk.collection.retrieve_deeplink_from_bow_2", true);
   }

   @Override
   public final boolean getRetrieveDeeplinkFromBow() {
      return ((Boolean)retrieveDeeplinkFromBowFlag.get()).booleanValue();
   }
}
