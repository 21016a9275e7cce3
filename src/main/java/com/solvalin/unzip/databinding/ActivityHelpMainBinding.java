/*
 * Holds the toolbar and five RelativeLayouts (viewHelp through viewHelp4) of the
 * activity_help_main layout as final fields. Both inflate overloads create the view tree and pass
 * it to bind. bind looks up the six views in field order and creates an instance only when every
 * one is found, so callers never see a null field. The single root, returned by getRoot, is the
 * CoordinatorLayout that contains all of them.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;

public final class ActivityHelpMainBinding implements ViewBinding {
  /**
   * Root of the bound tree; the six public views are found beneath it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout viewHelp;

  @NonNull
  public final RelativeLayout viewHelp1;

  @NonNull
  public final RelativeLayout viewHelp2;

  @NonNull
  public final RelativeLayout viewHelp3;

  @NonNull
  public final RelativeLayout viewHelp4;

  /**
   * Private, so only bind can build an instance; the argument order matches the order of its
   * lookups.
   */
  private ActivityHelpMainBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout viewHelp, @NonNull RelativeLayout viewHelp1,
      @NonNull RelativeLayout viewHelp2, @NonNull RelativeLayout viewHelp3,
      @NonNull RelativeLayout viewHelp4) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewHelp = viewHelp;
    this.viewHelp1 = viewHelp1;
    this.viewHelp2 = viewHelp2;
    this.viewHelp3 = viewHelp3;
    this.viewHelp4 = viewHelp4;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the caller is responsible for
    // placing getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root instead of the parent, which keeps
    // bind's input consistent whether or not attachment is requested.
    View root = inflater.inflate(R.layout.activity_help_main, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups run from toolbar through viewHelp4 and stop at the first miss. For example, if
      // both viewHelp2 and viewHelp4 are absent, only viewHelp2 is reported.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewHelp;
      RelativeLayout viewHelp = ViewBindings.findChildViewById(rootView, id);
      if (viewHelp == null) {
        break missingId;
      }

      id = R.id.viewHelp1;
      RelativeLayout viewHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (viewHelp1 == null) {
        break missingId;
      }

      id = R.id.viewHelp2;
      RelativeLayout viewHelp2 = ViewBindings.findChildViewById(rootView, id);
      if (viewHelp2 == null) {
        break missingId;
      }

      id = R.id.viewHelp3;
      RelativeLayout viewHelp3 = ViewBindings.findChildViewById(rootView, id);
      if (viewHelp3 == null) {
        break missingId;
      }

      id = R.id.viewHelp4;
      RelativeLayout viewHelp4 = ViewBindings.findChildViewById(rootView, id);
      if (viewHelp4 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a CoordinatorLayout.
      return new ActivityHelpMainBinding((CoordinatorLayout) rootView, toolbar, viewHelp, viewHelp1,
          viewHelp2, viewHelp3, viewHelp4);
    }
    // id still holds the ID assigned just before the failing lookup, and getResourceName turns it
    // into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
