/*
 * Wraps the item_vip layout so that callers get its views as typed fields instead of looking them
 * up by id. Both inflate overloads end in bind, which checks that all six required children exist
 * under the root. The private constructor only stores what bind found. The root is a
 * RelativeLayout and is exposed twice, through getRoot and as rlItem.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;

public final class ItemVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root view and stores it here without any id lookup.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout viewPayStart;

  @NonNull
  public final LinearLayout viewPayStartB;

  @NonNull
  public final TextView viewStartName;

  @NonNull
  public final TextView viewStartPrice;

  @NonNull
  public final TextView viewStartPriceYuan;

  @NonNull
  public final TextView viewStartTopName;

  private ItemVipBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlItem,
      @NonNull RelativeLayout viewPayStart, @NonNull LinearLayout viewPayStartB,
      @NonNull TextView viewStartName, @NonNull TextView viewStartPrice,
      @NonNull TextView viewStartPriceYuan, @NonNull TextView viewStartTopName) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.viewPayStart = viewPayStart;
    this.viewPayStartB = viewPayStartB;
    this.viewStartName = viewStartName;
    this.viewStartPrice = viewStartPrice;
    this.viewStartPriceYuan = viewStartPriceYuan;
    this.viewStartTopName = viewStartTopName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the XML root's layout parameters against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and the root is added by hand afterwards. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    // A root that is not a RelativeLayout makes this cast throw ClassCastException before any
    // child is looked up.
    RelativeLayout rlItem = (RelativeLayout) rootView;

    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent id. If both viewStartName and
      // viewStartPrice are missing, only viewStartName is named in the error.
      RelativeLayout viewPayStart = ViewBindings.findChildViewById(rootView, R.id.viewPayStart);
      if (viewPayStart == null) {
        id = R.id.viewPayStart;
        break missingId;
      }
      LinearLayout viewPayStartB = ViewBindings.findChildViewById(rootView, R.id.viewPayStartB);
      if (viewPayStartB == null) {
        id = R.id.viewPayStartB;
        break missingId;
      }
      TextView viewStartName = ViewBindings.findChildViewById(rootView, R.id.viewStartName);
      if (viewStartName == null) {
        id = R.id.viewStartName;
        break missingId;
      }
      TextView viewStartPrice = ViewBindings.findChildViewById(rootView, R.id.viewStartPrice);
      if (viewStartPrice == null) {
        id = R.id.viewStartPrice;
        break missingId;
      }
      TextView viewStartPriceYuan = ViewBindings.findChildViewById(rootView, R.id.viewStartPriceYuan);
      if (viewStartPriceYuan == null) {
        id = R.id.viewStartPriceYuan;
        break missingId;
      }
      TextView viewStartTopName = ViewBindings.findChildViewById(rootView, R.id.viewStartTopName);
      if (viewStartTopName == null) {
        id = R.id.viewStartTopName;
        break missingId;
      }
      // The root is cast a second time here, and the result is the same view already held in
      // rlItem.
      return new ItemVipBinding((RelativeLayout) rootView, rlItem, viewPayStart, viewPayStartB,
          viewStartName, viewStartPrice, viewStartPriceYuan, viewStartTopName);
    }
    // getResourceName turns the numeric id into its package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
