package unnamed

import android.database.Cursor
import androidx.fragment.app.Fragment
import androidx.loader.app.LoaderManager

interface FragmentLoaderOwner {
  /**
   * @return default LoaderManager to use for the fragment.
   */
  fun getLoaderManager(fragment: Fragment?): LoaderManager {
    // The fragment must be non-null, because a null argument throws NullPointerException before
    // any LoaderManager lookup.
    return LoaderManager.getInstance(fragment!!)
  }

  /**
   * @param loaderManager Loader manager to associate the loader with.
   * @param loaderSupplier LoaderSource to use with the manager.
   * @param releaseCompletable Completable to use to release the loader.
   */
  fun createLoaderBinding(
    loaderManager: LoaderManager,
    loaderSupplier: LazyValue<LoaderSource<Cursor>>,
    releaseCompletable: CompletableAction
  ): DataSource3<ConstantFunction, LoaderResult<Cursor>> {
    // The default binding passes all three arguments through unchanged.
    return LoaderBinding(
      loaderManager,
      loaderSupplier,
      releaseCompletable
    )
  }
}
