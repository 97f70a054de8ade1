/*
 * Static pass-through that hands out the autoplay config factory and presenter factory by
 * delegating each call to AutoplayModule.
 */
package unnamed;

import com.twitter.media.av.autoplay.ui.AutoplayViewPresenter;

public final class AutoplayProvider {
   public static AutoplayConfig.Factory provideAutoplayConfig() {
      return AutoplayModule.provideAutoplayConfig();
   }

   public static AutoplayViewPresenter.AutoplayPresenterFactory provideAutoplayPresenter() {
      return AutoplayModule.provideAutoplayPresenter();
   }
}
