/*
 * Presenter for TextViewHolder whose bind only defers to BasePresenter's empty bind.
 */
package com.zaldeza.dynamicform.presenters;

import app.forms.holder.TextViewHolder;

public class KeyedPresenter extends BasePresenter<TextViewHolder> {
    @Override
    public void bind(TextViewHolder textViewHolder) {
        super.bind(textViewHolder);
    }
}
