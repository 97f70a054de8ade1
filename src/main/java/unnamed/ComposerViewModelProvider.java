/*
 * Exposes the parent tweet data source as a Dagger Factory binding through one static method. The
 * source maps a RangeInfo request to a Result8 of ConstantFunction and EntityList, and the class
 * declares no fields and keeps no state.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ComposerViewModelProvider
        implements Factory<DataSource<RangeInfo, Result8<ConstantFunction, EntityList>>> {

    /**
     * Both arguments pass straight to ParentTweetBindings, and the result goes through Preconditions.checkNotNullFromProvides.
     */
    public static DataSource<RangeInfo, Result8<ConstantFunction, EntityList>> provideParentTweetDataSource(
            UserIdentifier userSession,
            RequestController<RangeInfo, ConstantFunction> dataSource
    ) {
        return Preconditions.checkNotNullFromProvides(ParentTweetBindings.provideParentTweetDataSource(userSession, dataSource));
    }
}
