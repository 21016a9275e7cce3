/*
 * Gives typed access to the views of the dialog_discuss layout: a FrameLayout root with four
 * TextViews and one AppCompatImageView. inflate builds the tree and hands its root to bind, or a
 * caller passes bind a tree it inflated itself. bind resolves all five children before it
 * constructs anything, so every instance holds only views that were found.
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

public final class DialogDiscussBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final AppCompatImageView viewClose;

  @NonNull
  public final TextView viewGood;

  @NonNull
  public final TextView viewVip;

  @NonNull
  public final TextView viewWatch;

  private DialogDiscussBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMsg,
      @NonNull AppCompatImageView viewClose, @NonNull TextView viewGood, @NonNull TextView viewVip,
      @NonNull TextView viewWatch) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.viewClose = viewClose;
    this.viewGood = viewGood;
    this.viewVip = viewVip;
    this.viewWatch = viewWatch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return the parent rather than the
    // layout root. The parent still lends layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.dialog_discuss, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscussBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups go in alphabetical order of id and stop at the first null, so only one missing
      // view is reported. Example: if tvMsg and viewClose are found but viewGood is absent, the
      // block exits with id holding R.id.viewGood.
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

      id = R.id.viewGood;
      TextView viewGood = ViewBindings.findChildViewById(rootView, id);
      if (viewGood == null) {
        break missingId;
      }

      id = R.id.viewVip;
      TextView viewVip = ViewBindings.findChildViewById(rootView, id);
      if (viewVip == null) {
        break missingId;
      }

      id = R.id.viewWatch;
      TextView viewWatch = ViewBindings.findChildViewById(rootView, id);
      if (viewWatch == null) {
        break missingId;
      }

      return new DialogDiscussBinding((FrameLayout) rootView, tvMsg, viewClose, viewGood, viewVip,
          viewWatch);
    }
    // getResourceName gives a package:type/entry string, so in that example the message ends in
    // id/viewGood. An id without a resource makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
