/*
 * Inflates the dialog_share layout and binds its LinearLayout root and four TextView children into
 * final fields. inflate delegates to bind, which looks the four ids up in a fixed order and stops
 * at the first one that is absent, so a returned instance always has every field set.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewQq;

  @NonNull
  public final TextView viewQqFriend;

  @NonNull
  public final TextView viewWx;

  @NonNull
  public final TextView viewWxFriend;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView viewQq,
      @NonNull TextView viewQqFriend, @NonNull TextView viewWx, @NonNull TextView viewWxFriend) {
    this.rootView = rootView;
    this.viewQq = viewQq;
    this.viewQqFriend = viewQqFriend;
    this.viewWx = viewWx;
    this.viewWxFriend = viewWxFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the parent's layout parameters on
    // the root and leaves attaching to the caller's flag; a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.viewQq;
      TextView viewQq = ViewBindings.findChildViewById(rootView, id);
      if (viewQq == null) {
        break missingId;
      }

      id = R.id.viewQqFriend;
      TextView viewQqFriend = ViewBindings.findChildViewById(rootView, id);
      if (viewQqFriend == null) {
        break missingId;
      }

      id = R.id.viewWx;
      TextView viewWx = ViewBindings.findChildViewById(rootView, id);
      if (viewWx == null) {
        break missingId;
      }

      id = R.id.viewWxFriend;
      TextView viewWxFriend = ViewBindings.findChildViewById(rootView, id);
      if (viewWxFriend == null) {
        break missingId;
      }

      return new DialogShareBinding((LinearLayout) rootView, viewQq, viewQqFriend, viewWx,
          viewWxFriend);
    }
    // Reached only through a break, so id holds the first missing id; for example, if viewQq and
    // viewQqFriend are found but viewWx is not, id equals R.id.viewWx and the message ends with
    // its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
