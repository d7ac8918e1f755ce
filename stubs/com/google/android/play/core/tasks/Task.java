package com.google.android.play.core.tasks;

/**
 * Stand-in for Play Core's task: only the members the app calls. It is complete when made, so a
 * listener is called as soon as it is added.
 **/
public class Task<ResultT> {
    private final boolean successful;

    public Task(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        listener.onComplete(this);
        return this;
    }
}
