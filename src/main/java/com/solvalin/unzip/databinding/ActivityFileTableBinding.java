/*
 * Binds the eleven views of the activity_file_table layout to public final fields, so callers can
 * use them without calling findViewById. Each inflate overload builds the tree from the layout and
 * passes the root to bind. bind resolves the views one at a time, in the same order as the
 * constructor parameters, and builds the binding only when all of them are present. One missing
 * view stops the whole bind, so a caller either gets a fully populated instance or an exception,
 * never a partial one.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;

public final class ActivityFileTableBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the other fields are views found beneath it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imNext;

  @NonNull
  public final LinearLayout llPhoneStore;

  @NonNull
  public final RelativeLayout rlApk;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final RelativeLayout rlSrc;

  @NonNull
  public final RelativeLayout rlTxt;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RelativeLayout rlZip;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final FrameLayout viewAd;

  /**
   * Private, so bind is the only way to build an instance; it passes the eleven views in the same
   * order it looked them up.
   */
  private ActivityFileTableBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView imNext,
      @NonNull LinearLayout llPhoneStore, @NonNull RelativeLayout rlApk,
      @NonNull RelativeLayout rlAudio, @NonNull RelativeLayout rlSrc,
      @NonNull RelativeLayout rlTxt, @NonNull RelativeLayout rlVideo,
      @NonNull RelativeLayout rlZip, @NonNull Toolbar toolbar, @NonNull TextView tvNumber,
      @NonNull FrameLayout viewAd) {
    this.rootView = rootView;
    this.imNext = imNext;
    this.llPhoneStore = llPhoneStore;
    this.rlApk = rlApk;
    this.rlAudio = rlAudio;
    this.rlSrc = rlSrc;
    this.rlTxt = rlTxt;
    this.rlVideo = rlVideo;
    this.rlZip = rlZip;
    this.toolbar = toolbar;
    this.tvNumber = tvNumber;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.activity_file_table, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView, so a
    // parent is required for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileTableBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups run from imNext to viewAd. Only the first missing view is reported, so if both
      // rlTxt and viewAd are absent, only rlTxt's ID appears in the error.
      id = R.id.im_next;
      ImageView imNext = ViewBindings.findChildViewById(rootView, id);
      if (imNext == null) {
        break missingId;
      }

      id = R.id.ll_phoneStore;
      LinearLayout llPhoneStore = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneStore == null) {
        break missingId;
      }

      id = R.id.rl_Apk;
      RelativeLayout rlApk = ViewBindings.findChildViewById(rootView, id);
      if (rlApk == null) {
        break missingId;
      }

      id = R.id.rl_Audio;
      RelativeLayout rlAudio = ViewBindings.findChildViewById(rootView, id);
      if (rlAudio == null) {
        break missingId;
      }

      id = R.id.rl_Src;
      RelativeLayout rlSrc = ViewBindings.findChildViewById(rootView, id);
      if (rlSrc == null) {
        break missingId;
      }

      id = R.id.rl_Txt;
      RelativeLayout rlTxt = ViewBindings.findChildViewById(rootView, id);
      if (rlTxt == null) {
        break missingId;
      }

      id = R.id.rl_Video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rl_Zip;
      RelativeLayout rlZip = ViewBindings.findChildViewById(rootView, id);
      if (rlZip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Last lookup; reaching past it means every one of the eleven views was found.
      id = R.id.viewAd;
      FrameLayout viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      // Requires the root view to be a CoordinatorLayout; any other type throws ClassCastException
      // here after all lookups pass.
      return new ActivityFileTableBinding((CoordinatorLayout) rootView, imNext, llPhoneStore, rlApk,
          rlAudio, rlSrc, rlTxt, rlVideo, rlZip, toolbar, tvNumber, viewAd);
    }
    // id still holds the ID assigned just before the failing break, for example R.id.tv_number if
    // only that view is missing; getResourceName turns it into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
