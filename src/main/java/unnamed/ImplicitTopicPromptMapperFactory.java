package unnamed;

import android.app.Activity;

/**
 * Static provider. Forwards all five dependencies unchanged to the module, then passes the mapper
 * through zss.d.
 */
public final class ImplicitTopicPromptMapperFactory implements qag<Mapper<ClientEventLog, ImplicitTopicPromptData>> {
	public static Mapper<ClientEventLog, ImplicitTopicPromptData> provide(Activity rootActivity, TweetDetailSource tweetDetailPromptContextProvider, ResultListener ioOnlyDispatcher, PipelineSpaceProvider tweetDetailTiPipelineSpaceProvider, LongValueListener dateProvider) {
		return zss.<Mapper<ClientEventLog, ImplicitTopicPromptData>>d(ImplicitTopicPromptModule.implicitTopicPromptMapper(rootActivity, tweetDetailPromptContextProvider, ioOnlyDispatcher, tweetDetailTiPipelineSpaceProvider, dateProvider));
	}

}
