/*
 * Declares the legacy card graph, built from card instance data, a card context, a display mode
 * and a view, and exposing the card root. Its module takes the card lifecycle from that root and
 * binds the view through the ViewTreeBinder. It also builds a deferred subscription that links the
 * lifecycle's bind signal to the shared release subject.
 */
package com.twitter.card.di.card

import android.view.View
import com.twitter.card.di.BaseCardObjectGraph
import io.reactivex.subjects.CompletableSubject
import unnamed.BindingLifecycle
import unnamed.CardContext
import unnamed.CardData3
import unnamed.CompletableAction
import unnamed.DisplayMode
import unnamed.GraphAnnotation
import unnamed.RootViewBase
import unnamed.ViewTreeBinder

@GraphAnnotation
interface LegacyCardObjectGraph : BaseCardObjectGraph {
    @GraphAnnotation.Builder
    interface Builder {
        fun build(): LegacyCardObjectGraph
        fun setCardInstanceData(cardInstanceData: CardData3): Builder
        fun setCardContext(cardContext: CardContext): Builder
        fun setDisplayMode(displayMode: DisplayMode): Builder
        fun setView(view: View): Builder
    }

    val card: RootViewBase

    interface LegacyCardModule {
        /**
         * The lifecycle comes from the card root, so it follows that card instance.
         */
        fun getCardLifecycle(card: RootViewBase): BindingLifecycle {
            return card.cardLifecycle()
        }

        fun createWeaver(
            weaverFactory: ViewTreeBinder,
            view: View
        ): Any {
            // The bound result is returned as Any, so consumers depend on it only by its binding.
            return weaverFactory.bindView(view)
        }

        fun createSubscription(
            cardLifecycle: BindingLifecycle,
            subject: CompletableSubject,
            releaseCompletable: CompletableAction
        ): Any {
            // Deferred: completes the subject on the lifecycle signal and disposes the subscription on release
            return {
                // A new subscription is made each time the returned lambda is invoked; when the
                // bind signal emits, the subject completes.
                val subscription = cardLifecycle
                    .onBindSignal()
                    .subscribe { subject.onComplete() }
                // If releaseCompletable wraps the same subject, as BaseCardModule builds it, the
                // bind signal that completes the subject also leads to this disposal.
                releaseCompletable.onCompleteRun { subscription.dispose() }
                subscription
            }
        }
    }
}
