package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentComponentProvider2 implements Provider3<ActivityFinishable>
{
    /**
     * Takes the Finishable from FinishableModule for this fragment and checks it with
     * Preconditions.checkNotNull.
     */
    public static ActivityFinishable provideFragmentComponent(final Fragment fragment) {
        return Preconditions.checkNotNull(FinishableModule.provideFinishable(fragment));
    }
}
