/*
 * Row holder for a date-time element with DateTimePresenter; the constructor looks up the label_1
 * and label_2 text views in the row layout, and bind relies wholly on the base class's variable
 * binding.
 */
package app.forms.holder;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.drawable.ViewIds;

import com.zaldeza.dynamicform.models.EzFormDateTimeElement;
import com.zaldeza.dynamicform.presenters.DateTimePresenter;

public class DateTimeViewHolder extends BaseElementViewHolder<EzFormDateTimeElement, DateTimePresenter> {

    public DateTimeViewHolder(ViewDataBinding binding) {
        super(binding);
        TextView label1 = this.itemView.findViewById(ViewIds.label_1);
        TextView label2 = this.itemView.findViewById(ViewIds.label_2);
    }

    @Override
    public void bind(EzFormDateTimeElement element, DateTimePresenter presenter) {
        super.bind(element, presenter);
    }

}
