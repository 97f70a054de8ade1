/*
 * Reads the open request inbox from retained intent extras and picks its click logger: primary
 * maps to RequestsInboxClickLogger, secondary to SecondaryClickLogger.
 */
package com.twitter.app.dm.request.inbox.di.retained

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.ClickLogger
import unnamed.FragmentArgs
import unnamed.GraphAnnotation
import unnamed.IntentArgs
import unnamed.RequestInbox
import unnamed.RequestsInboxClickLogger
import unnamed.SecondaryClickLogger

@GraphAnnotation
interface RequestInboxRetainedObjectGraph: RetainedObjectGraph {

    interface Providers {
        fun getRequestInbox(retainedArgs: IntentArgs): RequestInbox =
           FragmentArgs(retainedArgs.extras).inbox

        fun createInboxState(requestInbox: RequestInbox): ClickLogger {
            // The when has no else branch, so adding a RequestInbox case breaks compilation until
            // it is mapped here.
            return when(requestInbox) {
                RequestInbox.PRIMARY -> RequestsInboxClickLogger()
                RequestInbox.SECONDARY -> SecondaryClickLogger()
            }
        }
    }

}
