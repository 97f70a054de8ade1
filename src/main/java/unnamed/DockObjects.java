/*
 * Static accessors for dock objects: each one calls ProxyFactory.createProxy for DockModule on
 * every call and passes that proxy, with its own arguments unchanged, to the matching
 * DockProviders method, returning the result. Nothing is cached here, so any sharing between calls
 * depends on the providers.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.WindowManager;

import com.twitter.ui.dock.di.dock.DockObjectGraph;

public final class DockObjects {
  public static DragTouchListener touchTracker(Context context) {
    return DockObjectGraph.DockModule.DockProviders.provideTouchSlopTracker(ProxyFactory.createProxy(DockObjectGraph.DockModule.class), context);
  }

  /**
   * Forwards the window manager, display bounds and hit-slop dimension in the order received.
   */
  public static SafeAreaCalculator dockLayout(Context context,
      WindowManager windowManager, Rect displayBounds,
      int hitSlopDimen) {
    return DockObjectGraph.DockModule.DockProviders.provideDockLayout(ProxyFactory.createProxy(DockObjectGraph.DockModule.class), context, windowManager, displayBounds, hitSlopDimen);
  }

  public static DockStateHolder dockStateHolder() {
    return DockObjectGraph.DockModule.DockProviders.provideDockStateHolder(ProxyFactory.createProxy(DockObjectGraph.DockModule.class));
  }

  /**
   * This and minimumFlingVelocity both derive a PointF from the context through separate provider
   * methods.
   */
  public static PointF dismissFlingVelocity(Context context) {
    return DockObjectGraph.DockModule.DockProviders.provideDismissFlingVelocity(ProxyFactory.createProxy(DockObjectGraph.DockModule.class), context);
  }

  public static PointF minimumFlingVelocity(Context context) {
    return DockObjectGraph.DockModule.DockProviders.provideMinimumFlingVelocity(ProxyFactory.createProxy(DockObjectGraph.DockModule.class), context);
  }

  public static WindowManager windowManager(Context context) {
    return DockObjectGraph.DockModule.DockProviders.provideWindowManager(ProxyFactory.createProxy(DockObjectGraph.DockModule.class), context);
  }

  /**
   * Receives the lifecycle dispatcher and event logger from the caller rather than building them
   * here.
   */
  public static DockEventHandler dockEventHandler(
      EventDispatcher3 activityLifecycleDispatcher,
      DockEventLogger dockEventLogger) {
    return DockObjectGraph.DockModule.DockProviders.provideDockEventHandler(ProxyFactory.createProxy(DockObjectGraph.DockModule.class), activityLifecycleDispatcher, dockEventLogger);
  }
}
