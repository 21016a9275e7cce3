/*
 * Binds the activity_video_play layout, whose root is a LinearLayout, to a holder with a Toolbar,
 * three TextViews and a JZVideoPlayer. inflate builds the tree and hands its root to bind. bind
 * resolves the five children in order and, rather than returning a partial object, throws
 * NullPointerException naming the first absent id.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;
import com.solvalin.unzip.tools.view.JZVideoPlayer;

public final class ActivityVideoPlayBinding implements ViewBinding {
  /**
   * Typed LinearLayout, matching the cast in bind and the narrowed return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView viewDelete;

  @NonNull
  public final TextView viewReName;

  @NonNull
  public final TextView viewShare;

  @NonNull
  public final JZVideoPlayer viewVideos;

  private ActivityVideoPlayBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView viewDelete, @NonNull TextView viewReName, @NonNull TextView viewShare,
      @NonNull JZVideoPlayer viewVideos) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewDelete = viewDelete;
    this.viewReName = viewReName;
    this.viewShare = viewShare;
    this.viewVideos = viewVideos;
  }

  /**
   * Returns LinearLayout rather than View, so callers can use it as one without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root is attached nowhere, and the caller places getRoot itself, for
   * example with setContentView.
   */
  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result at any step breaks out before the constructor, with id left at that step. For
    // example, a tree with toolbar and viewDelete but no viewReName fails with a message ending in
    // id/viewReName.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewDelete;
      TextView viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      id = R.id.viewReName;
      TextView viewReName = ViewBindings.findChildViewById(rootView, id);
      if (viewReName == null) {
        break missingId;
      }

      id = R.id.viewShare;
      TextView viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      id = R.id.viewVideos;
      JZVideoPlayer viewVideos = ViewBindings.findChildViewById(rootView, id);
      if (viewVideos == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all five
      // lookups passed.
      return new ActivityVideoPlayBinding((LinearLayout) rootView, toolbar, viewDelete, viewReName,
          viewShare, viewVideos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
