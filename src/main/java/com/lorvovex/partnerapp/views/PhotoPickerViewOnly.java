/*
 * Read-only photo strip: it turns off the add button and placeholder and uses a white background,
 * while everything else comes from PhotoPickerView. Each constructor runs the empty initView hook
 * after the superclass has built the layout.
 */
package com.lorvovex.partnerapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lorvovex.adanicap_josh.R;

import java.util.List;

public class PhotoPickerViewOnly extends PhotoPickerView {
    public PhotoPickerViewOnly(Context context) {
        super(context);
        initView();
    }

    /**
     * Static helper that ignores a null list and otherwise casts the view to PhotoPickerView,
     * which throws ClassCastException for any other view type.
     */
    public static void setPhotos(View view, List<String> photosData) {
        if (photosData == null) return;
        PhotoPickerView pickerView = (PhotoPickerView) view;
        pickerView.setPhotos(photosData);
    }

    public PhotoPickerViewOnly(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    protected boolean isAddEnabled() {
        // Read by PhotoPickerView.initLayout during construction, so this mode is fixed once the
        // view is built.
        return false;
    }

    public void initView() {
    }

    @Override
    protected int getBackgroundResource() {
        return R.drawable.photo_picker_widget_bg_white;
    }

    public PhotoPickerViewOnly(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public PhotoPickerViewOnly(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }
}
