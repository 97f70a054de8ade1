/*
 * Builds a CardLogger from the bind data, context, analytics, owner and scribe association through
 * CardLoggerBuilder; Preconditions.checkNotNull rejects a null result before it is returned.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;

public final class UserProviderFactory implements Provider3<CardLogger> {
  public static CardLogger create(
      final UnifiedCardBindData bindData,
      final Context context,
      final Analytics analytics,
      final UserIdentifier owner,
      final ScribeAssociation2 scribeAssociation) {
    return Preconditions.checkNotNull(
        CardLoggerBuilder.create(bindData, context, analytics, owner, scribeAssociation));
  }
}
