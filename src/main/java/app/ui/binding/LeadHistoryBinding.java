package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvovex.partnerapp.models.LeadHistoryItem;

/**
 * Base for one lead history row. leadItem holds the bound item for subclasses, and the four
 * texts arrive in this parameter order.
 */
public abstract class LeadHistoryBinding extends ViewDataBinding {

  protected LeadHistoryItem leadItem;

  public final TextView commentView;
  public final TextView dateView;
  public final TextView statusView;
  public final TextView timeView;

  protected LeadHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
          TextView titleText, TextView statusText, TextView amountText, TextView remarkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentView = titleText;
    this.dateView = statusText;
    this.statusView = amountText;
    this.timeView = remarkText;
  }

}
