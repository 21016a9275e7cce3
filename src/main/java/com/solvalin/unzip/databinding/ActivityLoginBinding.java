/*
 * Gives typed access to the activity_login layout: a CoordinatorLayout root with eight required
 * children. Among them are a Toolbar, a checkbox, an image, two RelativeLayout containers and
 * three TextViews. inflate turns the layout into a view tree and calls bind, which finds each
 * child by ID in a fixed order. bind either builds the binding from all of them or throws naming
 * the first missing ID.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatCheckBox viewCheck;

  @NonNull
  public final AppCompatImageView viewImg;

  @NonNull
  public final RelativeLayout viewLogin;

  @NonNull
  public final RelativeLayout viewLoginQQ;

  @NonNull
  public final TextView viewPolicy;

  @NonNull
  public final TextView viewQQLast;

  @NonNull
  public final TextView viewWXLast;

  /**
   * Reachable only through bind, so every argument has already passed a null check; the fields are
   * final and never reassigned.
   */
  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar,
      @NonNull AppCompatCheckBox viewCheck, @NonNull AppCompatImageView viewImg,
      @NonNull RelativeLayout viewLogin, @NonNull RelativeLayout viewLoginQQ,
      @NonNull TextView viewPolicy, @NonNull TextView viewQQLast, @NonNull TextView viewWXLast) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewCheck = viewCheck;
    this.viewImg = viewImg;
    this.viewLogin = viewLogin;
    this.viewLoginQQ = viewLoginQQ;
    this.viewPolicy = viewPolicy;
    this.viewQQLast = viewQQLast;
    this.viewWXLast = viewWXLast;
  }

  /**
   * Returns CoordinatorLayout rather than View, matching the cast bind applies to the root before
   * storing it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent is used for layout parameters and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it
    // without testing it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, toolbar first and viewWXLast last. The first null ends the
    // block with id still set to that view's ID, and no later view is searched.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewCheck;
      AppCompatCheckBox viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      id = R.id.viewImg;
      AppCompatImageView viewImg = ViewBindings.findChildViewById(rootView, id);
      if (viewImg == null) {
        break missingId;
      }

      id = R.id.viewLogin;
      RelativeLayout viewLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewLogin == null) {
        break missingId;
      }

      id = R.id.viewLoginQQ;
      RelativeLayout viewLoginQQ = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginQQ == null) {
        break missingId;
      }

      id = R.id.viewPolicy;
      TextView viewPolicy = ViewBindings.findChildViewById(rootView, id);
      if (viewPolicy == null) {
        break missingId;
      }

      id = R.id.viewQQLast;
      TextView viewQQLast = ViewBindings.findChildViewById(rootView, id);
      if (viewQQLast == null) {
        break missingId;
      }

      id = R.id.viewWXLast;
      TextView viewWXLast = ViewBindings.findChildViewById(rootView, id);
      if (viewWXLast == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast requires the inflated root to
      // be a CoordinatorLayout, or ClassCastException is thrown.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, toolbar, viewCheck, viewImg,
          viewLogin, viewLoginQQ, viewPolicy, viewQQLast, viewWXLast);
    }
    // Resolves the numeric ID to a name in package:id/entry form, such as one ending in
    // :id/viewPolicy, so the exception message shows which view the layout lacks rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
