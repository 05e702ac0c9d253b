/*
 * Binds the create-event form layout to typed fields. A NestedScrollView root holds two
 * DateTimePickerView widgets, a summary text field, a container and two CommonInputView fields.
 * inflate builds the tree and passes the root to bind. bind looks up the six children by id in
 * order and builds the holder, or throws NullPointerException naming the first id that is absent.
 * The from and to pickers are separate views with no link between them in this binding.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.CommonInputView;
import com.evdanor.scanner.ui.widget.DateTimePickerView;

public final class FragmentCreateEventBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * dpvFrom and dpvTo have the same widget type; only their ids dpv_from and dpv_to tell them
   * apart.
   */
  @NonNull
  public final DateTimePickerView dpvFrom;

  @NonNull
  public final DateTimePickerView dpvTo;

  @NonNull
  public final TextInputEditText etSummary;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final CommonInputView viewInputOrganizer;

  @NonNull
  public final CommonInputView viewInputTitle;

  private FragmentCreateEventBinding(@NonNull NestedScrollView rootView,
      @NonNull DateTimePickerView dpvFrom, @NonNull DateTimePickerView dpvTo,
      @NonNull TextInputEditText etSummary, @NonNull LinearLayout llContainer,
      @NonNull CommonInputView viewInputOrganizer, @NonNull CommonInputView viewInputTitle) {
    this.rootView = rootView;
    this.dpvFrom = dpvFrom;
    this.dpvTo = dpvTo;
    this.etSummary = etSummary;
    this.llContainer = llContainer;
    this.viewInputOrganizer = viewInputOrganizer;
    this.viewInputTitle = viewInputTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root and not parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(AppResources.layout.fragment_create_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateEventBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      id = AppResources.id.dpv_from;
      // findChildViewById returns a generic type inferred from the assignment. A view that has
      // this id but is not a DateTimePickerView therefore throws ClassCastException here instead
      // of returning null.
      DateTimePickerView dpvFrom = ViewBindings.findChildViewById(rootView, id);
      if (dpvFrom == null) {
        break missingId;
      }

      id = AppResources.id.dpv_to;
      DateTimePickerView dpvTo = ViewBindings.findChildViewById(rootView, id);
      if (dpvTo == null) {
        break missingId;
      }

      id = AppResources.id.et_summary;
      // A missing summary field stops the method, so the later container and input views are never
      // looked up.
      TextInputEditText etSummary = ViewBindings.findChildViewById(rootView, id);
      if (etSummary == null) {
        break missingId;
      }

      id = AppResources.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = AppResources.id.view_input_organizer;
      // The two CommonInputView lookups differ only in id. Swapping view_input_organizer and
      // view_input_title in the layout would bind each field to the wrong widget without any
      // error.
      CommonInputView viewInputOrganizer = ViewBindings.findChildViewById(rootView, id);
      if (viewInputOrganizer == null) {
        break missingId;
      }

      id = AppResources.id.view_input_title;
      CommonInputView viewInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewInputTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView.
      return new FragmentCreateEventBinding((NestedScrollView) rootView, dpvFrom, dpvTo, etSummary,
          llContainer, viewInputOrganizer, viewInputTitle);
    }
    // id holds the failing id, so the message names the first missing view in the order dpv_from,
    // dpv_to, et_summary, ll_container, view_input_organizer, view_input_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
