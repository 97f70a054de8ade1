package com.twitter.app.arch.base;

import com.twitter.app.arch.mvi.MviViewModel;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.ViewDelegate;
import unnamed.ViewModelBinder;

/**
 * The binder that joins a screen's view delegate to its view model. View delegates are registered
 * under this class and a name, and the view-binding registry picks them by that key.
 */
public class WeaverViewDelegateBinder<S, E, I>
        implements ViewModelBinder<ViewDelegate<S, I, E>, MviViewModel<S, I, E>> {

    /**
     * Renders each of the view model's states and effects on the delegate, and hands each of the
     * delegate's intents to the view model, until the returned Disposable is disposed.
     */
    @Override
    public Disposable bind(ViewDelegate<S, I, E> delegate, MviViewModel<S, I, E> viewModel) {
        CompositeDisposable binding = new CompositeDisposable();
        binding.add(viewModel.state().subscribe(delegate::render));
        binding.add(viewModel.effects().subscribe(delegate::handleEffect));
        binding.add(delegate.intents().subscribe(viewModel::processIntent));
        return binding;
    }
}
