/*
 * Declares a retained graph whose providers expose the shutdown state stream taken from
 * ClientShutdownStateReader.
 */
package com.twitter.clientshutdown.update.di.retained

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import io.reactivex.Observable
import unnamed.ClientShutdownStateReader
import unnamed.GraphAnnotation
import unnamed.ShutdownEvent

@GraphAnnotation
interface AppUpdateActivityRetainedObjectGraph :
    RetainedObjectGraph {

    interface ShutdownStateProviders {
        fun provideShutdownStateStream(clientShutdownStateReader: ClientShutdownStateReader): Observable<ShutdownEvent> {
            // Returned as is, with no operators added, so emissions follow observeState exactly.
            return clientShutdownStateReader.observeState()
        }
    }
}
