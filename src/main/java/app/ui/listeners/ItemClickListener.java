package app.ui.listeners;

import android.view.View;

/**
 * A item click listener that holds the position of the view
 */
public final class ItemClickListener implements View.OnClickListener {

  /**
   * The position is fixed when the listener is built and passed unchanged to the callback on every
   * click.
   */
  final ItemClickCallback callback;
  final int position;

  public ItemClickListener(ItemClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override public void onClick(View v) {
    // The callback must be non-null; it receives the stored position together with the clicked
    // view.
    callback.onItemClick(position, v);
  }

  public interface ItemClickCallback {
    void onItemClick(int position, View v);
  }
}
