/*
 * Inflates or wraps the fragment_tools layout and keeps typed, non-null references to fourteen of
 * its child views, so callers never look them up by hand. Both inflate overloads inflate the
 * layout without attaching it and pass the root to bind. bind looks up each id in a fixed order.
 * It then either builds the binding through the private constructor or throws, naming the first id
 * it could not find. The instance holds nothing but these final references, so one binding belongs
 * to exactly one inflated view tree.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;

public final class FragmentToolsBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class; a layout whose root is any
   * other class fails inside bind with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found through R.id.image_cut and imageRotate through R.id.image_rotate; the remaining fields
   * use ids spelled the same as the field names.
   */
  @NonNull
  public final LinearLayout imageCut;

  @NonNull
  public final LinearLayout imageRotate;

  @NonNull
  public final LinearLayout srcFormat;

  /**
   * Each field's declared class must match the view class in the layout, because the generic
   * result of findChildViewById is assigned with an unchecked cast, so a mismatch throws
   * ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout unZipFile;

  @NonNull
  public final LinearLayout videoAddAudio;

  @NonNull
  public final LinearLayout videoCut;

  @NonNull
  public final LinearLayout videoFormat;

  @NonNull
  public final LinearLayout videoMerge;

  @NonNull
  public final LinearLayout videoRotate;

  /**
   * viewVip and viewWen are the only image views; every other child field here is a layout
   * container.
   */
  @NonNull
  public final AppCompatImageView viewVip;

  @NonNull
  public final AppCompatImageView viewWen;

  @NonNull
  public final RelativeLayout zipFile;

  @NonNull
  public final RelativeLayout zipSrc;

  @NonNull
  public final RelativeLayout zipVideo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Many parameters share a type (eight LinearLayouts, four RelativeLayouts), so swapping two
   * arguments at bind's final call would still compile and silently mix up fields.
   */
  private FragmentToolsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout imageCut,
      @NonNull LinearLayout imageRotate, @NonNull LinearLayout srcFormat,
      @NonNull RelativeLayout unZipFile, @NonNull LinearLayout videoAddAudio,
      @NonNull LinearLayout videoCut, @NonNull LinearLayout videoFormat,
      @NonNull LinearLayout videoMerge, @NonNull LinearLayout videoRotate,
      @NonNull AppCompatImageView viewVip, @NonNull AppCompatImageView viewWen,
      @NonNull RelativeLayout zipFile, @NonNull RelativeLayout zipSrc,
      @NonNull RelativeLayout zipVideo) {
    this.rootView = rootView;
    this.imageCut = imageCut;
    this.imageRotate = imageRotate;
    this.srcFormat = srcFormat;
    this.unZipFile = unZipFile;
    this.videoAddAudio = videoAddAudio;
    this.videoCut = videoCut;
    this.videoFormat = videoFormat;
    this.videoMerge = videoMerge;
    this.videoRotate = videoRotate;
    this.viewVip = viewVip;
    this.viewWen = viewWen;
    this.zipFile = zipFile;
    this.zipSrc = zipSrc;
    this.zipVideo = zipVideo;
  }

  /**
   * Returns the FrameLayout passed to bind, with the narrower type that the covariant override
   * allows.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params from the XML are not resolved against a container;
   * the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. The parent is used only to build layout
    // params, and bind always receives the layout's own root rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a fragment_tools tree inflated elsewhere, as long as rootView is that layout's
   * FrameLayout root.
   */
  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before searching, so when a break fires, id still holds the one that
    // failed. For example, if image_cut is found but image_rotate is not, the exception names
    // image_rotate and the later twelve ids are never tried.
    missingId: {
      id = R.id.image_cut;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself.
      LinearLayout imageCut = ViewBindings.findChildViewById(rootView, id);
      if (imageCut == null) {
        break missingId;
      }

      id = R.id.image_rotate;
      LinearLayout imageRotate = ViewBindings.findChildViewById(rootView, id);
      if (imageRotate == null) {
        break missingId;
      }

      id = R.id.srcFormat;
      LinearLayout srcFormat = ViewBindings.findChildViewById(rootView, id);
      if (srcFormat == null) {
        break missingId;
      }

      id = R.id.unZipFile;
      RelativeLayout unZipFile = ViewBindings.findChildViewById(rootView, id);
      if (unZipFile == null) {
        break missingId;
      }

      id = R.id.videoAddAudio;
      LinearLayout videoAddAudio = ViewBindings.findChildViewById(rootView, id);
      if (videoAddAudio == null) {
        break missingId;
      }

      id = R.id.videoCut;
      LinearLayout videoCut = ViewBindings.findChildViewById(rootView, id);
      if (videoCut == null) {
        break missingId;
      }

      id = R.id.videoFormat;
      LinearLayout videoFormat = ViewBindings.findChildViewById(rootView, id);
      if (videoFormat == null) {
        break missingId;
      }

      id = R.id.videoMerge;
      LinearLayout videoMerge = ViewBindings.findChildViewById(rootView, id);
      if (videoMerge == null) {
        break missingId;
      }

      id = R.id.videoRotate;
      LinearLayout videoRotate = ViewBindings.findChildViewById(rootView, id);
      if (videoRotate == null) {
        break missingId;
      }

      id = R.id.viewVip;
      AppCompatImageView viewVip = ViewBindings.findChildViewById(rootView, id);
      if (viewVip == null) {
        break missingId;
      }

      id = R.id.viewWen;
      AppCompatImageView viewWen = ViewBindings.findChildViewById(rootView, id);
      if (viewWen == null) {
        break missingId;
      }

      id = R.id.zipFile;
      RelativeLayout zipFile = ViewBindings.findChildViewById(rootView, id);
      if (zipFile == null) {
        break missingId;
      }

      id = R.id.zipSrc;
      RelativeLayout zipSrc = ViewBindings.findChildViewById(rootView, id);
      if (zipSrc == null) {
        break missingId;
      }

      id = R.id.zipVideo;
      RelativeLayout zipVideo = ViewBindings.findChildViewById(rootView, id);
      if (zipVideo == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups have returned non-null views.
      return new FragmentToolsBinding((FrameLayout) rootView, imageCut, imageRotate, srcFormat,
          unZipFile, videoAddAudio, videoCut, videoFormat, videoMerge, videoRotate, viewVip, viewWen,
          zipFile, zipSrc, zipVideo);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name string so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws at bind time, so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
