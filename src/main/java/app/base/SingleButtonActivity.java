/*
 * Puts one text button in the action bar and routes its clicks to onButtonClicked. Returning -1
 * from getButtonTextRes leaves the menu empty.
 */
package app.base;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.lorvovex.adanicap_josh.R;

public abstract class SingleButtonActivity extends ToolbarActivity {
    public int getButtonTextRes() {
        return R.string.submit;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        int textRes = getButtonTextRes();
        if (textRes == -1) {
            return true;
        }
        getMenuInflater().inflate(R.menu.menu_single_button, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_button);
        if (menuItem != null) {
            // The action view must be an AppCompatButton, and its clicks arrive through its own
            // listener, not through onOptionsItemSelected.
            AppCompatButton button = (AppCompatButton) menuItem.getActionView();
            button.setHeight(getResources().getDimensionPixelSize(R.dimen.button_size_toolbar));
            button.setText(textRes);
            button.setTextColor(ContextCompat.getColor(this, android.R.color.white));
            button.setBackgroundResource(R.drawable.toolbar_button_background);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClicked();
                }
            });
        }
        return true;
    }

    abstract public void onButtonClicked();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Selections of this menu item are consumed here without any action, since the
            // button's listener already handles clicks.
            case R.id.menu_button:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
