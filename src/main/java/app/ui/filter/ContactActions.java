/*
 * Click handlers that take a phone number and pass it, with the stored activity, to AppUtils
 * helpers; the clicked view is ignored.
 */
package app.ui.filter;

import android.view.View;

import app.base.BaseActivity;
import app.common.AppUtils;

public class ContactActions {

    private BaseActivity activity;

    public ContactActions(BaseActivity activity) {

        this.activity = activity;
    }

    public void call(View v, String number) {
        AppUtils.dialNumber(activity, number);
    }

    public void message(View v, String number) {
        AppUtils.openUrl(activity, number);
    }
}
