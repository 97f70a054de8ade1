/*
 * Adapts a Kotlin Function1 to the ywb interface. apply invokes the wrapped function on its
 * argument and casts the result to a type chosen by index. Index and function are fixed at
 * construction, so one instance always applies the same cast. In every branch the only step
 * besides the null check and the call is the cast, so a result of the wrong type fails with
 * ClassCastException inside apply, not later downstream.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class MappingFunction implements ywb {
    /**
     * Selects the type the mapped value is cast to.
     */
    public final int index;
    /**
     * Target data mapping function.
     */
    public final Function1 function;

    /**
     * No validation is done here: any int is accepted, and values outside 0 to 28 select the
     * String cast in the default branch.
     */
    public MappingFunction(int indexMethod, Function1 nextFunction) {
        index = indexMethod;
        function = nextFunction;
    }

    @Override
    public final Object apply(Object object) {
        switch (index) {
            case 0:
                // If function is null, the check throws at once and names it $tmp0; every branch
                // repeats this check before invoking.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // A null result passes any cast, so null can reach the caller from every branch.
                return (ContentUpdate) function.invoke(object);
            case 1:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (com.twitter.app.dm.search.page.SearchPageResult) function.invoke(object);
            case 2:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (com.twitter.business.linkconfiguration.LinkConfigurationEvent.Update) function.invoke(object);
            case 3:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (com.twitter.business.moduleconfiguration.businessinfo.address.AddressEvent.Update) function.invoke(object);
            case 4:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (com.twitter.business.moduleconfiguration.mobileappmodule.url.AppUrlEvent.Update) function.invoke(object);
            case 5:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ViewUpdate) function.invoke(object);
            case 6:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (com.twitter.channels.management.manage.ManageListsResult) function.invoke(object);
            case 7:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (LoadResult) function.invoke(object);
            case 8:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (PageResult) function.invoke(object);
            case 9:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (RequestOutcome) function.invoke(object);
            case 10:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (NoValue) function.invoke(object);
            case 11:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ModelChange) function.invoke(object);
            case 12:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Only the raw List type is checked; element types are not verified here because
                // of generic erasure.
                return (List) function.invoke(object);
            case 13:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (com.twitter.explore.immersive.ui.bottomsheet.BottomSheetEvent.Shown) function.invoke(object);
            case 14:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (com.twitter.features.nudges.privatetweetbanner.BannerEvent.Dismissed) function.invoke(object);
            case 15: {
                // This is the same ViewUpdate cast as case 5, preceded by a read of
                // ActionResults.Companion.
                ActionResults.Factory companion = ActionResults.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ViewUpdate) function.invoke(object);
            }
            case 16:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Case 16 returns the result with no cast, so any type passes through.
                return function.invoke(object);
            case 17:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Case 17 expects the function to return Unit.
                return (Unit) function.invoke(object);
            case 18:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Case 18 casts to Optional2, the same wrapper the tweet repository emits.
                return (Optional2) function.invoke(object);
            case 19:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ItemHolder) function.invoke(object);
            // Cases 20 to 28 cast to event and result types from various feature packages, with
            // the same invoke-then-cast steps.
            case 20:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (com.twitter.revenue.playable.weavercomponents.PlayableEvent.Clicked) function.invoke(object);
            case 21:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (com.twitter.rooms.audiospace.setting.SettingEvent.Changed) function.invoke(object);
            case 22:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SpaceEvents.Action.Update) function.invoke(object);
            case 23:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SpaceResult) function.invoke(object);
            case 24:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (com.twitter.rooms.ui.audiospace.AudioSpaceEvent.Refresh) function.invoke(object);
            case 25:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (com.twitter.rooms.ui.core.consumptionpreview.PreviewEvent.Close) function.invoke(object);
            case 26:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (com.twitter.rooms.ui.core.creation.CreationEvent.Start) function.invoke(object);
            case 27:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (com.twitter.rooms.ui.core.invite.InviteEvent.Send) function.invoke(object);
            case 28:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (com.twitter.rooms.ui.core.schedule.main.ScheduleEvent.Save) function.invoke(object);
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Reached for index 29 and above and for any negative index; the result must be a
                // String or null.
                return (String) function.invoke(object);
        }
    }
}
