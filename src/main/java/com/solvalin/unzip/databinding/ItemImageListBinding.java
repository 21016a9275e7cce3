/*
 * Holds the RelativeLayout root of item_image_list together with its check image and main image,
 * so a list row can toggle and fill them through fields. Both inflate overloads end in bind. bind
 * checks both children in a fixed order, then builds the holder or throws naming the first absent
 * one.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;

public final class ItemImageListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up before viewImage, so its absence is the one reported when both children are
     * missing.
     */
    @NonNull
    public final ImageView viewCheckImg;

    @NonNull
    public final ImageView viewImage;

    private ItemImageListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView viewCheckImg,
            @NonNull ImageView viewImage) {
        this.rootView = rootView;
        this.viewCheckImg = viewCheckImg;
        this.viewImage = viewImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the returned root is detached and carries no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attaching off lets parent shape the root's layout parameters.
        // addView attaches afterwards only on request and then needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_image_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageListBinding bind(@NonNull View rootView) {
        int id;
        // If viewCheckImg is found but viewImage is not, id ends at R.id.viewImage, and the found
        // check image is simply dropped with the thrown exception.
        missingId: {
            id = R.id.viewCheckImg;
            ImageView viewCheckImg = ViewBindings.findChildViewById(rootView, id);
            if (viewCheckImg == null) {
                break missingId;
            }

            id = R.id.viewImage;
            ImageView viewImage = ViewBindings.findChildViewById(rootView, id);
            if (viewImage == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root and throws ClassCastException for any other
            // class.
            return new ItemImageListBinding((RelativeLayout) rootView, viewCheckImg, viewImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
