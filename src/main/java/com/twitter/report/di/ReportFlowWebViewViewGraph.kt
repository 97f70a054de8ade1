/*
 * Declares the report-flow web view's view graph, adding nothing to the graph it extends.
 */
package com.twitter.report.di

import com.twitter.app.legacy.client.di.TwitterWebViewViewGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface ReportFlowWebViewViewGraph : TwitterWebViewViewGraph
