/*
 * Empty view graph for group info editing, which declares no bindings.
 */
package com.twitter.app.dm.di

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph
import unnamed.AutoGraph

@AutoGraph
interface GroupInfoEditViewGraph : TwitterFragmentActivityViewObjectGraph
