/*
 * Connects a PhotoPickerView's item clicks to a SearchInputHandler by forwarding each clicked
 * view's tag as text.
 */
package app.common;

import android.view.View;

import app.ui.filter.SearchInputHandler;

import com.lorvovex.partnerapp.views.PhotoPickerView;

public class ItemClickBinder {
  public static void bindItemClick(PhotoPickerView photoPickerView, final SearchInputHandler handler) {
    photoPickerView.setItemClickListener(new PhotoPickerView.ItemClickListener() {
      @Override
      public void onItemClick(View view) {
        // The tag must be a String or null; any other type throws ClassCastException here.
        String text = (String)view.getTag();
        handler.forwardText(text);
      }
    });
  }
}
