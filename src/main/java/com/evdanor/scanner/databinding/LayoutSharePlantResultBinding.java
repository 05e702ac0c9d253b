/*
 * Binds a LinearLayout-rooted share layout to an ImageView and a CommonShareBottomView found by
 * id. inflate produces the root from the layout resource and hands it to bind. bind checks both
 * children in order and builds the binding through the private constructor only when both are
 * present.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.widget.CommonShareBottomView;

public final class LayoutSharePlantResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  /**
   * The lookup in bind casts to this custom type, so a view of another class at that id throws
   * ClassCastException there instead of reaching the missing-id path.
   */
  @NonNull
  public final CommonShareBottomView viewShareBottom;

  private LayoutSharePlantResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContent, @NonNull CommonShareBottomView viewShareBottom) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.viewShareBottom = viewShareBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharePlantResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharePlantResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root, which bind needs, while the parent
    // still provides layout params. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(AppResources.layout.layout_share_plant_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

    @NonNull
    public static LayoutSharePlantResultBinding bind(@NonNull View rootView) {
        int id;
        // id holds whichever lookup ran last, so the exception after the block names the first
        // missing child. With iv_content found and view_share_bottom absent, it names
        // view_share_bottom.
        missingId: {
            id = AppResources.id.iv_content;
            ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }

            id = AppResources.id.view_share_bottom;
            CommonShareBottomView viewShareBottom = ViewBindings.findChildViewById(rootView,
                    id);
            if (viewShareBottom == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's outer view is not a LinearLayout.
            return new LayoutSharePlantResultBinding((LinearLayout) rootView, ivContent,
                    viewShareBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
