/*
 * Binds the activity_video_multiple_list layout to a holder with ten required children, two of
 * them RecyclerViews. inflate builds the view tree and passes its root to bind, which tries each
 * id in turn. At the first null, bind leaves the labeled block and throws NullPointerException
 * naming that id. Only when all ten are found does it cast the root to CoordinatorLayout and build
 * the holder, whose final fields keep the same view references for its lifetime.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;

public final class ActivityVideoMultipleListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btSure;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * One of two RecyclerViews; the other, recyclerview, is found under its own id, so the two are
   * separate lists.
   */
  @NonNull
  public final RecyclerView mVideoRecyclerView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLook;

  /**
   * tvNum and tvNumber come from different ids, tv_num and tvNumber, and are distinct views.
   */
  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final RelativeLayout viewLook;

  /**
   * Takes the root first, then the ten children in the same order bind finds them.
   */
  private ActivityVideoMultipleListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btSure, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView mVideoRecyclerView, @NonNull RecyclerView recyclerview,
      @NonNull Toolbar toolbar, @NonNull TextView tvHint, @NonNull TextView tvLook,
      @NonNull TextView tvNum, @NonNull TextView tvNumber, @NonNull RelativeLayout viewLook) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.llBottom = llBottom;
    this.mVideoRecyclerView = mVideoRecyclerView;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
    this.tvHint = tvHint;
    this.tvLook = tvLook;
    this.tvNum = tvNum;
    this.tvNumber = tvNumber;
    this.viewLook = viewLook;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoMultipleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only shapes layout parameters. addView then attaches
   * when asked, which needs a non-null parent.
   */
  @NonNull
  public static ActivityVideoMultipleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_multiple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMultipleListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order decides which id is reported when several are absent. If every earlier child is
    // found but both tv_num and tvNumber are missing, tv_num is named because it is checked first.
    missingId: {
      id = R.id.btSure;
      TextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mVideoRecyclerView;
      RecyclerView mVideoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.viewLook;
      RelativeLayout viewLook = ViewBindings.findChildViewById(rootView, id);
      if (viewLook == null) {
        break missingId;
      }

      // All ten lookups have passed here; the cast still throws ClassCastException if the root is
      // not a CoordinatorLayout.
      return new ActivityVideoMultipleListBinding((CoordinatorLayout) rootView, btSure, llBottom,
          mVideoRecyclerView, recyclerview, toolbar, tvHint, tvLook, tvNum, tvNumber, viewLook);
    }
    // getResourceName gives the full name for the message and throws Resources.NotFoundException
    // if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
