/*
 * Marks a binder whose view delegate wraps a ViewStub, fixed to TweetViewViewModel.
 */
package com.twitter.tweetview.core.ui

import unnamed.ViewHost2
import unnamed.ViewModelBinder
import com.twitter.tweetview.core.TweetViewViewModel
import android.view.ViewStub

interface TweetViewViewStubDelegateBinder<T : ViewHost2<out ViewStub>> : ViewModelBinder<T, TweetViewViewModel>
