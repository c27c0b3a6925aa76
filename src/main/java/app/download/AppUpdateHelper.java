/*
 * Downloads a new APK through the system DownloadManager, reports its progress, installs it, and
 * builds the upgrade dialogs that show each stage. enqueueDownload starts the download along with
 * a background polling thread that calls DownloadCallback with progress, completion or failure.
 * Those calls arrive off the main thread, so UI updates such as updateProgress,
 * showDownloadCompleteDialog or showDownloadFailedDialog must be posted to it.
 * installDownloadedApk later looks up the same download id and hands the file URI to installApk,
 * and every dialog expects the force_upgrade_alert layout with a CardView root.
 */
package app.download;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.base.BaseActivity;
import app.common.AppUtils;
import app.common.Logger;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.ui.activities.AboutActivity;
import com.lorvovex.partnerapp.ui.activities.HomeActivity;

import java.io.File;
import java.util.List;

public class AppUpdateHelper {
    private static final String logTag = "a";

    /**
     * Turns an already shown upgrade dialog into a failure notice. The text view gets the failure
     * message, the title view gets the failure title, and the open button becomes a quit button
     * that finishes the activity; missing views are skipped.
     */
    public static void showDownloadFailedDialog(AlertDialog alert, final BaseActivity activity) {
        TextView title = alert.findViewById(com.facebook.stetho.R.id.text);
        TextView button = alert.findViewById(com.facebook.stetho.R.id.title);
        Button open = alert.findViewById(R.id.open);
        if (title != null) {
            title.setText(R.string.download_failed);
        }
        if (button != null) {
            button.setText(R.string.download_failed_title);
        }
        if (open != null) {
            open.setText(R.string.quit);
            open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.logInfo(logTag, "Quitting app");
                    activity.finish();
                }
            });
        }
    }

    public static long enqueueDownload(Context context, DownloadCallback downloadCallback, String downloadUrl, String apkVersion) {
        // A null or empty URL returns -1 without enqueueing, the same result as a missing
        // DownloadManager.
        if (TextUtils.isEmpty(downloadUrl)) {
            Logger.logError(logTag, "Invalid download link");
            return -1;
        }
        // The file name comes from the app name with spaces turned into underscores, so "My App"
        // is saved as My_App.apk under Downloads/Acme.
        String apkTitle = context.getString(R.string.app_name).replace(" ", "_");
        Uri uri = Uri.parse(downloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Wi-Fi and mobile data are both allowed, including while roaming, so the network type
        // does not hold the download back.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(true);
        request.setMimeType("application/vnd.android.package-archive");
        request.setTitle(context.getString(R.string.app_name) + " upgrading to v" + apkVersion);
        // The system notification stays visible after completion, and the file is listed in the
        // Downloads app.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDescription("Downloading");
        request.setVisibleInDownloadsUi(true);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/Acme/" + apkTitle + ".apk");
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager != null) {
            // Polling starts right after enqueue, and the returned id is what installDownloadedApk
            // needs later.
            long downloadId = downloadManager.enqueue(request);
            pollDownloadProgress(downloadCallback , downloadManager, downloadId);
            return downloadId;
        } else {
            Logger.logError(logTag, "Cannot download");
            return -1;
        }
    }

    private static void pollDownloadProgress(final DownloadCallback downloadCallback,
                                             final DownloadManager downloadManager,
                                             final long downloadId) {
        // A plain thread polls until it sees a terminal state, so every callback runs on this
        // worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                boolean downloading = true;

                while (downloading) {

                    DownloadManager.Query q = new DownloadManager.Query();
                    q.setFilterById(downloadId);

                    Cursor cursor = downloadManager.query(q);
                    // An empty cursor means the download id no longer exists; this is reported as
                    // a cancellation and ends polling.
                    if(cursor.moveToFirst()) {
                        int bytes_downloaded = cursor.getInt(cursor
                                .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        int bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                        int dl_progress = 0;

                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        // Running, paused and pending keep the loop going, while successful,
                        // failed and 1006 stop it after one callback.
                        switch (status) {
                            case DownloadManager.STATUS_RUNNING: {
                                break;
                            }

                            case DownloadManager.STATUS_SUCCESSFUL: {
                                downloading = false;
                                downloadCallback.onComplete();
                                break;
                            }

                            case DownloadManager.STATUS_FAILED: {
                                Logger.logError(logTag, "APK download failed");
                                downloadCallback.onFailed();
                                downloading = false;
                                break;
                            }

                            case DownloadManager.STATUS_PAUSED:
                                break;
                            case DownloadManager.STATUS_PENDING:
                                break;

                            // Handled like STATUS_FAILED: it logs, reports the failure and stops
                            // polling.
                            case 1006: // download failed
                                Logger.logError(logTag, "Download failed because of insufficient space.");
                                downloadCallback.onFailed();
                                downloading = false;
                                break;
                        }

                        // Multiplying by a long keeps large sizes from overflowing int, so
                        // 52,428,800 of 104,857,600 bytes gives 50. Progress is reported on every
                        // pass, including the final pass after completion or failure.
                        dl_progress = (int) (bytes_downloaded * 100l / bytes_total);
                        downloadCallback.onProgress(dl_progress);
                    } else {
                        Logger.logError(logTag, "Download cancelled");
                        downloadCallback.onFailed();
                        downloading = false;
                    }

                    // The cursor is closed on every pass because each pass runs a new query.
                    cursor.close();
                }
            }
        }).start();
    }

    /**
     * Looks up the download by id and installs it only when its status is successful and a local
     * URI is recorded; otherwise it logs the status and the URI. An unknown id does nothing.
     */
    public static void installDownloadedApk(Context context, long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        if (downloadManager == null) {
            Logger.logInfo(logTag, "Can not open downloaded apk, downloadManager is null");
            return;
        }
        Cursor c = downloadManager.query(query);
        if(c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            String uriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            // The media type read here is passed on, but installApk always sets the APK MIME type
            // itself.
            String mediaType = c.getString(c.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
            if(status == DownloadManager.STATUS_SUCCESSFUL && uriString != null) {
                installApk(context, Uri.parse(uriString), mediaType);
            } else {
                Logger.logError(logTag, "Download manager cannot locate the file. " + status + " uri: " + uriString);
            }
        }
        c.close();
    }

    public static void installApk(Context context, Uri uri, String type) {
        // A null URI, or a URI without a path, returns silently.
        if (uri== null || uri.getPath() == null) {
            return;
        }
        if(ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            uri = FileProvider.getUriForFile(context, "com.lorvovex.adanicap_josh.provider", new File(uri.getPath()));
        }
        Intent installIntent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because the context may not be an activity.
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // From Android N on, every activity that can handle the install intent also gets explicit
        // read and write grants on the URI.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<ResolveInfo> resInfoList = context.getPackageManager()
                    .queryIntentActivities(installIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                context.grantUriPermission(packageName, uri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
        Logger.logInfo(logTag,"Starting package manager");
        try {
            context.startActivity(installIntent);
        } catch (ActivityNotFoundException e){
            AppUtils.showToast(context, "Cannot open file");
        }
    }

    /**
     * Builds and shows the blocking upgrade prompt for HomeActivity. The layout is inflated, its
     * okay and cancel buttons are wired, the title is filled with the target version, and the
     * dialog is shown before it is returned.
     */
    public static AlertDialog createForceUpgradeDialog(final HomeActivity activity, String version) {
        Logger.logInfo(logTag, "Showing force upgrade dialog");
        View dialogView = View.inflate(activity, R.layout.force_upgrade_alert, null);
        bindUpgradeButtons(activity, (CardView) dialogView);
        bindUpgradeText((CardView) dialogView, version);
        return buildDialog(activity, (CardView) dialogView);
    }

    private static void bindUpgradeText(CardView dialogView, String version) {
        TextView title = dialogView.findViewById(com.facebook.stetho.R.id.title);
        TextView currentVersion = dialogView.findViewById(R.id.tv_current_version);
        if (title != null) {
            title.setText(dialogView.getContext().getString(R.string.upgrade_title, version));
            // Splitting on underscore keeps the part before the first underscore, so "2.29" stays
            // "2.29".
            String trimmedVersionName = "2.29".split("_")[0];
            currentVersion.setText(dialogView.getContext().getString(R.string.current_version_info, trimmedVersionName));
        }
    }

    private static void bindUpgradeButtons(final HomeActivity context,
                                           CardView dialogView) {
        View okay = dialogView.findViewById(R.id.okay);
        okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.logInfo(logTag, "Opening play store");
                String mode = context.getString(R.string.app_upgrade_mode);
                // An empty upgrade mode string or "play_store" opens the store through the
                // activity; any other mode calls registerLogoutReceiver on it instead.
                boolean shouldOpenPlayStore = TextUtils.isEmpty(mode) || mode.equals("play_store");
                if (shouldOpenPlayStore) {
                    context.openPlayStore();
                } else {
                    context.registerLogoutReceiver();
                }
            }
        });

        // Because the dialog is not cancelable, this button is the only way out other than
        // upgrading, and it closes the activity.
        dialogView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.logInfo(logTag, "Killing app, user  denied force upgrade.");
                context.finish();
            }
        });

    }

    /**
     * Builds and shows the same layout for AboutActivity, switched straight to the downloading
     * state with no buttons wired, so it stays up until the caller changes or dismisses it.
     */
    public static AlertDialog createForceUpgradeDialog(AboutActivity activity) {
        Logger.logInfo(logTag, "Showing force upgrade dialog");
        CardView view = (CardView) View.inflate(activity, R.layout.force_upgrade_alert, null);
        showDownloadingState(activity, view);
        return buildDialog(activity, view);
    }

    private static AlertDialog buildDialog(BaseActivity activity, CardView view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Not cancelable, so back presses and outside taps do not dismiss it.
        builder.setCancelable(false);
        builder.setView(view);
        // show both creates and displays the dialog, and the transparent background is applied to
        // its window afterwards.
        AlertDialog dialog = builder.show();
        AppUtils.setTransparentBackground(dialog);
        return dialog;
    }

    /**
     * Switches the inflated layout to its downloading look. All five views it touches must exist
     * in the layout, since none of them is null-checked.
     */
    private static void showDownloadingState(Context context, CardView view) {
        TextView tv_upgradeText = view.findViewById(com.facebook.stetho.R.id.text);
        TextView tv_title = view.findViewById(com.facebook.stetho.R.id.title);
        ImageView iv_helpView = view.findViewById(com.facebook.stetho.R.id.image);
        ProgressBar pb_downloadProgress = view.findViewById(R.id.progress);
        ((TextView) view.findViewById(R.id.tv_current_version)).setVisibility(View.GONE);


        tv_upgradeText.setText(R.string.upgrading_text);
        tv_title.setText(R.string.downloading_title);
        iv_helpView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.downloading));
        pb_downloadProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Must run on the main thread because it touches views, while poll callbacks arrive on a
     * worker thread. The bar turns determinate so the 0 to 100 value from the poll shows as a
     * fill, and the button row is hidden.
     */
    public static void updateProgress(AlertDialog dialog, int progress) {
        ProgressBar pb_downloadProgress = dialog.findViewById(R.id.progress);
        View buttons_wrapper = dialog.findViewById(R.id.buttons_wrapper);
        if (pb_downloadProgress != null) {
            pb_downloadProgress.setIndeterminate(false);
            pb_downloadProgress.setProgress(progress);
        }
        if (buttons_wrapper != null) {
            buttons_wrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the dialog into a completion notice. The text view gets the completion message, the
     * title view gets an install prompt naming the app, and the open button is shown and opens the
     * system downloads list.
     */
    public static void showDownloadCompleteDialog(AlertDialog alertDialog, final BaseActivity activity) {
        TextView title = alertDialog.findViewById(com.facebook.stetho.R.id.text);
        TextView button = alertDialog.findViewById(com.facebook.stetho.R.id.title);
        Button open = alertDialog.findViewById(R.id.open);
        if (title != null) {
            title.setText(R.string.download_complete);
        }
        if (button != null) {
            button.setText(activity.getString(R.string.download_install, activity.getString(R.string.app_name)));
        }
        if (open != null) {
            open.setVisibility(View.VISIBLE);
            open.setText(R.string.open_folder);
            open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.logInfo(logTag, "Opening downloads folder");
                    Intent showDownloads = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
                    activity.startActivity(showDownloads);
                }
            });
        }
    }
}
