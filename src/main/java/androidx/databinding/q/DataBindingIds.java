/*
 * Holds one integer id constant, equal in value to BindingIds.dataBinding.
 */
package androidx.databinding.q;

public final class DataBindingIds {
    public static final int dataBinding = 2131296440;
}
