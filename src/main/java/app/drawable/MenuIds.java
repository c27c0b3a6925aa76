package app.drawable;

/**
 * Integer menu identifiers, with a mix of inline and block-assigned values as in ViewIds.
 */
public final class MenuIds {
    /**
     * Blank finals, read at run time; they cannot be switch case labels.
     */
    public static final int menu_search_button;

    public static final int menu_single_button;

    /**
     * Inlined into callers at compile time, unlike the two fields above.
     */
    public static final int ucrop_menu_activity = 2131558405;

    // Assigned here rather than inline so these ids are not compile-time constants
    static {
        // Each blank final is assigned exactly once; 2131558403 and 2131558404 sit just below
        // ucrop_menu_activity's 2131558405.
        menu_search_button = 2131558403;
        menu_single_button = 2131558404;
    }
}
