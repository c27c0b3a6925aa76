/*
 * Toolbar activity whose menu holds one text button built from an action view: onCreateOptionsMenu
 * inflates the menu, styles the button and routes its clicks to onButtonClicked, while subclasses
 * may change the label through getButtonTextRes and hide it through isButtonVisible.
 */
package app.ui.base;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import app.drawable.DimenResources;
import app.drawable.DrawableIds;
import app.drawable.MenuIds;
import app.drawable.StringResources;
import app.drawable.ViewIds;

/**
 * Base activity for a toolbar which has the back button and one text button in the menu
 */
public abstract class SingleButtonToolbarActivity extends ToolbarActivity {

    public int getButtonTextRes(){
        return StringResources.submit;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_single_button, menu);
        MenuItem buttonMenuItem = menu.findItem(ViewIds.menu_button);
        // If the menu lacks the item nothing is styled, but the menu is still shown.
        if(buttonMenuItem != null){
            buttonMenuItem.setVisible(isButtonVisible());
            AppCompatButton buttonView = (AppCompatButton) buttonMenuItem.getActionView();
            buttonView.setHeight(getResources().getDimensionPixelSize(DimenResources.zaldeza_button_size_toolbar));
            buttonView.setText(getButtonTextRes());
            buttonView.setTextColor(ContextCompat.getColor(this, android.R.color.white));
            buttonView.setBackgroundResource(DrawableIds.toolbar_button_background);

            // Taps on an action view go to its own listener rather than to onOptionsItemSelected,
            // so the click is wired here.
            buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onButtonClicked();
                }
            });
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Leaves home handling to ToolbarActivity, which turns the up arrow into a back press.
        return super.onOptionsItemSelected(item);
    }

    public abstract void onButtonClicked();

    public boolean isButtonVisible() {
        return true;
    }
}
