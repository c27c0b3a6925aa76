/*
 * Binds one leaderboard user onto a row: rank, name and count texts, a name color that marks the
 * current user, and a divider hidden for the top user. setUser stores the user, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets 0x2. executeBindings takes and clears those bits
 * under the object's lock. When either bit is present, it rewrites all four bound views in one
 * pass. The 6-slot array comes from mapBindings, and the private constructor clears tags, sets the
 * root tag and invalidates so the first pass fills the row.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.LeaderboardResponse;

public class LeaderboardItemBinding2 extends LeaderboardItemBinding {
    public LeaderboardItemBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root){
        // Slots: 0 is the root layout, 1 the divider, 2 to 4 the text views and 5 the barrier.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The barrier has an id but no bound value, so it is found by id and never written.
        viewsWithIds.put(R.id.barrier, 5);
    }

    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    private LeaderboardItemBinding2(final DataBindingComponent bindingComponent, @NonNull final View root,
                                    @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0
                , (Barrier) bindings[5]
                , (View) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );

        // Clears the tags mapBindings used to find the bound views; the barrier keeps its tag.
        this.divider.setTag(null);
        this.rankText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.scoreText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Only id 31 is handled. A value of another type throws ClassCastException, while null
        // clears the user.
        if (31 == variableId) {
            setUser((LeaderboardResponse.User) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so the next pass rewrites the whole row.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setUser(@Nullable LeaderboardResponse.User lUser) {
        this.user = lUser;
        synchronized (this) {
            // set flag to track which field has an update
            dirtyFlags |= 0x1L;
        }
        // notifies that there is an update in data-binding
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // A snapshot taken after the lock is released. For a null user, rank and score show "0",
        // the name is null, the color is au_text_dark and the divider stays visible.
        LeaderboardResponse.User landscape = this.user;
        String score = null;
        String rankValue = null;
        int scoreInt = 0;
        int dividerVisibility = 0;
        String title = null;
        if ((dirtyFlags & 0x3L) != 0) {
            int count = 0;
            boolean selfUser = false;
            boolean topUser = false;
            int rank = 0;
            if (landscape != null) {
                count = landscape.count;
                selfUser = landscape.selfUser;
                topUser = landscape.topUser;
                rank = landscape.rank;
                title = landscape.name;
            }

            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= selfUser ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= topUser ? 0x8L : 0x4L;
            }

            // The count becomes the score text; for example, 42 becomes "42".
            score = String.valueOf(count);
            // highlight the current user's name
            scoreInt = ViewDataBinding.getColorFromResource(this.nameText, selfUser ? R.color.au_purple : R.color.au_text_dark);

            // Hidden for the top user, shown for everyone else.
            dividerVisibility = topUser ? View.GONE : View.VISIBLE;
            rankValue = String.valueOf(rank);
        }

        // apply values to views
        if ((dirtyFlags & 0x3L) != 0) {
            this.divider.setVisibility(dividerVisibility);
            TextViewBindingAdapter.setText(this.rankText, rankValue);
            TextViewBindingAdapter.setText(this.nameText, title);
            this.nameText.setTextColor(scoreInt);
            TextViewBindingAdapter.setText(this.scoreText, score);

        }

    }

    /**
     * No observable fields are registered, so this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object observable, int fieldId) {
        return false;
    }
}
