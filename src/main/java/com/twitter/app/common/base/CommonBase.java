package com.twitter.app.common.base;

/**
 * An event that the app posts on its event bus ({@code AppGraph.getEventBus()}); its subclasses say what
 * happened. It carries nothing.
 */
public class CommonBase {
}
