/*
 * Wraps the item_folder layout, rooted in a LinearLayout, and exposes its single text view
 * tv_back_file as a field. Both inflate overloads delegate to bind, which either returns the
 * holder or throws with the missing view's resource name.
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

public final class ItemFolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvBackFile;

    private ItemFolderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBackFile) {
        this.rootView = rootView;
        this.tvBackFile = tvBackFile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the row is neither given container layout parameters nor attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root that parent's layout
        // parameters. addView attaches only when asked, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.item_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFolderBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the one exception path always reports R.id.tv_back_file.
        missingId: {
            id = R.id.tv_back_file;
            TextView tvBackFile = ViewBindings.findChildViewById(rootView, id);
            if (tvBackFile == null) {
                break missingId;
            }

            // getRoot returns this cast view, so the root handed to bind must be a LinearLayout.
            return new ItemFolderBinding((LinearLayout) rootView, tvBackFile);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
