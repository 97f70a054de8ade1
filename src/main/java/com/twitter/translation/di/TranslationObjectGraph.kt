/*
 * Declares the shared translation graph. Its builder takes a container View and a link click
 * listener. Its bindings build one stub slot from the container, using a stub id and a container
 * id. Each view binding waits on that slot's inflation Single and then finds its view by id.
 */
package com.twitter.translation.di

import android.view.View
import android.widget.ProgressBar
import com.twitter.ui.components.text.legacy.TypefacesTextView
import io.reactivex.Single
import unnamed.GraphAnnotation
import unnamed.LinkClickListener
import unnamed.ObjectGraphBase
import unnamed.R
import unnamed.ViewSlot

@GraphAnnotation
interface TranslationObjectGraph : ObjectGraphBase {
    @GraphAnnotation.Builder
    interface Builder {

        fun setContainer(container: View): Builder

        fun setLinkClickListener(linkClickListener: LinkClickListener): Builder

        fun build(): TranslationObjectGraph
    }

    interface BindingDeclarations {
        /**
         * Nothing is emitted until onViewInflatedSingle emits, and the id lookup then runs on the
         * inflated view; the three bindings below follow the same pattern.
         */
        fun translationLinkView(viewStub: ViewSlot<View>): Single<TypefacesTextView> =
            viewStub.onViewInflatedSingle().map { view: View -> view.findViewById<TypefacesTextView>(R.id.translation_link) }

        fun translationSettingView(viewStub: ViewSlot<View>): Single<TypefacesTextView> =
            viewStub.onViewInflatedSingle().map { view: View -> view.findViewById<TypefacesTextView>(R.id.translation_setting) }

        fun progressBarView(viewStub: ViewSlot<View>): Single<ProgressBar> =
            viewStub.onViewInflatedSingle().map { view: View -> view.findViewById<ProgressBar>(R.id.translation_progress) }

        fun translationTextView(viewStub: ViewSlot<View>): Single<TypefacesTextView> =
            viewStub.onViewInflatedSingle().map { view: View -> view.findViewById<TypefacesTextView>(R.id.translation_text) }

        fun viewStub(container: View): ViewSlot<View> =
            ViewSlot(container, R.id.translation_stub, R.id.translation_container)
    }
}
