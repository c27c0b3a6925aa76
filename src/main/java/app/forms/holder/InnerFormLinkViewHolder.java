/*
 * Holds the row for a link to an inner form, bound through InnerFormLinkWidgetPresenter; its bind
 * forwards to the base class, which sets the layout variables and passes this holder to the
 * presenter.
 */
package app.forms.holder;

import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.models.EzFormInnerFormLinkElement;
import com.zaldeza.dynamicform.presenters.InnerFormLinkWidgetPresenter;

public class InnerFormLinkViewHolder extends BaseElementViewHolder<EzFormInnerFormLinkElement, InnerFormLinkWidgetPresenter> {

    public InnerFormLinkViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bind(EzFormInnerFormLinkElement element, InnerFormLinkWidgetPresenter keyedPresenter) {
        super.bind(element, keyedPresenter);
    }

}
