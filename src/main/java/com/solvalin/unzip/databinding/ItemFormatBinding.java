/*
 * Gives typed access to the item_format layout: its LinearLayout root and the viewFormatName text
 * view. Callers either inflate a fresh row or bind an existing one. Both paths look the text view
 * up once and keep that reference for the holder's lifetime.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;

public final class ItemFormatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView viewFormatName;

    private ItemFormatBinding(@NonNull LinearLayout rootView, @NonNull TextView viewFormatName) {
        this.rootView = rootView;
        this.viewFormatName = viewFormatName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFormatBinding inflate(@NonNull LayoutInflater inflater) {
        // This single-argument form inflates with no parent and no attaching, for rows whose
        // container is supplied later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFormatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root takes layout parameters from parent if one is given, but it joins parent only
        // through the addView call. That call needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_format, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFormatBinding bind(@NonNull View rootView) {
        int id;
        // A missing viewFormatName child leaves id at R.id.viewFormatName, and that resource name
        // goes into the thrown exception's message.
        missingId: {
            id = R.id.viewFormatName;
            TextView viewFormatName = ViewBindings.findChildViewById(rootView, id);
            if (viewFormatName == null) {
                break missingId;
            }

            // The cast ties getRoot's LinearLayout type to the root passed in. A root of any other
            // class throws ClassCastException.
            return new ItemFormatBinding((LinearLayout) rootView, viewFormatName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
