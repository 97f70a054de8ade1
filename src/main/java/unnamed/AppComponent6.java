package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

final class AppComponent6 extends d840 {
  private zqt<Context> contextProvider;
  private zqt contextFactoryProvider;
  private zqt registryProvider;
  private zqt schemaProvider;
  private zqt<String> packageNameProvider;
  private zqt<b4y> storeProvider;
  private zqt<Executor> executorProvider;
  private zqt<wby> configProvider;
  private zqt<p390> viewClickCallbackProvider;
  private zqt<atd> dispatchProvider;
  private zqt<yw60> uploadProvider;
  private zqt<q290> initProvider;
  private zqt<c840> runtimeProvider;

  /**
   * All providers are built once here, so every call to a() and b() goes through the same provider
   * graph.
   */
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
    this.viewClickCallbackProvider = pcy.a(contextProvider, (zqt) storeProvider, (ncy) configProvider, ae20.a());
    this.dispatchProvider = btd.a(executorProvider, registryProvider, (pcy) viewClickCallbackProvider, (zqt) storeProvider, (zqt) storeProvider);
    this.uploadProvider = ax60.a(contextProvider, registryProvider, (zqt) storeProvider, viewClickCallbackProvider, executorProvider, (zqt) storeProvider, zd20.a(), ae20.a(), (zqt) storeProvider);
    this.initProvider = r290.a(executorProvider, (zqt) storeProvider, viewClickCallbackProvider, (zqt) storeProvider);
    this.runtimeProvider = mhe.b(e840.a(zd20.a(), ae20.a(), (zqt) dispatchProvider, uploadProvider, initProvider));
  }

  @Override
  wsf a() {
    // Returns the store from storeProvider as the wsf binding.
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
      // uss.a checks that a Context was set before the component is built.
      uss.a(context, Context.class);
      return new AppComponent6(context);
    }

    @Override
    public ComponentBuilder b(Context context) {
      // The stored context is the value uss.b returns, not necessarily the argument itself.
      this.context = uss.b(context);
      return this;
    }
  }
}
