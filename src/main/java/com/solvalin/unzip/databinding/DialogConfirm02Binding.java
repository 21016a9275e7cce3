/*
 * Binds the dialog_confirm_02 layout, with a FrameLayout root, to four typed views, one of them a
 * MaterialButton. Both inflate overloads end in bind, which looks up each id in order and throws
 * on the first one missing. Once built, the binding's fields are final and non-null.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solvalin.unzip.R;

public final class DialogConfirm02Binding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final TextView tvMsg;

  @NonNull public final TextView tvTitle;

  @NonNull public final AppCompatImageView viewClose;

  /**
   * Bound as a MaterialButton, unlike DialogConfirmBinding, which reads the same id as a TextView;
   * this layout's view with that id must be a MaterialButton.
   */
  @NonNull public final MaterialButton viewConfirm;

  /**
   * Only bind calls this, after null-checking each of the four views.
   */
  private DialogConfirm02Binding(@NonNull FrameLayout rootView, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle, @NonNull AppCompatImageView viewClose,
      @NonNull MaterialButton viewConfirm) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.viewClose = viewClose;
    this.viewConfirm = viewConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirm02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirm02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always the layout root; a parent is
    // needed only for layout params and, if attaching, for addView.
    View root = inflater.inflate(R.layout.dialog_confirm_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirm02Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order decides what is reported: a tree missing both tvTitle and viewConfirm reports
      // tvTitle, since the lookups stop there.
      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewClose;
      AppCompatImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      // Assigned as a MaterialButton, so a view with this id of another class throws
      // ClassCastException here rather than being treated as missing.
      MaterialButton viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws; tvMsg and tvTitle are both TextViews,
      // so their order must match the constructor's.
      return new DialogConfirm02Binding((FrameLayout) rootView, tvMsg, tvTitle, viewClose,
          viewConfirm);
    }
    // Turns the first missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
