/*
 * Static factory that asks ProfileHeaderModule for the header component of a context and user, and
 * throws a NullPointerException instead of returning null.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;

/**
 * Provides the profile header component for the given user.
 */
public final class ProfileHeaderProvider2 implements Provider3<ProfileHeaderComponent> {
   public static ProfileHeaderComponent create(Context context, UserIdentifier userIdentifier) {
      return Preconditions.checkNotNull(ProfileHeaderModule.provideComponent(context, userIdentifier));
   }
}
