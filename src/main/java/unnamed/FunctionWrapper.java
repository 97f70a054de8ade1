/*
 * Lets one class serve the many call sites that need a Function1 as a ValueFunction: apply calls
 * the stored function on its argument and casts the result according to the stored code. The code
 * is checked by apply, not by the constructor, so a mismatch between code and function shows up on
 * the first call, not when the wrapper is built.
 */
package unnamed;

import android.content.Intent;

import com.twitter.rooms.ui.core.schedule.multi.RoomMultiScheduledSpacesViewModel;

import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Function1 to ValueFunction. The type code chosen at construction only picks the
 * cast applied to the function's result. The argument is passed through unchanged.
 * ScheduleSpaceLambda, for example, uses type 21, so its function must return a String.
 */
public final class FunctionWrapper implements ValueFunction {

    /**
     * Selects the cast in apply. Codes 0 to 28 each have their own case, and every other value,
     * negative ones included, takes the default NoValue cast.
     */
    public final int type;
    /**
     * Not checked here; a null function is caught by the check at the start of each case when
     * apply runs.
     */
    public final Function1 function;

    public FunctionWrapper(int i, Function1 oneArgFunction) {
        this.type = i;
        this.function = oneArgFunction;
    }

    @Override // unnamed.ValueFunction
    public final Object apply(Object value) {
        Function1 oneArgFunction = this.function;
        switch (this.type) {
            // Code 0 casts to Object, so any result is returned as is.
            case 0:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (Object) ((Function1) oneArgFunction).invoke(value);
            case 1:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (ContentState.Update) ((Function1) oneArgFunction).invoke(value);
            case 2:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (ContentEvent.Loaded) ((Function1) oneArgFunction).invoke(value);
            case 3:
                // Codes 3 and 15 apply the same UserInfo cast.
                TabPagerController.Companion companion = TabPagerController.Companion;
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (UserInfo) ((Function1) oneArgFunction).invoke(value);
            case 4:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (com.twitter.business.linkconfiguration.LinkConfigurationEvent.Result) ((Function1) oneArgFunction).invoke(value);
            case 5:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (com.twitter.business.moduleconfiguration.businessinfo.BusinessInfoEvent.Result) ((Function1) oneArgFunction).invoke(value);
            case 6:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (CardState) ((Function1) oneArgFunction).invoke(value);
            // Codes 7 and 27 apply the same Boolean cast, so either one accepts the same
            // functions.
            case 7:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (Boolean) ((Function1) oneArgFunction).invoke(value);
            case 8:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (com.twitter.channels.details.ChannelDetailsEvent.Result) ((Function1) oneArgFunction).invoke(value);
            case 9:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (com.twitter.commerce.merchantconfiguration.MerchantConfigurationEvent.Result) ((Function1) oneArgFunction).invoke(value);
            case 10:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (ListState) ((Function1) oneArgFunction).invoke(value);
            case 11:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (com.twitter.features.nudges.base.NudgeEvent.Result) ((Function1) oneArgFunction).invoke(value);
            case 12:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (PageState) ((Function1) oneArgFunction).invoke(value);
            case 13:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (com.twitter.longform.threadreader.implementation.actions.ThreadReaderActionEvent.Result) ((Function1) oneArgFunction).invoke(value);
            case 14:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                // Code 14 requires the function to return an Android Intent or null.
                return (Intent) ((Function1) oneArgFunction).invoke(value);
            case 15:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (UserInfo) ((Function1) oneArgFunction).invoke(value);
            case 16:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (com.twitter.onboarding.ocf.actionlist.ActionListEvent.Result) ((Function1) oneArgFunction).invoke(value);
            case 17:
                DefaultSettings defaultSettings = DefaultsHolder.DEFAULT;
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (ProfileState) ((Function1) oneArgFunction).invoke(value);
            case 18:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (com.twitter.rooms.cards.view.clips.ClipsCardEvent.Result) ((Function1) oneArgFunction).invoke(value);
            case 19:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (RoomState) ((Function1) oneArgFunction).invoke(value);
            case 20:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (com.twitter.rooms.replay.ReplayEvent.Result) ((Function1) oneArgFunction).invoke(value);
            case 21:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (String) ((Function1) oneArgFunction).invoke(value);
            case 22:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (com.twitter.rooms.ui.audiospace.AudioSpaceEvent.Result) ((Function1) oneArgFunction).invoke(value);
            case 23:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (com.twitter.rooms.ui.core.schedule.details.ScheduleDetailsEvent.Result) ((Function1) oneArgFunction).invoke(value);
            case 24:
                RoomMultiScheduledSpacesViewModel.Companion viewModelCompanion = RoomMultiScheduledSpacesViewModel.Companion;
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (ScheduledSpacesResult) ((Function1) oneArgFunction).invoke(value);
            case 25:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (com.twitter.rooms.ui.utils.profile.RoomProfileEvent.Result) ((Function1) oneArgFunction).invoke(value);
            case 26:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (com.twitter.rooms.ui.utils.recording.edit_name.EditRecordingNameEvent.Result) ((Function1) oneArgFunction).invoke(value);
            case 27:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (Boolean) ((Function1) oneArgFunction).invoke(value);
            case 28:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                // A raw Set cast checks only that the result is a Set; its element types are not
                // checked here.
                return (Set) ((Function1) oneArgFunction).invoke(value);
            // Reached for any code above 28 or below 0; the result must be NoValue or null.
            default:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (NoValue) ((Function1) oneArgFunction).invoke(value);
        }
    }
}
