/*
 * Binds the item_clips layout: a RelativeLayout root exposed both through getRoot and as rlItem,
 * plus imClose, tvName and tvNumber found by id. bind searches for three ids in order and takes
 * rlItem from the root itself, with no search. A missing child ends bind with an exception naming
 * its id.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;

public final class ItemClipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imClose;

  /**
   * Same object as rootView, so changes made through rlItem and getRoot() affect one view.
   */
  @NonNull
  public final RelativeLayout rlItem;

  /**
   * An ImageView, while tvNumber is a TextView; the field names do not show this.
   */
  @NonNull
  public final ImageView tvName;

  @NonNull
  public final TextView tvNumber;

  private ItemClipsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imClose,
      @NonNull RelativeLayout rlItem, @NonNull ImageView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.imClose = imClose;
    this.rlItem = rlItem;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_clips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.im_close;
      ImageView imClose = ViewBindings.findChildViewById(rootView, id);
      if (imClose == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which searches only below it, so it is
      // taken directly by cast. It needs no null check and does not change id.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      // id is set again so that a later failure reports tv_name rather than the earlier im_close.
      id = R.id.tv_name;
      ImageView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as rlItem.
      return new ItemClipsBinding((RelativeLayout) rootView, imClose, rlItem, tvName, tvNumber);
    }
    // Resolves the failing id to its resource name; rlItem can never be the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
