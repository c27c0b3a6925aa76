/*
 * Declares typed view fields for a location picker screen with cancel and select buttons under a
 * toolbar. The constructor keeps those three views; the app bar is passed in but not kept.
 */
package app.form.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class SelectLocationBinding extends ViewDataBinding {

	public final AppCompatButton cancelButton;

	public final AppCompatButton selectButton;

	public final Toolbar toolbar;

	protected SelectLocationBinding(Object bindingComponent, View root, int localFieldCount
		, AppBarLayout appBar
		, AppCompatButton cancel
		, AppCompatButton select
		, Toolbar toolbar
		) {
			super(bindingComponent, root, localFieldCount);
		this.cancelButton = cancel;
		this.selectButton = select;
		this.toolbar = toolbar;
	}
}
