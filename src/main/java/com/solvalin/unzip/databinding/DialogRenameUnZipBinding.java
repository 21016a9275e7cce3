/*
 * Gives typed access to the dialog_rename_un_zip layout: a FrameLayout root with eleven children,
 * namely two AppCompatEditTexts, three LinearLayouts, two AppCompatImageViews and four TextViews.
 * inflate builds the tree and hands the root to bind, and bind may also be called on a tree
 * inflated elsewhere. bind fetches all eleven children before constructing, so no instance exists
 * with a view absent. Every field is final and set once, and the class holds the references
 * without reading or changing any view.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;

public final class DialogRenameUnZipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Two AppCompatEditText fields share this layout: inputName from id input_name and inputText
   * from input_text. Field names are the ids with underscores removed and the next letter
   * upper-cased.
   */
  @NonNull
  public final AppCompatEditText inputName;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewBottomPass;

  @NonNull
  public final AppCompatImageView viewCheck;

  @NonNull
  public final AppCompatImageView viewClose;

  @NonNull
  public final TextView viewConfirm;

  @NonNull
  public final TextView viewConfirmBom;

  @NonNull
  public final TextView viewFindPass;

  @NonNull
  public final LinearLayout viewSharePass;

  /**
   * The constructor is private, so bind is the only way in. Its arguments arrive in the same
   * alphabetical order the lookups use.
   */
  private DialogRenameUnZipBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText inputName, @NonNull AppCompatEditText inputText,
      @NonNull LinearLayout llPassword, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewBottomPass, @NonNull AppCompatImageView viewCheck,
      @NonNull AppCompatImageView viewClose, @NonNull TextView viewConfirm,
      @NonNull TextView viewConfirmBom, @NonNull TextView viewFindPass,
      @NonNull LinearLayout viewSharePass) {
    this.rootView = rootView;
    this.inputName = inputName;
    this.inputText = inputText;
    this.llPassword = llPassword;
    this.tvTitle = tvTitle;
    this.viewBottomPass = viewBottomPass;
    this.viewCheck = viewCheck;
    this.viewClose = viewClose;
    this.viewConfirm = viewConfirm;
    this.viewConfirmBom = viewConfirmBom;
    this.viewFindPass = viewFindPass;
    this.viewSharePass = viewSharePass;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameUnZipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameUnZipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind needs. The parent
    // still lends layout params, and attaching, if asked for, is done separately with addView on a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_rename_un_zip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameUnZipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The eleven lookups run in alphabetical order of id and break out at the first null.
      // Example: if the first eight views exist but viewConfirmBom does not, the ninth lookup
      // returns null and id still holds R.id.viewConfirmBom, so the later viewFindPass and
      // viewSharePass are never checked.
      id = R.id.input_name;
      AppCompatEditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_text;
      AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBottomPass;
      LinearLayout viewBottomPass = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomPass == null) {
        break missingId;
      }

      id = R.id.viewCheck;
      AppCompatImageView viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      id = R.id.viewClose;
      AppCompatImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      TextView viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      id = R.id.viewConfirmBom;
      TextView viewConfirmBom = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmBom == null) {
        break missingId;
      }

      id = R.id.viewFindPass;
      TextView viewFindPass = ViewBindings.findChildViewById(rootView, id);
      if (viewFindPass == null) {
        break missingId;
      }

      id = R.id.viewSharePass;
      LinearLayout viewSharePass = ViewBindings.findChildViewById(rootView, id);
      if (viewSharePass == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a FrameLayout.
      return new DialogRenameUnZipBinding((FrameLayout) rootView, inputName, inputText, llPassword,
          tvTitle, viewBottomPass, viewCheck, viewClose, viewConfirm, viewConfirmBom, viewFindPass,
          viewSharePass);
    }
    // For the example above the message ends in id/viewConfirmBom. If the id has no entry,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
