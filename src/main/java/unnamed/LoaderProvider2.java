/*
 * Two static entry points, each of which creates a fresh FragmentLoaderOwner proxy and hands it to
 * a LoaderDefaults helper. One returns the fragment's LoaderManager. The other binds a lazily
 * supplied cursor loader and a completion action to a given LoaderManager, returning the resulting
 * DataSource3.
 */
package unnamed;

import android.database.Cursor;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;

public final class LoaderProvider2 {
  public static LoaderManager getLoaderManager(Fragment fragment) {
    FragmentLoaderOwner fragmentLoaderOwner = ProxyFactory.createProxy(FragmentLoaderOwner.class);
    return FragmentLoaderOwner.LoaderDefaults.getLoaderManager(fragmentLoaderOwner, fragment);
  }

  public static DataSource3<ConstantFunction, CursorResult<Cursor>> createLoader(
    LoaderManager loaderManager,
    LazyValue<CursorValue<Cursor>> cursorLoader,
    CompletableAction completableAction) {
    // A new proxy is made on every call; no proxy is kept between the two methods.
    FragmentLoaderOwner fragmentLoaderOwner = ProxyFactory.createProxy(FragmentLoaderOwner.class);
    return FragmentLoaderOwner.LoaderDefaults.createLoaderBinding(
      fragmentLoaderOwner,
      loaderManager,
      cursorLoader,
      completableAction);
  }
}
