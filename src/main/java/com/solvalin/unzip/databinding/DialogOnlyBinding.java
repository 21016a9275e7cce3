/*
 * Gives typed access to the dialog_only layout: a FrameLayout root holding tvMsg, viewClose and
 * viewVip. These have the same ids and types as three of the children in the discuss binding.
 * inflate produces the tree, and bind checks each of the three ids in turn, building the instance
 * only when all are present.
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

public final class DialogOnlyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final AppCompatImageView viewClose;

  @NonNull
  public final TextView viewVip;

  private DialogOnlyBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMsg,
      @NonNull AppCompatImageView viewClose, @NonNull TextView viewVip) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.viewClose = viewClose;
    this.viewVip = viewVip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToRoot false the returned view is
    // the layout root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_only, parent, false);
    // Requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnlyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Example: tvMsg and viewClose are found but viewVip is missing. The third check breaks out
      // with id set to R.id.viewVip, and the exception text ends with that id's entry name,
      // viewVip.
      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.viewClose;
      AppCompatImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.viewVip;
      TextView viewVip = ViewBindings.findChildViewById(rootView, id);
      if (viewVip == null) {
        break missingId;
      }

      return new DialogOnlyBinding((FrameLayout) rootView, tvMsg, viewClose, viewVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
