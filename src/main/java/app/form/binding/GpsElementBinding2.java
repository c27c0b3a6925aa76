/*
 * Declares the typed view fields and bound variables for a GPS form element. A generated subclass
 * passes every mapped view to the constructor, which keeps ten of them and leaves out the icons,
 * the two labels, the location text and two wrapper layouts. The subclass also fills element and
 * presenter.
 */
package app.form.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.models.EzFormGpsElement;
import com.zaldeza.dynamicform.presenters.GpsPresenter;

public abstract class GpsElementBinding2 extends ViewDataBinding {

	protected EzFormGpsElement element;

	public final Button gpsButton;

	public final TextView addressText;

	public final ConstraintLayout contentLayout;

	public final TextView descriptionText;

	public final TextView hintText;

	public final ConstraintLayout locationLayout;

	public final ProgressBar progressBar;

	public final TextView selectedAddressView;

	protected GpsPresenter presenter;

	public final ConstraintLayout rootLayout;

	public final TextView typeText;

	protected GpsElementBinding2(Object bindingComponent, View root, int localFieldCount
		, ConstraintLayout current
		, Button currentButton
		, ProgressBar progressBar
		, TextView currentText
		, ImageView icon1
		, ImageView icon2
		, TextView label1
		, TextView label2
		, TextView location
		, ConstraintLayout rootLayout
		, TextView title
		, ConstraintLayout typeOfLocationWrapper
		, TextView selectedAddress
		, ConstraintLayout selectedAddressWrapper
		, TextView type
		, TextView typeText
		, ConstraintLayout typeOfLocation
		) {
			super(bindingComponent, root, localFieldCount);
		// Fields do not follow parameter names: current becomes rootLayout, rootLayout becomes
		// contentLayout, currentText becomes descriptionText, title becomes hintText,
		// typeOfLocationWrapper becomes locationLayout, selectedAddress becomes addressText and
		// type becomes selectedAddressView.
		this.rootLayout = current;
		this.gpsButton = currentButton;
		this.progressBar = progressBar;
		this.descriptionText = currentText;
		this.contentLayout = rootLayout;
		this.hintText = title;
		this.locationLayout = typeOfLocationWrapper;
		this.addressText = selectedAddress;
		this.selectedAddressView = type;
		this.typeText = typeText;
	}
}
