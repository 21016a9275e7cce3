/*
 * Binds the dialog_confirm layout, with a FrameLayout root, to four typed views using the same ids
 * as DialogConfirmBinding's counterpart class DialogConfirm02Binding. Both inflate overloads end
 * in bind, which looks up each id in order and throws on the first one it cannot find.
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

import com.solvalin.unzip.R;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final TextView tvMsg;

  @NonNull public final TextView tvTitle;

  @NonNull public final AppCompatImageView viewClose;

  /**
   * Typed as a TextView, so any TextView subclass with this id binds, a MaterialButton included.
   */
  @NonNull public final TextView viewConfirm;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private DialogConfirmBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle, @NonNull AppCompatImageView viewClose,
      @NonNull TextView viewConfirm) {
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
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below by hand so that bind receives the layout root; a non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id still set to that lookup's id, so only the first
    // missing view in this order is reported.
    missingId: {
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
      TextView viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new DialogConfirmBinding((FrameLayout) rootView, tvMsg, tvTitle, viewClose,
          viewConfirm);
    }
    // Turns the missing view's int id into its resource name so the message identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
