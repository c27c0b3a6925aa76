/*
 * Shows a sub-form built from a JSON schema and prefilled values passed in the launch intent, and
 * returns the entered data as JSON when the toolbar button is pressed and the form validates.
 * createIntent serializes the schema and data with Gson, loadFormFromIntent parses them back, and
 * showDynamicForm connects a RecyclerView adapter to a FormPresenterHost. Photo widgets get click
 * listeners from createClickListener, which stores the tapped widget's key in photoTargetKey and
 * starts the image picker with request code 123. onActivityResult then hands the picked file path
 * to the presenter host under that key. Other activity and permission results go to the adapter
 * first and fall back to the superclass.
 */
package com.zaldeza.dynamicform.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.drawable.LayoutIds;
import app.drawable.StringResources;
import app.zaldeza.adapter.EzFormAdapter;
import app.ui.base.SingleButtonToolbarActivity;
import app.form.binding.ProgressListBinding;
import app.form.model.FormPresenterHost;
import app.image.task.DeleteImageTask;
import app.image.task.SaveBitmapTask;
import app.util.AppUtils;
import app.util.FormFieldValues;
import app.util.GsonProvider;
import app.util.ImageLoader;

import com.zaldeza.dynamicform.api.response.EzFormResponse;
import com.zaldeza.dynamicform.models.output.EzFormData;
import com.zaldeza.dynamicform.models.widget_model.TargetElementDataModel;
import com.zaldeza.dynamicform.presenters.InnerFormLinkWidgetPresenter;
import com.zaldeza.dynamicform.presenters.PhotoPresenter;
import com.zaldeza.dynamicform.views.PhotoPicker;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class EzSubFormActivity extends SingleButtonToolbarActivity implements
        PhotoPresenter.PhotoPresenterDependencies, InnerFormLinkWidgetPresenter.TargetElementsListener {

    private static final String TAG = EzSubFormActivity.class.getSimpleName();
    private static final String EDITING_SUB_FORM = "editing_sub_form";
    private static final String REFERENCE_ELEMENT_ID = "reference_element_id";
    private static final String SCHEMA = "sub_form_schema";
    private static final String PREFILLED_DATA = "sub_form_prefilled_data";

    /**
     * Stays null when no schema was parsed; getFormData, validateForm and the result handlers
     * check for that case.
     */
    private EzFormAdapter formAdapter;
    private ProgressListBinding binding;
    /**
     * Created together with formAdapter in showDynamicForm, and only when the schema parses to a
     * non-null response.
     */
    private FormPresenterHost formHelper;
    /**
     * Set from the tag of the tapped view's grandparent in the photo click listener. It is read
     * back when the picker result arrives, so the image goes to that widget.
     */
    private String photoTargetKey;
    private String referenceElementId;
    /**
     * Comes from the intent's editing flag and selects the toolbar title and whether the button
     * reads save or uses the base class text.
     */
    private boolean editing;

    /**
     * Builds a file handle for a PNG in an "Images" subfolder of the app's external pictures
     * directory, named "Image-" plus randomDigits(7) plus ".png". Returns null when the folder is
     * missing and cannot be created. Only the path is built here; no file is written.
     */
    private File createImageFile() {
        File imageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/Images");

        // mkdirs is attempted only when the folder does not exist yet, so an existing folder goes
        // straight to naming.
        if (!imageDir.exists() &&!imageDir.mkdirs()) {
            return null;
        }

        String imageFileName = "Image-" + AppUtils.randomDigits(7) + ".png";
        return new File(imageDir, imageFileName);
    }

    private void initialize() {
        loadFormFromIntent();
        setCustomToolbarTitle();
    }

    private void bindLayout() {
        binding = getBinding(ProgressListBinding.class, LayoutIds.ez_activity_sub_form);
    }

    /**
     * With no extras, nothing is loaded and formAdapter stays null. If the schema string is
     * absent, Gson returns null for it, and showDynamicForm logs the problem instead of building
     * the form.
     */
    private void loadFormFromIntent() {
        Bundle args = getIntent().getExtras();
        if (args != null) {
            editing = args.getBoolean(EDITING_SUB_FORM, false);
            referenceElementId = args.getString(REFERENCE_ELEMENT_ID, null);
            Type type = new TypeToken<EzFormResponse>() {}.getType();
            EzFormResponse response = GsonProvider.getGson()
                    .fromJson(args.getString(SCHEMA, null), type);
            // The anonymous TypeToken subclass keeps the generic Map<String, Object> type, which a
            // plain class literal would lose to erasure.
            Type dataType = new TypeToken<Map<String, Object>>() {}.getType();
            showDynamicForm(response, GsonProvider.getGson()
                    .fromJson(args.getString(PREFILLED_DATA, null), dataType));
        }
    }

    private void setCustomToolbarTitle() {
        Log.i(TAG, "Setting custom toolbar title");
        if (getSupportActionBar() != null) {
            // Runs after super.onCreate, so this title is set after the base setup has finished.
            int titleRes = editing ? StringResources.zaldeza_edit_form : StringResources.zaldeza_add_form;
            getSupportActionBar().setTitle(getString(titleRes));
        }
    }

    private void launchCameraGallery() {
        // All three launchers use request code 123, which onActivityResult checks to route the
        // picked image to a photo widget.
        ImagePicker.Companion.with(EzSubFormActivity.this).start(123);
    }

    private void launchCamera() {
        ImagePicker.Builder builder = ImagePicker.Companion.with(EzSubFormActivity.this);
        builder.cameraOnly();
        builder.start(123);
    }

    private void launchGallery() {
        ImagePicker.Builder builder = ImagePicker.Companion.with(EzSubFormActivity.this);
        builder.galleryOnly();
        builder.start(123);
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    public int getTitleRes() {
        return StringResources.zaldeza_add_form;
    }

    @Override
    public int getButtonTextRes() {
        return editing ? StringResources.zaldeza_save : super.getButtonTextRes();
    }

    @Override
    public void onButtonClicked() {
        // The activity finishes only when validation passes. Otherwise it stays open, and
        // validateForm has already logged the reason or shown a toast.
        if (validateForm()) {
            finishWithFormData(getFormData());
        }
    }

    /**
     * Returns null when no form was built, for example when the intent had no schema.
     */
    public EzFormData getFormData() {
        if (formAdapter == null) {
            Log.i(getLogTag(), "adapter is null can not get form data");
            return null;
        }
        return this.formAdapter.getFormData();
    }

    protected boolean validateForm() {
        Log.i(TAG, "validating dynamic sub form");
        if (formAdapter == null) {
            Log.e(getLogTag(), "setDynamicForm method is not called");
            return false;
        }
        // A false result from handleBackPress is treated as mandatory fields left empty.
        if (!formAdapter.handleBackPress()) {
            Log.e(getLogTag(), "mandatory fields in form are empty");
            AppUtils.showToast(this, getString(StringResources.incomplete_dynamic_form_toast_msg));
            return false;
        }
        return true;
    }

    @Override
    public PhotoPicker.BitmapStorageListener getStorageListener() {
        // Photo widgets use this listener to save bitmaps on a background task and then display
        // the saved file.
        return new PhotoPicker.BitmapStorageListener() {
            @Override
            public void saveBitmapTo(final ImageView view, Bitmap bitmap, final File file) {
                // Both callbacks hide the progress bar shown in onActivityResult. On success, the
                // saved file is loaded into the widget's ImageView with Picasso.
                SaveBitmapTask task = new SaveBitmapTask(bitmap, new SaveBitmapTask.SaveCallback() {
                    @Override
                    public void onFailure(String msg) {
                        hideProgressBar();
                        Log.d(getLogTag(), msg);
                    }

                    @Override
                    public void onSuccess(String msg) {
                        hideProgressBar();
                        Picasso.get().load(file).into(view);
                        Log.d(getLogTag(), msg);
                    }
                });
                // The target file is passed to execute, so the task receives the destination
                // alongside the bitmap given to its constructor.
                task.execute(file);
            }

            @Override
            public File createPhotoFile() {
                return createImageFile();
            }

            @Override
            public void onBitmapSaved(String path) {
                final DeleteImageTask deleteImageTask = new DeleteImageTask();
                // Hands the saved path and the "/Images" subfolder name, the same one
                // createImageFile uses, to a DeleteImageTask.
                deleteImageTask.execute(path, "/Images");
            }
        };
    }

    @Override
    public PhotoPicker.ImageLoader getImageLoader() {
        return new PhotoPicker.ImageLoader() {
            @Override
            public void loadUrl(ImageView view, String path) {
                ImageLoader.loadImage(view, path);
            }

            @Override
            public void loadFile(ImageView view, File file) {
                // Hides the progress bar that was shown when a picked image was dispatched, and
                // then loads the file.
                hideProgressBar();
                ImageLoader.loadImage(view, file);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(getLogTag(), "On activity result called, Request Code: " + requestCode + " Result Code: " +
                resultCode);
        // 123 is the request code shared by the camera, gallery and combined picker launchers.
        if (requestCode == 123) {
            if (resultCode == Activity.RESULT_OK) {
                Log.i(getLogTag(), "Result for picked image from picker.");
                final String imagePath = ImagePicker.Companion.getFilePath(data);
                // A null path means no file came back from the picker. The progress bar is then
                // never shown, and only an error is logged.
                if (imagePath != null) {
                    showProgressBar();
                    // photoTargetKey tells the presenter host which photo widget should receive
                    // the image.
                    formHelper.dispatchImageResult(photoTargetKey, imagePath);
                } else {
                    Log.e(getLogTag(), "There was some error in getting photo after selection.");
                }
            } else if (resultCode == 64) {
                // 64: the image picker reported an error
                Log.e(getLogTag(), ImagePicker.Companion.getError(data));
            }
        } else if (formAdapter == null || !formAdapter.onActivityResult(requestCode, resultCode,
                data)) {
            Log.i(getLogTag(), "setDynamicForm method is not called or dynamic form schema is null");
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The layout is bound before super.onCreate because getToolbar() and getProgressBar()
     * dereference binding without a null check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        bindLayout();
        super.onCreate(savedInstanceState);
        // Parses the intent and builds the form only after the base setup in super.onCreate has
        // run.
        initialize();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(getLogTag(),"On request permission result called, Request Code: "
                + requestCode + " Permissions: " + Arrays.asList(permissions));
        // Same routing as onActivityResult: the adapter gets the first chance, and the superclass
        // handles the result otherwise.
        if(formAdapter == null || !formAdapter.onRequestPermissionsResult(requestCode, permissions,
                grantResults)) {
            Log.i(getLogTag(), "setDynamicForm method is not called or dynamic form schema is null");
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * The schema and prefilled map go into the bundle as JSON strings through
     * GsonProvider.getGson(). loadFormFromIntent reads them back the same way, under the same
     * keys.
     */
    public static Intent createIntent(Context context, boolean editing, String referenceElementId, EzFormResponse response, Map<String, Object> prefilledData) {
        Intent intent = new Intent(context, EzSubFormActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(EDITING_SUB_FORM, editing);
        bundle.putString(REFERENCE_ELEMENT_ID, referenceElementId);
        bundle.putString(SCHEMA, GsonProvider.getGson().toJson(response));
        bundle.putString(PREFILLED_DATA, GsonProvider.getGson().toJson(prefilledData));
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * When response is null, neither the adapter nor the presenter host is created, so later calls
     * see formAdapter as null.
     */
    private void showDynamicForm(EzFormResponse response, Map<String, Object> prefilledData) {
        Log.i(getLogTag(), "setting dynamic form");
        if (response != null) {
            Log.i(getLogTag(), "Setting dynamic form recyclerview and ezform adapter");
            formAdapter = new EzFormAdapter();
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setAdapter(formAdapter);
            Log.i(getLogTag(), "Setting ezform helper");
            formHelper = new FormPresenterHost();
            // The host is attached and given the schema and prefilled values before it becomes the
            // adapter's presenter.
            formHelper.attach(this, this, this);
            formHelper.setModel(response);
            formHelper.setDataSourceParams(prefilledData);
            formAdapter.setPresenter(formHelper);
        } else {
            Log.e(getLogTag(), "Schema not available to render dynamic form");
        }
    }

    /**
     * The result intent carries the form data as JSON under "sub_form_data". Under
     * "sub_form_reference_string" it carries the value FormFieldValues reads from the element
     * whose id is referenceElementId.
     */
    private void finishWithFormData(EzFormData data) {
        Log.i(TAG, "Finishing with result ok with form data " + data);
        Intent intent = new Intent();
        intent.putExtra("sub_form_data", GsonProvider.getGson().toJson(data));
        com.zaldeza.dynamicform.models.EzFormElement value = formHelper.findElement(referenceElementId);
        intent.putExtra("sub_form_reference_string", FormFieldValues
                .getFieldValue(referenceElementId, value));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onTargetElementsSelected(String dropDataId, List<TargetElementDataModel> list) {

    }

    @Override
    public View.OnClickListener createClickListener(final String action) {
        Log.i(getLogTag(), "on add photo button clicked");
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Relies on the layout placing the widget key as a String tag two levels above the
                // clicked view.
                photoTargetKey = (String) ((View) view.getParent().getParent()).getTag();
                // A null or unrecognised action falls back to the camera only. "camera_gallery"
                // lets the user choose either source.
                if (action == null) {
                    launchCamera();
                } else {
                    switch (action) {
                        case "camera_gallery":
                            launchCameraGallery();
                            break;
                        case "camera":
                            launchCamera();
                            break;
                        case "gallery":
                            launchGallery();
                            break;
                        default:
                            launchCamera();
                    }
                }
            }
        };
    }

}
