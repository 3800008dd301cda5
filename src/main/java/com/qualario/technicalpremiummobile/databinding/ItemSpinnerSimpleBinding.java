/*
 * Holds a view binding for item_spinner_simple, whose root is itself a CheckedTextView, so
 * rootView and text refer to the same view.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualario.technicalpremiummobile.R;

public final class ItemSpinnerSimpleBinding implements ViewBinding {
    @NonNull
    private final CheckedTextView rootView;

    @NonNull
    public final CheckedTextView text;

    private ItemSpinnerSimpleBinding(@NonNull CheckedTextView rootView,
        @NonNull CheckedTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpinnerSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpinnerSimpleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always uses attach false, and the view is added to the parent by hand
        // afterwards, so bind receives the CheckedTextView and not the parent. If attachToParent
        // is true while the parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_spinner_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpinnerSimpleBinding bind(@NonNull View rootView) {
        // The explicit check is needed because the parameter annotation does not stop a null at
        // runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root view is not a CheckedTextView.
        CheckedTextView text = (CheckedTextView)rootView;

        return new ItemSpinnerSimpleBinding((CheckedTextView) rootView, text);
    }
}
