/*
 * Binds the sort_dialog layout, a LinearLayout root with three RelativeLayout rows named for
 * create date, file name and file total. inflate creates the tree and calls bind. bind resolves
 * the three rows in order and fails with a NullPointerException naming the first one that is
 * absent. The binding only stores references and sets no listeners.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;

public final class SortDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout createDataLay;

  @NonNull
  public final RelativeLayout fileNameLay;

  @NonNull
  public final RelativeLayout fileTotalLay;

  private SortDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout createDataLay, @NonNull RelativeLayout fileNameLay,
      @NonNull RelativeLayout fileTotalLay) {
    this.rootView = rootView;
    this.createDataLay = createDataLay;
    this.fileNameLay = fileNameLay;
    this.fileTotalLay = fileTotalLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters from the XML are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so root stays the layout's own LinearLayout. It is only
    // added to parent when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.sort_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Order of lookups is create_data_lay, fileName_lay, fileTotal_lay. The first null stops the
      // search.
      RelativeLayout createDataLay = ViewBindings.findChildViewById(rootView, R.id.create_data_lay);
      if (createDataLay == null) {
        id = R.id.create_data_lay;
        break missingId;
      }
      RelativeLayout fileNameLay = ViewBindings.findChildViewById(rootView, R.id.fileName_lay);
      if (fileNameLay == null) {
        id = R.id.fileName_lay;
        break missingId;
      }
      RelativeLayout fileTotalLay = ViewBindings.findChildViewById(rootView, R.id.fileTotal_lay);
      if (fileTotalLay == null) {
        id = R.id.fileTotal_lay;
        break missingId;
      }
      // The root view is cast to LinearLayout here. A root of another type throws
      // ClassCastException instead of the NullPointerException used for missing children.
      return new SortDialogBinding((LinearLayout) rootView, createDataLay, fileNameLay,
          fileTotalLay);
    }
    // The message carries the resource name of the missing id rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
