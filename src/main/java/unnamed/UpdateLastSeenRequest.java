/*
 * Sends the user's last-seen direct-message event ids to the server, but only when a local cursor
 * has moved. c() runs checkAndUpdateCursor first for the global cursor (type 14), then for the
 * trusted (17) or untrusted (18) one; each call stores the current id in one of the two string
 * fields. c0() builds the POST from those fields, and on a successful response E() writes the
 * global id back to cursor 14.
 */
package unnamed;

import com.twitter.api.common.TwitterErrors;
import com.twitter.util.user.UserIdentifier;

import java.util.UUID;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateLastSeenRequest extends n6u<zpi> {
    @NonNull
    public static final UpdateLastSeenRequestCompanion Companion = new UpdateLastSeenRequestCompanion();
    @NonNull
    public final xv7 dmDatabaseWrapper;
    @NonNull
    public final qn7 cursorRepository;
    public final boolean trusted;
    @Nullable
    public String lastSeenTrustedEventId;
    @Nullable
    public String lastSeenUntrustedEventId;

    public UpdateLastSeenRequest(@NonNull UserIdentifier identifier, @NonNull rud filterState, @NonNull xv7 dmDatabaseWrapper, @NonNull qn7 cursorRepository) {
        super(0, identifier);
        Intrinsics.checkNotNullParameter(filterState, "filterState");
        Intrinsics.checkNotNullParameter(dmDatabaseWrapper, "dmDatabaseWrapper");
        Intrinsics.checkNotNullParameter(cursorRepository, "cursorRepository");
        this.dmDatabaseWrapper = dmDatabaseWrapper;
        this.cursorRepository = cursorRepository;
        // Any filter state other than TRUSTED selects the untrusted cursor and parameter name.
        this.trusted = filterState == rud.TRUSTED;
    }

    @Override
    public final void E(@NonNull j2d<zpi, TwitterErrors> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        j1d response = result.f;
        // The cursor is written back only when a response exists and its w() check passes;
        // otherwise cursor 14 keeps the value set during c().
        if (response != null && response.w()) {
            qn7 repository = this.cursorRepository;
            long id = this.Y2.getId();
            String eventId = this.lastSeenTrustedEventId;
            Intrinsics.checkNotNull(eventId);
            repository.b(14, id, eventId, 9999L);
        }
    }

    @Override
    @NonNull
    public final j2d<zpi, TwitterErrors> c() {
        boolean checkAndUpdateCursor = checkAndUpdateCursor(true);
        boolean checkAndUpdateCursor2 = checkAndUpdateCursor(false);
        // Both results are taken before the OR so both calls always run, since each fills a field
        // that c0() later reads; if neither cursor moved, an empty j2d is returned and no request
        // is sent.
        return (checkAndUpdateCursor || checkAndUpdateCursor2) ? super.c() : new j2d<>();
    }

    @Override
    @NonNull
    public final s0d c0() {
        s0d.a builder;
        builder = new yau();
        builder.e = j1d.b.POST;
        builder.k("/1.1/dm/update_last_seen_event_id.json", "/");
        String str = this.lastSeenTrustedEventId;
        // Throws if c() has not run first, because only checkAndUpdateCursor(true) sets this
        // field.
        Intrinsics.checkNotNull(str);
        builder.c("last_seen_event_id", str);
        // A new random request id is made every time the request is built.
        String uuid = UUID.randomUUID().toString();
        builder.c("request_id", uuid);
        // The id from the filter-specific cursor goes under the trusted or untrusted key,
        // according to the trusted flag.
        String str2 = trusted ? "trusted_last_seen_event_id" : "untrusted_last_seen_event_id";
        String str3 = this.lastSeenUntrustedEventId;
        Intrinsics.checkNotNull(str3);
        builder.c(str2, str3);
        return builder.i();
    }

    @Override
    @NonNull
    public final q2d<zpi, TwitterErrors> d0() {
        return say.l();
    }

    /**
     * Takes the id from A(null) for global, from e() for trusted, and otherwise from b(). It reads
     * the stored cursor, writes the new one, and reports a change when the write says so or the id
     * grew. For example, stored "100" and current 120 give true; a missing cursor counts as 0, so
     * any positive id counts as newer. A stored value that is not numeric makes parseLong throw.
     */
    public final boolean checkAndUpdateCursor(boolean global) {
        long id = this.Y2.getId();
        long eventId = global ? this.dmDatabaseWrapper.A(null) : this.trusted ? this.dmDatabaseWrapper.e() : this.dmDatabaseWrapper.b();
        String eventIdString = String.valueOf(eventId);
        Companion.getClass();
        int type = global ? 14 : this.trusted ? 17 : 18;
        Long defaultValue = 9999L;
        String storedCursor = this.cursorRepository.a(type, id, defaultValue);
        boolean changed = this.cursorRepository.b(type, id, eventIdString, 5555L);
        long storedEventId = storedCursor != null ? Long.parseLong(storedCursor) : 0;
        if (global) {
            this.lastSeenTrustedEventId = String.valueOf(eventId);
        } else {
            this.lastSeenUntrustedEventId = String.valueOf(eventId);
        }
        return changed || eventId > storedEventId;
    }

    public static final class UpdateLastSeenRequestCompanion {
        public UpdateLastSeenRequestCompanion() {
        }
    }
}
