/*
 * Provides the reported-tweets content view arguments built from intent arguments; checkNotNull
 * throws if the factory returns null.
 */
package unnamed;

import com.twitter.communities.subsystem.api.args.ReportedTweetsContentViewArgs;
import dagger.internal.Preconditions;

// 报告推文参数
public final class ReportedTweetsArgsProvider implements ProviderFactory<ReportedTweetsContentViewArgs> {

  public static ReportedTweetsContentViewArgs provideReportedTweetsArgs(IntentArgs2 args) {
    return Preconditions.checkNotNull(ReportedTweetsArgsFactory.create(args));
  }
}
