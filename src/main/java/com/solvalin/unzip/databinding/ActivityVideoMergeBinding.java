/*
 * Connects the activity_video_merge layout to a holder with a Toolbar, two MaterialButtons and a
 * RecyclerView. inflate creates the tree and passes the root to bind. bind resolves the four
 * children in order and constructs the holder only when none is null; otherwise it throws
 * NullPointerException naming the first absent id.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solvalin.unzip.R;

public final class ActivityVideoMergeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton viewAudioMerge;

  @NonNull
  public final MaterialButton viewAudioMergeWen;

  @NonNull
  public final RecyclerView viewMergeList;

  private ActivityVideoMergeBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar,
      @NonNull MaterialButton viewAudioMerge, @NonNull MaterialButton viewAudioMergeWen,
      @NonNull RecyclerView viewMergeList) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewAudioMerge = viewAudioMerge;
    this.viewAudioMergeWen = viewAudioMergeWen;
    this.viewMergeList = viewMergeList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, so the parent, if any, only shapes its layout
   * parameters. Passing true for attachToParent with a null parent makes addView throw
   * NullPointerException.
   */
  @NonNull
  public static ActivityVideoMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMergeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The two buttons use distinct ids, viewAudioMerge and viewAudioMergeWen. If toolbar is found
    // but both buttons are absent, only viewAudioMerge is reported, because the search stops at
    // the first failure.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewAudioMerge;
      MaterialButton viewAudioMerge = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioMerge == null) {
        break missingId;
      }

      id = R.id.viewAudioMergeWen;
      MaterialButton viewAudioMergeWen = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioMergeWen == null) {
        break missingId;
      }

      id = R.id.viewMergeList;
      RecyclerView viewMergeList = ViewBindings.findChildViewById(rootView, id);
      if (viewMergeList == null) {
        break missingId;
      }

      return new ActivityVideoMergeBinding((CoordinatorLayout) rootView, toolbar, viewAudioMerge,
          viewAudioMergeWen, viewMergeList);
    }
    // Converts the stored int id into its full resource name for the message; an id with no
    // resource entry raises Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
