/*
 * Keeps the views of an inner-form link row in step with a presenter and an element. Each setter
 * stores its value, ORs a dirty bit (presenter 0x1, element 0x2) and requests a rebind, while
 * invalidateAll sets the full-refresh bit 0x4. executeBindings takes and clears the bits and
 * copies element text and read-only state into the views. On a full refresh it also sets the
 * chevron icon and bottom padding. Subtitle clicks come back through onClick2 to the presenter.
 */
package app.form.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.drawable.BR;
import app.form.R;
import app.form.listeners.ClickListener;

import com.zaldeza.dynamicform.models.EzFormElement;
import com.zaldeza.dynamicform.models.EzFormInnerFormLinkElement;
import com.zaldeza.dynamicform.presenters.InnerFormLinkWidgetPresenter;

public class InnerFormLinkItemBinding extends InnerFormLinkBinding implements ClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4 before any
   * binding pass.
   */
  private long dirtyFlags = -1;

  @NonNull
  private final View.OnClickListener clickListener;

  public InnerFormLinkItemBinding(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root) {
    // The view count 4 sizes the bindings array, and the constructor below reads slots 0 to 3, so
    // the two must stay in step.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private InnerFormLinkItemBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
    );
    this.title.setTag(null);
    this.subtitle.setTag(null);
    this.rootLayout.setTag(null);
    this.link.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 alone is enough for a full pass, because both 0x4 & 0x6 and 0x4 & 0x4 are non-zero in
      // executeBindings.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.presenter == variableId) {
      setPresenter((InnerFormLinkWidgetPresenter) variable);
    }
    else if (BR.element == variableId) {
      setElement((EzFormInnerFormLinkElement) variable);
    }
    else {
      // Unknown ids return false so the caller knows the value was not taken; a value of the wrong
      // type fails the cast.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is registered and there is nothing to react to.
    return false;
  }

  public void setPresenter(InnerFormLinkWidgetPresenter Presenter) {
    this.presenter = Presenter;
    synchronized (this) {
      // 0x1 lies outside every mask that executeBindings tests, so a presenter change alone
      // updates no view; onClick2 reads the field at click time instead.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }
  public void setElement(EzFormInnerFormLinkElement Element) {
    this.element = Element;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.element);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and zeroing under the lock means a setter called during this pass sets its bit
    // for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    EzFormElement element = this.element;
    String actionText = null;
    String subtitleText = null;
    String titleText = null;
    String actionTitle = null;
    boolean titleVisibility = false;
    boolean actionTitleVisibility = false;
    boolean clickable = false;

    if ((dirtyFlags & 0x6L) != 0) {
      if (element != null) {
        actionText = element.getDisplayLabel();
        subtitleText = element.hint;
        titleText = element.description;
        // Holds readOnly here and is negated below, so a null element leaves the subtitle
        // clickable.
        clickable = element.readOnly;
        actionTitle = element.label;
      }
      // Example: a null hint hides the title, and a null label hides the link even when
      // getDisplayLabel returns text.
      titleVisibility = subtitleText != null;
      clickable = !clickable;
      actionTitleVisibility = actionTitle != null;
    }

    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.title, subtitleText);
      BindingAdapters.setVisibility(this.title, titleVisibility);

      this.subtitle.setEnabled(clickable);
      BindingAdapters.setSelectableForeground(this.subtitle, clickable);
      TextViewBindingAdapter.setText(this.subtitle, titleText);
      // For a read-only element, clickable is false, so the subtitle is disabled and setOnClick
      // also makes it unclickable.
      ViewBindingAdapter.setOnClick(this.subtitle, clickListener, clickable);

      TextViewBindingAdapter.setText(this.link, actionText);
      BindingAdapters.setVisibility(this.link, actionTitleVisibility);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      BindingAdapters.setIconFromName(this.subtitle, "chevron_right");
      BindingAdapters.setBottomPadding(rootLayout, rootLayout.getResources().getDimension(R.dimen.zaldeza_widget_padding_but_top));
    }
  }

  @Override
  public final void onClick2(int position, View view) {
    InnerFormLinkWidgetPresenter presenter = this.presenter;
    EzFormInnerFormLinkElement element = (EzFormInnerFormLinkElement) this.element;
    // presenter is null until setPresenter runs; element is passed on as it is and may be null.
    boolean bindingNull = presenter != null;
    if (bindingNull) {
      presenter.handleLinkClick(view, element);
    }
  }
}
