/*
 * Base for a title and subtitle layout: the two texts become public fields, the title and subtitle
 * strings are left for subclasses to hold, and the button and divider arguments are not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {

  public final TextView titleText;
  public final TextView subtitleText;
  protected String title;
  protected String subtitle;
  protected TitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
          Button actionButton, View divider, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

}
