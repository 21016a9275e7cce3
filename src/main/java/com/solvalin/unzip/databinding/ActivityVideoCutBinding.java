/*
 * Holds typed references to the views of the activity_video_cut layout: a CoordinatorLayout root
 * with six required children, including a VDurationCutView and a JzvdStd. inflate inflates the
 * layout and passes its root to bind. bind checks cut_view, toolbar, viewAd, viewConfirm,
 * viewTitle and viewVideos in that order and throws a NullPointerException naming the first one
 * missing. Otherwise it stores every view in a final field through the private constructor.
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

import cn.jzvd.JzvdStd;

import com.solvalin.unzip.R;
import com.solvalin.unzip.tools.view.VDurationCutView;

public final class ActivityVideoCutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The layout must declare cut_view as VDurationCutView or a subclass, since the assignment in
   * bind throws ClassCastException for any other class.
   */
  @NonNull
  public final VDurationCutView cutView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout viewAd;

  @NonNull
  public final TextView viewConfirm;

  @NonNull
  public final TextView viewTitle;

  /**
   * The same rule holds for viewVideos: its declared class must be JzvdStd or a subclass.
   */
  @NonNull
  public final JzvdStd viewVideos;

  /**
   * Reached only through bind, after all six lookups succeed, so no field is null.
   */
  private ActivityVideoCutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull VDurationCutView cutView, @NonNull Toolbar toolbar, @NonNull FrameLayout viewAd,
      @NonNull TextView viewConfirm, @NonNull TextView viewTitle, @NonNull JzvdStd viewVideos) {
    this.rootView = rootView;
    this.cutView = cutView;
    this.toolbar = toolbar;
    this.viewAd = viewAd;
    this.viewConfirm = viewConfirm;
    this.viewTitle = viewTitle;
    this.viewVideos = viewVideos;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root and not parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_video_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Example: if cut_view is missing, id is R.id.cut_view at the break and none of the other five
    // ids are searched.
    missingId: {
      id = R.id.cut_view;
      VDurationCutView cutView = ViewBindings.findChildViewById(rootView, id);
      if (cutView == null) {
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

      id = R.id.viewTitle;
      TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.viewVideos;
      JzvdStd viewVideos = ViewBindings.findChildViewById(rootView, id);
      if (viewVideos == null) {
        break missingId;
      }

      return new ActivityVideoCutBinding((CoordinatorLayout) rootView, cutView, toolbar, viewAd,
          viewConfirm, viewTitle, viewVideos);
    }
    // Names the first missing id in package:type/entry form, such as one ending in ":id/cut_view"
    // in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
