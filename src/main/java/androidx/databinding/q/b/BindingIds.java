/*
 * Groups four integer id constants; dataBinding has the same value as DataBindingIds.dataBinding,
 * and the other three differ.
 */
package androidx.databinding.q.b;

public final class BindingIds {
    public static final int dataBinding = 2131296440;
    public static final int onAttachStateChangeListener = 2131296728;
    public static final int onDateChanged = 2131296729;
    public static final int textWatcher = 2131296919;
}
