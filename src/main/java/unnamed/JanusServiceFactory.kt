/*
 * Creates JanusService instances from a context, executor, WebRTC URL and hydra token. As a fun
 * interface it can be given as a lambda; the companion supplies a shared default that delegates to
 * JanusServiceBuilder.build.
 */
package unnamed

import android.content.Context

import java.util.concurrent.Executor

import tv.periscope.android.api.service.hydra.JanusService

fun interface JanusServiceFactory {
    fun create(
        context: Context,
        executor: Executor,
        finalWebRtcUrl: String,
        hydraToken: String
    ): JanusService

    companion object {
        /**
         * One object is created for the whole process and returned by every default() call.
         */
        private val default = object : JanusServiceFactory {
            override fun create(
                context: Context,
                executor: Executor,
                finalWebRtcUrl: String,
                hydraToken: String
            ): JanusService = JanusServiceBuilder.build(context, executor, finalWebRtcUrl, hydraToken)
        }

        fun default(): JanusServiceFactory = default
    }
}
