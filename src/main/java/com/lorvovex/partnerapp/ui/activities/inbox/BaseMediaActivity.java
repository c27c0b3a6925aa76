/*
 * Shows a media item passed in through the launching intent and lets the user save it to the
 * public Downloads folder. onCreate reads the media type, URL and a parcelable post part from the
 * intent, and subclasses read them through the getters once super.onCreate has run. The download
 * menu option checks write-storage permission. If it is already granted the download is queued at
 * once; otherwise the permission result callback starts it on a grant or shows a toast on refusal.
 * A completion broadcast then triggers a toast.
 */
package com.lorvovex.partnerapp.ui.activities.inbox;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.base.BaseActivity2;
import app.common.AppUtils;
import app.common.Logger;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.InboxDetailResponse;

@SuppressLint("Registered")
public class BaseMediaActivity extends BaseActivity2 {
    /**
     * Set from the "media url" extra; parsed as the download URI, and the file name FileUtil
     * extracts from it names the saved file.
     */
    private String mediaUrl;
    private String mediaType;
    private InboxDetailResponse.PostDetails.PostList partDetails;

    /**
     * Builds a request that may run over Wi-Fi or mobile data, including roaming, uses mediaType
     * as its MIME type, and writes into the public Downloads directory.
     */
    private void startDownload() {
        Uri url = Uri.parse(mediaUrl);
        DownloadManager.Request request = new DownloadManager.Request(url);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI |
                DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(true);
        request.setMimeType(mediaType);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDescription("Downloading");
        request.setVisibleInDownloadsUi(true);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                es.voghdev.pdfviewpager.library.util.FileUtil.extractFileNameFromURL(mediaUrl));

        DownloadManager downloadManager = (DownloadManager)
                this.getSystemService(Context.DOWNLOAD_SERVICE);

        // -1 stands for "nothing queued" when no DownloadManager service is available, so no
        // receiver is registered in that case.
        long downloadReference = downloadManager != null ? downloadManager.enqueue(request) : -1;
        if (downloadReference != -1) {
            // The receiver does not compare the completed download's ID with downloadReference, so
            // the first download-complete broadcast of any kind triggers it; it unregisters itself
            // so it runs once per registration.
            registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Logger.logInfo(getLogTag(), "Media download complete broadcast received.");
                    unregisterReceiver(this);
                    showDownloadComplete();
                }
            }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }

    /**
     * 9002 is the request code that onRequestPermissionsResult matches to resume the download.
     */
    private void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, 9002);

        } else {
            startDownload();
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // getStringExtra returns null when an extra is missing, so these fields may stay null.
        mediaType = intent.getStringExtra("media type");
        mediaUrl = intent.getStringExtra("media url");

        partDetails = intent.getParcelableExtra("part details");
    }

    private void showDownloadComplete() {
        AppUtils.showToast(this, getString(R.string.message_download_complete));
    }

    public InboxDetailResponse.PostDetails.PostList getPartDetails() {
        return partDetails;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_media, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.option_download) {
            // Only the download item is handled here; super still runs and supplies the return
            // value.
            checkStoragePermission();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 9002) {
            // Only one permission was requested, so only the first result matters; an empty array,
            // as on a cancelled request, counts as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownload();
            } else {
                // permission was not granted
                AppUtils.showToast(this, "Permission is  needed to download.");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    @Override
    public String getLogTag() {
        return null;
    }
}
