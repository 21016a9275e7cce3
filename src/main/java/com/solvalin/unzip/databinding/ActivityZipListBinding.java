/*
 * Binds the activity_zip_list layout, whose root is a LinearLayout, to six typed view fields. Both
 * inflate overloads end in bind, and a tree that is already inflated can be passed to bind
 * directly. bind checks each id in turn and throws on the first one it cannot find, so an instance
 * exists only when all six views are present.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;

public final class ActivityZipListBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView edtSearch;

  @NonNull public final ImageView ivSearch;

  @NonNull public final LinearLayout llTitle;

  @NonNull public final RecyclerView mZipRecyclerView;

  @NonNull public final Toolbar toolbar;

  @NonNull public final TextView tvQx;

  /**
   * Only bind calls this, after null-checking each view, so every field is non-null for the life
   * of the binding.
   */
  private ActivityZipListBinding(@NonNull LinearLayout rootView, @NonNull ImageView edtSearch,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView mZipRecyclerView, @NonNull Toolbar toolbar, @NonNull TextView tvQx) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivSearch = ivSearch;
    this.llTitle = llTitle;
    this.mZipRecyclerView = mZipRecyclerView;
    this.toolbar = toolbar;
    this.tvQx = tvQx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is always the layout root; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_zip_list, parent, false);
    // A null parent with attachToParent set to true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZipListBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the first id whose lookup returned null, in the order listed; for
    // example, a tree lacking only iv_search reports iv_search, and mZipRecyclerView is never
    // looked up.
    missingId: {
      id = R.id.edt_search;
      ImageView edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.mZipRecyclerView;
      RecyclerView mZipRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mZipRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_qx;
      TextView tvQx = ViewBindings.findChildViewById(rootView, id);
      if (tvQx == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; edtSearch and
      // ivSearch are both ImageViews, so swapping them here would still compile.
      return new ActivityZipListBinding((LinearLayout) rootView, edtSearch, ivSearch, llTitle,
          mZipRecyclerView, toolbar, tvQx);
    }
    // The numeric id is turned into its resource name so the exception names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
