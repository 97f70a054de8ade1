/*
 * Supplies the DM compose list adapter spec built from resources, the compose event subject and a
 * mapper, rejecting a null result through checkNotNull.
 */
package unnamed;

import android.content.res.Resources;
import io.reactivex.subjects.PublishSubject;
import dagger.internal.Preconditions;

public final class StringResourceProvider implements Provider3<DmSearchAdapterSpec<SuggestionItem>> {

    public static DmSearchAdapterSpec<SuggestionItem> create(Resources resources, PublishSubject<DmComposeEvent> composeEvents, Mapper2<InboxItem2, String> viewBinderModelMapper) {
        return Preconditions.checkNotNull(DmComposeDelegates.createDmComposeList(resources, composeEvents, viewBinderModelMapper));
    }
}
