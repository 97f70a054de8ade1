package com.twitter.app.common.inject.view;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import unnamed.ActivityArgsIntentFactory;
import unnamed.ActivityBase;
import unnamed.ActivityNavigator2;
import unnamed.ActivityResult;
import unnamed.ActivityStarterImpl;
import unnamed.AppSchedulers;
import unnamed.ComposeResult;
import unnamed.ContentViewArgsIntentFactory;
import unnamed.EventSource;
import unnamed.GraphAnnotation;
import unnamed.Navigator;
import unnamed.ObjectGraphBase;
import unnamed.RequestCallback;
import unnamed.ViewLifecycle2;

@GraphAnnotation
public interface ViewObjectGraph extends ObjectGraphBase {
    ComposeResult getViewComponent();

    /**
     * The screen's navigator: starts the screens that arguments name from the screen's activity (their results
     * come back where it is an ActivityBase), and ends the activity where nothing is left to go back to
     * (through the activity's own dismissal where it is a {@link RequestCallback}).
     */
    interface NavigatorModule {
        /** The one factory of the intents that start the screens of arguments. */
        default ActivityArgsIntentFactory provideActivityArgsIntentFactory() {
            return ActivityArgsIntentFactory.get();
        }

        default Navigator<?> provideNavigator(Activity activity, ActivityArgsIntentFactory activityArgsIntentFactory) {
            return new ActivityNavigator2<>(new ActivityStarterImpl(activityArgsIntentFactory,
                    ContentViewArgsIntentFactory.Companion.get(), activity, new EventSource<ActivityResult>() {
                        @Override
                        public Observable<ActivityResult> observe() {
                            return activity instanceof ActivityBase ? ((ActivityBase) activity).activityResults() : Observable.never();
                        }
                    }), () -> () -> false, activity instanceof RequestCallback ? (RequestCallback) activity : new RequestCallback() {
                        @Override
                        public void release() {
                        }

                        @Override
                        public void onDismiss() {
                            activity.finish();
                        }
                    });
        }
    }

    /** The screen's activity's fragment manager, and the main-thread scheduler that its view bindings observe on. */
    interface ActivityModule {
        default FragmentManager provideFragmentManager(FragmentActivity activity) {
            return activity.getSupportFragmentManager();
        }

        default Scheduler provideMainScheduler() {
            return AppSchedulers.mainThread();
        }
    }

    // ObjectGraph builders
    @GraphAnnotation.Builder
    interface ViewObjectGraphBuilder {
        ViewObjectGraph build();

        ViewObjectGraphBuilder viewLifecycle(ViewLifecycle2 viewLifecycle);

        ViewObjectGraphBuilder activity(Activity activity);

        ViewObjectGraphBuilder savedState(Bundle bundle);

        ViewObjectGraphBuilder fragment(Fragment fragment);
    }
}
