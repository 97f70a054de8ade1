/*
 * Each delegating method checks availability on every call, so the same instance switches between
 * the delegate and fixed fallbacks as availability changes.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

/**
 * A {@link SupportSdkProvider} that forwards to its delegate only while
 * {@link SupportSdkAvailability#isAvailable()} is true.
 */
public class FeatureGatedProvider implements SupportSdkProvider
{
   private final SupportSdkClient delegate;

   public FeatureGatedProvider(SupportSdkClient delegate)
   {
      this.delegate = delegate;
   }

   @Override
   public boolean isEnabledFor(UserIdentifier userId)
   {
      // Does not check availability itself; the shared default receives this provider and the user
      // id.
      return SupportSdkProviderDefaults.isEnabledFor(this, userId);
   }

   @Override
   public String getPlatform()
   {
      if (SupportSdkAvailability.isAvailable()) {
         return delegate.getPlatform();
      } else {
         // Fallbacks when unavailable: the platform name android here, FAILURE from initialize,
         // and null from getSdkIdentifier.
         return "android";
      }
   }

   @Override
   public SupportSdkStatus initialize(SupportSdkType zendeskSdkType) {
      if (SupportSdkAvailability.isAvailable()) {
         return delegate.initialize(zendeskSdkType);
      } else {
         return SupportSdkStatus.FAILURE;
      }
   }

   @Override
   public String getSdkIdentifier()
   {
      if (SupportSdkAvailability.isAvailable()) {
         return delegate.getSdkIdentifier();
      } else {
         return null;
      }
   }
}
