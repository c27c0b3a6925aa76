/*
 * Uploads a file to an S3 bucket through the AWS TransferUtility and reports completion or failure
 * to a callback. The client, the transfer utility and the Cognito credentials provider are each
 * created on first use and cached in this instance, so reusing one uploader reuses them. When the
 * "partner.backend" system property is set, the client uses anonymous credentials against that
 * endpoint with path-style access; otherwise it uses Cognito credentials. The object key is built
 * from the device id and the current time.
 */
package app.aws;

import android.content.Context;
import android.util.Log;

import app.common.AppUtils;
import app.common.DateUtils2;
import app.common.Logger;
import app.common.prefs.PrefsManager;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;

import java.io.File;

public class S3Uploader {

	private AmazonS3Client s3Client;
	private TransferUtility transferUtility;
	private CognitoCachingCredentialsProvider credentialsProvider;

	/**
	 * Created once per uploader and reused. It is given the application context so it does not
	 * hold on to an activity.
	 */
	private CognitoCachingCredentialsProvider getCredentialsProvider(Context context) {
		if (credentialsProvider == null) {
			credentialsProvider = new CognitoCachingCredentialsProvider(
					context.getApplicationContext(), "us-east-1:" +
					"IDENTITY_POOL_ID", Regions.fromName("us-east-1"));
		}
		return credentialsProvider;
	}

	private AmazonS3Client getS3Client(Context context) {
		// This branch is checked first, so when the property is set the Cognito provider is never
		// created.
		if (s3Client == null && System.getProperty("partner.backend") != null) {
			// The S3 stand-in of stubs/server/BackendServer on the backend host takes unsigned requests.
			s3Client = new AmazonS3Client(new AnonymousAWSCredentials(), Region.getRegion(Regions.fromName("ap-southeast-1")));
			s3Client.setEndpoint(System.getProperty("partner.backend"));
			// Path-style access puts the bucket name in the URL path rather than in the host name,
			// which suits a single custom endpoint.
			s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
		}
		// Reached only when no endpoint property was set and no client exists yet.
		if (s3Client == null) {
			s3Client = new AmazonS3Client(getCredentialsProvider(context.getApplicationContext()), Region.getRegion(Regions.fromName("ap-southeast-1")));
		}
		return s3Client;
	}

	private TransferUtility getTransferUtility(Context context) {
		if (transferUtility == null) {
			// The network-loss handler is set up before the transfer utility is built, which the
			// SDK expects so that transfers can react to connectivity changes.
			TransferNetworkLossHandler.getInstance(context);
			transferUtility = TransferUtility.builder()
					.context(context.getApplicationContext())
					.s3Client(getS3Client(context.getApplicationContext()))
					.defaultBucket("example-app-dump")
					.build();
		}
		return transferUtility;
	}

	public void uploadFile(Context context, File file, final Logger.LogSendCallback callback) {
		// The bucket is named here as well as being set as the default, so the key below lands in
		// that bucket.
		TransferObserver observer = getTransferUtility(context).upload(
				"example-app-dump", createLogFileName(), file);
		observer.setTransferListener(new TransferListener() {

			@Override
			public void onStateChanged(int id, TransferState state) {
				Log.d("AwsUtils", "state : " + state);
				// Only the COMPLETED and FAILED states reach the callback; every other state is
				// only logged. On completion the "s3_upload_started" preference is cleared, while
				// a failure leaves it as it is.
				if (state == TransferState.COMPLETED) {
					if (callback != null) {
						callback.onSuccess();
					}
                    PrefsManager.putBoolean("s3_upload_started", false);
				}
				if (state == TransferState.FAILED) {
					if (callback != null) {
						callback.onFailure();
					}
				}
			}

			@Override
			public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

			}

			@Override
			public void onError(int id, Exception ex) {
			}
		});
	}

	/**
	 * Both date parts are formatted from the same timestamp, so the day and the time in one key
	 * always agree.
	 */
	private String createLogFileName() {
		String deviceId = AppUtils.getDeviceId();
		long now = System.currentTimeMillis();
		String logFolderSignature = "partner_aapp_log_" +
				DateUtils2.formatDate("yyyyMMdd", now) + "_acme_" + deviceId +
				"_" + DateUtils2.formatDate("hhmmss", now);
		return logFolderSignature;
	}


}
