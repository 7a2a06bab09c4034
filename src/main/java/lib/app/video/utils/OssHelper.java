package lib.app.video.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.torvenix.pellanix.basecommons.eventbus.gamevideo.GVUploadInfo;

/**
 * The object storage where videos and covers are uploaded: an OSS client on the endpoint and with
 * the credentials of the latest upload info (video/upload_info), shared by UploadVideoService and
 * the release screen, which removes an uploaded video with deleteObject.
 */
public final class OssHelper {
    private static final OssHelper INSTANCE = new OssHelper();
    private OSS client;

    private OssHelper() {
    }

    public static OssHelper getInstance() {
        return INSTANCE;
    }

    /** Builds the client from the upload info's endpoint and credentials. */
    public synchronized void init(Context context, GVUploadInfo info) {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxErrorRetry(2);
        client = new OSSClient(context.getApplicationContext(), info.getEndpoint(),
                new OSSStsTokenCredentialProvider(info.getAccessKeyId(), info.getAccessKeySecret(), info.getSecurityToken()), conf);
    }

    /** The client, or null while no upload info has come. */
    public synchronized OSS getClient() {
        return client;
    }

    /** Removes the object at key from bucket, in the background. */
    public void deleteObject(Context context, String bucket, String key) {
        OSS oss = getClient();
        if (oss == null) return;
        oss.asyncDeleteObject(new DeleteObjectRequest(bucket, key), new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
            @Override
            public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
            }

            @Override
            public void onFailure(DeleteObjectRequest request, ClientException e, ServiceException e1) {
                if (e != null) e.printStackTrace();
                if (e1 != null) e1.printStackTrace();
            }
        });
    }
}
