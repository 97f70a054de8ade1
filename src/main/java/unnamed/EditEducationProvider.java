/*
 * Supplies the ResultListener5 that EditEducationModule builds from the trusted friends edit
 * education view model, and Dagger's provides check rejects a null result.
 */
package unnamed;

import com.twitter.trustedfriends.feature.implementation.editeducation.TrustedFriendsEditEducationBottomSheetViewModel;
import dagger.internal.Preconditions;

public final class EditEducationProvider implements Provider3<ResultListener5> {
    public static ResultListener5 provideEditEducation(TrustedFriendsEditEducationBottomSheetViewModel model) {
        return Preconditions.checkNotNullFromProvides(EditEducationModule.provideResultListener(model));
    }
}
