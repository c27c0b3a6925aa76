/*
 * Data binding component that gives binding code a builder, creating a new DynamicViewBuilderImpl
 * on every call.
 */
package app.dynamicview;

import androidx.databinding.DataBindingComponent;

/**
 * Factory for creating DynamicViewBuilder instances.
 */
public class DynamicViewBuilderFactory implements DataBindingComponent {

    @Override
    public DynamicViewBuilder getDynamicViewBuilder() {
        return new DynamicViewBuilderImpl();
    }
}
