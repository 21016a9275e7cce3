/*
 * Inflates or wraps the fragment_unzip_list layout, whose root is a LinearLayout, and keeps
 * non-null references to two RecyclerViews, three TextViews and two LinearLayouts inside it. The
 * inflate overloads inflate without attaching, optionally add the root to the parent, and then
 * call bind. bind checks seven ids in order and throws, naming the first one absent, so a returned
 * binding never holds a null field.
 */
package com.solvalin.unzip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.unzip.R;

public final class FragmentUnzipListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView all;

  /**
   * Comes from R.id.filename_recyclerView and is a separate list from the recyclerView field,
   * which comes from R.id.recyclerView.
   */
  @NonNull
  public final RecyclerView filenameRecyclerView;

  @NonNull
  public final TextView imageNumber;

  @NonNull
  public final LinearLayout llbom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBackFile;

  @NonNull
  public final LinearLayout viewDelete;

  /**
   * Argument order must match the call at the end of bind; the two RecyclerViews and three
   * TextViews would still compile if swapped.
   */
  private FragmentUnzipListBinding(@NonNull LinearLayout rootView, @NonNull TextView all,
      @NonNull RecyclerView filenameRecyclerView, @NonNull TextView imageNumber,
      @NonNull LinearLayout llbom, @NonNull RecyclerView recyclerView, @NonNull TextView tvBackFile,
      @NonNull LinearLayout viewDelete) {
    this.rootView = rootView;
    this.all = all;
    this.filenameRecyclerView = filenameRecyclerView;
    this.imageNumber = imageNumber;
    this.llbom = llbom;
    this.recyclerView = recyclerView;
    this.tvBackFile = tvBackFile;
    this.viewDelete = viewDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnzipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnzipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_unzip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnzipListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the most recent lookup, so after a break it identifies the missing view, and
    // no view after it is searched.
    missingId: {
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.filename_recyclerView;
      RecyclerView filenameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filenameRecyclerView == null) {
        break missingId;
      }

      id = R.id.imageNumber;
      TextView imageNumber = ViewBindings.findChildViewById(rootView, id);
      if (imageNumber == null) {
        break missingId;
      }

      id = R.id.llbom;
      LinearLayout llbom = ViewBindings.findChildViewById(rootView, id);
      if (llbom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_back_file;
      TextView tvBackFile = ViewBindings.findChildViewById(rootView, id);
      if (tvBackFile == null) {
        break missingId;
      }

      id = R.id.viewDelete;
      LinearLayout viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose root is another class fails here with
      // ClassCastException.
      return new FragmentUnzipListBinding((LinearLayout) rootView, all, filenameRecyclerView,
          imageNumber, llbom, recyclerView, tvBackFile, viewDelete);
    }
    // Turns the failed numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
