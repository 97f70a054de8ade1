package unnamed;

import com.twitter.util.user.UserIdentifier;

public final class ComposerViewModelProvider
        implements qag<DataSource<RangeInfo, Result8<ConstantFunction, EntityList>>> {

    /**
     * Both arguments pass straight to ParentTweetBindings, and the result goes through zss.d.
     */
    public static DataSource<RangeInfo, Result8<ConstantFunction, EntityList>> provideParentTweetDataSource(
            UserIdentifier userSession,
            RequestController<RangeInfo, ConstantFunction> dataSource
    ) {
        return zss.d(ParentTweetBindings.provideParentTweetDataSource(userSession, dataSource));
    }
}
