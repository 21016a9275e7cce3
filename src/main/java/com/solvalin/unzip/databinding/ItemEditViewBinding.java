/*
 * Gives typed access to the range slider, image view and tip text of the item_edit_view layout, so
 * callers read fields instead of searching the view tree. inflate places the layout's views
 * straight into the given parent and then binds against that parent. bind can also wrap a
 * hierarchy that already exists. Either way each child is looked up once, and the references never
 * change afterwards.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;
import com.solvalin.unzip.tools.view.RangeSlider;

public final class ItemEditViewBinding implements ViewBinding {
    /**
     * Holds whatever view was passed to bind, so after inflate this is the caller's parent rather
     * than a view built from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final RangeSlider rangeSlider;

    @NonNull
    public final ImageView recyclerView;

    @NonNull
    public final TextView tvTip;

    private ItemEditViewBinding(@NonNull View rootView, @NonNull RangeSlider rangeSlider,
            @NonNull ImageView recyclerView, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.rangeSlider = rangeSlider;
        this.recyclerView = recyclerView;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with a message naming it, because the layout's views are
        // attached to the parent instead of being returned under their own root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this two-argument form attaches the inflated views to parent,
        // which is why bind searches under parent below.
        inflater.inflate(R.layout.item_edit_view, parent);
        return bind(parent);
    }

    @NonNull
    public static ItemEditViewBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so breaking out of the block leaves it at the
        // first view that was not found. That ID is then named in the exception.
        missingId: {
            id = R.id.range_slider;
            RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
            if (rangeSlider == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            ImageView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            return new ItemEditViewBinding(rootView, rangeSlider, recyclerView, tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
