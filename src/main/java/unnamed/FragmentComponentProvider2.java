package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentComponentProvider2 implements Provider3<ActivityFinishable>
{
    /**
     * Takes the Finishable from FinishableModule for this fragment and checks it with
     * ProviderUtils3.requireNonNull.
     */
    public static ActivityFinishable provideFragmentComponent(final Fragment fragment) {
        return ProviderUtils3.requireNonNull(FinishableModule.provideFinishable(fragment));
    }
}
