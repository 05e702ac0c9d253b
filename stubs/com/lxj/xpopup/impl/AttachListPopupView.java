// Stand-in for com.lxj.xpopup.impl.AttachListPopupView (XPopup 2.x, not served): a list of strings
// (with optional icons) shown below an anchor view (PopupInfo.d). The content is the caller's
// bindLayoutId (its RecyclerView, id "recyclerView" or the first one found, holds the rows) and each
// row is bindItemLayoutId (text in "tv_text", icon in "iv_image", else the first TextView /
// ImageView); with 0 for either, plain views are built in code. The content is added in the
// constructor, so a subclass can adjust getPopupContentView() in its init. Tapping a row calls the
// OnSelectListener with its position and text, then closes the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * In this stub, a bindLayoutId of 0 gives a bare RecyclerView as the content, and a
 * bindItemLayoutId of 0 gives plain TextView rows, both built in code; rows and the list are found
 * by resource name or by the first view of the matching type. Each beforeShow sets a new adapter,
 * and gives a white rounded card to any content that has no background.
 */
public class AttachListPopupView extends BasePopupView {

    private final int bindLayoutId;
    private final int bindItemLayoutId;
    private String[] data = new String[0];
    private int[] iconIds;
    private OnSelectListener selectListener;

    public AttachListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
        addInnerContent();
    }

    public AttachListPopupView setStringData(String[] data, int[] iconIds) {
        this.data = data == null ? new String[0] : data;
        this.iconIds = iconIds;
        return this;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected View createContentView() {
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return list;
    }

    @Override
    protected void beforeShow() {
        super.beforeShow();
        View content = getPopupContentView();
        if (content == null) {
            return;
        }
        if (content.getBackground() == null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(8 * getResources().getDisplayMetrics().density);
            content.setBackground(bg);
            content.setElevation(4 * getResources().getDisplayMetrics().density);
        }
        RecyclerView list = findList(content);
        if (list == null) {
            return;
        }
        if (list.getLayoutManager() == null) {
            list.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        list.setAdapter(new Rows());
    }

    private RecyclerView findList(View view) {
        int id = idNamed("recyclerView");
        if (id != 0) {
            View found = view.findViewById(id);
            if (found instanceof RecyclerView) {
                return (RecyclerView) found;
            }
        }
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView r = findList(group.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private int idNamed(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    private static <T extends View> T firstOf(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T t = firstOf(group.getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row;
            if (bindItemLayoutId != 0) {
                row = LayoutInflater.from(parent.getContext()).inflate(bindItemLayoutId, parent, false);
            } else {
                TextView text = new TextView(parent.getContext());
                float dp = parent.getResources().getDisplayMetrics().density;
                text.setPadding((int) (16 * dp), (int) (12 * dp), (int) (16 * dp), (int) (12 * dp));
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                text.setTextColor(0xFF222222);
                row = text;
            }
            if (row.getLayoutParams() == null) {
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            View row = holder.itemView;
            int textId = idNamed("tv_text");
            View t = textId != 0 ? row.findViewById(textId) : null;
            TextView text = t instanceof TextView ? (TextView) t : firstOf(row, TextView.class);
            if (text != null) {
                text.setText(data[position]);
            }
            int imageId = idNamed("iv_image");
            View i = imageId != 0 ? row.findViewById(imageId) : null;
            ImageView image = i instanceof ImageView ? (ImageView) i : firstOf(row, ImageView.class);
            if (image != null) {
                if (iconIds != null && position < iconIds.length) {
                    image.setImageResource(iconIds[position]);
                    image.setVisibility(VISIBLE);
                } else {
                    image.setVisibility(GONE);
                }
            }
            row.setOnClickListener(view -> {
                int pos = holder.getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (selectListener != null) {
                    selectListener.onSelect(pos, data[pos]);
                }
                // A tap on a row always closes the popup after calling the listener; this stub has
                // no option to keep the list open.
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return data.length;
        }
    }
}
