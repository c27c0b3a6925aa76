// Stand-in for androidx.databinding.ObservableField (androidx.databinding:databinding-runtime), which the
// registry does not serve.
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
