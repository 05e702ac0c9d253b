/*
 * Wraps the views of the dialog_staring layout, a LinearLayout root holding 28 views found by id,
 * so that callers reach each view through a typed final field instead of repeated lookups. Both
 * inflate overloads build the view tree and hand it to bind. bind looks up every id in a fixed
 * order and creates the object through the private constructor only when all lookups succeed. When
 * any id is absent, bind throws with that id's resource name, so a layout that lost a view fails
 * at inflation rather than on first use of the field.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evdanor.scanner.AppResources;

public final class DialogStaringBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind fills it with the very view it was given,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and set once by the constructor; bind throws before
   * constructing when a lookup returns null, so none of them is null on a built instance.
   */
  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout clStar;

  /**
   * flyStart1 to flyStart5 come from ids fly_start_1 to fly_start_5, and ivStar1 to ivStar5 from
   * iv_star_1 to iv_star_5; they are separate fields, not arrays, so code that walks them must
   * name each one.
   */
  @NonNull
  public final FrameLayout flyStart1;

  @NonNull
  public final FrameLayout flyStart2;

  @NonNull
  public final FrameLayout flyStart3;

  @NonNull
  public final FrameLayout flyStart4;

  @NonNull
  public final FrameLayout flyStart5;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivHand;

  @NonNull
  public final AppCompatImageView ivStar1;

  @NonNull
  public final AppCompatImageView ivStar2;

  @NonNull
  public final AppCompatImageView ivStar3;

  @NonNull
  public final AppCompatImageView ivStar4;

  @NonNull
  public final AppCompatImageView ivStar5;

  @NonNull
  public final AppCompatImageView ivTop;

  /**
   * Typed ConstraintLayout: the generic lookup in bind casts to the declared type, so a view with
   * id ll_star of another class makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llStar;

  @NonNull
  public final TextInputEditText textInputEdit;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv1Tip;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv2Tip;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv3Tip;

  @NonNull
  public final TextView tvClickStartHint;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGoto;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so instances come only from bind, directly or through inflate; it stores its
   * arguments without checks because bind has already rejected nulls.
   */
  private DialogStaringBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clInput,
      @NonNull ConstraintLayout clStar, @NonNull FrameLayout flyStart1,
      @NonNull FrameLayout flyStart2, @NonNull FrameLayout flyStart3,
      @NonNull FrameLayout flyStart4, @NonNull FrameLayout flyStart5,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivHand,
      @NonNull AppCompatImageView ivStar1, @NonNull AppCompatImageView ivStar2,
      @NonNull AppCompatImageView ivStar3, @NonNull AppCompatImageView ivStar4,
      @NonNull AppCompatImageView ivStar5, @NonNull AppCompatImageView ivTop,
      @NonNull ConstraintLayout llStar, @NonNull TextInputEditText textInputEdit,
      @NonNull TextView tv1, @NonNull TextView tv1Tip, @NonNull TextView tv2,
      @NonNull TextView tv2Tip, @NonNull TextView tv3, @NonNull TextView tv3Tip,
      @NonNull TextView tvClickStartHint, @NonNull TextView tvContent, @NonNull TextView tvGoto,
      @NonNull TextView tvOk, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.clStar = clStar;
    this.flyStart1 = flyStart1;
    this.flyStart2 = flyStart2;
    this.flyStart3 = flyStart3;
    this.flyStart4 = flyStart4;
    this.flyStart5 = flyStart5;
    this.ivClose = ivClose;
    this.ivHand = ivHand;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.ivTop = ivTop;
    this.llStar = llStar;
    this.textInputEdit = textInputEdit;
    this.tv1 = tv1;
    this.tv1Tip = tv1Tip;
    this.tv2 = tv2;
    this.tv2Tip = tv2Tip;
    this.tv3 = tv3;
    this.tv3Tip = tv3Tip;
    this.tvClickStartHint = tvClickStartHint;
    this.tvContent = tvContent;
    this.tvGoto = tvGoto;
    this.tvOk = tvOk;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no layout params from a container for the root, so
   * whatever later hosts the view decides them.
   */
  @NonNull
  public static DialogStaringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStaringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because with true, LayoutInflater returns the parent instead of
    // the new root, and bind would search and cast the wrong view; the parent is still passed so
    // layout params are generated for the root.
    View root = inflater.inflate(AppResources.layout.dialog_staring, parent, false);
    // Attaching happens by hand after inflation; parent must be non-null whenever attachToParent
    // is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflation ends in bind, so a layout missing any required id fails here at once.
    return bind(root);
  }

  /**
   * rootView must be the layout's LinearLayout root, not a parent of it: the lookups search
   * rootView's children, and rootView itself is cast at the end.
   */
  @NonNull
  public static DialogStaringBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed.
    int id;
    // Labeled block used as a single exit for failures: each null lookup breaks out, skipping
    // construction and falling through to the exception.
    missingId: {
      // Lookups run in alphabetical order of id name, from cl_input to tv_submit, and stop at the
      // first null; when several views are absent, only the alphabetically first is reported.
      id = AppResources.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = AppResources.id.cl_star;
      ConstraintLayout clStar = ViewBindings.findChildViewById(rootView, id);
      if (clStar == null) {
        break missingId;
      }

      id = AppResources.id.fly_start_1;
      FrameLayout flyStart1 = ViewBindings.findChildViewById(rootView, id);
      if (flyStart1 == null) {
        break missingId;
      }

      id = AppResources.id.fly_start_2;
      FrameLayout flyStart2 = ViewBindings.findChildViewById(rootView, id);
      if (flyStart2 == null) {
        break missingId;
      }

      id = AppResources.id.fly_start_3;
      FrameLayout flyStart3 = ViewBindings.findChildViewById(rootView, id);
      if (flyStart3 == null) {
        break missingId;
      }

      id = AppResources.id.fly_start_4;
      FrameLayout flyStart4 = ViewBindings.findChildViewById(rootView, id);
      if (flyStart4 == null) {
        break missingId;
      }

      id = AppResources.id.fly_start_5;
      FrameLayout flyStart5 = ViewBindings.findChildViewById(rootView, id);
      if (flyStart5 == null) {
        break missingId;
      }

      id = AppResources.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.iv_hand;
      AppCompatImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = AppResources.id.iv_star_1;
      AppCompatImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = AppResources.id.iv_star_2;
      AppCompatImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = AppResources.id.iv_star_3;
      AppCompatImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = AppResources.id.iv_star_4;
      AppCompatImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = AppResources.id.iv_star_5;
      AppCompatImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }

      id = AppResources.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = AppResources.id.ll_star;
      ConstraintLayout llStar = ViewBindings.findChildViewById(rootView, id);
      if (llStar == null) {
        break missingId;
      }

      id = AppResources.id.text_input_edit;
      TextInputEditText textInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (textInputEdit == null) {
        break missingId;
      }

      id = AppResources.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = AppResources.id.tv_1_tip;
      TextView tv1Tip = ViewBindings.findChildViewById(rootView, id);
      if (tv1Tip == null) {
        break missingId;
      }

      id = AppResources.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_2_tip;
      TextView tv2Tip = ViewBindings.findChildViewById(rootView, id);
      if (tv2Tip == null) {
        break missingId;
      }

      id = AppResources.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = AppResources.id.tv_3_tip;
      TextView tv3Tip = ViewBindings.findChildViewById(rootView, id);
      if (tv3Tip == null) {
        break missingId;
      }

      id = AppResources.id.tv_click_start_hint;
      TextView tvClickStartHint = ViewBindings.findChildViewById(rootView, id);
      if (tvClickStartHint == null) {
        break missingId;
      }

      id = AppResources.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_goto;
      TextView tvGoto = ViewBindings.findChildViewById(rootView, id);
      if (tvGoto == null) {
        break missingId;
      }

      id = AppResources.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = AppResources.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned views; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new DialogStaringBinding((LinearLayout) rootView, clInput, clStar, flyStart1, flyStart2,
          flyStart3, flyStart4, flyStart5, ivClose, ivHand, ivStar1, ivStar2, ivStar3, ivStar4,
          ivStar5, ivTop, llStar, textInputEdit, tv1, tv1Tip, tv2, tv2Tip, tv3, tv3Tip,
          tvClickStartHint, tvContent, tvGoto, tvOk, tvSubmit);
    }
    // Reached only through a break. Example: if cl_input, cl_star, fly_start_1 and fly_start_2 are
    // found but fly_start_3 is absent, id holds fly_start_3's value and getResourceName yields a
    // name of the form package:id/fly_start_3.
    String missingId = rootView.getResources().getResourceName(id);
    // Gives a message such as Missing required view with ID: package:id/fly_start_3; no partly
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
