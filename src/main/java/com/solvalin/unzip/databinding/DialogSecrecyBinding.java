/*
 * Inflates the dialog_secrecy layout and holds typed references to its RelativeLayout root and
 * five child views, so callers reach them through fields instead of repeated id lookups. Both
 * inflate overloads end in bind, which resolves every child once and either returns a fully
 * populated instance or throws, so a constructed object never holds a null view. The one-argument
 * inflate creates the layout without a parent; the three-argument form can also attach the new
 * root to a given parent.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;
import com.solvalin.unzip.tools.view.AlignTextView;

public final class DialogSecrecyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the project's AlignTextView, so the tv_content element in the layout must be that
   * class or a subclass; otherwise bind fails with a ClassCastException when the found view is
   * assigned to this type.
   */
  @NonNull
  public final AlignTextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYs;

  @NonNull
  public final TextView viewAgree;

  @NonNull
  public final TextView viewUnAgree;

  private DialogSecrecyBinding(@NonNull RelativeLayout rootView, @NonNull AlignTextView tvContent,
      @NonNull TextView tvTitle, @NonNull TextView tvYs, @NonNull TextView viewAgree,
      @NonNull TextView viewUnAgree) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvYs = tvYs;
    this.viewAgree = viewAgree;
    this.viewUnAgree = viewUnAgree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecrecyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecrecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that its layout parameters are applied to
    // the root, while attaching happens just below and only when asked; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_secrecy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecrecyBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_content;
      AlignTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_ys;
      TextView tvYs = ViewBindings.findChildViewById(rootView, id);
      if (tvYs == null) {
        break missingId;
      }

      id = R.id.viewAgree;
      TextView viewAgree = ViewBindings.findChildViewById(rootView, id);
      if (viewAgree == null) {
        break missingId;
      }

      id = R.id.viewUnAgree;
      TextView viewUnAgree = ViewBindings.findChildViewById(rootView, id);
      if (viewUnAgree == null) {
        break missingId;
      }

      return new DialogSecrecyBinding((RelativeLayout) rootView, tvContent, tvTitle, tvYs,
          viewAgree, viewUnAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
