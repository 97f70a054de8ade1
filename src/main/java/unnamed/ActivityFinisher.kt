/*
 * Wraps a ResultSink so that, when a transition provider is present, setListener, flush and cancel
 * each forward to the wrapped sink first and then apply the provider's enter and exit animations
 * through overridePendingTransition. write only forwards. Without a provider the original sink is
 * returned as is.
 */
package unnamed

import android.app.Activity

class ActivityFinisher(
    private val activity: Activity,
    private val configurationProvider: TransitionAnimationProvider?
) : ActivityFinisherProvider {
    override fun decorateActivityFinisher(
        activityFinisher: ResultSink
    ): ResultSink =
        configurationProvider?.let { provider ->
            object : ResultSink {
                override fun <E> write(resultWriter: ResultWriter<E>, data: E): ResultSink {
                    activityFinisher.write(resultWriter, data)
                    // Returns the wrapper rather than the inner sink, so chained calls keep
                    // passing through the decorator.
                    return this
                }

                override fun setListener(contentViewResult: ContentViewResult) {
                    activityFinisher.setListener(contentViewResult)
                    // When provider.get() yields null, the call is still forwarded but no
                    // transition is overridden.
                    provider.get()?.apply {
                        activity.overridePendingTransition(enterAnimation, exitAnimation)
                    }
                }

                override fun flush() {
                    activityFinisher.flush()
                    provider.get()?.apply {
                        activity.overridePendingTransition(enterAnimation, exitAnimation)
                    }
                }

                override fun cancel() {
                    activityFinisher.cancel()
                    provider.get()?.apply {
                        activity.overridePendingTransition(enterAnimation, exitAnimation)
                    }
                }
            }
        } ?: activityFinisher
}
