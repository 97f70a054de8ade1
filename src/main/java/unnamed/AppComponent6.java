/*
 * Dependency graph built from one Android Context: the nested builder takes the context,
 * initialize then creates every provider in dependency order, and a() and b() hand out the store
 * and the runtime from those providers. The executor, registry, store and runtime providers are
 * wrapped by mhe.b, while the others are used as created. The store provider feeds most of the
 * later providers, so dispatch, upload, init and the runtime all draw on it, often through several
 * parameters at once.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import javax.inject.Provider;

final class AppComponent6 extends d840 {
  private Provider<Context> contextProvider;
  private Provider contextFactoryProvider;
  private Provider registryProvider;
  private Provider schemaProvider;
  private Provider<String> packageNameProvider;
  private Provider<b4y> storeProvider;
  private Provider<Executor> executorProvider;
  private Provider<wby> configProvider;
  private Provider<p390> viewClickCallbackProvider;
  private Provider<atd> dispatchProvider;
  private Provider<yw60> uploadProvider;
  private Provider<q290> initProvider;
  private Provider<c840> runtimeProvider;

  private AppComponent6(Context context) {

    initialize(context);
  }

  public static d840.a builder() {
    return new ComponentBuilder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Context context) {
    this.executorProvider = mhe.b(nwf.a());
    this.contextProvider = wck.a(context);
    this.contextFactoryProvider = sx7.a(contextProvider, zd20.a(), ae20.a());
    this.registryProvider = mhe.b(wdo.a(contextProvider, (sx7) contextFactoryProvider));
    this.schemaProvider = cdy.a(contextProvider, zsf.a(), btf.a());
    this.packageNameProvider = atf.a(contextProvider);
    this.storeProvider = mhe.b(c4y.a(zd20.a(), ae20.a(), ctf.a(), schemaProvider, packageNameProvider));
    this.configProvider = ncy.b(zd20.a());
    this.viewClickCallbackProvider = pcy.a(contextProvider, (Provider) storeProvider, (ncy) configProvider, ae20.a());
    // The same store provider fills two separate parameters here, as it does several times for
    // upload and init below.
    this.dispatchProvider = btd.a(executorProvider, registryProvider, (pcy) viewClickCallbackProvider, (Provider) storeProvider, (Provider) storeProvider);
    this.uploadProvider = ax60.a(contextProvider, registryProvider, (Provider) storeProvider, viewClickCallbackProvider, executorProvider, (Provider) storeProvider, zd20.a(), ae20.a(), (Provider) storeProvider);
    this.initProvider = r290.a(executorProvider, (Provider) storeProvider, viewClickCallbackProvider, (Provider) storeProvider);
    this.runtimeProvider = mhe.b(e840.a(zd20.a(), ae20.a(), (Provider) dispatchProvider, uploadProvider, initProvider));
  }

  @Override
  wsf a() {
    return storeProvider.get();
  }

  @Override
  c840 b() {
    return runtimeProvider.get();
  }

  private static final class ComponentBuilder implements d840.a {

    private Context context;

    @Override
    public d840 a() {
      // Checks the context stored by b(Context) before building, so b is meant to be called before
      // a.
      uss.a(context, Context.class);
      return new AppComponent6(context);
    }

    @Override
    public ComponentBuilder b(Context context) {
      this.context = uss.b(context);
      return this;
    }
  }
}
