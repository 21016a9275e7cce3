/*
 * Inflates the fragment_mine layout and binds its CoordinatorLayout root and twenty-one child
 * views into final fields: a Toolbar, a FrameLayout, several ImageViews and TextViews, a
 * LinearLayout and many RelativeLayout rows. The inflate overloads end in bind, which finds each
 * id in declaration order and either builds the instance through the private constructor or
 * throws, naming the first missing id. Because the constructor is private and only bind calls it,
 * every field of an instance refers to a found, non-null view.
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

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout llVip;

  /**
   * Typed as androidx.appcompat.widget.Toolbar, so the toolbar element must use that class; a
   * platform android.widget.Toolbar is not assignable to it, and bind would throw a
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final RelativeLayout viewAbout;

  @NonNull
  public final FrameLayout viewAd;

  @NonNull
  public final RelativeLayout viewAuido;

  @NonNull
  public final ImageView viewBuyVip;

  @NonNull
  public final RelativeLayout viewFk;

  @NonNull
  public final ImageView viewImVip;

  @NonNull
  public final LinearLayout viewLogin;

  @NonNull
  public final RelativeLayout viewMind;

  @NonNull
  public final TextView viewName;

  @NonNull
  public final ImageView viewPersonIm;

  @NonNull
  public final RelativeLayout viewQq;

  @NonNull
  public final RelativeLayout viewShare;

  @NonNull
  public final RelativeLayout viewTc;

  @NonNull
  public final ImageView viewTimes;

  @NonNull
  public final RelativeLayout viewVideo;

  @NonNull
  public final RelativeLayout viewZhsz;

  @NonNull
  public final RelativeLayout viewZx;

  @NonNull
  public final RelativeLayout viewcjwt;

  /**
   * Stores the references as given, with no null checks of its own; it is private, so the non-null
   * guarantee comes entirely from bind, which is its only caller.
   */
  private FragmentMineBinding(@NonNull CoordinatorLayout rootView, @NonNull RelativeLayout llVip,
      @NonNull Toolbar toolbar, @NonNull TextView tvVipTime, @NonNull RelativeLayout viewAbout,
      @NonNull FrameLayout viewAd, @NonNull RelativeLayout viewAuido, @NonNull ImageView viewBuyVip,
      @NonNull RelativeLayout viewFk, @NonNull ImageView viewImVip, @NonNull LinearLayout viewLogin,
      @NonNull RelativeLayout viewMind, @NonNull TextView viewName,
      @NonNull ImageView viewPersonIm, @NonNull RelativeLayout viewQq,
      @NonNull RelativeLayout viewShare, @NonNull RelativeLayout viewTc,
      @NonNull ImageView viewTimes, @NonNull RelativeLayout viewVideo,
      @NonNull RelativeLayout viewZhsz, @NonNull RelativeLayout viewZx,
      @NonNull RelativeLayout viewcjwt) {
    this.rootView = rootView;
    this.llVip = llVip;
    this.toolbar = toolbar;
    this.tvVipTime = tvVipTime;
    this.viewAbout = viewAbout;
    this.viewAd = viewAd;
    this.viewAuido = viewAuido;
    this.viewBuyVip = viewBuyVip;
    this.viewFk = viewFk;
    this.viewImVip = viewImVip;
    this.viewLogin = viewLogin;
    this.viewMind = viewMind;
    this.viewName = viewName;
    this.viewPersonIm = viewPersonIm;
    this.viewQq = viewQq;
    this.viewShare = viewShare;
    this.viewTc = viewTc;
    this.viewTimes = viewTimes;
    this.viewVideo = viewVideo;
    this.viewZhsz = viewZhsz;
    this.viewZx = viewZx;
    this.viewcjwt = viewcjwt;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent with attach false so its layout parameters come from
    // the parent, and it is added only when attachToParent is true; that case needs a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first absent id, so when several views are
      // missing only the earliest in this sequence is reported; ll_vip is checked first.
      id = R.id.ll_vip;
      RelativeLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById returns whatever type the local asks for, so a layout view of the wrong
      // class fails here with a ClassCastException at the assignment, before any null check.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      id = R.id.viewAbout;
      RelativeLayout viewAbout = ViewBindings.findChildViewById(rootView, id);
      if (viewAbout == null) {
        break missingId;
      }

      id = R.id.viewAd;
      // Bound as a FrameLayout, so the viewAd element has to be a FrameLayout or a subclass for
      // this assignment to succeed.
      FrameLayout viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      id = R.id.viewAuido;
      RelativeLayout viewAuido = ViewBindings.findChildViewById(rootView, id);
      if (viewAuido == null) {
        break missingId;
      }

      id = R.id.viewBuyVip;
      ImageView viewBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (viewBuyVip == null) {
        break missingId;
      }

      id = R.id.viewFk;
      RelativeLayout viewFk = ViewBindings.findChildViewById(rootView, id);
      if (viewFk == null) {
        break missingId;
      }

      id = R.id.viewImVip;
      ImageView viewImVip = ViewBindings.findChildViewById(rootView, id);
      if (viewImVip == null) {
        break missingId;
      }

      id = R.id.viewLogin;
      LinearLayout viewLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewLogin == null) {
        break missingId;
      }

      id = R.id.viewMind;
      RelativeLayout viewMind = ViewBindings.findChildViewById(rootView, id);
      if (viewMind == null) {
        break missingId;
      }

      id = R.id.viewName;
      TextView viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.viewPersonIm;
      ImageView viewPersonIm = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonIm == null) {
        break missingId;
      }

      id = R.id.viewQq;
      RelativeLayout viewQq = ViewBindings.findChildViewById(rootView, id);
      if (viewQq == null) {
        break missingId;
      }

      id = R.id.viewShare;
      RelativeLayout viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      id = R.id.viewTc;
      RelativeLayout viewTc = ViewBindings.findChildViewById(rootView, id);
      if (viewTc == null) {
        break missingId;
      }

      id = R.id.viewTimes;
      ImageView viewTimes = ViewBindings.findChildViewById(rootView, id);
      if (viewTimes == null) {
        break missingId;
      }

      id = R.id.viewVideo;
      RelativeLayout viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      id = R.id.viewZhsz;
      RelativeLayout viewZhsz = ViewBindings.findChildViewById(rootView, id);
      if (viewZhsz == null) {
        break missingId;
      }

      id = R.id.viewZx;
      RelativeLayout viewZx = ViewBindings.findChildViewById(rootView, id);
      if (viewZx == null) {
        break missingId;
      }

      // viewcjwt is the last lookup; when it is found, all twenty-one children have been found and
      // the method returns below without reaching the exception.
      id = R.id.viewcjwt;
      RelativeLayout viewcjwt = ViewBindings.findChildViewById(rootView, id);
      if (viewcjwt == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout; bind called with any other
      // root throws a ClassCastException here even after every child lookup succeeded.
      return new FragmentMineBinding((CoordinatorLayout) rootView, llVip, toolbar, tvVipTime,
          viewAbout, viewAd, viewAuido, viewBuyVip, viewFk, viewImVip, viewLogin, viewMind,
          viewName, viewPersonIm, viewQq, viewShare, viewTc, viewTimes, viewVideo, viewZhsz, viewZx,
          viewcjwt);
    }
    // Reached only by break: if, say, the first fourteen ids resolve but viewShare does not, id is
    // R.id.viewShare, and getResourceName turns it into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
