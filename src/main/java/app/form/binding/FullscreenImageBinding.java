/*
 * Holds typed references to the views of a full-screen image screen: a pager, a toolbar, previous
 * and next arrow buttons and an index text. A generated subclass locates the views in the inflated
 * layout and passes each one to the constructor, which keeps five of them as public final fields.
 */
package app.form.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

public abstract class FullscreenImageBinding extends ViewDataBinding {

	public final ViewPager pager;

	public final Toolbar toolbar;

	public final AppCompatImageView nextButton;

	public final TextView photoIndex;

	public final AppCompatImageView previousButton;

	/**
	 * The next and previous parameters land in nextButton and previousButton.
	 */
	protected FullscreenImageBinding(Object bindingComponent, View root, int localFieldCount
		, AppBarLayout appBar
		, ViewPager pager
		, Toolbar toolbar
		, AppCompatImageView next
		, TextView photoIndex
		, ConstraintLayout photoIndexBar
		, AppCompatImageView previous
		) {
			super(bindingComponent, root, localFieldCount);
		this.pager = pager;
		this.toolbar = toolbar;
		this.nextButton = next;
		this.photoIndex = photoIndex;
		this.previousButton = previous;
	}
}
