// Stand-in for Play services' TaskCompletionSource (com.google.android.gms.tasks, AAR only): keeps the result or failure that it is given, once.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private Task<TResult> task;

    public void setResult(TResult result) {
        if (task != null) throw new IllegalStateException("Task is already complete");
        task = Task.forResult(result);
    }

    public void setException(Exception exception) {
        if (task != null) throw new IllegalStateException("Task is already complete");
        task = Task.forException(exception);
    }
}
