/*
 * Exposes a static factory that hands its ten dependencies unchanged to
 * ViewBinderModule.provideViewBinder and returns the resulting view binder.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ComponentFactory8 implements Provider3<ViewBinder7<?, ?>> {
  public static ViewBinder7<?, ?> proxyProvideGallerySwipeDownViewBinder(
      BinderContext binderContext,
      BinderScope binderScope,
      EventStream<ViewEvent> events,
      ValueTransformer firstTransformer,
      ValueTransformer secondTransformer,
      Mapping<Long, Boolean> mapping,
      BinderConfig config,
      ContentPresenter.Builder presenterBuilder,
      ItemRepository<?> repository,
      ContentLoader.Options loaderOptions) {
    // Dagger's Preconditions.checkNotNull turns a null binder into a NullPointerException here
    // instead of letting it reach callers.
    return Preconditions.checkNotNull(ViewBinderModule.provideViewBinder(binderContext, binderScope, events,
        firstTransformer, secondTransformer, mapping, config, presenterBuilder, repository, loaderOptions));
  }
}
