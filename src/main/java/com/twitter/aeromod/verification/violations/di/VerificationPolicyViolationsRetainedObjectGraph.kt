/*
 * Declares the dependency-injection graphs for the verification policy violations screen: a
 * retained graph that nests a view-scoped graph whose module supplies the view model, two text
 * processors, a dialog navigation delegate and a view binder. The provider methods chain by type:
 * the processors and navigation delegate they return are the same types that provideViewBinding
 * takes as parameters, and these end up in the VerificationView it constructs.
 */
package com.twitter.aeromod.verification.violations.di

import android.app.Activity
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.fragment.app.Fragment

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.app.common.inject.view.ViewObjectGraph

import unnamed.ClickableSpanProvider
import unnamed.ColorIds
import unnamed.CompletableAction
import unnamed.DataInjector
import unnamed.DelegatingHandler
import unnamed.DialogNavigationDelegate
import unnamed.GraphAnnotation
import unnamed.ImplicitTopicPromptData
import unnamed.LayoutIds
import unnamed.MutableRange
import unnamed.RangedEntity
import unnamed.RangeSpanProcessor
import unnamed.ResourceProvider
import unnamed.TimelineUrlLauncher
import unnamed.TweetDetailSource
import unnamed.VerificationPolicyViolationsViewModel
import unnamed.VerificationView
import unnamed.ViewBinder
import unnamed.ViewLifecycle
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface VerificationPolicyViolationsRetainedObjectGraph : RetainedObjectGraph {

    @GraphAnnotation
    interface VerificationViewObjectGraph : ViewObjectGraph {
        interface VerificationViewModule {

            /**
             * The view model comes from the injected factory, keyed by
             * LayoutIds.VERIFICATION_VIEW, so this screen's layout id selects which model is
             * created.
             */
            fun provideViewModel(factory: DataInjector): VerificationPolicyViolationsViewModel {
                return factory.create(LayoutIds.VERIFICATION_VIEW)
            }

            /**
             * Produces a processor holding one clickable-span processor, whose clicks are routed
             * through a DelegatingHandler that wraps timelineUrlLauncher.
             */
            fun provideLinkClickableTextProcessor(activity: Activity, timelineUrlLauncher: TimelineUrlLauncher): ImplicitTopicPromptData {
                return ImplicitTopicPromptData()
                    .addProcessor(
                        ClickableSpanProvider.createClickableSpan(
                            activity,
                            DelegatingHandler(timelineUrlLauncher)
                        )
                    )
            }

            fun provideLinkColorTextProcessor(
                activity: Activity,
                uriNavigator: TweetDetailSource,
                timelineUrlLauncher: TimelineUrlLauncher,
                resourceProvider: ResourceProvider,
            ): ImplicitTopicPromptData {
                // The lambda ignores the entity and range it receives, so every range this
                // processor handles gets the same ForegroundColorSpan, with the link color read
                // from resourceProvider each time a span is made.
                return ImplicitTopicPromptData()
                    .addProcessor(
                        RangeSpanProcessor { _: RangedEntity, _: MutableRange ->
                            return@RangeSpanProcessor ForegroundColorSpan(resourceProvider.getColor(ColorIds.LINK_COLOR))
                        }
                    )
            }

            /** The hosting fragment serves as the dialog navigation delegate. */
            fun provideNavigationDelegate(fragment: Fragment?): DialogNavigationDelegate {
                // The fragment must be non-null and implement DialogNavigationDelegate; otherwise
                // this cast throws at injection time.
                return fragment as DialogNavigationDelegate
            }

            fun provideViewBinding(
                resourceProvider: ResourceProvider,
                navigationDelegate: DialogNavigationDelegate,
                linkColorTextProcessor: ImplicitTopicPromptData,
                linkClickableTextProcessor: ImplicitTopicPromptData,
                uriNavigator: TweetDetailSource,
                activity: Activity,
                timelineUrlLauncher: TimelineUrlLauncher,
                releaseCompletable: CompletableAction,
                viewLifecycle: ViewLifecycle,
            ): ViewBinder<*, *> {
                // The binder invokes this lambda with each view it binds, building a fresh
                // VerificationView around that view from the shared processors, navigation
                // delegate and lifecycle objects.
                return createViewDelegateBinder { view: View ->
                    VerificationView(
                        view, linkColorTextProcessor, linkClickableTextProcessor,
                        resourceProvider, navigationDelegate, timelineUrlLauncher, releaseCompletable, viewLifecycle
                    )
                }
            }
        }
    }
}
