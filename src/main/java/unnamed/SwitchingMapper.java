package unnamed;

import android.widget.RemoteViews;

import com.twitter.app.bookmarks.folders.empty.FolderEmptyViewModel;
import com.twitter.bookmarks.data.model.BookmarkFolder;
import com.twitter.rooms.ui.tab.SpacesTabViewModel;
import kotlin.jvm.functions.Function1;

public final class SwitchingMapper implements ywb {
    public final int kind;
    public final Function1 function;

    public SwitchingMapper(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object apply(Object arg) {
        switch (kind) {
            case 0: {
                e9e.f(function, "");
                return (s2v) function.invoke(arg);
            }
            case 1: {
                e9e.f(function, "");
                return (q8g.b.a) function.invoke(arg);
            }
            case 2: {
                e9e.f(function, "");
                return (com.twitter.aeromod.onboarding.core.choiceselection.b.a) function.invoke(arg);
            }
            case 3: {
                int ignored = FolderEmptyViewModel.W2;
                e9e.f(function, "");
                return (ag2.a) function.invoke(arg);
            }
            case 4: {
                e9e.f(function, "");
                return (com.twitter.app.educationprompts.b.b_2) function.invoke(arg);
            }
            case 5: {
                e9e.f(function, "");
                return (BookmarkFolder) function.invoke(arg);
            }
            case 6: {
                e9e.f(function, "");
                Function1 func = function;
                return (com.twitter.business.moduleconfiguration.businessinfo.hours.c.a) func.invoke(arg);
            }
            case 7: {
                e9e.f(function, "");
                return (com.twitter.business.moduleconfiguration.businessinfo.phone.c.b) function.invoke(arg);
            }
            case 8: {
                e9e.f(function, "");
                return (com.twitter.commerce.merchantconfiguration.h.k) function.invoke(arg);
            }
            case 9: {
                e9e.f(function, "");
                return (z35) function.invoke(arg);
            }
            case 10: {
                e9e.f(function, "");
                return (com.twitter.communities.toolbarsearch.b.b_2) function.invoke(arg);
            }
            case 11: {
                e9e.f(function, "");
                return (zpi) function.invoke(arg);
            }
            case 12: {
                e9e.f(function, "");
                return (idq) function.invoke(arg);
            }
            case 13: {
                e9e.f(function, "");
                return (Boolean) function.invoke(arg);
            }
            case 14: {
                e9e.f(function, "");
                return (idq) function.invoke(arg);
            }
            case 15: {
                e9e.f(function, "");
                return (RemoteViews) function.invoke(arg);
            }
            case 16: {
                e9e.f(function, "");
                return (zpi) function.invoke(arg);
            }
            case 17: {
                e9e.f(function, "");
                return (vdj) function.invoke(arg);
            }
            case 18: {
                e9e.f(function, "");
                return (e0k) function.invoke(arg);
            }
            case 19: {
                e9e.f(function, "");
                return (vdj) function.invoke(arg);
            }
            case 20: {
                e9e.f(function, "");
                return (com.twitter.rooms.ui.audiospace.b.r) function.invoke(arg);
            }
            case 21: {
                f5o.b companion = f5o.Companion;
                e9e.f(function, "");
                return (idq) function.invoke(arg);
            }
            case 22: {
                e9e.f(function, "");
                return (com.twitter.rooms.ui.core.hostreconnect.b.c) function.invoke(arg);
            }
            case 23: {
                e9e.f(function, "");
                return (com.twitter.rooms.ui.core.replay.c.g) function.invoke(arg);
            }
            case 24: {
                d1f<Object>[] properties = SpacesTabViewModel.d3;
                e9e.f(function, "");
                return (idq) function.invoke(arg);
            }
            case 25: {
                e9e.f(function, "");
                return (com.twitter.rooms.ui.utils.host_kudos.c.b) function.invoke(arg);
            }
            case 26: {
                e9e.f(function, "");
                return (com.twitter.rooms.ui.utils.profile.b.v) function.invoke(arg);
            }
            case 27: {
                e9e.f(function, "");
                return (com.twitter.rooms.ui.utils.schedule.edit.b.l) function.invoke(arg);
            }
            case 28: {
                e9e.f(function, "");
                return (Boolean) function.invoke(arg);
            }
            default: {
                e9e.f(function, "");
                return (Integer) function.invoke(arg);
            }
        }
    }
}
