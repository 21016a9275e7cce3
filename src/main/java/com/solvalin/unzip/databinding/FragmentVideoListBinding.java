/*
 * Inflates or wraps the fragment_video_list layout and keeps references to its children. For the
 * view_empty part it stores a nested EmptyBinding instead of a plain view. bind looks up ids in
 * order: it finds view_empty as a plain View and passes it to EmptyBinding.bind before checking
 * the last id, viewList. Any missing id ends bind with an exception naming it.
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

public final class FragmentVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final TextView imageNumber;

  @NonNull
  public final LinearLayout llbom;

  @NonNull
  public final LinearLayout viewDelete;

  /**
   * Holds a binding rather than a View, so the children of view_empty are reached through this
   * object's own fields.
   */
  @NonNull
  public final EmptyBinding viewEmpty;

  @NonNull
  public final RecyclerView viewList;

  private FragmentVideoListBinding(@NonNull LinearLayout rootView, @NonNull TextView all,
      @NonNull TextView imageNumber, @NonNull LinearLayout llbom,
      @NonNull LinearLayout viewDelete, @NonNull EmptyBinding viewEmpty,
      @NonNull RecyclerView viewList) {
    this.rootView = rootView;
    this.all = all;
    this.imageNumber = imageNumber;
    this.llbom = llbom;
    this.viewDelete = viewDelete;
    this.viewEmpty = viewEmpty;
    this.viewList = viewList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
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

      id = R.id.viewDelete;
      LinearLayout viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // Fetched as a plain View because only EmptyBinding needs to know its concrete structure.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Runs before viewList is checked, so EmptyBinding.bind still runs even when the viewList
      // lookup then fails and this binding is never returned.
      EmptyBinding binding_viewEmpty = EmptyBinding.bind(viewEmpty);

      id = R.id.viewList;
      RecyclerView viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      // Receives the nested binding, not the raw view found under view_empty.
      return new FragmentVideoListBinding((LinearLayout) rootView, all, imageNumber, llbom,
          viewDelete, binding_viewEmpty, viewList);
    }
    // Resolves the last id tried, which is the first missing one, into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
