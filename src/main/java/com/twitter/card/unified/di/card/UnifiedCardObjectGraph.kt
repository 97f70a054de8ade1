/*
 * Declares the unified card's object graph. Its builder takes the UnifiedCardBindData, and the
 * module turns that bind data into what the card needs: a scribe logger, lazy visibility measures,
 * view hosts, a media pager adapter and a shared video attachment stream. BindDataViewHostSelector
 * picks the view host from the bind data, and several providers read bind data fields directly, so
 * the bind data has to be supplied through the builder.
 */
package com.twitter.card.unified.di.card

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import com.twitter.card.di.BaseCardObjectGraph
import com.twitter.card.unified.prototype.collections.ProductCollectionsViewDelegate
import com.twitter.card.unified.prototype.collections.ProductCollectionsViewModel
import com.twitter.card.unified.viewdelegate.swipeablemedia.SwipeableMediaCustomLayoutManager
import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import unnamed.Analytics
import unnamed.BaseViewComponent
import unnamed.BindDataViewHostSelector
import unnamed.CardAnalyticsReporter
import unnamed.CardLifecycleRelay
import unnamed.CardLogger
import unnamed.ClickActionList
import unnamed.CompletableCellView
import unnamed.ComponentBinding
import unnamed.ComponentHolder
import unnamed.ComponentPagerAdapter
import unnamed.FullBleedParams
import unnamed.GraphAnnotation
import unnamed.InitialPosition
import unnamed.ItemCardView
import unnamed.LazyValue
import unnamed.MediaEventHandler
import unnamed.ScribeAssociation2
import unnamed.StandardViewHost
import unnamed.SurfaceController
import unnamed.SwipeableMediaViewDelegate2
import unnamed.UnifiedCardBindData
import unnamed.ViewBinderSpec
import unnamed.ViewModelKey
import unnamed.ViewModelScope
import unnamed.ViewModelStrategy
import unnamed.VisibilityCalculator
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface UnifiedCardObjectGraph : BaseCardObjectGraph {

    fun unifiedCardContentHost(): CompletableCellView
    fun unifiedCardDelegate(): MediaEventHandler

    @GraphAnnotation.Builder
    interface Builder {
        fun build(): UnifiedCardObjectGraph
        fun bindData(bindData: UnifiedCardBindData): Builder
    }

    interface UnifiedCardModule {

        fun getInitialPosition(): Int = InitialPosition.DEFAULT

        fun provideCardState() = CardLifecycleRelay()

        /**
         * Builds the analytics reporter and then sets its scribe params from the bind data's
         * promoted content and scribe items provider, with no render identifier or category.
         */
        fun provideCardPresenter(
            bindData: UnifiedCardBindData,
            appContext: Context,
            userEventReporter: Analytics,
            userIdentifier: UserIdentifier,
            scribeAssociation: ScribeAssociation2
        ): CardLogger {
            return CardAnalyticsReporter(
                appContext = appContext,
                userEventReporter = userEventReporter,
                userIdentifier = userIdentifier,
                scribeAssociation = scribeAssociation
            ).apply {
                setScribeParams(
                    bindData.promotedContent,
                    bindData.scribeItemsProvider,
                    renderIdentifier = null,
                    category = null
                )
            }
        }

        /**
         * The selection runs inside the LazyValue lambda, and each host type reports its own map;
         * any other host type gives an empty map.
         */
        fun provideVisibleAreas(
            unifiedCardViewHostFactory: BindDataViewHostSelector,
            bindData: UnifiedCardBindData,
        ): LazyValue<Map<String, Int>> = LazyValue {
            when (val viewHost = unifiedCardViewHostFactory.select(bindData)) {
                is StandardViewHost -> viewHost.visibleAreaOfEachComponent
                is SwipeableMediaViewDelegate2 -> viewHost.getVisibleItemScribeData()
                is ItemCardView -> viewHost.getControllerIdMap()
                else -> emptyMap()
            }
        }

        /**
         * The root view and the Rect are taken once and reused on every evaluation of the lambda.
         * Each evaluation refreshes the rect with the root view's globally visible bounds, then
         * computes the percent from that rect and the view's width and height.
         */
        fun provideVisibleArea(unifiedCardContentHost: CompletableCellView): LazyValue<Int> {
            val rootView = unifiedCardContentHost.view().rootView
            val rect = Rect()
            return LazyValue {
                rootView.getGlobalVisibleRect(rect)
                return@LazyValue VisibilityCalculator.calculateVisiblePercent(rect, rootView.width, rootView.height)
            }
        }

        fun provideFullBleedParams(bindData: UnifiedCardBindData): FullBleedParams {
            return bindData.fullBleedParams
        }

        /**
         * This provider, provideStandardViewHost and provideSwipeableViewHost each expose a
         * concrete host under the same BaseViewComponent type, which accepts UnifiedCardBindData.
         */
        fun provideNonNativeViewHost(
            nonNativeCardViewHost: ItemCardView
        ): BaseViewComponent<in UnifiedCardBindData> {
            return nonNativeCardViewHost
        }

        fun provideProductCollectionsDelegate(factory: ProductCollectionsViewDelegate.Factory): ComponentBinding<*, *> {
            return (factory::create).createViewDelegateBinder()
        }

        fun provideProductCollectionsViewModel(): ViewBinderSpec {
            val strategy = ViewModelStrategy.MemoizedStrategy
            val scope = ViewModelScope.Named("ProductCollections")
            return ViewBinderSpec(ViewModelKey(ProductCollectionsViewModel::class.java, ""), scope, strategy)
        }

        fun provideStandardViewHost(
            standardViewHost: StandardViewHost
        ): BaseViewComponent<in UnifiedCardBindData> {
            return standardViewHost
        }

        fun provideMediaPresenter(
            factory: ComponentPagerAdapter.Factory,
            unifiedCardBindData: UnifiedCardBindData,
        ): ComponentPagerAdapter {
            // Requires the unified card's component to be a ComponentHolder; any other component
            // makes the cast throw ClassCastException.
            return factory.create((unifiedCardBindData.unifiedCard.component as ComponentHolder).component())
        }

        /**
         * Returns the same subject typed as an Observable, so consumers are handed only its read
         * side.
         */
        fun provideVideoAttachmentStream(videoAttachmentSubject: Subject<SurfaceController>): Observable<SurfaceController> {
            return videoAttachmentSubject
        }

        fun provideCardVisibilityTracker(): ClickActionList {
            return ClickActionList()
        }

        fun provideSwipeableLayoutManager(
            activity: Activity,
            fullBleedParams: FullBleedParams,
        ): SwipeableMediaCustomLayoutManager = SwipeableMediaCustomLayoutManager(activity, 0, false, fullBleedParams)

        fun provideSwipeableViewHost(
            swipeableViewHost: SwipeableMediaViewDelegate2
        ): BaseViewComponent<in UnifiedCardBindData> {
            return swipeableViewHost
        }

        /**
         * A BehaviorSubject replays its latest SurfaceController to each new subscriber, so
         * subscribers that arrive late still get the current surface.
         */
        fun provideVideoAttachmentSubject(): Subject<SurfaceController> = BehaviorSubject.create()
    }
}
