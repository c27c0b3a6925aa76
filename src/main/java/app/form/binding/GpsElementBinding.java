/*
 * Abstract data binding base for the GPS element layout: it holds final references to the layout's
 * views, filled once by the constructor, plus the element and presenter that a subclass's setters
 * store and its bindings read.
 */
package app.form.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.models.EzFormGpsElement;
import com.zaldeza.dynamicform.presenters.GpsPresenter;

/**
 * This is the Gps element binding file
 */
@SuppressWarnings("unused")
public abstract class GpsElementBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  /**
   * Not written by the bindings; it is handed to the presenter on each option click.
   */
  public final ProgressBar progressBar;

  public final TextView titleText;

  public final ImageView iconView;

  public final ImageView secondIconView;

  public final TextView primaryLabel;

  public final TextView secondaryLabel;

  public final ConstraintLayout contentLayout;

  public final TextView statusText;

  public final ConstraintLayout option2Container;

  public final TextView subtitleText;

  public final TextView valueText;

  protected EzFormGpsElement element;

  /**
   * Read only when a click arrives, so it may be null until set, and clicks then do nothing.
   */
  protected GpsPresenter presenter;

  protected GpsElementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ProgressBar progressBar, TextView titleText, ImageView iconView,
      ImageView secondIconView, TextView primaryLabel, TextView secondaryLabel,
      ConstraintLayout contentLayout, TextView statusText, ConstraintLayout option2Container,
      TextView subtitleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.iconView = iconView;
    this.secondIconView = secondIconView;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.contentLayout = contentLayout;
    this.statusText = statusText;
    this.option2Container = option2Container;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }
}
