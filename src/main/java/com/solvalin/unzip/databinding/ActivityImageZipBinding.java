/*
 * Gives typed access to the views of the activity_image_zip layout. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up nineteen child views by ID and
 * throws as soon as one is absent; otherwise it hands them, with the root, to the private
 * constructor. The results sit in final public fields, so a binding keeps pointing at the one tree
 * it was built from, while the root is kept private and read through getRoot.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;

public final class ActivityImageZipBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the very view bind received, already cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edHeight;

  @NonNull
  public final EditText edWidth;

  @NonNull
  public final RecyclerView mImageRecyclerView;

  @NonNull
  public final RadioGroup rgFormat;

  @NonNull
  public final RadioGroup rgStyle;

  /**
   * Bound from R.id.sk_Scale. Field names are the IDs with underscores removed and the next letter
   * capitalised, so sk_Scale, sk_size, tv_Scale and tv_size become skScale, skSize, tvScale and
   * tvSize.
   */
  @NonNull
  public final AppCompatSeekBar skScale;

  @NonNull
  public final AppCompatSeekBar skSize;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView viewConfirm;

  @NonNull
  public final RadioButton viewJPEG;

  @NonNull
  public final LinearLayout viewLinPixel;

  @NonNull
  public final LinearLayout viewLinScale;

  @NonNull
  public final LinearLayout viewLinSize;

  @NonNull
  public final RadioButton viewPNG;

  @NonNull
  public final RadioButton viewPixel;

  @NonNull
  public final RadioButton viewScale;

  @NonNull
  public final RadioButton viewSize;

  /**
   * Private so instances come only from bind, which has already rejected any null lookup; the
   * constructor just stores what it is given.
   */
  private ActivityImageZipBinding(@NonNull LinearLayout rootView, @NonNull EditText edHeight,
      @NonNull EditText edWidth, @NonNull RecyclerView mImageRecyclerView,
      @NonNull RadioGroup rgFormat, @NonNull RadioGroup rgStyle,
      @NonNull AppCompatSeekBar skScale, @NonNull AppCompatSeekBar skSize, @NonNull Toolbar toolbar,
      @NonNull TextView tvScale, @NonNull TextView tvSize, @NonNull TextView viewConfirm,
      @NonNull RadioButton viewJPEG, @NonNull LinearLayout viewLinPixel,
      @NonNull LinearLayout viewLinScale, @NonNull LinearLayout viewLinSize,
      @NonNull RadioButton viewPNG, @NonNull RadioButton viewPixel, @NonNull RadioButton viewScale,
      @NonNull RadioButton viewSize) {
    this.rootView = rootView;
    this.edHeight = edHeight;
    this.edWidth = edWidth;
    this.mImageRecyclerView = mImageRecyclerView;
    this.rgFormat = rgFormat;
    this.rgStyle = rgStyle;
    this.skScale = skScale;
    this.skSize = skSize;
    this.toolbar = toolbar;
    this.tvScale = tvScale;
    this.tvSize = tvSize;
    this.viewConfirm = viewConfirm;
    this.viewJPEG = viewJPEG;
    this.viewLinPixel = viewLinPixel;
    this.viewLinScale = viewLinScale;
    this.viewLinSize = viewLinSize;
    this.viewPNG = viewPNG;
    this.viewPixel = viewPixel;
    this.viewScale = viewScale;
    this.viewSize = viewSize;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast for
   * layout-specific calls.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no container layout parameters and
   * stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityImageZipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageZipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the check below, so bind always runs on the same tree whether or not it
    // was attached.
    View root = inflater.inflate(R.layout.activity_image_zip, parent, false);
    // Setting attachToParent to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageZipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break out of this labelled block leaves
    // id naming the view that was missing. The block's only normal exit is the return at its end,
    // so the code after the block is reached only through a break.
    missingId: {
      id = R.id.edHeight;
      // findChildViewById searches beneath rootView and returns null when no view with that ID
      // exists there, which is the one case that breaks out.
      EditText edHeight = ViewBindings.findChildViewById(rootView, id);
      if (edHeight == null) {
        break missingId;
      }

      id = R.id.edWidth;
      EditText edWidth = ViewBindings.findChildViewById(rootView, id);
      if (edWidth == null) {
        break missingId;
      }

      id = R.id.mImageRecyclerView;
      RecyclerView mImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.rgFormat;
      RadioGroup rgFormat = ViewBindings.findChildViewById(rootView, id);
      if (rgFormat == null) {
        break missingId;
      }

      id = R.id.rgStyle;
      RadioGroup rgStyle = ViewBindings.findChildViewById(rootView, id);
      if (rgStyle == null) {
        break missingId;
      }

      id = R.id.sk_Scale;
      AppCompatSeekBar skScale = ViewBindings.findChildViewById(rootView, id);
      if (skScale == null) {
        break missingId;
      }

      id = R.id.sk_size;
      AppCompatSeekBar skSize = ViewBindings.findChildViewById(rootView, id);
      if (skSize == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_Scale;
      TextView tvScale = ViewBindings.findChildViewById(rootView, id);
      if (tvScale == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      TextView viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      id = R.id.viewJPEG;
      RadioButton viewJPEG = ViewBindings.findChildViewById(rootView, id);
      if (viewJPEG == null) {
        break missingId;
      }

      id = R.id.viewLinPixel;
      LinearLayout viewLinPixel = ViewBindings.findChildViewById(rootView, id);
      if (viewLinPixel == null) {
        break missingId;
      }

      id = R.id.viewLinScale;
      LinearLayout viewLinScale = ViewBindings.findChildViewById(rootView, id);
      if (viewLinScale == null) {
        break missingId;
      }

      id = R.id.viewLinSize;
      LinearLayout viewLinSize = ViewBindings.findChildViewById(rootView, id);
      if (viewLinSize == null) {
        break missingId;
      }

      id = R.id.viewPNG;
      RadioButton viewPNG = ViewBindings.findChildViewById(rootView, id);
      if (viewPNG == null) {
        break missingId;
      }

      id = R.id.viewPixel;
      RadioButton viewPixel = ViewBindings.findChildViewById(rootView, id);
      if (viewPixel == null) {
        break missingId;
      }

      id = R.id.viewScale;
      RadioButton viewScale = ViewBindings.findChildViewById(rootView, id);
      if (viewScale == null) {
        break missingId;
      }

      id = R.id.viewSize;
      RadioButton viewSize = ViewBindings.findChildViewById(rootView, id);
      if (viewSize == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; a tree with another root type
      // would raise ClassCastException here, after every lookup had succeeded.
      return new ActivityImageZipBinding((LinearLayout) rootView, edHeight, edWidth,
          mImageRecyclerView, rgFormat, rgStyle, skScale, skSize, toolbar, tvScale, tvSize,
          viewConfirm, viewJPEG, viewLinPixel, viewLinScale, viewLinSize, viewPNG, viewPixel,
          viewScale, viewSize);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form. So if
    // edHeight is present but edWidth is not, id is still R.id.edWidth and the message ends with
    // :id/edWidth. The local variable may share the label's name because Java keeps labels in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
