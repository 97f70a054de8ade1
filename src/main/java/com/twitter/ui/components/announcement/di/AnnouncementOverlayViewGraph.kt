package com.twitter.ui.components.announcement.di

import com.twitter.app.common.inject.view.ViewObjectGraph

/** The view graph of an announcement overlay; screens that show one extend it. */
interface AnnouncementOverlayViewGraph : ViewObjectGraph {

    /** The overlay's bindings, looked up by `ViewBindingFactory.asAnnouncementDialog`. */
    interface BindingDeclarations
}
