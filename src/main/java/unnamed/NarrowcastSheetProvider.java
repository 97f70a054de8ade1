/*
 * Builds the narrowcast sheet config from the args parser and fragment args through
 * NarrowcastSheetModule, rejecting a null result via checkNotNull.
 */
package unnamed;

import com.twitter.narrowcast.feature.api.NarrowcastBottomSheetFragmentArgs;
import dagger.internal.Preconditions;

public final class NarrowcastSheetProvider implements Provider3<NarrowcastSheetConfig> {

    public static NarrowcastSheetConfig provide(NarrowcastSheet.ArgsParser activityArgsParser, NarrowcastBottomSheetFragmentArgs args) {
        return Preconditions.checkNotNull(NarrowcastSheetModule.provideConfig(activityArgsParser, args));
    }

}
