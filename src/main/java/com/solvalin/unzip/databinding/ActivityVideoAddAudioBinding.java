/*
 * Holds typed references to the views of the activity_video_add_audio layout: a CoordinatorLayout
 * root plus ten required children, among them a VideoView, four ImageViews, a Toolbar and a
 * FrameLayout. inflate inflates the layout and optionally attaches it to a parent before handing
 * the root to bind. bind searches the ten ids in a fixed order, stops at the first one missing and
 * throws a NullPointerException naming it. Otherwise it passes all the views to the private
 * constructor, and the instance keeps them in final fields.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;

public final class ActivityVideoAddAudioBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final ImageView imAddAudio;

  @NonNull
  public final ImageView imAudioSet;

  @NonNull
  public final ImageView imPlayVideo;

  @NonNull
  public final ImageView imRePlayVideo;

  @NonNull
  public final RelativeLayout rlBom;

  /**
   * The field keeps the id's spelling, saveVideoAddAuido, because bind looks it up as
   * R.id.saveVideoAddAuido. Renaming one means renaming both.
   */
  @NonNull
  public final TextView saveVideoAddAuido;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A platform android.widget.VideoView, so playback goes through that class's API.
   */
  @NonNull
  public final VideoView videoPlayer;

  @NonNull
  public final FrameLayout viewBannerContainer;

  /**
   * Only bind calls this, after all ten lookups succeed, so every field is non-null and fixed for
   * the life of the binding.
   */
  private ActivityVideoAddAudioBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView audioName, @NonNull ImageView imAddAudio, @NonNull ImageView imAudioSet,
      @NonNull ImageView imPlayVideo, @NonNull ImageView imRePlayVideo,
      @NonNull RelativeLayout rlBom, @NonNull TextView saveVideoAddAuido, @NonNull Toolbar toolbar,
      @NonNull VideoView videoPlayer, @NonNull FrameLayout viewBannerContainer) {
    this.rootView = rootView;
    this.audioName = audioName;
    this.imAddAudio = imAddAudio;
    this.imAudioSet = imAudioSet;
    this.imPlayVideo = imPlayVideo;
    this.imRePlayVideo = imRePlayVideo;
    this.rlBom = rlBom;
    this.saveVideoAddAuido = saveVideoAddAuido;
    this.toolbar = toolbar;
    this.videoPlayer = videoPlayer;
    this.viewBannerContainer = viewBannerContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoAddAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoAddAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate with true would return parent instead of the
    // layout's root. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_video_add_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoAddAudioBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Example: if audioName through rl_bom are found and saveVideoAddAuido is absent, id is
    // R.id.saveVideoAddAuido at the break, and toolbar, videoPlayer and viewBannerContainer are
    // never searched.
    missingId: {
      id = R.id.audioName;
      TextView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.imAddAudio;
      ImageView imAddAudio = ViewBindings.findChildViewById(rootView, id);
      if (imAddAudio == null) {
        break missingId;
      }

      id = R.id.imAudioSet;
      ImageView imAudioSet = ViewBindings.findChildViewById(rootView, id);
      if (imAudioSet == null) {
        break missingId;
      }

      id = R.id.imPlayVideo;
      ImageView imPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (imPlayVideo == null) {
        break missingId;
      }

      id = R.id.imRePlayVideo;
      ImageView imRePlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (imRePlayVideo == null) {
        break missingId;
      }

      id = R.id.rl_bom;
      RelativeLayout rlBom = ViewBindings.findChildViewById(rootView, id);
      if (rlBom == null) {
        break missingId;
      }

      id = R.id.saveVideoAddAuido;
      TextView saveVideoAddAuido = ViewBindings.findChildViewById(rootView, id);
      if (saveVideoAddAuido == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.viewBannerContainer;
      FrameLayout viewBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerContainer == null) {
        break missingId;
      }

      // The cast needs a CoordinatorLayout root. A root of another class throws ClassCastException
      // here, after all the children were found.
      return new ActivityVideoAddAudioBinding((CoordinatorLayout) rootView, audioName, imAddAudio,
          imAudioSet, imPlayVideo, imRePlayVideo, rlBom, saveVideoAddAuido, toolbar, videoPlayer,
          viewBannerContainer);
    }
    // getResourceName turns the failing id into package:type/entry form for the message, such as
    // one ending in ":id/saveVideoAddAuido" in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
