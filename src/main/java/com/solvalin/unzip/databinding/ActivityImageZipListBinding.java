/*
 * Gives typed access to the two child views of the activity_image_zip_list layout, a RecyclerView
 * and a Toolbar under a LinearLayout root. inflate builds that layout and calls bind, which finds
 * both children by ID. bind throws naming the first one missing, or otherwise stores both in final
 * fields that are read alongside getRoot.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;

public final class ActivityImageZipListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mImageRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityImageZipListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mImageRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mImageRecyclerView = mImageRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageZipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageZipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the layout parameters fit the parent; the root
    // is added only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_zip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageZipListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // mImageRecyclerView is checked before toolbar, so if both are missing the exception names
    // mImageRecyclerView; id always holds the last ID looked up.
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

      // The cast to LinearLayout fails with ClassCastException if bind is handed a tree with a
      // different root type.
      return new ActivityImageZipListBinding((LinearLayout) rootView, mImageRecyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
