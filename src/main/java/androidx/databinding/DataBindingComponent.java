/*
 * Declares the one accessor that bindings call to obtain the DynamicViewBuilder instance whose
 * non-static adapters they use.
 */
package androidx.databinding;

import app.dynamicview.DynamicViewBuilder;

/**
 * The app's binding component, as the data-binding compiler generates it: the one object that
 * supplies non-static binding adapters.
 */
public interface DataBindingComponent {
    DynamicViewBuilder getDynamicViewBuilder();
}
