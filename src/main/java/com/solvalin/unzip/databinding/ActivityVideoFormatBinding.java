/*
 * Maps the activity_video_format layout to an object with one typed field for each required child
 * view. inflate builds the view tree and hands its root to bind. bind looks up the seven children
 * by id in a fixed order and builds the holder only after every lookup has succeeded. The first
 * absent child stops the search with a NullPointerException naming its id, so a caller gets either
 * a complete binding or an exception.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;
import com.solvalin.unzip.tools.view.JZVideoPlayer;

public final class ActivityVideoFormatBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; it is typed CoordinatorLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle02;

  @NonNull
  public final TextView viewConfirm;

  @NonNull
  public final RecyclerView viewList;

  @NonNull
  public final TextView viewTitle;

  @NonNull
  public final JZVideoPlayer viewVideos;

  /**
   * Private so that bind is the only way in, and bind passes only views it has already checked for
   * null.
   */
  private ActivityVideoFormatBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle02, @NonNull TextView viewConfirm,
      @NonNull RecyclerView viewList, @NonNull TextView viewTitle,
      @NonNull JZVideoPlayer viewVideos) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvTitle02 = tvTitle02;
    this.viewConfirm = viewConfirm;
    this.viewList = viewList;
    this.viewTitle = viewTitle;
    this.viewVideos = viewVideos;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so a given parent only supplies layout
   * parameters, and addView attaches the root when attachToParent is true. That path needs a
   * non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityVideoFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFormatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block, skipping the constructor with id still set
    // to the failed lookup. For example, if toolbar and tv_title are found but tv_title_02 is not,
    // the break happens at the third check and the message ends in id/tv_title_02.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_02;
      TextView tvTitle02 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle02 == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      TextView viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      id = R.id.viewList;
      RecyclerView viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.viewVideos;
      JZVideoPlayer viewVideos = ViewBindings.findChildViewById(rootView, id);
      if (viewVideos == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast still throws ClassCastException if
      // the root is not a CoordinatorLayout.
      return new ActivityVideoFormatBinding((CoordinatorLayout) rootView, toolbar, tvTitle,
          tvTitle02, viewConfirm, viewList, viewTitle, viewVideos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
