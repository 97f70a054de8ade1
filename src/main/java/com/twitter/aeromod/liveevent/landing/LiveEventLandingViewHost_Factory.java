/*
 * Assembles a LiveEventLandingViewHost from 27 injected dependencies. The constructor only stores
 * one provider per dependency; get() reads them and passes the values to the static newInstance,
 * which hands them unchanged and in the same order to the view host's constructor. The landing
 * service is the exception: it is passed as a lazy wrapper from Dagger's DoubleCheck.lazy, so the
 * service is requested from its provider only when the view host asks for it, and the wrapper
 * keeps the first value it obtains.
 */
package com.twitter.aeromod.liveevent.landing;

import android.app.Activity;
import android.view.View;

import com.twitter.aeromod.liveevent.landing.cover.CoverPresenter;
import com.twitter.aeromod.liveevent.landing.header.LiveEventHeaderViewHost;
import com.twitter.aeromod.liveevent.landing.refresh.LiveEventRefreshViewHost;
import com.twitter.aeromod.liveevent.landing.scribe.LiveEventScribeLogger;
import com.twitter.aeromod.liveevent.landing.toolbar.LiveEventToolbarViewHost;

import unnamed.ActionPromptViewModel;
import unnamed.BannerPresenter;
import unnamed.CtaPresenter;
import unnamed.DataProvider;
import unnamed.ErrorPresenter;
import unnamed.LandingService;
import unnamed.HeaderFeatures;
import unnamed.LiveEventActivityResultDispatcher;
import unnamed.LandingResources;
import unnamed.LiveEventLandingViewHost;
import unnamed.LiveEventReminderViewHost;
import unnamed.MenuController;
import dagger.internal.DoubleCheck;
import unnamed.LazyDependency;
import unnamed.DependencyFactory;
import unnamed.DependencyProvider;
import unnamed.ReleaseCompletable;
import unnamed.RequestController;
import unnamed.ResultSink;
import unnamed.TaskScheduler;
import unnamed.SeenLiveEventsStore;
import unnamed.ShareHelper;
import unnamed.UpdateController;
import unnamed.ViewLifecycle;

public final class LiveEventLandingViewHost_Factory implements DependencyFactory<LiveEventLandingViewHost> {
  /**
   * Like every provider field, this is read only inside get(), so building the factory resolves
   * nothing.
   */
  private DependencyProvider<Activity> activityProvider;

  private DependencyProvider<View> viewProvider;

  private DependencyProvider<DataProvider> dataProvider;

  private DependencyProvider<CoverPresenter> coverProvider;

  private DependencyProvider<BannerPresenter> bannerProvider;

  private DependencyProvider<LiveEventHeaderViewHost> headerProvider;

  private DependencyProvider<ErrorPresenter> errorProvider;

  private DependencyProvider<LiveEventToolbarViewHost> toolbarProvider;

  private DependencyProvider<LiveEventRefreshViewHost> refreshProvider;

  private DependencyProvider<LiveEventReminderViewHost> reminderProvider;

  private DependencyProvider<CtaPresenter> ctaProvider;

  private DependencyProvider<UpdateController> updateProvider;

  private DependencyProvider<RequestController> requestProvider;

  private DependencyProvider<LiveEventScribeLogger> scribeProvider;

  private DependencyProvider<LiveEventActivityResultDispatcher> intentProvider;

  private DependencyProvider<ShareHelper> shareProvider;

  private DependencyProvider<HeaderFeatures> featuresProvider;

  private DependencyProvider<MenuController> menuProvider;

  private DependencyProvider<ReleaseCompletable> releaseProvider;

  private DependencyProvider<ViewLifecycle> lifecycleProvider;

  /**
   * This and observeSchedulerProvider share a type, so only their position tells them apart;
   * swapping them in a call still compiles but exchanges the two schedulers.
   */
  private DependencyProvider<TaskScheduler> subscribeSchedulerProvider;

  private DependencyProvider<TaskScheduler> observeSchedulerProvider;

  private DependencyProvider<ResultSink> resultSinkProvider;

  /**
   * The only provider that is never called directly here; get() wraps it instead.
   */
  private DependencyProvider<LandingService> landingServiceProvider;

  private DependencyProvider<SeenLiveEventsStore> seenEventsProvider;

  private DependencyProvider<ActionPromptViewModel> actionPromptProvider;

  private DependencyProvider<LandingResources> resourcesProvider;

  /**
   * Nothing here checks for null, so a null provider is only noticed once get() uses it.
   */
  public LiveEventLandingViewHost_Factory(DependencyProvider<Activity> activityProvider,
      DependencyProvider<View> viewProvider, DependencyProvider<DataProvider> dataProvider,
      DependencyProvider<CoverPresenter> coverProvider,
      DependencyProvider<BannerPresenter> bannerProvider,
      DependencyProvider<LiveEventHeaderViewHost> headerProvider,
      DependencyProvider<ErrorPresenter> errorProvider,
      DependencyProvider<LiveEventToolbarViewHost> toolbarProvider,
      DependencyProvider<LiveEventRefreshViewHost> refreshProvider,
      DependencyProvider<LiveEventReminderViewHost> reminderProvider,
      DependencyProvider<CtaPresenter> ctaProvider,
      DependencyProvider<UpdateController> updateProvider,
      DependencyProvider<RequestController> requestProvider,
      DependencyProvider<LiveEventScribeLogger> scribeProvider,
      DependencyProvider<LiveEventActivityResultDispatcher> intentProvider,
      DependencyProvider<ShareHelper> shareProvider,
      DependencyProvider<HeaderFeatures> featuresProvider,
      DependencyProvider<MenuController> menuProvider,
      DependencyProvider<ReleaseCompletable> releaseProvider,
      DependencyProvider<ViewLifecycle> lifecycleProvider,
      DependencyProvider<TaskScheduler> subscribeSchedulerProvider,
      DependencyProvider<TaskScheduler> observeSchedulerProvider,
      DependencyProvider<ResultSink> resultSinkProvider,
      DependencyProvider<LandingService> landingServiceProvider,
      DependencyProvider<SeenLiveEventsStore> seenEventsProvider,
      DependencyProvider<ActionPromptViewModel> actionPromptProvider,
      DependencyProvider<LandingResources> resourcesProvider) {
    // No method in this class reassigns these fields, so the factory keeps the same 27 providers
    // for its lifetime.
    this.activityProvider = activityProvider;
    this.viewProvider = viewProvider;
    this.dataProvider = dataProvider;
    this.coverProvider = coverProvider;
    this.bannerProvider = bannerProvider;
    this.headerProvider = headerProvider;
    this.errorProvider = errorProvider;
    this.toolbarProvider = toolbarProvider;
    this.refreshProvider = refreshProvider;
    this.reminderProvider = reminderProvider;
    this.ctaProvider = ctaProvider;
    this.updateProvider = updateProvider;
    this.requestProvider = requestProvider;
    this.scribeProvider = scribeProvider;
    this.intentProvider = intentProvider;
    this.shareProvider = shareProvider;
    this.featuresProvider = featuresProvider;
    this.menuProvider = menuProvider;
    this.releaseProvider = releaseProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
    this.resultSinkProvider = resultSinkProvider;
    this.landingServiceProvider = landingServiceProvider;
    this.seenEventsProvider = seenEventsProvider;
    this.actionPromptProvider = actionPromptProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Static route for callers that already hold resolved values. Parameter names end in Provider,
   * but each holds a ready object, except landingServiceProvider, which must be a LazyDependency.
   */
  public static LiveEventLandingViewHost newInstance(Activity activity, View view,
      DataProvider dataProvider, CoverPresenter coverProvider, BannerPresenter bannerProvider,
      LiveEventHeaderViewHost headerProvider, ErrorPresenter errorProvider,
      LiveEventToolbarViewHost toolbarProvider, LiveEventRefreshViewHost refreshProvider,
      LiveEventReminderViewHost reminderProvider, CtaPresenter ctaProvider,
      UpdateController updateProvider, RequestController requestProvider,
      LiveEventScribeLogger scribeProvider, LiveEventActivityResultDispatcher intentProvider, ShareHelper shareProvider,
      HeaderFeatures featuresProvider, MenuController menuProvider, ReleaseCompletable releaseProvider,
      ViewLifecycle lifecycleProvider, TaskScheduler subscribeSchedulerProvider,
      TaskScheduler observeSchedulerProvider, ResultSink resultSinkProvider, LazyDependency<LandingService> landingServiceProvider,
      SeenLiveEventsStore seenEventsProvider, ActionPromptViewModel actionPromptProvider,
      LandingResources resourcesProvider) {
    // Arguments pass through without defaults or checks, so the view host receives exactly what
    // the caller supplied, in parameter order.
    return new LiveEventLandingViewHost(activity, view, dataProvider, coverProvider, bannerProvider, headerProvider, errorProvider, toolbarProvider, refreshProvider, reminderProvider, ctaProvider, updateProvider, requestProvider, scribeProvider, intentProvider, shareProvider, featuresProvider, menuProvider, releaseProvider, lifecycleProvider, subscribeSchedulerProvider, observeSchedulerProvider, resultSinkProvider, landingServiceProvider, seenEventsProvider, actionPromptProvider, resourcesProvider);
  }

  /**
   * Java evaluates the arguments left to right, so providers are queried in field order, activity
   * first and resources last; a provider that throws stops the later ones from being asked. Each
   * call constructs a new view host.
   */
  @Override
  public LiveEventLandingViewHost get() {
    // landingServiceProvider is wrapped by DoubleCheck.lazy rather than read, so get() never
    // calls its get() itself; the other 26 values are fetched on every call.
    return newInstance(activityProvider.get(), viewProvider.get(), dataProvider.get(), coverProvider.get(), bannerProvider.get(), headerProvider.get(), errorProvider.get(), toolbarProvider.get(), refreshProvider.get(), reminderProvider.get(), ctaProvider.get(), updateProvider.get(), requestProvider.get(), scribeProvider.get(), intentProvider.get(), shareProvider.get(), featuresProvider.get(), menuProvider.get(), releaseProvider.get(), lifecycleProvider.get(), subscribeSchedulerProvider.get(), observeSchedulerProvider.get(), resultSinkProvider.get(), DoubleCheck.lazy(landingServiceProvider), seenEventsProvider.get(), actionPromptProvider.get(), resourcesProvider.get());
  }
}
