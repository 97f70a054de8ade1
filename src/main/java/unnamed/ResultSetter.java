/*
 * One-argument Kotlin lambda that stores the Profile it is called with into a shared ValueRef,
 * overwriting any earlier value, and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultSetter extends Lambda implements Function1<Profile, Unit> {
    public final ValueRef<Profile> result;

    public ResultSetter(final ValueRef<Profile> result) {
        super(1);
        this.result = result;
    }

    @Override
    public final Unit invoke(final Profile previousProfile) {
        this.result.value = previousProfile;
        return Unit.a;
    }
}
