/*
 * Connects the activity_video_rotate layout to a holder with TextViews for bt_clockwise,
 * bt_inverse and viewConfirm, a Toolbar, a FrameLayout and a JZVideoPlayer. inflate creates the
 * view tree and passes the root to bind. bind checks the six children in order and builds the
 * holder only when all are present; otherwise it throws NullPointerException naming the first
 * absent id.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;
import com.solvalin.unzip.tools.view.JZVideoPlayer;

public final class ActivityVideoRotateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btClockwise;

  @NonNull
  public final TextView btInverse;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout viewAd;

  @NonNull
  public final TextView viewConfirm;

  @NonNull
  public final JZVideoPlayer viewVideos;

  /**
   * Private, so instances come only from bind after all six children have been checked for null.
   */
  private ActivityVideoRotateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btClockwise, @NonNull TextView btInverse, @NonNull Toolbar toolbar,
      @NonNull FrameLayout viewAd, @NonNull TextView viewConfirm,
      @NonNull JZVideoPlayer viewVideos) {
    this.rootView = rootView;
    this.btClockwise = btClockwise;
    this.btInverse = btInverse;
    this.toolbar = toolbar;
    this.viewAd = viewAd;
    this.viewConfirm = viewConfirm;
    this.viewVideos = viewVideos;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoRotateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters at inflation. Attaching happens
   * through addView and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityVideoRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_rotate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRotateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first two checks cover bt_clockwise, then bt_inverse. If only bt_inverse is absent, id
    // holds R.id.bt_inverse at the break and the message ends in id/bt_inverse.
    missingId: {
      id = R.id.bt_clockwise;
      TextView btClockwise = ViewBindings.findChildViewById(rootView, id);
      if (btClockwise == null) {
        break missingId;
      }

      id = R.id.bt_inverse;
      TextView btInverse = ViewBindings.findChildViewById(rootView, id);
      if (btInverse == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewAd;
      FrameLayout viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      TextView viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      id = R.id.viewVideos;
      JZVideoPlayer viewVideos = ViewBindings.findChildViewById(rootView, id);
      if (viewVideos == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, even after all
      // six lookups passed.
      return new ActivityVideoRotateBinding((CoordinatorLayout) rootView, btClockwise, btInverse,
          toolbar, viewAd, viewConfirm, viewVideos);
    }
    // getResourceName turns the int id into the full name used in the message and throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
