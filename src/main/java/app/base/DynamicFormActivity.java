/*
 * Base screen for dynamic forms. It builds an EzFormAdapter and a FormPresenterHost from a schema
 * and optional initial values, and shows the form in a subclass's RecyclerView. Pressing the
 * single button validates the form and passes the result and data to onFormResult. Photo fields
 * open the image picker with request code 111; the picked file goes back to the field whose tag
 * was saved on click, and saved images are shown through Picasso. A progress bar is shown while a
 * picked image is processed and hidden when it is saved or loaded. The Images picture folder is
 * deleted when the screen is destroyed.
 */
package app.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;
import app.common.ImageUtils;
import app.common.Logger;
import app.storage.tasks.BitmapSaveTask;
import app.storage.tasks.FolderDeleteTask;
import app.storage.tasks.ImageFileDeleteTask;
import app.zaldeza.adapter.EzFormAdapter;
import app.form.model.FormPresenterHost;

import com.zaldeza.dynamicform.api.response.EzFormResponse;
import com.zaldeza.dynamicform.models.output.EzFormData;
import com.zaldeza.dynamicform.models.widget_model.TargetElementDataModel;
import com.zaldeza.dynamicform.presenters.InnerFormLinkWidgetPresenter;
import com.zaldeza.dynamicform.presenters.PhotoPresenter;
import com.zaldeza.dynamicform.views.PhotoPicker;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.lorvovex.adanicap_josh.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Specific activity implementation for dynamic forms to bind common things like camera logic,
 * adapter, form host setting, target element logic etc.
 */
public abstract class DynamicFormActivity extends SingleButtonActivity implements PhotoPresenter.PhotoPresenterDependencies, InnerFormLinkWidgetPresenter.TargetElementsListener {

    /**
     * Null until setupDynamicForm gets a non-null schema, which is why each method that uses it
     * checks for null first.
     */
    private EzFormAdapter formAdapter;
    /**
     * Tag of the form field whose photo button was last tapped. The picker result is sent to this
     * field, so the tap must come before the result.
     */
    private String currentFieldTag;
    /**
     * Created together with formAdapter in setupDynamicForm and handed to it as its presenter.
     */
    private FormPresenterHost formHelper;

    @Override
    public void onButtonClicked() {
        Logger.logInfo(getLogTag(), getButtonTextRes() + " button clicked");
        if (formAdapter != null) {
            // handleBackPress serves as the validation check here. onFormResult is called with the
            // current data even when validation fails, leaving the subclass to decide.
            boolean isValidated = formAdapter.handleBackPress();
            EzFormData formData = formAdapter.getFormData();
            onFormResult(isValidated, formData);
        } else {
            Logger.logError(getLogTag(), "setDynamicForm method is not called");
        }
    }

    public abstract void onFormResult(boolean isFormValidated, EzFormData formData);

    public boolean isFormValid() {
        if (formAdapter != null) {
            return formAdapter.handleBackPress();
        } else {
            Logger.logInfo(getLogTag(), "adapter is null can not validate form");
            return false;
        }
    }

    public EzFormData getFormData() {
        if (formAdapter != null) {
            return formAdapter.getFormData();
        } else {
            Logger.logInfo(getLogTag(), "adapter is null can not get form data");
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.logInfo(getLogTag(), "On activity result called, Request Code: " + requestCode
                + " Result Code: " + resultCode);

        // 111 is the request code that all three picker starters use.
        if (requestCode == 111) {

            if (resultCode == Activity.RESULT_OK) {

                Logger.logInfo(getLogTag(), "Result for picked image from picker.");

                String filePath = ImagePicker.Companion.getFilePath(data);
                if (filePath != null) {
                    // The progress shown here is hidden by the bitmap-save callbacks or by
                    // ImageLoader.loadFile.
                    showProgress();
                    formHelper.dispatchImageResult(currentFieldTag, filePath);
                } else {
                    Logger.logError(getLogTag(), "There was some error in getting photo after selection.");
                }

            } else if (resultCode == 64) {
                Logger.logError(getLogTag(), ImagePicker.Companion.getError(data));
            }

        } else if (formAdapter == null || !formAdapter.onActivityResult(requestCode, resultCode, data)) {
            Logger.logInfo(getLogTag(), "setDynamicForm method is not called or dynamic form schema is null");
            super.onActivityResult(requestCode, resultCode, data);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Intended to be called once the subclass can return a schema; getFormValues returns null
     * unless overridden.
     */
    protected void renderForm() {
        setupDynamicForm(getFormSchema(), getFormValues());
    }

    @Override
    protected void onDestroy() {
        // This is the same folder that createImageFile writes to, so photos taken on this screen
        // are deleted when it goes away.
        File filesDir = new File(getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES) + "/Images");
        new FolderDeleteTask().execute(filesDir);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger.logInfo(getLogTag(), "On request permission result called, " +
                "Request Code: " + requestCode + " Permissions: " + Arrays.asList(permissions));
        // Permission results are handled the same way as activity results: the adapter first, then
        // super.
        if (formAdapter == null ||
                !formAdapter.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            Logger.logInfo(getLogTag(), "setDynamicForm method is not called or dynamic form schema is null");
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    protected void setupDynamicForm(EzFormResponse formResponse, Map<String, Object> formValues) {
        Logger.logInfo(getLogTag(), "setting dynamic form");
        if (formResponse != null) {
            Logger.logInfo(getLogTag(), "Setting dynamic form recyclerview and ezform adapter");
            // Each call replaces both the adapter and the helper, so any form state already
            // entered is dropped.
            formAdapter = new EzFormAdapter();
            RecyclerView contentRecyclerView = getFormRecyclerView();
            contentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            contentRecyclerView.setAdapter(formAdapter);

            Logger.logInfo(getLogTag(), "Setting ezform helper");
            formHelper = new FormPresenterHost();
            // This activity fills all three collaborator roles the helper attaches to.
            formHelper.attach(this, this, this);
            formHelper.setModel(formResponse);
            formHelper.setDataSourceParams(formValues);
            formAdapter.setPresenter(formHelper);

        } else {
            Logger.logError(getLogTag(), "Schema not available to render dynamic form");
        }
    }

    public abstract RecyclerView getFormRecyclerView();

    public abstract EzFormResponse getFormSchema();

    public Map<String, Object> getFormValues() {
        return null;
    }

    @Override
    public View.OnClickListener createClickListener(final String buttonType) {
        Logger.logInfo(getLogTag(), "on add photo button clicked");
        return new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // The field tag is read from the button's grandparent, so the button must sit
                // exactly two levels below the view tagged with the field key.
                currentFieldTag = (String) ((View) view.getParent().getParent()).getTag();
                // A null or unknown button type opens the camera only; "camera_gallery" opens the
                // picker with no source restriction.
                if (buttonType == null) {
                    startCameraPicker();
                } else {
                    switch (buttonType) {
                        case "camera":
                            startCameraPicker();
                            break;
                        case "gallery":
                            startGalleryPicker();
                            break;
                        case "camera_gallery":
                            startCameraGalleryPicker();
                            break;
                        default:
                            startCameraPicker();
                    }
                }

            }
        };
    }

    /**
     * Returns null when the folder is missing and cannot be created. Names use seven random
     * digits, for example "Image-0483921.png".
     */
    private File createImageFile() {
        // Create an image file name
        File storageDir = new File(getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES) + "/Images");
        if (!storageDir.exists()) {
            if (!storageDir.mkdirs()) {
                return null;
            }
        }
        String randomDigits = AppUtils.generateRandomDigits(7);
        String imageFileName = "Image-" + randomDigits + ".png";
        File image = new File(storageDir, imageFileName);
        return image;
    }

    private void startCameraGalleryPicker() {
        ImagePicker.Companion.with(DynamicFormActivity.this).start(111);
    }

    private void startCameraPicker() {
        ImagePicker.Builder builder = ImagePicker.Companion.with(DynamicFormActivity.this);
        builder.cameraOnly();
        builder.start(111);
    }

    private void startGalleryPicker() {
        ImagePicker.Builder builder = ImagePicker.Companion.with(DynamicFormActivity.this);
        builder.galleryOnly();
        builder.start(111);
    }

    @Override
    public int getButtonTextRes() {
        // Overrides the single button's label so dynamic forms show "submit".
        return R.string.submit;
    }


    @Override
    public PhotoPicker.BitmapStorageListener getStorageListener() {

        return new PhotoPicker.BitmapStorageListener() {
            @Override
            public void saveBitmapTo(final ImageView imageView, final Bitmap bitmap, final File file) {

                // The bitmap is written to the file by a task. Both outcomes hide the progress
                // shown in onActivityResult, and only a success loads the file into the image
                // view.
                new BitmapSaveTask(bitmap, new BitmapSaveTask.SaveCallback() {
                    @Override
                    public void onSuccess(String filePath) {
                        hideProgress();
                        // Picasso loads from the saved file rather than the in-memory bitmap, so
                        // the view shows what was actually written.
                        Picasso.get()
                                .load(file)
                                .into(imageView);
                        Logger.touchTimestamp(getLogTag(), filePath);
                    }

                    @Override
                    public void onFailure(String filePath) {
                        hideProgress();
                        Logger.touchTimestamp(getLogTag(), filePath);
                    }
                }).execute(file);

            }

            @Override
            public File createPhotoFile() {
                return createImageFile();
            }

            @Override
            public void onBitmapSaved(String filePath) {
                // Passes the saved path together with the "/Images" folder name to the delete
                // task.
                ImageFileDeleteTask deleteTask = new ImageFileDeleteTask();
                deleteTask.execute(filePath, "/Images");
            }
        };
    }

    @Override
    public PhotoPicker.ImageLoader getImageLoader() {
        return new PhotoPicker.ImageLoader() {
            @Override
            public void loadUrl(ImageView imageView, String url) {
                ImageUtils.loadImage(imageView, url);
            }

            @Override
            public void loadFile(ImageView imageView, File file) {
                // Ends the progress that was started when the picked image arrived.
                hideProgress();
                ImageUtils.loadImageFile(imageView, file);
            }
        };
    }

    /**
     * Target-element selections are ignored here unless a subclass overrides this.
     */
    @Override
    public void onTargetElementsSelected(String label, List<TargetElementDataModel> targetElements) {
    }
}
