/*
 * Handles the result of a hashflag fetch for a HashflagRepository. A non-empty list is pushed to
 * the repository's subject, written to the hashflags table in place of the earlier rows, and
 * followed by saving the current time in preferences. An empty list writes nothing and is swapped
 * for b5a.c before being returned.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HashflagFetchHandler extends Lambda implements Function1 {
    public final HashflagRepository owner;

    public HashflagFetchHandler(HashflagRepository obj) {
        super(1);
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object result) {
        List list = (List) result;
        Intrinsics.checkNotNullParameter(list, "result");
        HashflagRepository repository = this.owner;
        // An empty result leaves the subject, the table and the stored fetch time untouched, so
        // the previously cached hashflags stay in place.
        if (!list.isEmpty()) {
            repository.hashflagsSubject.onNext(list);
            TableWriter<HashflagsSchema.Table.Values> newSession = repository.hashflagsTable;
            // The delete runs before any insert, so the new rows are written after whatever it
            // clears.
            newSession.delete(null);
            for (Hashflag cacheEntry : (List<Hashflag>) list) {
                // Each list entry becomes one new row, filled field by field and then inserted.
                RowWriter<HashflagsSchema.Table.Values> jsonValue = newSession.newRow();
                HashflagRow.Builder hashflagsJsonBuilder = jsonValue.values.setHashtag(cacheEntry.hashtag);
                hashflagsJsonBuilder.setAssetUrl(cacheEntry.assetUrl);
                hashflagsJsonBuilder.setAnimation(cacheEntry.animation);
                hashflagsJsonBuilder.setEndTime(cacheEntry.endTime);
                hashflagsJsonBuilder.setStartTime(cacheEntry.startTime);
                hashflagsJsonBuilder.setCampaign(cacheEntry.campaign);
                jsonValue.insert();
            }
            PreferenceStore.Editor mPreferenceEditor = repository.settings.preferences.edit();
            // The fetch time is saved only after all rows are inserted, and apply() commits the
            // edit.
            mPreferenceEditor.putLong(AppClock.now(), "hashflag_last_fetch_time");
            mPreferenceEditor.apply();
        } else {
            list = b5a.c;
        }
        return list;
    }
}
