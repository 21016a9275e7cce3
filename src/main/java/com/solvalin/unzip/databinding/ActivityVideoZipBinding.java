/*
 * Binds the activity_video_zip layout to typed fields, so callers reach its views without looking
 * each one up again. Both inflate overloads end in bind, and a tree that is already inflated can
 * also go straight to bind. bind looks up all twenty-one required ids under the root in a fixed
 * order and builds the object only when every lookup succeeds. Otherwise it throws, naming the
 * first id it could not find. The fields are final and set once, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.solvalin.unzip.R;

/**
 * Instances come only from bind, which has null-checked every view, so each public field is
 * non-null once an instance exists.
 */
public final class ActivityVideoZipBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; its type matches the cast bind applies to the root it is
   * given.
   */
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final LinearLayout llTitle;

  @NonNull public final LinearLayout llTitle02;

  @NonNull public final LinearLayout llTitleSize;

  @NonNull public final Toolbar toolbar;

  @NonNull public final RecyclerView videoRecyclerView;

  @NonNull public final RadioButton viewBili;

  @NonNull public final TextView viewConfirm;

  @NonNull public final TextView viewConfirmBottom;

  @NonNull public final RadioGroup viewGroup;

  @NonNull public final RadioGroup viewGroupYasuo;

  @NonNull public final RadioButton viewHeigher;

  @NonNull public final RadioButton viewHeight;

  @NonNull public final RadioButton viewLow;

  @NonNull public final RadioButton viewLower;

  @NonNull public final RadioButton viewMedium;

  @NonNull public final TextView viewOriginalSize;

  @NonNull public final TextView viewProgress;

  @NonNull public final AppCompatSeekBar viewSeek;

  @NonNull public final JzvdStd viewVideos;

  @NonNull public final RadioButton viewWendin;

  @NonNull public final TextView viewZipSize;

  /**
   * Private so that bind is the only way to build a binding and no field can be set without its
   * lookup having succeeded first.
   */
  private ActivityVideoZipBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llTitle02,
      @NonNull LinearLayout llTitleSize,
      @NonNull Toolbar toolbar,
      @NonNull RecyclerView videoRecyclerView,
      @NonNull RadioButton viewBili,
      @NonNull TextView viewConfirm,
      @NonNull TextView viewConfirmBottom,
      @NonNull RadioGroup viewGroup,
      @NonNull RadioGroup viewGroupYasuo,
      @NonNull RadioButton viewHeigher,
      @NonNull RadioButton viewHeight,
      @NonNull RadioButton viewLow,
      @NonNull RadioButton viewLower,
      @NonNull RadioButton viewMedium,
      @NonNull TextView viewOriginalSize,
      @NonNull TextView viewProgress,
      @NonNull AppCompatSeekBar viewSeek,
      @NonNull JzvdStd viewVideos,
      @NonNull RadioButton viewWendin,
      @NonNull TextView viewZipSize) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.llTitle02 = llTitle02;
    this.llTitleSize = llTitleSize;
    this.toolbar = toolbar;
    this.videoRecyclerView = videoRecyclerView;
    this.viewBili = viewBili;
    this.viewConfirm = viewConfirm;
    this.viewConfirmBottom = viewConfirmBottom;
    this.viewGroup = viewGroup;
    this.viewGroupYasuo = viewGroupYasuo;
    this.viewHeigher = viewHeigher;
    this.viewHeight = viewHeight;
    this.viewLow = viewLow;
    this.viewLower = viewLower;
    this.viewMedium = viewMedium;
    this.viewOriginalSize = viewOriginalSize;
    this.viewProgress = viewProgress;
    this.viewSeek = viewSeek;
    this.viewVideos = viewVideos;
    this.viewWendin = viewWendin;
    this.viewZipSize = viewZipSize;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers get the layout's real
   * root type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's
   * parent-dependent layout attributes are not applied; the caller places the returned root
   * itself.
   */
  @NonNull
  public static ActivityVideoZipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoZipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and done by hand below, because an attaching inflate returns the parent
    // rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_video_zip, parent, false);
    // A parent is required whenever attachToParent is true; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoZipBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // Every lookup breaks out of this block on a null result, and only a run where all lookups
    // succeed reaches the return inside it, so reaching the code after the block always means a
    // view is missing.
    missingId:
    {
      // Lookups run in this order and stop at the first miss, so only one id is ever reported. For
      // example, if ll_title is found but ll_title_02 is not, id is left as R.id.ll_title_02 and
      // no later lookup runs.
      id = R.id.ll_title;
      // The result is assigned to the declared type, so a view with this id but of an unrelated
      // class fails here with ClassCastException rather than breaking out as missing.
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_title_02;
      LinearLayout llTitle02 = ViewBindings.findChildViewById(rootView, id);
      if (llTitle02 == null) {
        break missingId;
      }

      id = R.id.ll_title_size;
      LinearLayout llTitleSize = ViewBindings.findChildViewById(rootView, id);
      if (llTitleSize == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoRecyclerView;
      RecyclerView videoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewBili;
      RadioButton viewBili = ViewBindings.findChildViewById(rootView, id);
      if (viewBili == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      TextView viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      id = R.id.viewConfirmBottom;
      TextView viewConfirmBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmBottom == null) {
        break missingId;
      }

      id = R.id.viewGroup;
      RadioGroup viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      id = R.id.viewGroupYasuo;
      RadioGroup viewGroupYasuo = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupYasuo == null) {
        break missingId;
      }

      id = R.id.viewHeigher;
      RadioButton viewHeigher = ViewBindings.findChildViewById(rootView, id);
      if (viewHeigher == null) {
        break missingId;
      }

      id = R.id.viewHeight;
      RadioButton viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      id = R.id.viewLow;
      RadioButton viewLow = ViewBindings.findChildViewById(rootView, id);
      if (viewLow == null) {
        break missingId;
      }

      id = R.id.viewLower;
      RadioButton viewLower = ViewBindings.findChildViewById(rootView, id);
      if (viewLower == null) {
        break missingId;
      }

      id = R.id.viewMedium;
      RadioButton viewMedium = ViewBindings.findChildViewById(rootView, id);
      if (viewMedium == null) {
        break missingId;
      }

      id = R.id.viewOriginalSize;
      TextView viewOriginalSize = ViewBindings.findChildViewById(rootView, id);
      if (viewOriginalSize == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      TextView viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.viewSeek;
      AppCompatSeekBar viewSeek = ViewBindings.findChildViewById(rootView, id);
      if (viewSeek == null) {
        break missingId;
      }

      id = R.id.viewVideos;
      JzvdStd viewVideos = ViewBindings.findChildViewById(rootView, id);
      if (viewVideos == null) {
        break missingId;
      }

      id = R.id.viewWendin;
      RadioButton viewWendin = ViewBindings.findChildViewById(rootView, id);
      if (viewWendin == null) {
        break missingId;
      }

      id = R.id.viewZipSize;
      TextView viewZipSize = ViewBindings.findChildViewById(rootView, id);
      if (viewZipSize == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; any other root type throws
      // ClassCastException even when all ids are present. Arguments must follow the constructor's
      // parameter order, because several share a type (six RadioButtons, five TextViews) and a
      // swap would still compile.
      return new ActivityVideoZipBinding((CoordinatorLayout) rootView, llTitle, llTitle02,
          llTitleSize, toolbar, videoRecyclerView, viewBili, viewConfirm, viewConfirmBottom,
          viewGroup, viewGroupYasuo, viewHeigher, viewHeight, viewLow, viewLower, viewMedium,
          viewOriginalSize, viewProgress, viewSeek, viewVideos, viewWendin, viewZipSize);
    }
    // Turns the int id back into its resource name in package:type/entry form, so the message ends
    // in something like id/ll_title_02 rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so code that wants to catch a layout
    // mismatch has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
