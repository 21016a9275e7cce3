/*
 * Binds the item_image_list_02 layout, a RelativeLayout holding one image view, to a holder that
 * exposes that image as viewImage. inflate creates the row and hands its root to bind. bind finds
 * the child once or throws with its resource name.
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

public final class ItemImageList02Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView viewImage;

    private ItemImageList02Binding(@NonNull RelativeLayout rootView, @NonNull ImageView viewImage) {
        this.rootView = rootView;
        this.viewImage = viewImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageList02Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent yields a detached row with no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageList02Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to addView so the parent can still supply layout parameters.
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_image_list_02, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageList02Binding bind(@NonNull View rootView) {
        int id;
        // Only one view is required, so a failed lookup always reports R.id.viewImage.
        missingId: {
            id = R.id.viewImage;
            ImageView viewImage = ViewBindings.findChildViewById(rootView, id);
            if (viewImage == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast and for getRoot's declared type.
            // Otherwise ClassCastException is thrown.
            return new ItemImageList02Binding((RelativeLayout) rootView, viewImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
