/*
 * Extends the field-presenter factory with presenters that must receive activity or permission
 * results, such as GPS, photo, contact and select screens. These presenters are built once per
 * element key, kept in resultHandlers and handed back on later requests, while any other type
 * falls through to FormPresenterFactory. Results forwarded here go to the handler stored under
 * activeKey, which onMessage sets. attach must run before createFieldPresenter, since presenters
 * capture the activity and listeners at construction and reuse keeps whatever they got first.
 */
package app.form.model;

import android.content.Intent;
import android.util.Log;

import app.util.AppUtils;

import com.zaldeza.dynamicform.models.EzFormElement;
import com.zaldeza.dynamicform.models.ImageResultHandler;
import com.zaldeza.dynamicform.models.ResultHandler;
import com.zaldeza.dynamicform.presenters.AddMorePresenter;
import com.zaldeza.dynamicform.presenters.BasePresenter;
import com.zaldeza.dynamicform.presenters.CompositeContactPresenter;
import com.zaldeza.dynamicform.presenters.GpsPresenter;
import com.zaldeza.dynamicform.presenters.InnerFormLinkWidgetPresenter;
import com.zaldeza.dynamicform.presenters.NestedSelectPresenter;
import com.zaldeza.dynamicform.presenters.PhotoPresenter;
import com.zaldeza.dynamicform.presenters.SearchSuggestionPresenter;
import com.zaldeza.dynamicform.presenters.SelectActivityPresenter;

import java.util.HashMap;
import java.util.List;

public class FormPresenterHost extends FormPresenterFactory implements MessageCallback,
        ElementsProvider {

    private static final String TAG = "d";

    //return results that are set (eg - gps and photo picker)
    private HashMap<String, ResultHandler> resultHandlers = new HashMap<>();

    /**
     * Key of the element whose presenter should get the next activity or permission result; until
     * onMessage sets it, both result methods find no handler.
     */
    public String activeKey;

    /**
     * Stored by attach and passed into presenters when they are first built; showErrorToast also
     * uses it.
     */
    private androidx.appcompat.app.AppCompatActivity activity;

    private PhotoPresenter.PhotoPresenterDependencies photoListener;

    private InnerFormLinkWidgetPresenter.TargetElementsListener innerFormListener;

    public void attach(
            androidx.appcompat.app.AppCompatActivity activity,
            PhotoPresenter.PhotoPresenterDependencies photoListener,
            InnerFormLinkWidgetPresenter.TargetElementsListener innerFormListener
    ) {
        this.activity = activity;
        this.photoListener = photoListener;
        this.innerFormListener = innerFormListener;
    }

    /**
     * Sends a picked image path straight to the handler stored under key, without going through
     * activeKey. Returns false when no presenter has been built for that key; the handler found
     * must be an ImageResultHandler or the cast fails.
     */
    public boolean dispatchImageResult(String key, String imagePath) {
        ImageResultHandler resultHandler = (ImageResultHandler) resultHandlers.get(key);
        if (resultHandler != null) {
            resultHandler.onImageSelected(imagePath);
            return true;
        }
        return false;
    }

    public String getActiveKey() {
        return activeKey;
    }

    /**
     * Shows the inherited error message as a toast on the attached activity, and only logs when
     * there is none.
     */
    public void showErrorToast() {
        Log.d(TAG, "showing toast message");
        String errorMessage = getErrorMessage();
        if (errorMessage != null) {
            AppUtils.showToast(activity, errorMessage);
        } else Log.d(TAG, "error message is null, hence not showing toast message");
    }

    /**
     * Each case looks up key first, so a rebuilt view gets the same presenter instance and any
     * pending result state it holds; only on a miss is a new presenter made and stored. The cast
     * assumes a key keeps one element type, since a cached presenter of another class would fail
     * it. Example: two calls with key location and TYPE_GPS return one GpsPresenter.
     */
    @Override
    public BasePresenter createFieldPresenter(String key, String type) {
        switch (type) {
            case "TYPE_ADD_MORE": {
                AddMorePresenter presenter;
                if (resultHandlers.get(key) != null) {
                    presenter = (AddMorePresenter) resultHandlers.get(key);
                } else {
                    presenter = new AddMorePresenter(activity, this, callback);
                    resultHandlers.put(key, presenter);
                }
                return presenter;
            }

            case "TYPE_GPS": {
                GpsPresenter presenter;
                if (resultHandlers.get(key) != null) {
                    presenter = (GpsPresenter) resultHandlers.get(key);
                } else {
                    presenter = new GpsPresenter(activity, this, callback);
                    resultHandlers.put(key, presenter);
                }
                return presenter;
            }

            case "TYPE_COMPOSITE_CONTACT": {
                CompositeContactPresenter presenter;
                if (resultHandlers.get(key) != null) {
                    presenter = (CompositeContactPresenter) resultHandlers.get(key);
                } else {
                    presenter = new CompositeContactPresenter(activity, this);
                    resultHandlers.put(key, presenter);
                }
                return presenter;
            }

            case "TYPE_IMAGE_PICKER": {
                PhotoPresenter photoPresenter;
                if (resultHandlers.get(key) != null) {
                    photoPresenter = (PhotoPresenter) resultHandlers.get(key);
                } else {
                    // Unlike the other cases, the photo presenter is given its own key along with
                    // the photo listener from attach.
                    photoPresenter = new PhotoPresenter(activity, key, photoListener);
                    resultHandlers.put(key, photoPresenter);
                }
                return photoPresenter;
            }

            case "TYPE_NESTED_SELECT": {
                NestedSelectPresenter presenter;
                if (resultHandlers.get(key) != null) {
                    presenter = (NestedSelectPresenter) resultHandlers.get(key);
                } else {
                    presenter = new NestedSelectPresenter(activity, this);
                    resultHandlers.put(key, presenter);
                }
                return presenter;
            }

            case "TYPE_SELECT_WIDGET": {
                SelectActivityPresenter selectPresenter;
                if (resultHandlers.get(key) != null) {
                    selectPresenter = (SelectActivityPresenter) resultHandlers.get(key);
                } else {
                    selectPresenter = new SelectActivityPresenter(activity, this);
                    resultHandlers.put(key, selectPresenter);
                }
                return selectPresenter;
            }

            case "TYPE_SEARCH_SUGGESTION": {
                SearchSuggestionPresenter presenter;
                if (resultHandlers.get(key) != null) {
                    presenter = (SearchSuggestionPresenter) resultHandlers.get(key);
                } else {
                    presenter = new SearchSuggestionPresenter(activity, this);
                    resultHandlers.put(key, presenter);
                }
                return presenter;
            }

            case "TYPE_INNER_FORM_LINK_WIDGET": {
                InnerFormLinkWidgetPresenter presenter;
                if (resultHandlers.get(key) != null) {
                    presenter = (InnerFormLinkWidgetPresenter) resultHandlers.get(key);
                } else {
                    // Built without the activity; it gets this host and the inner-form listener
                    // from attach.
                    presenter = new InnerFormLinkWidgetPresenter(this, innerFormListener);
                    resultHandlers.put(key, presenter);
                }
                return presenter;
            }


        }
        // Types with no cached presenter, such as TYPE_INPUT_TEXT, get a fresh presenter from the
        // parent factory each time.
        return super.createFieldPresenter(key, type);
    }

    @Override
    public int onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes the result to the presenter under activeKey, so onMessage must have recorded the
        // launching element first; with no match it logs and returns 0.
        ResultHandler resultHandler = resultHandlers.get(activeKey);
        if (resultHandler == null) {
            Log.e(TAG, "There was a problem in setting result.");
            return 0;
        }
        return resultHandler.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions,
                                              int[] grantResults) {
        // Same routing as onActivityResult; false when no presenter is stored for activeKey.
        ResultHandler resultHandler = resultHandlers.get(activeKey);
        if (resultHandler == null) {
            return false;
        }
        return resultHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Records the key that the two result methods route to; the last call before a result decides
     * which presenter receives it.
     */
    @Override
    public void onMessage(String key) {
        activeKey = key;
    }

}
