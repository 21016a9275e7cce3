/*
 * Gives typed access to the activity_person_list layout: a CoordinatorLayout root with two
 * RelativeLayouts and a child whose contents are bound by LayoutTitleBinding. bind finds each
 * child by ID in order and wraps the title view in its own binding before moving on. It then
 * either builds this binding or throws naming the first ID missing.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;

public final class ActivityPersonListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout viewTc;

  /**
   * Holds the LayoutTitleBinding made from the view_title child, not the view itself, so that
   * child's contents are reached through this nested binding.
   */
  @NonNull
  public final LayoutTitleBinding viewTitle;

  @NonNull
  public final RelativeLayout viewZx;

  private ActivityPersonListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout viewTc, @NonNull LayoutTitleBinding viewTitle,
      @NonNull RelativeLayout viewZx) {
    this.rootView = rootView;
    this.viewTc = viewTc;
    this.viewTitle = viewTitle;
    this.viewZx = viewZx;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_person_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.viewTc;
      RelativeLayout viewTc = ViewBindings.findChildViewById(rootView, id);
      if (viewTc == null) {
        break missingId;
      }

      id = R.id.view_title;
      // Found as a plain View because it is only passed on to LayoutTitleBinding.bind; the null
      // check still reports a missing view_title through the label below.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Any exception from this call propagates directly instead of going through the missing-ID
      // report below, since leaving the block that way is not a break.
      LayoutTitleBinding binding_viewTitle = LayoutTitleBinding.bind(viewTitle);

      id = R.id.viewZx;
      RelativeLayout viewZx = ViewBindings.findChildViewById(rootView, id);
      if (viewZx == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; the nested binding, not the raw
      // title view, is passed in.
      return new ActivityPersonListBinding((CoordinatorLayout) rootView, viewTc, binding_viewTitle, viewZx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
