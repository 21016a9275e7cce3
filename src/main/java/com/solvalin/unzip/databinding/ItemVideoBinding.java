/*
 * Wraps the item_video layout, a ConstraintLayout holding a selection check image, a
 * thumbnail-style image and a name text view, as fields ivCheckVideo, viewImg and viewName.
 * inflate creates the row and passes its root to bind. bind resolves the three children in order
 * and returns the holder only when all exist.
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

public final class ItemVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Checked first, so its absence is what the exception reports when more than one child is
     * missing.
     */
    @NonNull
    public final ImageView ivCheckVideo;

    @NonNull
    public final ImageView viewImg;

    @NonNull
    public final TextView viewName;

    private ItemVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCheckVideo, @NonNull ImageView viewImg,
            @NonNull TextView viewName) {
        this.rootView = rootView;
        this.ivCheckVideo = ivCheckVideo;
        this.viewImg = viewImg;
        this.viewName = viewName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, leaving the root detached and without container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is split from inflation so parent can provide layout parameters either way.
        // The later addView needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoBinding bind(@NonNull View rootView) {
        int id;
        // id records the current lookup. If viewName alone is missing, the two images are found
        // and then dropped, and the exception names R.id.viewName.
        missingId: {
            id = R.id.iv_check_video;
            ImageView ivCheckVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckVideo == null) {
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

            // The root must be a ConstraintLayout to pass this cast; any other class throws
            // ClassCastException before a holder exists.
            return new ItemVideoBinding((ConstraintLayout) rootView, ivCheckVideo, viewImg, viewName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
