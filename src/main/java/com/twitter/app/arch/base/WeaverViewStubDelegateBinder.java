package com.twitter.app.arch.base;

/**
 * The binder of view delegates that live in a ViewStub: registered under this class and a name
 * (ViewBinderSpec's Stub specs), it joins the delegate to its view model as the base binder does.
 */
public class WeaverViewStubDelegateBinder<S, E, I> extends WeaverViewDelegateBinder<S, E, I> {
}
