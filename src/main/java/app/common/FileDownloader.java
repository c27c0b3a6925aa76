/*
 * Writes an OkHttp response body to one fixed file in the app's private files directory, copying
 * 4096 bytes at a time and logging the running byte count against the declared length.
 * saveResponseBody returns true only when the whole stream was copied and flushed. getFilePath is
 * public, so the same path can be used to open the saved file.
 */
package app.common;

import com.lorvovex.partnerapp.application.AULorvovexApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class FileDownloader {

    private static final String TAG = "k";

    public static boolean saveResponseBody(ResponseBody body) {
        boolean result = false;
        try {
            File file = new File(getFilePath());
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] buffer = new byte[4096];
                // The length is used only in the log line; OkHttp reports -1 when it is unknown,
                // and the copy still runs to end of stream.
                long size = body.contentLength();
                long downloaded = 0;

                inputStream = body.byteStream();
                // FileOutputStream truncates any existing file at this path, so each call replaces
                // the previous download.
                outputStream = new FileOutputStream(file);
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                    downloaded += read;
                    Logger.logInfo(TAG, "file download: " + downloaded + " of " + size);
                }
                outputStream.flush();
                result = true;
            } catch (IOException e) {
                // I/O failures are reported through the return value only
            } catch (Exception e) {
                Logger.logError(TAG, "Error when saving within file");
            } finally {
                // An IOException thrown while closing is caught by the outer handler, which
                // returns false even after a complete copy.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
        return result;
    }


    public static String getFilePath() {
        return AULorvovexApplication.instance.getFilesDir() + File.separator + "incentives.pdf";
    }
}
