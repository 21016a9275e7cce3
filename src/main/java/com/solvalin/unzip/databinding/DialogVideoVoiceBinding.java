/*
 * Inflates the dialog_video_voice layout and exposes its LinearLayout root, two TextViews, two
 * SeekBars and a confirm TextView as final fields. Every path to an instance goes through bind,
 * which finds the five children in order and throws on the first one missing, so a caller holding
 * a binding can use any field without null checks.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;

public final class DialogVideoVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioText;

  /**
   * Both seek bars are typed as android.widget.SeekBar; if the layout declares another widget
   * class under seekAudio or seekVideo, the assignment in bind throws a ClassCastException instead
   * of the missing-view error.
   */
  @NonNull
  public final SeekBar seekAudio;

  @NonNull
  public final SeekBar seekVideo;

  @NonNull
  public final TextView videoText;

  @NonNull
  public final TextView viewConfirm;

  private DialogVideoVoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView audioText,
      @NonNull SeekBar seekAudio, @NonNull SeekBar seekVideo, @NonNull TextView videoText,
      @NonNull TextView viewConfirm) {
    this.rootView = rootView;
    this.audioText = audioText;
    this.seekAudio = seekAudio;
    this.seekVideo = seekVideo;
    this.videoText = videoText;
    this.viewConfirm = viewConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without parent layout parameters and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_video_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoVoiceBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.audioText;
      TextView audioText = ViewBindings.findChildViewById(rootView, id);
      if (audioText == null) {
        break missingId;
      }

      id = R.id.seekAudio;
      SeekBar seekAudio = ViewBindings.findChildViewById(rootView, id);
      if (seekAudio == null) {
        break missingId;
      }

      id = R.id.seekVideo;
      SeekBar seekVideo = ViewBindings.findChildViewById(rootView, id);
      if (seekVideo == null) {
        break missingId;
      }

      id = R.id.videoText;
      TextView videoText = ViewBindings.findChildViewById(rootView, id);
      if (videoText == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      TextView viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only a view whose class is LinearLayout
      // or a subclass; any other root throws a ClassCastException even when all five children
      // exist.
      return new DialogVideoVoiceBinding((LinearLayout) rootView, audioText, seekAudio, seekVideo,
          videoText, viewConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
