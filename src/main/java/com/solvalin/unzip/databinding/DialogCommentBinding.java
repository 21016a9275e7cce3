/*
 * Binds the dialog_comment layout, whose root is a ConstraintLayout, to seven typed view fields.
 * Both inflate overloads end in bind, and bind also accepts a tree that is already inflated. It
 * checks each id in a fixed order and throws on the first one it cannot find, so a binding exists
 * only with all seven views present.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;

public final class DialogCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed to match the cast bind applies to its argument.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView ivClose;

  @NonNull public final ImageView ivTop;

  @NonNull public final LinearLayout llText;

  @NonNull public final TextView tvAdvertisement;

  @NonNull public final TextView tvComment;

  @NonNull public final TextView tvTitle;

  @NonNull public final TextView tvVip;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private DialogCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivTop, @NonNull LinearLayout llText,
      @NonNull TextView tvAdvertisement, @NonNull TextView tvComment, @NonNull TextView tvTitle,
      @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.llText = llText;
    this.tvAdvertisement = tvAdvertisement;
    this.tvComment = tvComment;
    this.tvTitle = tvTitle;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below so that bind receives the
    // layout root rather than the parent, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss. If iv_close and iv_top are found but ll_text is not, id is
      // left as R.id.ll_text and the four TextView lookups never run.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.tv_advertisement;
      TextView tvAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertisement == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws. The four TextViews and the two
      // ImageViews share types, so their argument order must match the constructor's, since a swap
      // still compiles.
      return new DialogCommentBinding((ConstraintLayout) rootView, ivClose, ivTop, llText,
          tvAdvertisement, tvComment, tvTitle, tvVip);
    }
    // The resource name of the first missing id goes into the message, so a missing view is named
    // rather than given as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
