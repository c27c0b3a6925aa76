/*
 * Presenter for EmailViewHolder whose bind only defers to BasePresenter's empty bind.
 */
package com.zaldeza.dynamicform.presenters;

import app.forms.holder.EmailViewHolder;

public class GenericPresenter extends BasePresenter<EmailViewHolder> {
    @Override
    public void bind(EmailViewHolder emailViewHolder) {
        super.bind(emailViewHolder);
    }
}
