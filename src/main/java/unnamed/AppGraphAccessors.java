/*
 * Static accessors that look up the PhoneNumberModule instance from ObjectGraphs on each call and
 * forward to its Defaults methods with the given arguments. The types chain together: the cursor
 * source from provideResolverGraph feeds provideWriter, and the store from provideGraphHolder
 * feeds provideStore, whose reader in turn feeds provideReader.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;

import com.twitter.util.user.UserIdentifier;
import io.reactivex.Single;

public final class AppGraphAccessors {

    public static ContactsCursorSource provideResolverGraph(
            ContentResolver contentResolver, Context context, CompletableAction completableAction) {
        return PhoneNumberModule.Defaults.provideResolverGraph(ObjectGraphs.get(PhoneNumberModule.class),
                contentResolver, context, completableAction);
    }

    /**
     * Takes no arguments, so the store it returns depends only on the module instance.
     */
    public static ContactsStore provideGraphHolder() {
        return PhoneNumberModule.Defaults.provideGraphHolder(ObjectGraphs.get(PhoneNumberModule.class));
    }

    public static ContactsReader provideStore(Context context, ContentResolver contentResolver, ContactsStore phoneNumberStore) {
        return PhoneNumberModule.Defaults.provideStore(ObjectGraphs.get(PhoneNumberModule.class),
                context, contentResolver, phoneNumberStore);
    }

    /**
     * Keyed by EmailAvailabilityRequest.Args; each result pairs an availability result with an
     * EntityList inside a Result8.
     */
    public static DataSource<EmailAvailabilityRequest.Args, Result8<EmailAvailabilityResult, EntityList>> provideSyncStore(Context context, UserIdentifier userIdentifier, EmailAvailabilityRequest emailAvailabilityRequest) {
        return PhoneNumberModule.Defaults.provideSyncStore(ObjectGraphs.get(PhoneNumberModule.class),
                context, userIdentifier, emailAvailabilityRequest);
    }

    /**
     * Keyed by a plain String rather than a request args object.
     */
    public static DataSource<String, Result8<PhoneLookupResult, EntityList>> provideQueryStore(Context context, UserIdentifier userIdentifier) {
        return PhoneNumberModule.Defaults.provideQueryStore(ObjectGraphs.get(PhoneNumberModule.class), context, userIdentifier);
    }

    public static Single<ContactsCursorResult> provideWriter(ContactsCursorSource contactCursorSource) {
        return PhoneNumberModule.Defaults.provideWriter(ObjectGraphs.get(PhoneNumberModule.class), contactCursorSource);
    }

    public static Single<PhoneNumberMatch> provideReader(ContactsReader contactReader) {
        return PhoneNumberModule.Defaults.provideReader(ObjectGraphs.get(PhoneNumberModule.class), contactReader);
    }
}
