/*
 * Abstract binding base for a search screen. It exposes the search input, list and toolbar, and
 * holds three bound values, loading, searchText and hint, whose setters a subclass implements to
 * store them and schedule view updates.
 */
package app.form.binding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class SearchToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final ListView list;

  @NonNull
  public final Toolbar toolbar;

  /**
   * These fields are protected so the subclass's binding pass can read the last values set.
   */
  protected boolean loading;

  protected String searchText;

  protected String hint;

  protected SearchToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatEditText searchInput, ListView list, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.list = list;
    this.toolbar = toolbar;
  }

  public abstract void setLoading(boolean loading);

  public abstract void setSearchText(@Nullable String searchText);

  public abstract void setHint(@Nullable String hint);
}
