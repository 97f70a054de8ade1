/*
 * Hosts the communities carousel in Compose and keeps ancestor views from taking over its touch
 * gestures.
 */
package com.twitter.communities.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.compose.runtime.Composable
import unnamed.CarouselSingletons
import unnamed.ComposeHostView
import unnamed.LocalEventSource

class CommunitiesCarouselComposeView(context: Context, attrs: AttributeSet?) : ComposeHostView(context, attrs) {
    @Composable
    override fun ComposeContent() {
        LocalEventSource.ViewContent(this, CarouselSingletons.carouselTitleLambda)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // This runs on every intercept pass, so the request is renewed for each gesture and a
        // scrolling container cannot take the carousel's swipes; the base class still decides
        // interception for this view itself.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(ev)
    }
}
