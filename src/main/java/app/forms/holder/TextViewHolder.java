/*
 * Row holder for a text element with KeyedPresenter. The constructor looks up the input_text view,
 * and bind calls the presenter's bind with this holder again once the base class has applied the
 * bindings.
 */
package app.forms.holder;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.drawable.ViewIds;

import com.zaldeza.dynamicform.models.EzFormTextElement;
import com.zaldeza.dynamicform.presenters.KeyedPresenter;

public class TextViewHolder extends BaseElementViewHolder<EzFormTextElement, KeyedPresenter> {

    public TextViewHolder(ViewDataBinding binding) {
        super(binding);
        TextView textView = this.itemView.findViewById(ViewIds.input_text);
    }

    @Override
    public void bind(EzFormTextElement element, KeyedPresenter keyedPresenter) {
        super.bind(element, keyedPresenter);
        keyedPresenter.bind(this);
    }

}
