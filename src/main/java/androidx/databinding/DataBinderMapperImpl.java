/*
 * Registers the app package's mapper once, in the constructor, so every layout lookup through this
 * merged mapper reaches that mapper and the mappers it adds.
 */
package androidx.databinding;

/**
 * The app's merged mapper, as the data-binding compiler generates it. DataBindingUtil starts from
 * it; the app mapper brings in its dependencies (the adapters library and the form mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.binding.DataBinderMapperImpl());
    }
}
