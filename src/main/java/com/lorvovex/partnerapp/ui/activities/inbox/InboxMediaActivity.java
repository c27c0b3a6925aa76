/*
 * Shows one inbox attachment, choosing the view from its MIME type. Images load into an image view
 * scaled to the screen width. PDFs open in a paged viewer, or in a WebView below API 21. Video and
 * audio play in a VideoAudioView placed inside pdfContainer. For PDFs, RemotePDFViewPager fetches
 * the file and calls back onSuccess, which builds the pager, gives the page count to
 * InboxPageViewModel and reports each selected page to it; the view model's label LiveData then
 * updates messageView. The player is started and released in onStart/onStop above API 23 and in
 * onResume/onPause at API 23 or below.
 */
package com.lorvovex.partnerapp.ui.activities.inbox;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import app.common.AppUtils;
import app.common.ImageLoader;
import app.common.Logger;
import app.common.MimeTypes;
import app.ui.binding.DocumentViewBinding;
import app.viewmodels.inbox.InboxPageViewModel;

import com.google.android.exoplayer2.util.Util;
import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.views.inboxwidget.VideoAudioView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Transformation;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.BasePDFPagerAdapter;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public class InboxMediaActivity extends BaseMediaActivity
        implements DownloadFile.Listener {
    private DocumentViewBinding binding;
    private InboxPageViewModel viewModel;
    private String pageLabel;
    private VideoAudioView mediaView;
    private int displayWidth;

    /**
     * Picasso transformation that scales each bitmap to displayWidth; its fixed key makes Picasso
     * treat every use as the same transformation when caching.
     */
    Transformation resizeTransformation = new Transformation() {
        @Override
        public Bitmap transform(Bitmap source) {
            // displayWidth is 0 until readDisplayWidth runs, which is why onCreate calls it before
            // displayMedia starts any image load.
            Bitmap result = ImageLoader.scaleBitmap(source, displayWidth);
            if (result != source) {
                // The source may come back unchanged, so only recycle it when a new bitmap was made
                source.recycle();
            }
            return result;
        }

        @Override
        public String key() {
            return "transformation desiredWidth";
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = bindLayout(DocumentViewBinding.class, R.layout.activity_inbox_media);
        viewModel = ViewModelProviders.of(this).get(InboxPageViewModel.class);
        readDisplayWidth();
        displayMedia();
        initToolbar(binding.toolbar, R.string.title_inbox_media, getLogTag());
        loadPageLabel();
    }

    @Override
    public ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    private void readDisplayWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        // Width in pixels of the default display, used as the target width for scaled images.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        displayWidth = metrics.widthPixels;
    }


    private void displayMedia() {
        // Types not listed in this switch get no view set up by this method.
        MimeTypes.MimeType type = MimeTypes.fromMimeType(getMediaType());
        switch (type) {
            case IMAGE:
                binding.imageView.setVisibility(View.VISIBLE);
                loadImage();
                break;

            case PDF:
                // A null or empty URL shows an invalid-file toast instead of opening the viewer.
                if (getMediaUrl() != null && !getMediaUrl().isEmpty())
                    showPdf(getMediaUrl());
                else
                    AppUtils.showToast(this, getString(R.string.message_invalid_file));
                break;

            case VIDEO:
                // Video and audio share one path, and the type picks the layout inside
                // showMediaByType.
                showMediaByType(type);
                break;
            case AUDIO:
                showMediaByType(type);
                break;
        }
    }

    private void startMediaView() {
        // mediaView is only created for video and audio, so the lifecycle hooks skip it for images
        // and PDFs.
        if (mediaView != null) mediaView.initializePlayer(this);
    }

    @Override
    public String getLogTag() {
        return InboxMediaActivity.class.getSimpleName();
    }

    private void loadImage() {
        showProgress();
        // The progress bar shown above is hidden by the callback on both success and error.
        ImageLoader.loadImageTransformed(binding.imageView, getMediaUrl(), resizeTransformation, new Callback() {
            @Override
            public void onSuccess() {
                hideProgress();
                Logger.touchTimestamp(getLogTag(), "Successfully loaded");
            }

            @Override
            public void onError(Exception e) {
                hideProgress();
                Logger.logError(getLogTag(), e.toString());
            }
        });
    }

    private void showMediaByType(MimeTypes.MimeType type) {
        // pdfContainer hosts the player for both media kinds.
        binding.pdfContainer.setVisibility(View.VISIBLE);

        mediaView = new VideoAudioView(this);
        mediaView.setPartMediaDetails(getPartDetails());
        // The player's type comes from the part details' own media type, not from the intent's
        // type, and getPartDetails must not be null here.
        mediaView.setMediaType(MimeTypes.fromMimeType(getPartDetails().getPartMediaType()));
        if (type == MimeTypes.MimeType.VIDEO) {
            // Video forces landscape and fills the container without the card's corner radius.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mediaView.applyVideoLayout();
            mediaView.clearCardRadius();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // -1 is RelativeLayout.TRUE, which enables centring for this rule.
            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            mediaView.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            // Audio keeps full width and its natural height, with 10 dp side margins converted to
            // pixels; at a density of 2.0, for example, each margin is 20 px.
            params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, getResources().getDisplayMetrics());
            params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, getResources().getDisplayMetrics());
            mediaView.setLayoutParams(params);
        }

        binding.pdfContainer.addView(mediaView);
        mediaView.initializePlayer(this);
    }

    @Override
    public void onBackPressed() {
        // Restores portrait before leaving so the landscape orientation set for video does not
        // persist.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onBackPressed();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void showPdf(String url) {
        // Below API 21 the PDF opens in a WebView through the Google Docs viewer, with JavaScript
        // and storage enabled. From API 21 RemotePDFViewPager fetches it and reports back through
        // onSuccess(String, String) or onFailure(Exception).
        int apiVersion = Build.VERSION.SDK_INT;
        if (apiVersion < Build.VERSION_CODES.LOLLIPOP) {
            binding.webView.setVisibility(View.VISIBLE);
            binding.webView.setWebViewClient(new WebViewClient());
            binding.webView.setVerticalScrollBarEnabled(true);
            WebSettings webSettings = binding.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            binding.webView.loadUrl("http://docs.google.com/gview?embedded=true&url=" + url);
        } else {
            showProgress();
            // The activity is both the context and the DownloadFile listener; the viewer object is
            // not kept, and results arrive through onSuccess or onFailure.
            new RemotePDFViewPager(this, url, this);
        }
    }

    @Override
    public void onSuccess(String path, String docFileName) {
        hideProgress();
        // The adapter opens the file by the name FileUtil extracts from the media URL.
        BasePDFPagerAdapter adapter
                = new PDFPagerAdapter(InboxMediaActivity.this,
                FileUtil.extractFileNameFromURL(getMediaUrl()));

        binding.pdfPager.setAdapter(adapter);
        binding.imageContainer.setVisibility(View.VISIBLE);


        // The page count is stored before any label is computed, so the view model has it when the
        // first page label is built.
        viewModel.setPageCount(adapter.getCount());
        binding.pdfPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based; the view model turns it and the label text into the
                // shown string.
                viewModel.updatePageLabel(pageLabel, position);
            }
        });
        // The observer is attached before the first page's label is pushed, so page 0 shows as
        // soon as the document loads.
        observeStatusText();
        viewModel.updatePageLabel(pageLabel, 0);
    }

    @Override
    public void onFailure(Exception e) {
        // On failure the progress bar is hidden, the error is logged and a toast tells the user.
        hideProgress();
        Logger.logError(getLogTag(), e.toString());
        Toast.makeText(this,"Failed to get the pdf file",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProgressUpdate(int position, int pageCount) {

    }


    private void stopMediaView() {
        if (mediaView != null) mediaView.releasePlayer();
    }


    private void observeStatusText() {
        // The hasObservers check keeps a repeated onSuccess from adding a second observer; null
        // labels are ignored, so the previous text stays.
        if (!viewModel.getPageLabel().hasObservers()) {
            viewModel.getPageLabel().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    if (s != null) {
                        binding.messageView.setText(s);
                    }
                }
            });
        }
    }

    private void loadPageLabel() {
        // Label text that onSuccess and page changes pass to the view model.
        pageLabel = getString(R.string.label_page);
    }

    @Override
    public void onPause() {
        super.onPause();
        // At API 23 or below the player is released on pause and rebuilt on resume; newer versions
        // use onStop and onStart instead.
        if (Util.SDK_INT <= 23) {
            stopMediaView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Util.SDK_INT <= 23) {
            startMediaView();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT > 23) {
            startMediaView();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) stopMediaView();
    }
}
