/*
 * Calls SdkInitializer.initialize with the application context when the platform creates this
 * content provider. The provider is used only for that creation hook and serves no data: query,
 * getType and insert return null, and delete and update return 0.
 */
package com.belrefen.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.SdkInitializer;

public final class OpenBackInitProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        // Any exception thrown while initializing is caught here, so it cannot propagate out of
        // provider creation.
        try {
            Context context = getContext();
            if (context != null) {
                // The context is null-checked first; if it is null, initialization is skipped and
                // onCreate still returns normally.
                SdkInitializer.initialize(context.getApplicationContext());
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    @Nullable
    public Cursor query(
            @NonNull Uri uri,
            @Nullable String[] projection,
            @Nullable String selection,
            @Nullable String[] selectionArgs,
            @Nullable String sortOrder) {
        return null;
    }

    @Override
    @Nullable
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    @Nullable
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(
            @NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(
            @NonNull Uri uri,
            @Nullable ContentValues values,
            @Nullable String selection,
            @Nullable String[] selectionArgs) {
        return 0;
    }
}
