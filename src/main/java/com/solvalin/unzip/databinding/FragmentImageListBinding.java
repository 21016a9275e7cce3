/*
 * Inflates the fragment_image_list layout and binds its LinearLayout root, two TextViews, two
 * LinearLayouts, a RecyclerView and an included empty view. bind resolves the six ids in a fixed
 * order. The last one, view_empty, is handed to EmptyBinding.bind, so the nested binding is built
 * from the found view and stored as a field. Any missing id, including view_empty, ends in the
 * same NullPointerException that names it.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;

public final class FragmentImageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final TextView imageNumber;

  @NonNull
  public final LinearLayout llbom;

  @NonNull
  public final RecyclerView mImageRecyclerView;

  @NonNull
  public final LinearLayout viewDelete;

  /**
   * Holds a nested binding rather than a View; its getRoot and its empty field both return the
   * view found under view_empty.
   */
  @NonNull
  public final EmptyBinding viewEmpty;

  private FragmentImageListBinding(@NonNull LinearLayout rootView, @NonNull TextView all,
      @NonNull TextView imageNumber, @NonNull LinearLayout llbom,
      @NonNull RecyclerView mImageRecyclerView, @NonNull LinearLayout viewDelete,
      @NonNull EmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.all = all;
    this.imageNumber = imageNumber;
    this.llbom = llbom;
    this.mImageRecyclerView = mImageRecyclerView;
    this.viewDelete = viewDelete;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-attach pattern: the parent only supplies layout parameters unless
    // attachToParent asks addView to attach the root.
    View root = inflater.inflate(R.layout.fragment_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageListBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.imageNumber;
      TextView imageNumber = ViewBindings.findChildViewById(rootView, id);
      if (imageNumber == null) {
        break missingId;
      }

      id = R.id.llbom;
      LinearLayout llbom = ViewBindings.findChildViewById(rootView, id);
      if (llbom == null) {
        break missingId;
      }

      id = R.id.mImageRecyclerView;
      RecyclerView mImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewDelete;
      LinearLayout viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // Looked up as a plain View because its type is checked later by EmptyBinding.bind, which
      // casts it to FrameLayout; a view_empty of any other class passes the null check here and
      // then fails with a ClassCastException.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Runs only after the null check, so EmptyBinding.bind never receives null here and its own
      // rootView check cannot fire from this path.
      EmptyBinding binding_viewEmpty = EmptyBinding.bind(viewEmpty);

      return new FragmentImageListBinding((LinearLayout) rootView, all, imageNumber, llbom,
          mImageRecyclerView, viewDelete, binding_viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
