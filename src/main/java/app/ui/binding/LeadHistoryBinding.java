package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvovex.partnerapp.models.LeadHistoryItem;

/**
 * Base for one lead history row. leadHistoryItem holds the bound item for subclasses, and the four
 * texts arrive in this parameter order.
 */
public abstract class LeadHistoryBinding extends ViewDataBinding {

  protected LeadHistoryItem leadHistoryItem;

  public final TextView titleText;
  public final TextView statusText;
  public final TextView amountText;
  public final TextView remarkText;

  protected LeadHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
          TextView titleText, TextView statusText, TextView amountText, TextView remarkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.statusText = statusText;
    this.amountText = amountText;
    this.remarkText = remarkText;
  }

}
