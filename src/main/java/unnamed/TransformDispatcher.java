/*
 * Applies the wrapped Kotlin function to its argument and casts the result to the type picked by
 * kind. Kind 0 casts to SurveyContract.Result, 1 to MappedValue, 2 to MappedItem, 3 to
 * MappedResult, 4 to MappedState and 5 to MappedEvents.Change. Any other kind casts to String.
 */
package unnamed;

import com.twitter.rooms.ui.utils.survey.SurveyContract;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TransformDispatcher implements ywb {
    public final int kind;
    public final Function1 function;

    public TransformDispatcher(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {
        // Each cast checks the result at runtime, so a result of the wrong type for the kind
        // throws ClassCastException; a null result passes the cast.
        switch (kind) {
            case 0:
                // function is null-checked on every call rather than in the constructor, so a null
                // function fails only when apply runs.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SurveyContract.Result)function.invoke(p0);
            case 1:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (MappedValue)function.invoke(p0);
            case 2:
                ItemCompanionHost.Companion companion = ItemCompanionHost.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (MappedItem)function.invoke(p0);
            case 3:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (MappedResult)function.invoke(p0);
            case 4:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (MappedState)function.invoke(p0);
            case 5:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (MappedEvents.Change)function.invoke(p0);
        }
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (String)function.invoke(p0);
    }
}
