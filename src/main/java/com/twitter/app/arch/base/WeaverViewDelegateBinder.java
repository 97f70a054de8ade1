package com.twitter.app.arch.base;

/**
 * The binder that joins a screen's view delegate to its view model. View delegates are registered
 * under this class and a name, and the view-binding registry picks them by that key.
 */
public class WeaverViewDelegateBinder<S, I, E> {
}
