/*
 * Declares the view-scope graph for the branded like preview screen, binding its content view
 * provider to whatever the injected host factory creates for the branded like preview result.
 */
package com.twitter.brandedlikepreview.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.BrandedLikePreviewHostViewContentViewResult
import unnamed.ContentViewProvider
import unnamed.GraphAnnotation
import unnamed.ViewHostFactory

@GraphAnnotation
interface BrandedLikePreviewViewObjectGraph : ViewObjectGraph {
    interface BindingDeclarations {
        fun createViewObject(
            factory: ViewHostFactory
        ): ContentViewProvider = factory
            .create(BrandedLikePreviewHostViewContentViewResult)
    }
}
