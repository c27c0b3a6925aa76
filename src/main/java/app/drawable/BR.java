/*
 * Supplies the ids that setVariable and notifyPropertyChanged use; _all, 0, stands for every
 * property at once, which is what onChangeEnabledObservable checks.
 */
package app.drawable;

/**
 * Data-binding variable and property ids, as the data-binding compiler generates them. One
 * numbering serves the whole app: the ids that other code passes as plain numbers (2 presenter,
 * 31 item, ...) keep their values here, and the names only the form bindings use take the
 * numbers nothing else uses.
 */
public class BR {
    public static final int _all = 0;
    public static final int element = 1;
    public static final int presenter = 2;
    public static final int enabled = 3;
    public static final int hint = 4;
    public static final int loading = 5;
    public static final int searchText = 6;
    public static final int selector = 7;
    /**
     * Ids 8 to 10 and 12 to 30 are not assigned here.
     */
    public static final int visibility = 11;
    public static final int item = 31;
}
