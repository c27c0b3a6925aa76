/*
 * Declares typed views and bound variables for a link to an inner form: a title, a subtitle, a
 * link text and the root layout. A generated subclass passes the views in, and element and
 * presenter are protected so that subclass can fill them.
 */
package app.form.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.models.EzFormInnerFormLinkElement;
import com.zaldeza.dynamicform.presenters.InnerFormLinkWidgetPresenter;

public abstract class InnerFormLinkBinding extends ViewDataBinding {

	public final TextView title;

	protected EzFormInnerFormLinkElement element;

	protected InnerFormLinkWidgetPresenter presenter;

	public final ConstraintLayout rootLayout;

	public final TextView subtitle;

	public final TextView link;

	protected InnerFormLinkBinding(Object bindingComponent, View root, int localFieldCount
		, TextView action_title
		, TextView status_title
		, ConstraintLayout rootItem
		, TextView title
		) {
			super(bindingComponent, root, localFieldCount);
		// Fields do not follow parameter names: status_title becomes subtitle, title becomes
		// link and rootItem becomes rootLayout.
		this.title = action_title;
		this.subtitle = status_title;
		this.rootLayout = rootItem;
		this.link = title;
	}
}
