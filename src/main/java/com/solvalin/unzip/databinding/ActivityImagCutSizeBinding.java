/*
 * Holds typed references to the views of the activity_imag_cut_size layout so callers can reach
 * them without their own findViewById calls. Both inflate overloads build the layout and hand its
 * root to bind. bind looks up eleven child views by id in a fixed order and throws on the first
 * one it cannot find. The private constructor stores the root and every reference once, so any
 * instance that exists has all its views present.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;
import com.solvalin.unzip.tools.view.CutView;

public final class ActivityImagCutSizeBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to CoordinatorLayout, so a root of any
   * other type fails with ClassCastException even after every child was found.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RadioButton btn11;

  @NonNull
  public final RadioButton btn169;

  @NonNull
  public final RadioButton btn34;

  @NonNull
  public final RadioButton btn43;

  @NonNull
  public final RadioButton btn916;

  @NonNull
  public final RadioButton btnFree;

  /**
   * A CutView from the project's own view package; bind requires it just like the platform
   * widgets.
   */
  @NonNull
  public final CutView cvVideo;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView saveVideo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView viewImage;

  /**
   * Private, so instances come only from bind, which has already rejected every null before
   * calling it.
   */
  private ActivityImagCutSizeBinding(@NonNull CoordinatorLayout rootView, @NonNull RadioButton btn11,
      @NonNull RadioButton btn169, @NonNull RadioButton btn34, @NonNull RadioButton btn43,
      @NonNull RadioButton btn916, @NonNull RadioButton btnFree, @NonNull CutView cvVideo,
      @NonNull RadioGroup radioGroup, @NonNull TextView saveVideo, @NonNull Toolbar toolbar,
      @NonNull ImageView viewImage) {
    this.rootView = rootView;
    this.btn11 = btn11;
    this.btn169 = btn169;
    this.btn34 = btn34;
    this.btn43 = btn43;
    this.btn916 = btn916;
    this.btnFree = btnFree;
    this.cvVideo = cvVideo;
    this.radioGroup = radioGroup;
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
  public static ActivityImagCutSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left unattached;
    // the caller must place it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagCutSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than parent.
    // parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_imag_cut_size, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagCutSizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step assigns id before its lookup so a break leaves id naming the view that failed. For
    // example, with btn_3_4 absent, btn_1_1 and btn_16_9 are found, the third check breaks, and
    // the message names btn_3_4 whatever else is missing.
    missingId: {
      id = R.id.btn_1_1;
      RadioButton btn11 = ViewBindings.findChildViewById(rootView, id);
      if (btn11 == null) {
        break missingId;
      }

      id = R.id.btn_16_9;
      RadioButton btn169 = ViewBindings.findChildViewById(rootView, id);
      if (btn169 == null) {
        break missingId;
      }

      id = R.id.btn_3_4;
      RadioButton btn34 = ViewBindings.findChildViewById(rootView, id);
      if (btn34 == null) {
        break missingId;
      }

      id = R.id.btn_4_3;
      RadioButton btn43 = ViewBindings.findChildViewById(rootView, id);
      if (btn43 == null) {
        break missingId;
      }

      id = R.id.btn_9_16;
      RadioButton btn916 = ViewBindings.findChildViewById(rootView, id);
      if (btn916 == null) {
        break missingId;
      }

      id = R.id.btn_free;
      RadioButton btnFree = ViewBindings.findChildViewById(rootView, id);
      if (btnFree == null) {
        break missingId;
      }

      id = R.id.cv_video;
      CutView cvVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvVideo == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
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

      // Reached only after all eleven lookups returned non-null.
      return new ActivityImagCutSizeBinding((CoordinatorLayout) rootView, btn11, btn169, btn34,
          btn43, btn916, btnFree, cvVideo, radioGroup, saveVideo, toolbar, viewImage);
    }
    // getResourceName turns the numeric id into its resource name for the message, and itself
    // throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
