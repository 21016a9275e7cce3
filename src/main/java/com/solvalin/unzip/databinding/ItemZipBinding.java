/*
 * Wraps the item_zip layout, whose root is a ConstraintLayout, and exposes two images and two text
 * views as typed fields. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up the four children in a fixed order and builds the binding only when every one is
 * present. Otherwise it throws, naming the first id it could not find.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;

public final class ItemZipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckZip;

  @NonNull
  public final TextView viewElse;

  @NonNull
  public final ImageView viewImg;

  @NonNull
  public final TextView viewName;

  private ItemZipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheckZip,
      @NonNull TextView viewElse, @NonNull ImageView viewImg, @NonNull TextView viewName) {
    this.rootView = rootView;
    this.ivCheckZip = ivCheckZip;
    this.viewElse = viewElse;
    this.viewImg = viewImg;
    this.viewName = viewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZipBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the XML root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the layout root so bind searches the right tree.
    // Attaching is done manually, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_zip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZipBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // The field name ivCheckZip comes from the id iv_check_zip. Looking up a different id here
      // would leave the field unset and throw for that id.
      ImageView ivCheckZip = ViewBindings.findChildViewById(rootView, R.id.iv_check_zip);
      if (ivCheckZip == null) {
        id = R.id.iv_check_zip;
        break missingId;
      }
      TextView viewElse = ViewBindings.findChildViewById(rootView, R.id.viewElse);
      if (viewElse == null) {
        id = R.id.viewElse;
        break missingId;
      }
      ImageView viewImg = ViewBindings.findChildViewById(rootView, R.id.viewImg);
      if (viewImg == null) {
        id = R.id.viewImg;
        break missingId;
      }
      TextView viewName = ViewBindings.findChildViewById(rootView, R.id.viewName);
      if (viewName == null) {
        id = R.id.viewName;
        break missingId;
      }
      // The root must really be a ConstraintLayout. Any other root type fails this cast even when
      // all four children were found.
      return new ItemZipBinding((ConstraintLayout) rootView, ivCheckZip, viewElse, viewImg, viewName);
    }
    // The numeric id becomes a readable resource name so that the exception shows which child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
