/*
 * Turns retained intent extras into QuickActionArgs, from which the other three providers read the
 * action list, inbox item and inbox type, so createArgs must resolve first.
 */
package com.twitter.app.dm.request.inbox.actions.di.retained

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation
import unnamed.InboxItem
import unnamed.IntentArgs
import unnamed.QuickAction
import unnamed.QuickActionArgs
import unnamed.RequestInbox

@GraphAnnotation
interface QuickActionsRetainedObjectGraph : RetainedObjectGraph {

    interface Providers {

        fun getActions(args: QuickActionArgs): List<QuickAction> = args.actions

        fun createArgs(retainedArgs: IntentArgs): QuickActionArgs = QuickActionArgs(retainedArgs.extras)

        /**
         * The sheet state is the inbox item carried in the arguments.
         */
        fun getSheetState(
            args: QuickActionArgs): InboxItem = args.inboxItem

        fun getInboxType(
            args: QuickActionArgs): RequestInbox = args.requestInbox

    }

}
