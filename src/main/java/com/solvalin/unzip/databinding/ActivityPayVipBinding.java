/*
 * Gives typed access to the activity_pay_vip layout: a LinearLayout root with nine required
 * children. These are three TextViews, two RelativeLayouts, three ImageViews and a RecyclerView.
 * inflate builds the tree from the layout and calls bind, which finds the children by ID in
 * declaration order. bind passes them with the root to the private constructor, or throws naming
 * the first ID absent.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;

public final class ActivityPayVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView payXY;

  @NonNull
  public final TextView view1;

  @NonNull
  public final RelativeLayout viewAl;

  @NonNull
  public final ImageView viewAlIm;

  @NonNull
  public final ImageView viewClose;

  @NonNull
  public final RecyclerView viewRecyclerView;

  @NonNull
  public final TextView viewSure;

  @NonNull
  public final RelativeLayout viewWx;

  @NonNull
  public final ImageView viewWxIm;

  /**
   * Private so a binding can only be made by bind, after each of the nine lookups has returned a
   * view; the constructor stores them unchanged.
   */
  private ActivityPayVipBinding(@NonNull LinearLayout rootView, @NonNull TextView payXY,
      @NonNull TextView view1, @NonNull RelativeLayout viewAl, @NonNull ImageView viewAlIm,
      @NonNull ImageView viewClose, @NonNull RecyclerView viewRecyclerView,
      @NonNull TextView viewSure, @NonNull RelativeLayout viewWx, @NonNull ImageView viewWxIm) {
    this.rootView = rootView;
    this.payXY = payXY;
    this.view1 = view1;
    this.viewAl = viewAl;
    this.viewAlIm = viewAlIm;
    this.viewClose = viewClose;
    this.viewRecyclerView = viewRecyclerView;
    this.viewSure = viewSure;
    this.viewWx = viewWx;
    this.viewWxIm = viewWxIm;
  }

  /**
   * Returns the root as a LinearLayout, the type bind cast it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no container layout parameters and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_vip, parent, false);
    // addView is called on parent without a null check, so attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten just before every lookup, so when a null result breaks out of the block,
    // id holds that view's ID; views after the missing one are never searched.
    missingId: {
      id = R.id.payXY;
      TextView payXY = ViewBindings.findChildViewById(rootView, id);
      if (payXY == null) {
        break missingId;
      }

      // Searched only once payXY was found; if this lookup fails, the message names view1 and says
      // nothing about later views.
      id = R.id.view1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewAl;
      RelativeLayout viewAl = ViewBindings.findChildViewById(rootView, id);
      if (viewAl == null) {
        break missingId;
      }

      id = R.id.viewAlIm;
      ImageView viewAlIm = ViewBindings.findChildViewById(rootView, id);
      if (viewAlIm == null) {
        break missingId;
      }

      id = R.id.viewClose;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.viewRecyclerView;
      RecyclerView viewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewSure;
      TextView viewSure = ViewBindings.findChildViewById(rootView, id);
      if (viewSure == null) {
        break missingId;
      }

      id = R.id.viewWx;
      RelativeLayout viewWx = ViewBindings.findChildViewById(rootView, id);
      if (viewWx == null) {
        break missingId;
      }

      id = R.id.viewWxIm;
      ImageView viewWxIm = ViewBindings.findChildViewById(rootView, id);
      if (viewWxIm == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityPayVipBinding((LinearLayout) rootView, payXY, view1, viewAl, viewAlIm,
          viewClose, viewRecyclerView, viewSure, viewWx, viewWxIm);
    }
    // getResourceName gives the ID's full package:id/entry form, which becomes the tail of the
    // NullPointerException message thrown on the next line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
