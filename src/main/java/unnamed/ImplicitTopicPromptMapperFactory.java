/*
 * Builds the mapper from ClientEventLog to ImplicitTopicPromptData by calling
 * ImplicitTopicPromptModule directly, with no instance state.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Static provider. Forwards all five dependencies unchanged to the module, then passes the mapper
 * through Preconditions.checkNotNullFromProvides.
 */
public final class ImplicitTopicPromptMapperFactory implements Factory<Mapper<ClientEventLog, ImplicitTopicPromptData>> {
	public static Mapper<ClientEventLog, ImplicitTopicPromptData> provide(Activity rootActivity, TweetDetailSource tweetDetailPromptContextProvider, ResultListener ioOnlyDispatcher, PipelineSpaceProvider tweetDetailTiPipelineSpaceProvider, LongValueListener dateProvider) {
		// checkNotNullFromProvides makes a null mapper from the module fail here instead of being
		// injected. A non-null mapper is returned as it is.
		return Preconditions.<Mapper<ClientEventLog, ImplicitTopicPromptData>>checkNotNullFromProvides(ImplicitTopicPromptModule.implicitTopicPromptMapper(rootActivity, tweetDetailPromptContextProvider, ioOnlyDispatcher, tweetDetailTiPipelineSpaceProvider, dateProvider));
	}

}
