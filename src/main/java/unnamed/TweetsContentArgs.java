/*
 * Bundle-backed arguments for the tweets timeline: they reuse the TweetsAndRepliesArgs bundle
 * handling but report timeline type 28 and the name tweets.
 */
package unnamed;

import android.os.Bundle;

public class TweetsContentArgs extends TweetsAndRepliesArgs {

	protected TweetsContentArgs(Bundle bundle) {
		super(bundle);
	}

	public static TweetsContentArgs fromBundle2(Bundle bundle) {
		return new TweetsContentArgs(bundle);
	}

	@Override
	public int getTimelineType() {
		return 28;
	}

	@Override
	public String getTimelineName() {
		return "tweets";
	}

	/**
	 * Builder that wraps its bundle in a new TweetsContentArgs on each createInstance call.
	 */
	public static final class Builder extends BundleBackedArgs.Builder<TweetsContentArgs, TweetsContentArgs.Builder> {

		@Override
		public TweetsContentArgs createInstance() {
			TweetsContentArgs tweetsContentArgs;
			tweetsContentArgs = new TweetsContentArgs(bundle);
			return tweetsContentArgs;
		}

		public Builder(Bundle bundle) {
			super(bundle);
		}
	}

}
