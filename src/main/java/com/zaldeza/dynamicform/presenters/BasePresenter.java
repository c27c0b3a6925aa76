/*
 * Generic presenter base, typed by view holder, whose bind does nothing.
 */
package com.zaldeza.dynamicform.presenters;

import app.forms.holder.BaseElementViewHolder;

public class BasePresenter<T extends BaseElementViewHolder> {
	public BasePresenter() {
		
	}

	public void bind(T viewHolder){

	}
}
