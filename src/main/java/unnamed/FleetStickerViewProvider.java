/*
 * Static entry points that expose the default methods of
 * FleetStickerActivityViewObjectGraph.Bindings. Most methods create a proxy of that interface
 * through ProxyFactory.createProxy and pass it, with their own arguments, to the matching
 * DefaultImpls function. The binder factories carry qualifier annotations whose clazz and named
 * values identify them, and the three map methods turn maps keyed by those annotations into maps
 * keyed by a ViewBinderKey built from the same two values. createStickerController also passes its
 * controller through the given ControllerWrapper.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.app.fleets.stickers.di.view.FleetStickerActivityViewObjectGraph;

import java.util.HashMap;
import java.util.Map;

public final class FleetStickerViewProvider {
  /**
   * A fresh proxy is requested on each call rather than held in a field; it is passed as the
   * receiver argument that DefaultImpls expects.
   */
  public static View inflate(LayoutInflater layoutInflater) {
    return FleetStickerActivityViewObjectGraph.Bindings.DefaultImpls.inflate(ProxyFactory.createProxy(FleetStickerActivityViewObjectGraph.Bindings.class), layoutInflater);
  }

  public static ViewGroup getContainer(View view) {
    return FleetStickerActivityViewObjectGraph.Bindings.DefaultImpls.getContainer(ProxyFactory.createProxy(FleetStickerActivityViewObjectGraph.Bindings.class), view);
  }

  public static ViewGroup getContentContainer(View view) {
    return FleetStickerActivityViewObjectGraph.Bindings.DefaultImpls.getContentContainer(ProxyFactory.createProxy(FleetStickerActivityViewObjectGraph.Bindings.class), view);
  }

  public static Button getActionButton(View view) {
    return FleetStickerActivityViewObjectGraph.Bindings.DefaultImpls.getActionButton(ProxyFactory.createProxy(FleetStickerActivityViewObjectGraph.Bindings.class), view);
  }

  public static ProgressBar getProgressBar(View view) {
    return FleetStickerActivityViewObjectGraph.Bindings.DefaultImpls.getProgressBar(ProxyFactory.createProxy(FleetStickerActivityViewObjectGraph.Bindings.class), view);
  }

  public static TextView getTitleView(View view) {
    return FleetStickerActivityViewObjectGraph.Bindings.DefaultImpls.getTitleView(ProxyFactory.createProxy(FleetStickerActivityViewObjectGraph.Bindings.class), view);
  }

  /**
   * The scheduler and completable action are forwarded unchanged to the default
   * getStickerRecyclerView.
   */
  public static RecyclerView getStickerRecyclerView(View view, Scheduler scheduler, CompletableAction completableAction) {
    return FleetStickerActivityViewObjectGraph.Bindings.DefaultImpls.getStickerRecyclerView(ProxyFactory.createProxy(FleetStickerActivityViewObjectGraph.Bindings.class), view, scheduler, completableAction);
  }

  /**
   * The clazz and named values here are what a binder map later copies into a ViewBinderKey; this
   * binder is the only one of the four with its own named value.
   */
  @SearchBinderAnnotation(
      clazz = WeaverViewDelegateBinder.class,
      named = "FleetStickerSearchViewBinder"
  )
  public static ViewBinder7<?, ?> createSearchViewBinder(SearchBarView.Factory factory) {
    return FleetStickerActivityViewObjectGraph.Bindings.DefaultImpls.createSearchViewBinder(ProxyFactory.createProxy(FleetStickerActivityViewObjectGraph.Bindings.class), factory);
  }

  /**
   * This and the next two binders share the same clazz and named values, so they are kept apart by
   * their annotation type and the separate map each one feeds.
   */
  @PickerBinderAnnotation(
      clazz = WeaverViewDelegateBinder.class,
      named = ""
  )
  public static ViewBinder7<?, ?> createPickerBinder(StickerViewDelegate.Factory factory) {
    return FleetStickerActivityViewObjectGraph.Bindings.DefaultImpls.createPickerBinder(ProxyFactory.createProxy(FleetStickerActivityViewObjectGraph.Bindings.class), factory);
  }

  @DelegateBinderAnnotation(
      clazz = WeaverViewDelegateBinder.class,
      named = ""
  )
  public static ViewBinder7<?, ?> createDelegateBinder(FleetStickerViewHolder.Factory factory) {
    return FleetStickerActivityViewObjectGraph.Bindings.DefaultImpls.createDelegateBinder(ProxyFactory.createProxy(FleetStickerActivityViewObjectGraph.Bindings.class), factory);
  }

  @StickerBinderAnnotation(
      clazz = WeaverViewDelegateBinder.class,
      named = ""
  )
  public static ViewBinder7<?, ?> createStickerBinder(
      FleetStickerTraySectionViewDelegate.Factory factory) {
    return FleetStickerActivityViewObjectGraph.Bindings.DefaultImpls.createStickerBinder(ProxyFactory.createProxy(FleetStickerActivityViewObjectGraph.Bindings.class), factory);
  }

  /**
   * Both adapters and the callbacks are forwarded unchanged to the default createStickerList.
   */
  public static DmSearchAdapterSpec<FleetSticker> createStickerList(StickerTraySectionAdapter stickerTraySectionAdapter,
      FleetAnimatedStickerAdapter fleetAnimatedStickerAdapter, StickerCallbacks stickerCallbacks) {
    return FleetStickerActivityViewObjectGraph.Bindings.DefaultImpls.createStickerList(ProxyFactory.createProxy(FleetStickerActivityViewObjectGraph.Bindings.class), stickerTraySectionAdapter, fleetAnimatedStickerAdapter, stickerCallbacks);
  }

  public static ComposeResult createStickerController(ItemHost itemHost,
      ControllerWrapper controllerWrapper) {
    // The controller built by DefaultImpls is passed through controllerWrapper.wrap, and that
    // wrapped result is what is returned.
    return controllerWrapper.wrap(FleetStickerActivityViewObjectGraph.Bindings.DefaultImpls.createStickerController(ProxyFactory.createProxy(FleetStickerActivityViewObjectGraph.Bindings.class), itemHost));
  }

  /**
   * Copies each entry into a new HashMap keyed by a ViewBinderKey made from its annotation's clazz
   * and named values; an empty input gives an empty map, and the raw Map types make the puts
   * unchecked.
   */
  public static Map<ViewBinderKey, ViewBinder7<?, ?>> toPickerBinderMap(
      Map<PickerBinderAnnotation, ViewBinder7<?, ?>> map) {
    Map hashMap = new HashMap();
    for (Map.Entry entry : map.entrySet()) {
      hashMap.put(new ViewBinderKey(((PickerBinderAnnotation) entry.getKey()).clazz(), ((PickerBinderAnnotation) entry.getKey()).named()), (ViewBinder7) entry.getValue());
    }
    return hashMap;
  }

  /**
   * Same conversion as toPickerBinderMap, for DelegateBinderAnnotation keys.
   */
  public static Map<ViewBinderKey, ViewBinder7<?, ?>> toDelegateBinderMap(
      Map<DelegateBinderAnnotation, ViewBinder7<?, ?>> map) {
    Map hashMap = new HashMap();
    for (Map.Entry entry : map.entrySet()) {
      hashMap.put(new ViewBinderKey(((DelegateBinderAnnotation) entry.getKey()).clazz(), ((DelegateBinderAnnotation) entry.getKey()).named()), (ViewBinder7) entry.getValue());
    }
    return hashMap;
  }

  /**
   * Same conversion as toPickerBinderMap, for StickerBinderAnnotation keys.
   */
  public static Map<ViewBinderKey, ViewBinder7<?, ?>> toStickerBinderMap(
      Map<StickerBinderAnnotation, ViewBinder7<?, ?>> map) {
    Map hashMap = new HashMap();
    for (Map.Entry entry : map.entrySet()) {
      hashMap.put(new ViewBinderKey(((StickerBinderAnnotation) entry.getKey()).clazz(), ((StickerBinderAnnotation) entry.getKey()).named()), (ViewBinder7) entry.getValue());
    }
    return hashMap;
  }
}
