package unnamed;

import com.twitter.report.di.ReportFlowWebViewRetainedGraph;

/**
 * Dependency graph for the report flow web view's retained components
 *
 */
public interface WebViewRetainedGraph extends StateProvider6, GraphModule2, GraphScope, RetainedScopeComponent, ReportFlowWebViewRetainedGraph, ViewHost, ComposeDependencyB {}
