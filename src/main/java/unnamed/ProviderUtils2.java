package unnamed;

import android.app.Activity;
import javax.inject.Provider;

public final class ProviderUtils2 {

  /**
   * Returns the given activity if it is not null, otherwise {@code provider.get()}.
   */
  public static NavMenuCallbacks getOrProvideJop(
      Provider<AbstractAccountFragmentActivity> provider,
      BaseFragmentActivity baseFragmentActivity) {
    return baseFragmentActivity == null ? provider.get() : baseFragmentActivity;
  }

  /**
   * Returns the given activity if it is not null, otherwise {@code provider.get()}.
   */
  public static ActivityMenuCallbacks getOrProvideJpp(
      Provider<AbstractAccountFragmentActivity> provider,
      BaseFragmentActivity baseFragmentActivity) {
    return baseFragmentActivity == null ? provider.get() : baseFragmentActivity;
  }

  public static AbstractAccountFragmentActivity asHost(Activity activity) {
    return (AbstractAccountFragmentActivity) activity;
  }

  public static int getIntValue(IntValueHolder holder) {
    return holder.value;
  }
}
