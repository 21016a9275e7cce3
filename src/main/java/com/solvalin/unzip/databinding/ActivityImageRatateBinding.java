/*
 * Gives typed access to the six child views of the activity_image_ratate layout under a
 * CoordinatorLayout root. inflate creates the layout and passes its root to bind. bind finds each
 * view by id in a fixed order and throws naming the first absent one, so no field of a returned
 * binding is null.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;

public final class ActivityImageRatateBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; a root that is not a CoordinatorLayout fails with
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btClockwise;

  @NonNull
  public final TextView btInverse;

  /**
   * The view with id rl_videoPlayer must be a RelativeLayout. findChildViewById returns a generic
   * type, so a mismatch surfaces as ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout rlVideoPlayer;

  @NonNull
  public final TextView saveVideo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView viewImage;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityImageRatateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btClockwise, @NonNull TextView btInverse,
      @NonNull RelativeLayout rlVideoPlayer, @NonNull TextView saveVideo, @NonNull Toolbar toolbar,
      @NonNull ImageView viewImage) {
    this.rootView = rootView;
    this.btClockwise = btClockwise;
    this.btInverse = btInverse;
    this.rlVideoPlayer = rlVideoPlayer;
    this.saveVideo = saveVideo;
    this.toolbar = toolbar;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageRatateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageRatateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, which bind needs; attaching
    // follows only on request.
    View root = inflater.inflate(R.layout.activity_image_ratate, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageRatateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if only saveVideo and viewImage are missing, the fourth check breaks and the
    // message names saveVideo.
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

      id = R.id.rl_videoPlayer;
      RelativeLayout rlVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoPlayer == null) {
        break missingId;
      }

      id = R.id.saveVideo;
      TextView saveVideo = ViewBindings.findChildViewById(rootView, id);
      if (saveVideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewImage;
      ImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      return new ActivityImageRatateBinding((CoordinatorLayout) rootView, btClockwise, btInverse,
          rlVideoPlayer, saveVideo, toolbar, viewImage);
    }
    // getResourceName itself throws Resources.NotFoundException for an id unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
