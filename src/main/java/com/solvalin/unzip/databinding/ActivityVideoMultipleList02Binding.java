/*
 * Maps the activity_video_multiple_list02 layout to a holder of eight required parts. One of them,
 * viewEmpty, is itself a binding built by EmptyBinding.bind rather than a raw view. inflate
 * produces the tree and passes the root to bind, which checks the children in a fixed order and
 * throws NullPointerException naming the first absent id. The nested binding is created only after
 * its own root view has been found, and the holder is built last, once every part is present.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;

public final class ActivityVideoMultipleList02Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView imSelect;

  @NonNull
  public final ImageView ivPaixu;

  @NonNull
  public final RecyclerView mImageRecyclerView;

  @NonNull
  public final LinearLayout mSelectGroupView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSelsetNumber;

  /**
   * Typed EmptyBinding rather than View; it is produced from the view found under view_empty.
   */
  @NonNull
  public final EmptyBinding viewEmpty;

  private ActivityVideoMultipleList02Binding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnSave, @NonNull TextView imSelect, @NonNull ImageView ivPaixu,
      @NonNull RecyclerView mImageRecyclerView, @NonNull LinearLayout mSelectGroupView,
      @NonNull Toolbar toolbar, @NonNull TextView tvSelsetNumber, @NonNull EmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.imSelect = imSelect;
    this.ivPaixu = ivPaixu;
    this.mImageRecyclerView = mImageRecyclerView;
    this.mSelectGroupView = mSelectGroupView;
    this.toolbar = toolbar;
    this.tvSelsetNumber = tvSelsetNumber;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoMultipleList02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches afterwards only on request, so a true
   * attachToParent requires a non-null parent.
   */
  @NonNull
  public static ActivityVideoMultipleList02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_multiple_list02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMultipleList02Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from btn_save to view_empty. For example, if btn_save, imSelect and iv_paixu
    // exist but mImageRecyclerView does not, the block is left at the fourth check and the error
    // names mImageRecyclerView.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.imSelect;
      TextView imSelect = ViewBindings.findChildViewById(rootView, id);
      if (imSelect == null) {
        break missingId;
      }

      id = R.id.iv_paixu;
      ImageView ivPaixu = ViewBindings.findChildViewById(rootView, id);
      if (ivPaixu == null) {
        break missingId;
      }

      id = R.id.mImageRecyclerView;
      RecyclerView mImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.mSelectGroupView;
      LinearLayout mSelectGroupView = ViewBindings.findChildViewById(rootView, id);
      if (mSelectGroupView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSelsetNumber;
      TextView tvSelsetNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSelsetNumber == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // Typed as plain View because its only use is as the root passed to EmptyBinding.bind.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Runs only after the null check, so an absent view_empty is reported by this class with its
      // own id. Any exception thrown inside EmptyBinding.bind passes straight out of this method.
      EmptyBinding binding_viewEmpty = EmptyBinding.bind(viewEmpty);

      return new ActivityVideoMultipleList02Binding((CoordinatorLayout) rootView, btnSave, imSelect,
          ivPaixu, mImageRecyclerView, mSelectGroupView, toolbar, tvSelsetNumber,
          binding_viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
