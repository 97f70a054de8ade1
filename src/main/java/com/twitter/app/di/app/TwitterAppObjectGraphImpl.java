/*
 * Gathers the application's graph capabilities into one type. TwitterAppObjectGraphImpl declares
 * no methods itself and only extends a long list of graph, provider and host interfaces, so any
 * object implementing it must supply every abstract method those supertypes declare.
 * TwitterApplicationObjectGraph is among them, which ties this type to the application graph
 * hierarchy. The nested AppGraphBuilder makes the same link on the builder side. Because all
 * members arrive by inheritance, adding or removing a supertype here directly changes what callers
 * holding this type can reach.
 */
package com.twitter.app.di.app;

import unnamed.ActiveCardProvider;
import unnamed.ActivityComponent;
import unnamed.AnalyticsGraph;
import unnamed.AppComponentGraph;
import unnamed.AppGraph;
import unnamed.AppServiceGraph;
import unnamed.AppServiceLocator;
import unnamed.AppStartupGraph;
import unnamed.AppStateProvider;
import unnamed.ApplicationProviders;
import unnamed.AutoplayDependencies;
import unnamed.BaseHost;
import unnamed.BitmapGraph;
import unnamed.BroadcastSessionProvider;
import unnamed.BroadcasterHolder;
import unnamed.BrowserGraph;
import unnamed.CacheGraph;
import unnamed.CardFeatureRegistry;
import unnamed.CodecSupport;
import unnamed.CommunityProvider;
import unnamed.CompanionSource;
import unnamed.ComponentProvider;
import unnamed.ComposeDependencies;
import unnamed.ConfigProvider;
import unnamed.ContentControllerHolder;
import unnamed.ContextInjector;
import unnamed.DataGraph;
import unnamed.DataSourceComponent;
import unnamed.DatabaseGraph;
import unnamed.DebugGraph;
import unnamed.DetailGraph;
import unnamed.DisplayDataSource;
import unnamed.DmRoomHost;
import unnamed.DmServiceHost;
import unnamed.DrawerGraph;
import unnamed.ErrorGraph;
import unnamed.EventGraph;
import unnamed.EventHandlerGraph;
import unnamed.EventMetrics;
import unnamed.ExecutorGraph;
import unnamed.ExperimentGraph;
import unnamed.ExtensionGraph;
import unnamed.FeatureDecider;
import unnamed.FeatureGraph;
import unnamed.FileGraph;
import unnamed.GestureGraph;
import unnamed.GlobalGraph;
import unnamed.GlobalSettingsGraph;
import unnamed.HelperGraph;
import unnamed.HomeGraph;
import unnamed.HostProvider;
import unnamed.HostScreen;
import unnamed.HttpClientProvider;
import unnamed.IconGraph;
import unnamed.IdGraph;
import unnamed.ImageGraph;
import unnamed.InflaterRegistry;
import unnamed.InputSource;
import unnamed.ItemSource;
import unnamed.ItemStreamProvider;
import unnamed.JobGraph;
import unnamed.JoinGraph;
import unnamed.JsonGraph;
import unnamed.JsonModelRegistryProvider;
import unnamed.JvmGraph;
import unnamed.KeyGraph;
import unnamed.KeyStoreGraph;
import unnamed.KeyValueStoreGraph;
import unnamed.KeyboardGraph;
import unnamed.KitGraph;
import unnamed.LayoutDirectionGraph;
import unnamed.LayoutGraph;
import unnamed.LiveGraph;
import unnamed.LocaleManagerProvider;
import unnamed.LookupGraph;
import unnamed.MediaGraph;
import unnamed.MultiWindowProvider;
import unnamed.NavigationGraph;
import unnamed.NetworkComponent;
import unnamed.NetworkEventGraph;
import unnamed.NetworkGraph;
import unnamed.NetworkInfoProvider;
import unnamed.NotificationFilterGraph;
import unnamed.NotificationGraph;
import unnamed.NotificationQueueGraph;
import unnamed.OnboardingGraph;
import unnamed.PeriscopeComponent;
import unnamed.PlaybackGraph;
import unnamed.PrefsGraph;
import unnamed.PushGraph;
import unnamed.QueryGraph;
import unnamed.QueueGraph;
import unnamed.ReaderProvider;
import unnamed.RecommendationProvider;
import unnamed.RemoteServiceGraph;
import unnamed.ReplyGraph;
import unnamed.ResultsViewHost;
import unnamed.RetryGraph;
import unnamed.SchedulerGraph;
import unnamed.ScopedComponent;
import unnamed.SearchComponent;
import unnamed.SearchStateHolder;
import unnamed.SelectTabBinder;
import unnamed.SelectionSource;
import unnamed.SerializationGraph;
import unnamed.ServiceGraph;
import unnamed.ServiceInterface;
import unnamed.ServiceLocatorGraph;
import unnamed.SessionGraph;
import unnamed.SessionProvider;
import unnamed.ShareTargetsProvider;
import unnamed.SharedStateHost;
import unnamed.SheetStateGraph;
import unnamed.SocialGraph;
import unnamed.SpacesService;
import unnamed.SuggestionGraph;
import unnamed.TagViewHost;
import unnamed.ThemeGraph;
import unnamed.ThirdPartyGraph;
import unnamed.TickSource;
import unnamed.TimelineHeaderProvider;
import unnamed.TimelineHost;
import unnamed.TrafficMapModule;
import unnamed.UploadQueueGraph;
import unnamed.UserSessionHolder;
import unnamed.VerificationGraph;
import unnamed.VersionGraph;
import unnamed.VideoViewGraph;
import unnamed.ViewStateGraph;
import unnamed.ViewStateHolder;
import unnamed.ViewStateProvider;
import unnamed.VisibilityGraph;
import unnamed.VoiceGraph;
import unnamed.WindowHostGraph;
import unnamed.ZoomGraph;

/**
 * Java merges the methods of all these supertypes into one interface. Two supertypes may declare
 * the same method signature only if their return types are compatible. Default methods with the
 * same signature that conflict must be overridden here, or compilation fails. The order of the
 * extends list has no effect on behavior. Removing a supertype drops its methods from this type
 * and breaks any caller that reaches them through TwitterAppObjectGraphImpl. Unlike the graph
 * interfaces beside it, this interface carries no GraphAnnotation.
 */
public interface TwitterAppObjectGraphImpl extends BaseHost, FeatureGraph, KitGraph, AppStartupGraph, MediaGraph, EventMetrics, NotificationGraph, ErrorGraph, DebugGraph, HttpClientProvider, ExecutorGraph, QueueGraph, SchedulerGraph, ServiceGraph, CodecSupport, TimelineHost, JsonGraph, HostProvider, HelperGraph, AutoplayDependencies, GlobalGraph,
        LayoutGraph, KeyValueStoreGraph, PushGraph, AppComponentGraph, PlaybackGraph, AppStateProvider, JoinGraph, FeatureDecider, ServiceLocatorGraph, DatabaseGraph, OnboardingGraph, BitmapGraph, WindowHostGraph, SocialGraph, VisibilityGraph, SessionProvider, ThirdPartyGraph, ThemeGraph,
        TwitterApplicationObjectGraph, KeyStoreGraph, ComposeDependencies, JvmGraph, QueryGraph, KeyboardGraph, VersionGraph, NotificationFilterGraph, ReaderProvider, VerificationGraph, ViewStateHolder, NavigationGraph, ScopedComponent, ViewStateProvider, VoiceGraph, LayoutDirectionGraph,
        HomeGraph, AppServiceGraph, FileGraph, BroadcasterHolder, ImageGraph, ReplyGraph, AppServiceLocator, LocaleManagerProvider, NetworkEventGraph, ExperimentGraph, ItemSource, DataGraph, SharedStateHost, TickSource, NetworkInfoProvider, SelectTabBinder, TimelineHeaderProvider, ActiveCardProvider, TagViewHost, VideoViewGraph, EventGraph, LiveGraph, LookupGraph,
        JsonModelRegistryProvider, RetryGraph, NetworkComponent, NetworkGraph, CacheGraph, TrafficMapModule, SearchComponent, EventHandlerGraph, SessionGraph, UserSessionHolder, ComponentProvider, CompanionSource, DmRoomHost, KeyGraph, UploadQueueGraph, PeriscopeComponent, GestureGraph, RemoteServiceGraph, SerializationGraph, ContentControllerHolder, ViewStateGraph, DrawerGraph,
        NotificationQueueGraph, GlobalSettingsGraph, ContextInjector, ShareTargetsProvider, SelectionSource, DmServiceHost, AppGraph, DisplayDataSource, InflaterRegistry, SuggestionGraph, ResultsViewHost, DetailGraph, RecommendationProvider, SheetStateGraph, ExtensionGraph, ActivityComponent, ApplicationProviders, MultiWindowProvider, ZoomGraph, JobGraph, SpacesService,
        ConfigProvider, BrowserGraph, IconGraph, IdGraph, CardFeatureRegistry, SearchStateHolder, InputSource, ItemStreamProvider, BroadcastSessionProvider, DataSourceComponent, ServiceInterface, AnalyticsGraph, CommunityProvider, HostScreen, PrefsGraph {

    // Builder type for this graph. It extends TwitterApplicationObjectGraph.Builder, which is
    // annotated with GraphAnnotation.Builder, and declares no methods, so its whole contract comes
    // from that parent and from CommonAppApplicationObjectGraph.Builder above it. As a member of
    // an interface it is implicitly public and static, so code can refer to it as
    // TwitterAppObjectGraphImpl.AppGraphBuilder without an enclosing instance. It carries no
    // annotation of its own.
    interface AppGraphBuilder extends TwitterApplicationObjectGraph.Builder {
    }
}
