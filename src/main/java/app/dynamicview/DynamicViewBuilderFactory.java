package app.dynamicview;

import androidx.databinding.f;

/**
 * Factory for creating DynamicViewBuilder instances.
 */
public class DynamicViewBuilderFactory implements f {

    /**
     * Each call returns a new builder; no instance is shared between callers.
     */
    @Override
    public DynamicViewBuilder a() {
        return new DynamicViewBuilderImpl();
    }
}
