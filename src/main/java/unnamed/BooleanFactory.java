/*
 * Static provider for the enabled flag derived from a OneOffPref; a null result is rejected with
 * an exception.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class BooleanFactory implements Provider3<Boolean> {
    public static Boolean create(OneOffPref pref) {
        return Preconditions.checkNotNull(FocalTweetModule.provideIsEnabled(pref));
    }
}
