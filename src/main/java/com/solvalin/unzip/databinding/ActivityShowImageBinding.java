/*
 * Holds typed references to the views of the activity_show_image layout, whose root is a
 * RelativeLayout. inflate inflates the layout, optionally adds it to a parent, and passes the root
 * to bind. bind looks up eight child ids in order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The fields are set once in the
 * private constructor and read directly by callers.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.solvalin.unzip.R;

public final class ActivityShowImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imageNumber;

  /**
   * Typed as the Material AppBarLayout, so the layout must use that class or a subclass for
   * ll_title, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppBarLayout llTitle;

  @NonNull
  public final LinearLayout llbom;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A TextView here, while ActivityPhoneFileListBinding binds viewDelete as a LinearLayout, so
   * code shared between the two screens cannot assume one type.
   */
  @NonNull
  public final TextView viewDelete;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView viewReName;

  @NonNull
  public final TextView viewShare;

  private ActivityShowImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView imageNumber, @NonNull AppBarLayout llTitle, @NonNull LinearLayout llbom,
      @NonNull Toolbar toolbar, @NonNull TextView viewDelete, @NonNull ViewPager viewPager,
      @NonNull TextView viewReName, @NonNull TextView viewShare) {
    this.rootView = rootView;
    this.imageNumber = imageNumber;
    this.llTitle = llTitle;
    this.llbom = llbom;
    this.toolbar = toolbar;
    this.viewDelete = viewDelete;
    this.viewPager = viewPager;
    this.viewReName = viewReName;
    this.viewShare = viewShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root. When attachToParent
    // is true, the root is added by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_show_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowImageBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order. Example: if imageNumber, ll_title and llbom are found but
    // toolbar is missing, id is R.id.toolbar when the block is left, and viewDelete, viewPager,
    // viewReName and viewShare are never searched.
    missingId: {
      id = R.id.imageNumber;
      TextView imageNumber = ViewBindings.findChildViewById(rootView, id);
      if (imageNumber == null) {
        break missingId;
      }

      id = R.id.ll_title;
      AppBarLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llbom;
      LinearLayout llbom = ViewBindings.findChildViewById(rootView, id);
      if (llbom == null) {
        break missingId;
      }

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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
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

      // The cast requires the root to be a RelativeLayout, which the lookups above do not check.
      return new ActivityShowImageBinding((RelativeLayout) rootView, imageNumber, llTitle, llbom,
          toolbar, viewDelete, viewPager, viewReName, viewShare);
    }
    // Reached only by a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
