/*
 * Binds the item_video_multiple_02 layout, a ConstraintLayout row, to four fields: the iv_check
 * image, text views viewElse and viewName, and image view viewImg. inflate builds the row and
 * sends its root to bind. bind requires all four children, searched in declaration order. It
 * either returns a holder whose references never change or throws with the first missing ID's
 * resource name.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;

public final class ItemVideoMultiple02Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.iv_check, the first lookup, so a missing check image takes precedence in the
     * error message over any other missing child.
     */
    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView viewElse;

    @NonNull
    public final ImageView viewImg;

    @NonNull
    public final TextView viewName;

    private ItemVideoMultiple02Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCheck, @NonNull TextView viewElse,
            @NonNull ImageView viewImg, @NonNull TextView viewName) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.viewElse = viewElse;
        this.viewImg = viewImg;
        this.viewName = viewName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoMultiple02Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, for rows a container adopts later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoMultiple02Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only lends layout parameters during inflation. Adding the root to it is done by
        // addView, which fails with a NullPointerException if attachToParent is true and parent is
        // null.
        View root = inflater.inflate(R.layout.item_video_multiple_02, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoMultiple02Binding bind(@NonNull View rootView) {
        int id;
        // Four lookups run in sequence and stop at the first miss. If viewImg is absent, id stays
        // at R.id.viewImg, ivCheck and viewElse are discarded, and viewName is never searched for.
        missingId: {
            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.viewElse;
            TextView viewElse = ViewBindings.findChildViewById(rootView, id);
            if (viewElse == null) {
                break missingId;
            }

            id = R.id.viewImg;
            ImageView viewImg = ViewBindings.findChildViewById(rootView, id);
            if (viewImg == null) {
                break missingId;
            }

            id = R.id.viewName;
            TextView viewName = ViewBindings.findChildViewById(rootView, id);
            if (viewName == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root, matching getRoot. Another root class
            // throws ClassCastException after all children were found.
            return new ItemVideoMultiple02Binding((ConstraintLayout) rootView, ivCheck,
                    viewElse, viewImg, viewName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
