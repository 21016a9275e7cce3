/*
 * Gives typed access to the eight views of the activity_image_format layout, whose root is a
 * LinearLayout. The inflate overloads create the layout and pass its root to bind. bind finds each
 * view by id in declaration order and stops at the first gap with an exception, so a returned
 * binding never holds a null reference.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;

public final class ActivityImageFormatBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout must keep that root type or binding ends in
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mImageRecyclerView;

  @NonNull
  public final RadioGroup rgStyle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView viewConfirm;

  /**
   * The three RadioButtons and rgStyle are each found by searching from the root; bind does not
   * check that the buttons sit inside rgStyle.
   */
  @NonNull
  public final RadioButton viewJpg;

  @NonNull
  public final RadioButton viewPng;

  @NonNull
  public final RadioButton viewWebp;

  /**
   * Only bind calls this, after every lookup succeeded.
   */
  private ActivityImageFormatBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mImageRecyclerView, @NonNull RadioGroup rgStyle,
      @NonNull Toolbar toolbar, @NonNull TextView tvType, @NonNull TextView viewConfirm,
      @NonNull RadioButton viewJpg, @NonNull RadioButton viewPng, @NonNull RadioButton viewWebp) {
    this.rootView = rootView;
    this.mImageRecyclerView = mImageRecyclerView;
    this.rgStyle = rgStyle;
    this.toolbar = toolbar;
    this.tvType = tvType;
    this.viewConfirm = viewConfirm;
    this.viewJpg = viewJpg;
    this.viewPng = viewPng;
    this.viewWebp = viewWebp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is the layout root, which bind needs, not
    // parent.
    View root = inflater.inflate(R.layout.activity_image_format, parent, false);
    // Needs a non-null parent here; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageFormatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of the checks fixes which id is reported. If both tv_type and viewPng are absent,
    // the tv_type check breaks first and only tv_type appears in the message.
    missingId: {
      id = R.id.mImageRecyclerView;
      RecyclerView mImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.rgStyle;
      RadioGroup rgStyle = ViewBindings.findChildViewById(rootView, id);
      if (rgStyle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      TextView viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      id = R.id.viewJpg;
      RadioButton viewJpg = ViewBindings.findChildViewById(rootView, id);
      if (viewJpg == null) {
        break missingId;
      }

      id = R.id.viewPng;
      RadioButton viewPng = ViewBindings.findChildViewById(rootView, id);
      if (viewPng == null) {
        break missingId;
      }

      id = R.id.viewWebp;
      RadioButton viewWebp = ViewBindings.findChildViewById(rootView, id);
      if (viewWebp == null) {
        break missingId;
      }

      return new ActivityImageFormatBinding((LinearLayout) rootView, mImageRecyclerView, rgStyle,
          toolbar, tvType, viewConfirm, viewJpg, viewPng, viewWebp);
    }
    // Resolves the failed id to its resource name so the message shows the entry rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
