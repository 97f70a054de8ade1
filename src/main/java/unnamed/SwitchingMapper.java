/*
 * Mapper that applies a wrapped function to its argument and casts the result to a type chosen by
 * kind. Kinds 0 to 28 each name one expected result type, and any other kind, negative or above
 * 28, falls through to Integer. The function is null-checked on every call rather than in the
 * constructor, so a null function fails only when apply runs. A result of the wrong type fails the
 * cast with ClassCastException here, while a null result passes every cast.
 */
package unnamed;

import android.widget.RemoteViews;

import com.twitter.app.bookmarks.folders.empty.FolderEmptyViewModel;
import com.twitter.bookmarks.data.model.BookmarkFolder;
import com.twitter.rooms.ui.tab.SpacesTabViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchingMapper implements ywb {
    /**
     * Selects the cast that apply performs. Several kinds share a type: 11 and 16 give zpi, 17 and
     * 19 give vdj, 12, 14, 21 and 24 give idq, and 13 and 28 give Boolean.
     */
    public final int kind;
    /**
     * Applied to every argument whatever the kind; only the cast of its result depends on kind.
     */
    public final Function1 function;

    public SwitchingMapper(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object apply(Object arg) {
        // Example: with kind 5 the result is returned as a BookmarkFolder, while kind 29 or -1
        // requires an Integer.
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(function, "");
                return (s2v) function.invoke(arg);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(function, "");
                return (q8g.b.a) function.invoke(arg);
            }
            case 2: {
                Intrinsics.checkNotNullParameter(function, "");
                return (com.twitter.aeromod.onboarding.core.choiceselection.b.a) function.invoke(arg);
            }
            case 3: {
                int ignored = FolderEmptyViewModel.W2;
                Intrinsics.checkNotNullParameter(function, "");
                return (ag2.a) function.invoke(arg);
            }
            case 4: {
                Intrinsics.checkNotNullParameter(function, "");
                return (com.twitter.app.educationprompts.b.b_2) function.invoke(arg);
            }
            case 5: {
                Intrinsics.checkNotNullParameter(function, "");
                return (BookmarkFolder) function.invoke(arg);
            }
            case 6: {
                Intrinsics.checkNotNullParameter(function, "");
                Function1 func = function;
                return (com.twitter.business.moduleconfiguration.businessinfo.hours.c.a) func.invoke(arg);
            }
            case 7: {
                Intrinsics.checkNotNullParameter(function, "");
                return (com.twitter.business.moduleconfiguration.businessinfo.phone.c.b) function.invoke(arg);
            }
            case 8: {
                Intrinsics.checkNotNullParameter(function, "");
                return (com.twitter.commerce.merchantconfiguration.h.k) function.invoke(arg);
            }
            case 9: {
                Intrinsics.checkNotNullParameter(function, "");
                return (z35) function.invoke(arg);
            }
            case 10: {
                Intrinsics.checkNotNullParameter(function, "");
                return (com.twitter.communities.toolbarsearch.b.b_2) function.invoke(arg);
            }
            case 11: {
                Intrinsics.checkNotNullParameter(function, "");
                return (zpi) function.invoke(arg);
            }
            case 12: {
                Intrinsics.checkNotNullParameter(function, "");
                return (idq) function.invoke(arg);
            }
            case 13: {
                Intrinsics.checkNotNullParameter(function, "");
                // A Boolean result passes through unchanged as a boxed value; any other non-null
                // result fails.
                return (Boolean) function.invoke(arg);
            }
            case 14: {
                Intrinsics.checkNotNullParameter(function, "");
                return (idq) function.invoke(arg);
            }
            case 15: {
                Intrinsics.checkNotNullParameter(function, "");
                // Kind 15 is the only case that expects an Android widget type, RemoteViews.
                return (RemoteViews) function.invoke(arg);
            }
            case 16: {
                Intrinsics.checkNotNullParameter(function, "");
                return (zpi) function.invoke(arg);
            }
            case 17: {
                Intrinsics.checkNotNullParameter(function, "");
                return (vdj) function.invoke(arg);
            }
            case 18: {
                Intrinsics.checkNotNullParameter(function, "");
                return (e0k) function.invoke(arg);
            }
            case 19: {
                Intrinsics.checkNotNullParameter(function, "");
                return (vdj) function.invoke(arg);
            }
            case 20: {
                Intrinsics.checkNotNullParameter(function, "");
                return (com.twitter.rooms.ui.audiospace.b.r) function.invoke(arg);
            }
            case 21: {
                f5o.b companion = f5o.Companion;
                Intrinsics.checkNotNullParameter(function, "");
                return (idq) function.invoke(arg);
            }
            case 22: {
                Intrinsics.checkNotNullParameter(function, "");
                return (com.twitter.rooms.ui.core.hostreconnect.b.c) function.invoke(arg);
            }
            case 23: {
                Intrinsics.checkNotNullParameter(function, "");
                return (com.twitter.rooms.ui.core.replay.c.g) function.invoke(arg);
            }
            case 24: {
                d1f<Object>[] properties = SpacesTabViewModel.d3;
                Intrinsics.checkNotNullParameter(function, "");
                return (idq) function.invoke(arg);
            }
            case 25: {
                Intrinsics.checkNotNullParameter(function, "");
                return (com.twitter.rooms.ui.utils.host_kudos.c.b) function.invoke(arg);
            }
            case 26: {
                Intrinsics.checkNotNullParameter(function, "");
                return (com.twitter.rooms.ui.utils.profile.b.v) function.invoke(arg);
            }
            case 27: {
                Intrinsics.checkNotNullParameter(function, "");
                return (com.twitter.rooms.ui.utils.schedule.edit.b.l) function.invoke(arg);
            }
            case 28: {
                Intrinsics.checkNotNullParameter(function, "");
                return (Boolean) function.invoke(arg);
            }
            // Catches every kind outside 0 to 28, so an unexpected kind never throws for that
            // reason alone and instead expects an Integer.
            default: {
                Intrinsics.checkNotNullParameter(function, "");
                return (Integer) function.invoke(arg);
            }
        }
    }
}
