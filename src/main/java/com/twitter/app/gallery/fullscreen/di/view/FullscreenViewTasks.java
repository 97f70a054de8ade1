package com.twitter.app.gallery.fullscreen.di.view;

import io.reactivex.functions.Action;
import unnamed.ReleaseTask;

public final class FullscreenViewTasks {

    /**
     * Wraps the given action in a new {@link ReleaseTask} that runs it and returns true.
     */
    public static ReleaseTask<?> createReleaseTask(final Action task) {
        // Each call builds a new task, and every execute runs the action again.
        return new ReleaseTask<Object>() {
            @Override
            public boolean execute() throws Exception {
                task.run();
                return true;
            }
        };
    }

}
