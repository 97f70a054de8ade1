// Stand-in for Play services' OnFailureListener (com.google.android.gms.tasks, AAR only).
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
