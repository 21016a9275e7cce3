/*
 * Binds the activity_image_radiolist layout, exposing its RecyclerView, its Toolbar and an
 * EmptyBinding for the view_empty view under a CoordinatorLayout root. bind checks the three ids
 * in order and throws on the first one missing, so a built binding holds no nulls.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;

public final class ActivityImageRadiolistBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView mImageRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Wrapped by EmptyBinding.bind inside bind, so this field is a binding rather than a View.
   */
  @NonNull
  public final EmptyBinding viewEmpty;

  private ActivityImageRadiolistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView mImageRecyclerView, @NonNull Toolbar toolbar,
      @NonNull EmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.mImageRecyclerView = mImageRecyclerView;
    this.toolbar = toolbar;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageRadiolistBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; the root is left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageRadiolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, the view bind expects.
    View root = inflater.inflate(R.layout.activity_image_radiolist, parent, false);
    // A true flag with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageRadiolistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.mImageRecyclerView;
      RecyclerView mImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // Any View type is accepted here; EmptyBinding.bind receives it only after the null check.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      EmptyBinding binding_viewEmpty = EmptyBinding.bind(viewEmpty);

      return new ActivityImageRadiolistBinding((CoordinatorLayout) rootView, mImageRecyclerView,
          toolbar, binding_viewEmpty);
    }
    // Converts the failed id to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
