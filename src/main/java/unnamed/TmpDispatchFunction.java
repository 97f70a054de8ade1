/*
 * Adapts one Kotlin Function1 to three callback interfaces: MapFunction, FilterPredicate and
 * SuccessObserver. apply returns the function's result cast to a per-case type, test unboxes the
 * result as a Boolean, and onSuccess calls the function and drops its result. Each method checks
 * that the function is non-null, under the label "$tmp0", right before invoking it. A null
 * function therefore fails on first use rather than at construction.
 */
package unnamed;

import android.widget.RemoteViews;

import com.twitter.app.dm.search.page.DMSearchPageViewModel;
import com.twitter.app.sensitivemedia.SensitiveMediaEvent;
import com.twitter.business.linkconfiguration.LinkConfigurationEvent;
import com.twitter.business.moduleconfiguration.businessinfo.address.BusinessAddressEvent;
import com.twitter.business.settings.overview.SettingsOverviewEvent;
import com.twitter.explore.immersive.ui.bottomsheet.ImmersiveBottomSheetEvent;
import com.twitter.revenue.playable.weavercomponents.WeaverComponentEvent;
import com.twitter.rooms.audiospace.setting.AudioSpaceSettingEvent;
import com.twitter.rooms.manager.RoomStateManager;
import com.twitter.rooms.ui.audiospace.AudioSpaceEvent;
import com.twitter.rooms.ui.core.creation.RoomCreationEvent;
import com.twitter.rooms.ui.core.replay.RoomReplayEvent;
import com.twitter.rooms.ui.core.schedule.main.RoomScheduleEvent;
import com.twitter.rooms.ui.core.speakers.RoomSpeakersEvent;
import com.twitter.rooms.ui.tab.tabItem.card.RoomCardEvent;
import com.twitter.rooms.ui.utils.dm_invites.DmInvitesEvent;
import kotlin.jvm.functions.Function1;

/**
 * Lets one Function1 act as a filter predicate, a success observer or a mapper. caseIndex
 * only picks the cast applied to the result, and every branch invokes the same function with the
 * same argument.
 */
public final class TmpDispatchFunction implements FilterPredicate, SuccessObserver, MapFunction {
    /**
     * Values 0 to 28 select a cast in apply, and any other value, negative ones included, takes
     * the default DmInvitesEvent.Update cast. test and onSuccess give the same outcome for every
     * value.
     */
    public final int caseIndex;
    public final Function1 function;

    public TmpDispatchFunction(int i, Function1 oneArgFunction) {
        this.caseIndex = i;
        this.function = oneArgFunction;
    }

    @Override
    public Object apply(Object obj) {
        int i = this.caseIndex;
        Function1 oneArgFunction = this.function;
        // A result of the wrong type throws ClassCastException here, inside apply, rather than
        // further downstream. For example, caseIndex 9 with a function that returns a String fails
        // at the ItemPage cast. A null result passes every cast and comes back as null.
        switch (i) {
            case 0:
                // The check runs on every call, not once when the object is built.
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (StateSnapshot) oneArgFunction.invoke(obj);
            case 1:
                {
                    PropertyRef<Object>[] properties = DMSearchPageViewModel.delegatedProperties;
                    RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                    return (StateSnapshot) oneArgFunction.invoke(obj);
                }
            case 2:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (SensitiveMediaEvent.Update) oneArgFunction.invoke(obj);
            case 3:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (LinkConfigurationEvent.Update) oneArgFunction.invoke(obj);
            case 4:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (BusinessAddressEvent.Update) oneArgFunction.invoke(obj);
            case 5:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (SettingsOverviewEvent.Update) oneArgFunction.invoke(obj);
            case 6:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (ListResult) oneArgFunction.invoke(obj);
            case 7:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                // A cast to a generic type such as Optional2 checks only the outer class, not what
                // it holds.
                return (Optional2) oneArgFunction.invoke(obj);
            case 8:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (PageResult) oneArgFunction.invoke(obj);
            case 9:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (ItemPage) oneArgFunction.invoke(obj);
            case 10:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (ImmersiveBottomSheetEvent.Update) oneArgFunction.invoke(obj);
            case 11:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (ContentResult) oneArgFunction.invoke(obj);
            case 12:
                {
                    GroupSource.Companion companion = GroupSource.Companion;
                    RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                    // Same for Iterable: the element type is not checked.
                    return (Iterable) oneArgFunction.invoke(obj);
                }
            case 13:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (CardResult) oneArgFunction.invoke(obj);
            case 14:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (RemoteViews) oneArgFunction.invoke(obj);
            case 15:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                // Cases 15 and 16 apply the same UnitResult cast. Likewise 7 and 18 both cast to
                // Optional2, and 0, 1 and 21 all cast to StateSnapshot, so these indices behave
                // alike in apply.
                return (UnitResult) oneArgFunction.invoke(obj);
            case 16:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (UnitResult) oneArgFunction.invoke(obj);
            case 17:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (UserResult) oneArgFunction.invoke(obj);
            case 18:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (Optional2) oneArgFunction.invoke(obj);
            case 19:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (WeaverComponentEvent.Update) oneArgFunction.invoke(obj);
            case 20:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (AudioSpaceSettingEvent.Update) oneArgFunction.invoke(obj);
            case 21:
                {
                    RoomStateManager.Companion companion = RoomStateManager.Companion;
                    RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                    return (StateSnapshot) oneArgFunction.invoke(obj);
                }
            case 22:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                // Returns the result still boxed; a null result comes back as null rather than
                // failing.
                return (Boolean) oneArgFunction.invoke(obj);
            case 23:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (AudioSpaceEvent.Update) oneArgFunction.invoke(obj);
            case 24:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (RoomCreationEvent.Update) oneArgFunction.invoke(obj);
            case 25:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (RoomReplayEvent.Update) oneArgFunction.invoke(obj);
            case 26:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (RoomScheduleEvent.Update) oneArgFunction.invoke(obj);
            case 27:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (RoomSpeakersEvent.Update) oneArgFunction.invoke(obj);
            case 28:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (RoomCardEvent.Update) oneArgFunction.invoke(obj);
            default:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                // Reached by every caseIndex above 28 or below 0.
                return (DmInvitesEvent.Update) oneArgFunction.invoke(obj);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        Function1 oneArgFunction = this.function;
        RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
        // Ignores caseIndex, and the function's return value is discarded.
        oneArgFunction.invoke(obj);
    }

    @Override
    public boolean test(Object obj) {
        int i = this.caseIndex;
        Function1 oneArgFunction = this.function;
        // Index 5 has no case of its own and lands in default, where it gets the same unboxing as
        // the listed indices.
        switch (i) {
            case 0:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                // A null result fails with NullPointerException on booleanValue, and a non-Boolean
                // result fails with ClassCastException; no fallback answer exists.
                return ((Boolean) oneArgFunction.invoke(obj)).booleanValue();
            case 1:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                return ((Boolean) oneArgFunction.invoke(obj)).booleanValue();
            case 2:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                return ((Boolean) oneArgFunction.invoke(obj)).booleanValue();
            case 3:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                return ((Boolean) oneArgFunction.invoke(obj)).booleanValue();
            case 4:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                return ((Boolean) oneArgFunction.invoke(obj)).booleanValue();
            case 6:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                return ((Boolean) oneArgFunction.invoke(obj)).booleanValue();
            // Covers index 5 and every index above 6 or below 0.
            default:
                RuntimeChecks.checkNotNullParameter(oneArgFunction, "$tmp0");
                return ((Boolean) oneArgFunction.invoke(obj)).booleanValue();
        }
    }
}
