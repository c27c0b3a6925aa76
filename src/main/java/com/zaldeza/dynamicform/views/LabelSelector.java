/*
 * Shows a horizontally scrolling row of rounded text labels backed by LabelItem data and lets the
 * user mark one as selected. buildLabels and setLabels copy items into the labels list, and
 * rebuildLabels then creates one TextView per item in the same order, tagging each view with its
 * item. A click walks the list, sets the selected flags and restyles each view by index, so list
 * order and child order must stay aligned. After each rebuild, a posted task scrolls the first
 * selected label towards the centre.
 */
package com.zaldeza.dynamicform.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.drawable.ColorIds;
import app.drawable.DimenResources;
import app.drawable.LayoutIds;
import app.drawable.ViewIds;

import com.zaldeza.dynamicform.views.items.LabelItem;

import java.util.ArrayList;
import java.util.List;

public class LabelSelector extends FrameLayout {

    private static final String TAG = LabelSelector.class.getSimpleName();
    private HorizontalScrollView scroller;
    private LinearLayout labelContainer;
    /**
     * Read only when label views are created, so it must be set before labels are built to affect
     * them; views that already exist keep their state.
     */
    private boolean nonEditable;
    private OnLabelClickListener listener;
    /**
     * Owned copy of the displayed items, filled by setLabels rather than holding the caller's
     * list; index i matches child view i of labelContainer.
     */
    protected List<LabelItem> labels = new ArrayList<>();

    public LabelSelector(Context context) {
        super(context);
        initViews();
    }

    public LabelSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    public LabelSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public LabelSelector(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Builds label items from the given texts and marks the one equal to the current label as selected.
     * Label selection on user click is handled by click listeners.
     *
     * @param labelTexts labels to display
     * @param current    current select label / initial selected label. can be null
     * @param next       label selected when current is null
     */
    public void buildLabels(List<String> labelTexts, String current, String next) {
        // This local list shadows the field; setLabels copies it into the field.
        List<LabelItem> labels = new ArrayList<>();
        // With both current and next null, label.equals(null) is false for every text, so no label
        // starts selected; setSimpleLabels relies on this.
        if (current == null){
            current = next;
        }
        for (String label : labelTexts) {
            labels.add(new LabelItem(label,
                    ContextCompat.getColor(getContext(), ColorIds.zaldeza_label_border_color),
                    ContextCompat.getColor(getContext(), ColorIds.zaldeza_label_text_color),
                    ContextCompat.getColor(getContext(), ColorIds.zaldeza_label_selected_text_color),
                    ContextCompat.getColor(getContext(), ColorIds.zaldeza_label_bg_selected_color),
                    label.equals(current)));
        }
        setLabels(labels);
    }

    public void setIsNonEditable(boolean nonEditable){
        this.nonEditable = nonEditable;
    }


    public void setLabels(List<LabelItem> labels) {
        // List.equals compares element by element. An equal list held in a different object is
        // still copied and rebuilt. When the caller passes this.labels itself, clear() followed by
        // addAll would empty it, so that case only logs.
        if (this.labels.equals(labels)) {
            if (this.labels != labels) {
                this.labels.clear();
                this.labels.addAll(labels);
                rebuildLabels();
                return;
            }
            Log.i(TAG, "Not setting labels as same list is added.");
        } else {
            this.labels.clear();
            this.labels.addAll(labels);
            rebuildLabels();
        }
    }

    public void setColoredLabels(List<LabelItem> labels) {
        setLabels(labels);
    }

    public void setSimpleLabels(List<String> labels) {
        buildLabels(labels, null, null);
    }

    /**
     * The inflated layout must contain a LinearLayout with zaldeza_scroll_labels directly inside a
     * FrameLayout, plus the scroller. Otherwise the casts fail.
     */
    public void initViews() {
        addView(LayoutInflater.from(getContext()).inflate(LayoutIds.zaldeza_time_scroller, null, false));
        labelContainer = findViewById(ViewIds.zaldeza_scroll_labels);
        // The height is fixed from a dimension resource and the bottom margin is taken from
        // dimen0; the params object is edited in place before the first layout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) labelContainer.getLayoutParams();
        layoutParams.height = getResources().getDimensionPixelSize(DimenResources.zaldeza_label_selector_linear_height);
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(DimenResources.dimen0);
        labelContainer.setGravity(Gravity.CENTER_VERTICAL);
        scroller = findViewById(ViewIds.scroller);
    }

    private void scrollToView(final TextView view) {
        // Centres the label in the scroller. For example, with left 300, width 100 and scroller
        // width 400, the offset is 300 + 50 - 200 = 150. Offsets below zero, for labels near the
        // start, are clamped by HorizontalScrollView.
        int scrollOffset = view.getLeft() + view.getWidth() / 2 - (scroller.getWidth() / 2);
        scroller.scrollTo(scrollOffset, 0);
    }

    private void addLabelView(LabelItem label) {
        int labelHeight = getResources().getDimensionPixelSize(DimenResources.zaldeza_label_selector_item_height);
        int labelMargin = getResources().getDimensionPixelSize(DimenResources.dimen10);
        int labelHPadding = getResources().getDimensionPixelSize(DimenResources.dimen10);

        TextView view = new TextView(getContext());
        // The view is added before its params are read: getLayoutParams is null until the view has
        // a parent, and after addView it holds the LinearLayout.LayoutParams that the container
        // generated.
        labelContainer.addView(view);
        view.setText(label.text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenResources.zaldeza_tag_select_label_text_size));
        view.setTextColor(label.selected ? label.selectedTextColor : label.textColor);
        view.setPadding(labelHPadding, 0, labelHPadding, 0);
        // The click handler and scrollToSelected read the item back from this tag.
        view.setTag(label);
        view.setGravity(Gravity.CENTER);

        GradientDrawable drawable = new GradientDrawable();
        // A fresh GradientDrawable per label lets updateLabelView later change its colour and
        // stroke without touching other labels.
        drawable.mutate();
        drawable.setColor(label.selected ? label.selectedBgColor : ContextCompat.getColor(getContext(), ColorIds.zaldeza_label_bg_color));
        // A radius of half the label height gives fully rounded ends.
        drawable.setCornerRadius((float) labelHeight / 2);
        // Only the stroke width differs between the two states; the border colour is the item's
        // own in both.
        if (label.selected)
            drawable.setStroke((int) getResources().getDimension(DimenResources.zaldeza_border_width_selected), label.borderColor);
        else
            drawable.setStroke((int) getResources().getDimension(DimenResources.zaldeza_border_width_unselected), label.borderColor);
        view.setBackground(drawable);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.rightMargin = labelMargin;
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = labelHeight;
        // Non-editable labels are disabled and not clickable, so onLabelSelected is never reached
        // from them.
        view.setEnabled(!nonEditable);
        view.setClickable(!nonEditable);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LabelItem item = (LabelItem) v.getTag();
                onLabelSelected((TextView) v, item);
            }
        });
    }

    /**
     * Matches items with equals, so every item equal to the clicked one becomes selected and the
     * listener is called once per match, always with the clicked view. All other items are
     * cleared, and each view is restyled by index.
     */
    protected void onLabelSelected(TextView view, LabelItem item) {
        for (int index = 0; index < labels.size(); index++) {
            LabelItem label = labels.get(index);
            if (item.equals(label)) {
                label.selected = true;
                if (listener != null)
                    listener.onLabelClick(view, label);
            } else {
                label.selected = false;
            }

            updateLabelView(index, label);
        }
    }

    /**
     * Restyles in place instead of rebuilding. It assumes the child at index is a TextView whose
     * background is the GradientDrawable made in addLabelView.
     */
    protected void updateLabelView(int index, LabelItem label) {
        TextView view = (TextView) labelContainer.getChildAt(index);
        view.setTextColor(label.selected ? label.selectedTextColor : label.textColor);

        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        drawable.setColor(label.selected ? label.selectedBgColor : ContextCompat.getColor(getContext(), ColorIds.zaldeza_label_bg_color));
        if (label.selected)
            drawable.setStroke((int) getResources().getDimension(DimenResources.zaldeza_border_width_selected), label.borderColor);
        else
            drawable.setStroke((int) getResources().getDimension(DimenResources.zaldeza_border_width_unselected), label.borderColor);
    }

    private void rebuildLabels() {
        labelContainer.removeAllViews();
        // The scroll position is reset before repopulating so a shorter new row does not start
        // from an old offset.
        scroller.scrollTo(0, 0);
        for (LabelItem label : labels) {
            addLabelView(label);
        }
        scrollToSelected();
    }

    private void scrollToSelected() {
        // The scroll is posted instead of run directly because freshly added children have no
        // position or width until layout has run.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < labelContainer.getChildCount(); i++) {
                    TextView view = (TextView) labelContainer.getChildAt(i);
                    LabelItem temp = (LabelItem) view.getTag();
                    // Only the first selected label is scrolled to.
                    if (temp.selected) {
                        scrollToView(view);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setListener(OnLabelClickListener listener) {
        this.listener = listener;
    }

    public static interface OnLabelClickListener {
        void onLabelClick(TextView view, LabelItem item);
    }
}
