/*
 * Gives typed access to the dialog_rename_zip layout: a FrameLayout root with fourteen children,
 * among them four AppCompatEditTexts, three RadioButtons with a RadioGroup, and two Switch views.
 * inflate builds the tree and hands its root to bind, which resolves all fourteen by id before
 * constructing, so a returned binding never lacks a view. The class stores the references only; it
 * reads no text, checks no radio button and sets no listener.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;

public final class DialogRenameZipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText evZipLevel;

  @NonNull
  public final AppCompatEditText evZipSize;

  @NonNull
  public final AppCompatEditText inputName;

  @NonNull
  public final AppCompatEditText inputText;

  /**
   * Field names come from ids with underscores removed, so rb_7z becomes rb7z and rb_tar becomes
   * rbTar, with the digit kept as written.
   */
  @NonNull
  public final RadioButton rb7z;

  @NonNull
  public final RadioButton rbTar;

  @NonNull
  public final RadioButton rbZip;

  /**
   * The group and its three RadioButtons are separate fields, each found by its own id lookup. A
   * group present without one of its buttons therefore still fails bind.
   */
  @NonNull
  public final RadioGroup rgStyle;

  /**
   * Typed as android.widget.Switch. A view of another class under this id would throw
   * ClassCastException where findChildViewById's result is assigned.
   */
  @NonNull
  public final Switch switchButton;

  @NonNull
  public final Switch switchButtonFen;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatImageView viewClose;

  @NonNull
  public final TextView viewConfirm;

  @NonNull
  public final LinearLayout viewFen;

  private DialogRenameZipBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText evZipLevel, @NonNull AppCompatEditText evZipSize,
      @NonNull AppCompatEditText inputName, @NonNull AppCompatEditText inputText,
      @NonNull RadioButton rb7z, @NonNull RadioButton rbTar, @NonNull RadioButton rbZip,
      @NonNull RadioGroup rgStyle, @NonNull Switch switchButton, @NonNull Switch switchButtonFen,
      @NonNull TextView tvTitle, @NonNull AppCompatImageView viewClose,
      @NonNull TextView viewConfirm, @NonNull LinearLayout viewFen) {
    this.rootView = rootView;
    this.evZipLevel = evZipLevel;
    this.evZipSize = evZipSize;
    this.inputName = inputName;
    this.inputText = inputText;
    this.rb7z = rb7z;
    this.rbTar = rbTar;
    this.rbZip = rbZip;
    this.rgStyle = rgStyle;
    this.switchButton = switchButton;
    this.switchButtonFen = switchButtonFen;
    this.tvTitle = tvTitle;
    this.viewClose = viewClose;
    this.viewConfirm = viewConfirm;
    this.viewFen = viewFen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameZipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameZipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout root. When attachToParent is
    // true the root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_rename_zip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameZipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The fourteen lookups go in alphabetical order of id, each breaking out on null. Example:
      // if evZipLevel through rgStyle are found but switchButton is absent, the ninth lookup fails
      // and id holds R.id.switchButton. switchButtonFen and the later views then go unchecked.
      id = R.id.evZipLevel;
      AppCompatEditText evZipLevel = ViewBindings.findChildViewById(rootView, id);
      if (evZipLevel == null) {
        break missingId;
      }

      id = R.id.evZipSize;
      AppCompatEditText evZipSize = ViewBindings.findChildViewById(rootView, id);
      if (evZipSize == null) {
        break missingId;
      }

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

      id = R.id.rb_7z;
      RadioButton rb7z = ViewBindings.findChildViewById(rootView, id);
      if (rb7z == null) {
        break missingId;
      }

      id = R.id.rb_tar;
      RadioButton rbTar = ViewBindings.findChildViewById(rootView, id);
      if (rbTar == null) {
        break missingId;
      }

      id = R.id.rb_zip;
      RadioButton rbZip = ViewBindings.findChildViewById(rootView, id);
      if (rbZip == null) {
        break missingId;
      }

      id = R.id.rgStyle;
      RadioGroup rgStyle = ViewBindings.findChildViewById(rootView, id);
      if (rgStyle == null) {
        break missingId;
      }

      id = R.id.switchButton;
      Switch switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switchButtonFen;
      Switch switchButtonFen = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonFen == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.viewFen;
      LinearLayout viewFen = ViewBindings.findChildViewById(rootView, id);
      if (viewFen == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found. The root cast throws ClassCastException
      // for a root that is not a FrameLayout.
      return new DialogRenameZipBinding((FrameLayout) rootView, evZipLevel, evZipSize, inputName,
          inputText, rb7z, rbTar, rbZip, rgStyle, switchButton, switchButtonFen, tvTitle, viewClose,
          viewConfirm, viewFen);
    }
    // In the example the message ends in id/switchButton. An id lacking a resource entry makes
    // getResourceName throw Resources.NotFoundException rather than reach the throw below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
