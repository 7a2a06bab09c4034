/*
 * Implements the OSS interface by passing each call, with its arguments unchanged, to the OSS
 * object held in the public delegate field, and returning that object's result. The constructors
 * fill delegate with a new OSSClient built from a Context, a credential provider, an optional
 * endpoint and a ClientConfiguration, but any code may later assign another OSS to the field. No
 * method keeps state of its own, checks arguments, catches exceptions or alters results, so
 * behavior, errors and threading all come from the delegate. Blocking methods return the
 * delegate's result directly, while each async method returns the delegate's task and passes the
 * callback through untouched.
 */
package app.forwarding;

import android.content.Context;

import java.io.IOException;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectACLRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutBucketLoggingRequest;
import com.alibaba.sdk.android.oss.model.PutBucketLoggingResult;
import com.alibaba.sdk.android.oss.model.GetObjectACLResult;
import com.alibaba.sdk.android.oss.model.GetBucketLoggingResult;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.CreateBucketRequest;
import com.alibaba.sdk.android.oss.model.CreateBucketResult;
import com.alibaba.sdk.android.oss.model.TriggerCallbackRequest;
import com.alibaba.sdk.android.oss.model.ResumableDownloadRequest;
import com.alibaba.sdk.android.oss.model.ResumableDownloadResult;
import com.alibaba.sdk.android.oss.model.AppendObjectResult;
import com.alibaba.sdk.android.oss.model.UploadPartResult;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.alibaba.sdk.android.oss.model.PutBucketLifecycleRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.HeadObjectResult;
import com.alibaba.sdk.android.oss.model.HeadObjectRequest;
import com.alibaba.sdk.android.oss.model.GetBucketInfoRequest;
import com.alibaba.sdk.android.oss.model.GetBucketRefererRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.DeleteBucketResult;
import com.alibaba.sdk.android.oss.model.ListPartsRequest;
import com.alibaba.sdk.android.oss.model.ListPartsResult;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.GetObjectMetaRequest;
import com.alibaba.sdk.android.oss.model.GetObjectMetaResult;
import com.alibaba.sdk.android.oss.model.GetBucketLoggingRequest;
import com.alibaba.sdk.android.oss.model.PutBucketLifecycleResult;
import com.alibaba.sdk.android.oss.model.DeleteBucketLoggingRequest;
import com.alibaba.sdk.android.oss.model.DeleteBucketLoggingResult;
import com.alibaba.sdk.android.oss.model.RestoreObjectRequest;
import com.alibaba.sdk.android.oss.model.RestoreObjectResult;
import com.alibaba.sdk.android.oss.model.ListBucketsResult;
import com.alibaba.sdk.android.oss.model.GetBucketInfoResult;
import com.alibaba.sdk.android.oss.model.UploadPartRequest;
import com.alibaba.sdk.android.oss.model.CopyObjectResult;
import com.alibaba.sdk.android.oss.model.GetBucketRefererResult;
import com.alibaba.sdk.android.oss.model.ListObjectsRequest;
import com.alibaba.sdk.android.oss.model.ListObjectsResult;
import com.alibaba.sdk.android.oss.model.AppendObjectRequest;
import com.alibaba.sdk.android.oss.model.GetBucketLifecycleRequest;
import com.alibaba.sdk.android.oss.model.GetBucketLifecycleResult;
import com.alibaba.sdk.android.oss.model.ImagePersistRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ListBucketsRequest;
import com.alibaba.sdk.android.oss.model.PutSymlinkResult;
import com.alibaba.sdk.android.oss.model.DeleteObjectTaggingResult;
import com.alibaba.sdk.android.oss.model.DeleteObjectTaggingRequest;
import com.alibaba.sdk.android.oss.model.GetObjectTaggingRequest;
import com.alibaba.sdk.android.oss.model.GetObjectTaggingResult;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutBucketRefererRequest;
import com.alibaba.sdk.android.oss.model.PutBucketRefererResult;
import com.alibaba.sdk.android.oss.model.DeleteBucketLifecycleRequest;
import com.alibaba.sdk.android.oss.model.DeleteBucketLifecycleResult;
import com.alibaba.sdk.android.oss.model.ImagePersistResult;
import com.alibaba.sdk.android.oss.model.GetSymlinkRequest;
import com.alibaba.sdk.android.oss.model.GetSymlinkResult;
import com.alibaba.sdk.android.oss.model.PutSymlinkRequest;
import com.alibaba.sdk.android.oss.model.DeleteMultipleObjectResult;
import com.alibaba.sdk.android.oss.model.AbortMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.CopyObjectRequest;
import com.alibaba.sdk.android.oss.model.GetBucketACLRequest;
import com.alibaba.sdk.android.oss.model.GetBucketACLResult;
import com.alibaba.sdk.android.oss.model.ListMultipartUploadsRequest;
import com.alibaba.sdk.android.oss.model.ListMultipartUploadsResult;
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest;
import com.alibaba.sdk.android.oss.model.DeleteBucketRequest;
import com.alibaba.sdk.android.oss.model.TriggerCallbackResult;
import com.alibaba.sdk.android.oss.model.PutObjectTaggingRequest;
import com.alibaba.sdk.android.oss.model.PutObjectTaggingResult;
import com.alibaba.sdk.android.oss.model.DeleteMultipleObjectRequest;
import com.alibaba.sdk.android.oss.model.AbortMultipartUploadResult;

/**
 * Client that forwards every call to a {@link OSSClient} delegate.
 */
public class ForwardingClient implements OSS {
    /**
     * Every method reads this field at call time, so assigning a different OSS redirects
     * all later calls. The field is never null-checked here, so a null delegate makes each call
     * throw NullPointerException.
     */
    public OSS delegate;

    /**
     * Same as the four-argument constructor with a freshly created default ClientConfiguration, so each
     * client built this way gets its own options instance.
     */
    public ForwardingClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        // Chaining through this(...) leaves the four-argument constructor as the one place that
        // builds an OSSClient for both endpoint forms, so a change to how the endpoint client is
        // built need only be made there.
        this(context, endpoint, credentialProvider, new ClientConfiguration());
    }

    /**
     * Each call creates a separate OSSClient, so two ForwardingClient instances never share a
     * delegate unless code copies one field into the other.
     */
    public ForwardingClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration options) {
        // Every constructor ends in an assignment like this one, so a newly built instance has a
        // non-null delegate until outside code changes the field.
        delegate = new OSSClient(context, endpoint, credentialProvider, options);
    }

    /**
     * Builds the delegate without an endpoint. Whatever the delegate does in place of one is decided
     * by OSSClient, not here.
     */
    public ForwardingClient(Context context, OSSCredentialProvider credentialProvider, ClientConfiguration options) {
        // Context and options are passed as given, exactly as in the endpoint form; only the
        // endpoint argument is absent from the call.
        delegate = new OSSClient(context, credentialProvider, options);
    }

    /**
     * deleteObject does not return until the delegate's deleteObject returns, and a
     * ClientException or ServiceException thrown there reaches the caller unchanged because
     * nothing here catches it.
     */
    @Override
    public DeleteObjectResult deleteObject(DeleteObjectRequest request) throws ClientException, ServiceException {
        // The field is read once per call; since it is neither volatile nor guarded, a
        // reassignment made on another thread becomes visible to this call only under the usual
        // Java memory rules.
        return delegate.deleteObject(request);
    }

    /**
     * The provider is held only by the delegate. Replacing the delegate drops the provider unless
     * it is set again on the new one.
     */
    @Override
    public void updateCredentialProvider(OSSCredentialProvider credentialProvider) {
        delegate.updateCredentialProvider(credentialProvider);
    }

    /**
     * The async methods hand back the delegate's OSSAsyncTask itself, and the callback is
     * forwarded without being applied here. Whether and when the callback runs, and on which
     * thread, depends on the delegate.
     */
    @Override
    public OSSAsyncTask<ListBucketsResult> asyncListBuckets(ListBucketsRequest request, OSSCompletedCallback<ListBucketsRequest, ListBucketsResult> callback) {
        // The delegate is read when the task is started, so a later reassignment of the field does
        // not redirect a task that has already been returned; that task belongs to the old
        // delegate.
        return delegate.asyncListBuckets(request, callback);
    }

    /**
     * Async partner of getObject, sharing GetObjectRequest; the task's type parameter
     * GetObjectResult matches the result type of the callback.
     */
    @Override
    public OSSAsyncTask<GetObjectResult> asyncGetObject(GetObjectRequest request, OSSCompletedCallback<GetObjectRequest, GetObjectResult> callback) {
        return delegate.asyncGetObject(request, callback);
    }

    /**
     * Pairs with deleteObject and takes the same request type; neither variant checks here whether
     * the object exists first, so that outcome rests with the delegate.
     */
    @Override
    public OSSAsyncTask<DeleteObjectResult> asyncDeleteObject(DeleteObjectRequest request, OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult> callback) {
        return delegate.asyncDeleteObject(request, callback);
    }

    /**
     * One invocation makes exactly one delegate call, whatever the number of keys the request
     * carries.
     */
    @Override
    public OSSAsyncTask<DeleteMultipleObjectResult> asyncDeleteMultipleObject(DeleteMultipleObjectRequest request, OSSCompletedCallback<DeleteMultipleObjectRequest, DeleteMultipleObjectResult> callback) {
        return delegate.asyncDeleteMultipleObject(request, callback);
    }

    /**
     * Async counterpart of appendObject; both take AppendObjectRequest, so one request object can
     * be sent either way.
     */
    @Override
    public OSSAsyncTask<AppendObjectResult> asyncAppendObject(AppendObjectRequest request, OSSCompletedCallback<AppendObjectRequest, AppendObjectResult> callback) {
        return delegate.asyncAppendObject(request, callback);
    }

    /**
     * Neither this method nor presignConstrainedObjectURL or presignConstrainedObjectURL adds ServiceException to its throws clause, so
     * callers of these only handle what the delegate's signature declares.
     */
    @Override
    public String presignPublicObjectURL(String bucketName, String objectKey) {
        return delegate.presignPublicObjectURL(bucketName, objectKey);
    }

    /**
     * Pairs with headObject, the last method of the class; both use HeadObjectRequest.
     */
    @Override
    public OSSAsyncTask<HeadObjectResult> asyncHeadObject(HeadObjectRequest request, OSSCompletedCallback<HeadObjectRequest, HeadObjectResult> callback) {
        return delegate.asyncHeadObject(request, callback);
    }

    /**
     * A different operation from abortResumableUpload: this one takes an
     * AbortMultipartUploadRequest and declares ClientException and ServiceException, not
     * IOException.
     */
    @Override
    public AbortMultipartUploadResult abortMultipartUpload(AbortMultipartUploadRequest request) throws ClientException, ServiceException {
        return delegate.abortMultipartUpload(request);
    }

    /**
     * putBucketLogging and asyncPutBucketLogging take the same PutBucketLoggingRequest type. Many fetch methods pair with
     * an async method this way, so a change to one request type affects both paths.
     */
    @Override
    public PutBucketLoggingResult putBucketLogging(PutBucketLoggingRequest request) throws ClientException, ServiceException {
        return delegate.putBucketLogging(request);
    }

    /**
     * resumableUpload, sequenceUpload, abortResumableUpload, asyncSequenceUpload and asyncResumableUpload all take
     * ResumableUploadRequest, so the same data object can go to any of them. Which operation runs depends only
     * on the method called.
     */
    @Override
    public ResumableUploadResult resumableUpload(ResumableUploadRequest request) throws ClientException, ServiceException {
        return delegate.resumableUpload(request);
    }

    /**
     * This class keeps nothing between initMultipartUpload, uploadPart and completeMultipartUpload
     * calls, so whatever links those steps must travel in the request objects the caller builds.
     */
    @Override
    public CompleteMultipartUploadResult completeMultipartUpload(CompleteMultipartUploadRequest request) throws ClientException, ServiceException {
        return delegate.completeMultipartUpload(request);
    }

    /**
     * Async partner of getObjectMeta; both take GetObjectMetaRequest and yield
     * GetObjectMetaResult.
     */
    @Override
    public OSSAsyncTask<GetObjectMetaResult> asyncGetObjectMeta(GetObjectMetaRequest request, OSSCompletedCallback<GetObjectMetaRequest, GetObjectMetaResult> callback) {
        return delegate.asyncGetObjectMeta(request, callback);
    }

    /**
     * Request-object overload; Java picks between the two presignConstrainedObjectURL overloads at
     * compile time from the argument types, and each is forwarded to the same-shaped overload on
     * the delegate.
     */
    @Override
    public String presignConstrainedObjectURL(GeneratePresignedUrlRequest request) throws ClientException {
        return delegate.presignConstrainedObjectURL(request);
    }

    /**
     * Async partner of copyObject; the CopyObjectRequest is handed over as the caller built it.
     */
    @Override
    public OSSAsyncTask<CopyObjectResult> asyncCopyObject(CopyObjectRequest request, OSSCompletedCallback<CopyObjectRequest, CopyObjectResult> callback) {
        return delegate.asyncCopyObject(request, callback);
    }

    /**
     * Returns CompleteMultipartUploadResult, the same result type as completeMultipartUpload, so
     * code handling either result can share logic even though the request types differ.
     */
    @Override
    public CompleteMultipartUploadResult multipartUpload(MultipartUploadRequest request) throws ClientException, ServiceException {
        return delegate.multipartUpload(request);
    }

    /**
     * Blocking partner of asyncListBuckets; both take ListBucketsRequest.
     */
    @Override
    public ListBucketsResult listBuckets(ListBucketsRequest request) throws ClientException, ServiceException {
        return delegate.listBuckets(request);
    }

    /**
     * Returns the delegate's GetObjectResult without reading, wrapping or copying anything from it
     * here.
     */
    @Override
    public GetObjectResult getObject(GetObjectRequest request) throws ClientException, ServiceException {
        return delegate.getObject(request);
    }

    /**
     * Async partner of getObjectACL, sharing GetObjectACLRequest.
     */
    @Override
    public OSSAsyncTask<GetObjectACLResult> asyncGetObjectACL(GetObjectACLRequest request, OSSCompletedCallback<GetObjectACLRequest, GetObjectACLResult> callback) {
        return delegate.asyncGetObjectACL(request, callback);
    }

    /**
     * Async partner of createBucket; both take CreateBucketRequest.
     */
    @Override
    public OSSAsyncTask<CreateBucketResult> asyncCreateBucket(CreateBucketRequest request, OSSCompletedCallback<CreateBucketRequest, CreateBucketResult> callback) {
        return delegate.asyncCreateBucket(request, callback);
    }

    /**
     * Async partner of deleteBucket; both take DeleteBucketRequest.
     */
    @Override
    public OSSAsyncTask<DeleteBucketResult> asyncDeleteBucket(DeleteBucketRequest request, OSSCompletedCallback<DeleteBucketRequest, DeleteBucketResult> callback) {
        return delegate.asyncDeleteBucket(request, callback);
    }

    /**
     * Blocking partner of asyncRestoreObject; both take RestoreObjectRequest.
     */
    @Override
    public RestoreObjectResult restoreObject(RestoreObjectRequest request) throws ClientException, ServiceException {
        return delegate.restoreObject(request);
    }

    /**
     * Pairs with getSymlink, which reads what this writes, and with asyncPutSymlink, which takes
     * the same request type.
     */
    @Override
    public PutSymlinkResult putSymlink(PutSymlinkRequest request) throws ClientException, ServiceException {
        return delegate.putSymlink(request);
    }

    /**
     * timestamp is a long passed through as is; its unit and meaning are set by the delegate,
     * since nothing here converts or checks it.
     */
    @Override
    public String presignConstrainedObjectURL(String bucketName, String objectKey, long timestamp) throws ClientException {
        return delegate.presignConstrainedObjectURL(bucketName, objectKey, timestamp);
    }

    /**
     * Async partner of getBucketInfo, sharing GetBucketInfoRequest.
     */
    @Override
    public OSSAsyncTask<GetBucketInfoResult> asyncGetBucketInfo(GetBucketInfoRequest request, OSSCompletedCallback<GetBucketInfoRequest, GetBucketInfoResult> callback) {
        return delegate.asyncGetBucketInfo(request, callback);
    }

    /**
     * Async partner of getBucketACL, sharing GetBucketACLRequest.
     */
    @Override
    public OSSAsyncTask<GetBucketACLResult> asyncGetBucketACL(GetBucketACLRequest request, OSSCompletedCallback<GetBucketACLRequest, GetBucketACLResult> callback) {
        return delegate.asyncGetBucketACL(request, callback);
    }

    /**
     * Blocking partner of asyncGetSymlink; both take GetSymlinkRequest.
     */
    @Override
    public GetSymlinkResult getSymlink(GetSymlinkRequest request) throws ClientException, ServiceException {
        return delegate.getSymlink(request);
    }

    /**
     * Blocking partner of asyncGetBucketLifecycle; putBucketLifecycle and deleteBucketLifecycle
     * complete the set with their own request types.
     */
    @Override
    public GetBucketLifecycleResult getBucketLifecycle(GetBucketLifecycleRequest request) throws ClientException, ServiceException {
        return delegate.getBucketLifecycle(request);
    }

    /**
     * Async partner of getBucketReferer; both take GetBucketRefererRequest.
     */
    @Override
    public OSSAsyncTask<GetBucketRefererResult> asyncGetBucketReferer(GetBucketRefererRequest request, OSSCompletedCallback<GetBucketRefererRequest, GetBucketRefererResult> callback) {
        return delegate.asyncGetBucketReferer(request, callback);
    }

    /**
     * Async partner of putBucketReferer; both take PutBucketRefererRequest.
     */
    @Override
    public OSSAsyncTask<PutBucketRefererResult> asyncPutBucketReferer(PutBucketRefererRequest request, OSSCompletedCallback<PutBucketRefererRequest, PutBucketRefererResult> callback) {
        return delegate.asyncPutBucketReferer(request, callback);
    }

    /**
     * Async partner of deleteBucketLogging; both take DeleteBucketLoggingRequest.
     */
    @Override
    public OSSAsyncTask<DeleteBucketLoggingResult> asyncDeleteBucketLogging(DeleteBucketLoggingRequest request, OSSCompletedCallback<DeleteBucketLoggingRequest, DeleteBucketLoggingResult> callback) {
        return delegate.asyncDeleteBucketLogging(request, callback);
    }

    /**
     * Returns the same ResumableUploadResult type as resumableUpload, so a caller can switch
     * between the two without changing how it reads the result.
     */
    @Override
    public ResumableUploadResult sequenceUpload(ResumableUploadRequest request) throws ClientException, ServiceException {
        return delegate.sequenceUpload(request);
    }

    /**
     * First step of the manual multipart path; its result is returned untouched, so the caller
     * keeps whatever it needs for uploadPart and completeMultipartUpload.
     */
    @Override
    public InitiateMultipartUploadResult initMultipartUpload(InitiateMultipartUploadRequest request) throws ClientException, ServiceException {
        return delegate.initMultipartUpload(request);
    }

    /**
     * Async form of putBucketLogging, sharing its request type.
     */
    @Override
    public OSSAsyncTask<PutBucketLoggingResult> asyncPutBucketLogging(PutBucketLoggingRequest request, OSSCompletedCallback<PutBucketLoggingRequest, PutBucketLoggingResult> callback) {
        return delegate.asyncPutBucketLogging(request, callback);
    }

    /**
     * Async partner of getBucketLogging; both take GetBucketLoggingRequest.
     */
    @Override
    public OSSAsyncTask<GetBucketLoggingResult> asyncGetBucketLogging(GetBucketLoggingRequest request, OSSCompletedCallback<GetBucketLoggingRequest, GetBucketLoggingResult> callback) {
        return delegate.asyncGetBucketLogging(request, callback);
    }

    /**
     * Blocking partner of asyncGetObjectACL.
     */
    @Override
    public GetObjectACLResult getObjectACL(GetObjectACLRequest request) throws ClientException, ServiceException {
        return delegate.getObjectACL(request);
    }

    /**
     * One delegate call per invocation; this method does no looping over parts and no retry.
     */
    @Override
    public UploadPartResult uploadPart(UploadPartRequest request) throws ClientException, ServiceException {
        return delegate.uploadPart(request);
    }

    /**
     * This is the only forwarded method that declares IOException instead of ClientException and
     * ServiceException, so callers need different handling for it than for the fetch methods.
     */
    @Override
    public void abortResumableUpload(ResumableUploadRequest request) throws IOException {
        delegate.abortResumableUpload(request);
    }

    /**
     * Blocking partner of asyncGetBucketACL; both take GetBucketACLRequest.
     */
    @Override
    public GetBucketACLResult getBucketACL(GetBucketACLRequest request) throws ClientException, ServiceException {
        return delegate.getBucketACL(request);
    }

    /**
     * Blocking partner of asyncCreateBucket.
     */
    @Override
    public CreateBucketResult createBucket(CreateBucketRequest request) throws ClientException, ServiceException {
        return delegate.createBucket(request);
    }

    /**
     * Async partner of putBucketLifecycle; both take PutBucketLifecycleRequest.
     */
    @Override
    public OSSAsyncTask<PutBucketLifecycleResult> asyncPutBucketLifecycle(PutBucketLifecycleRequest request, OSSCompletedCallback<PutBucketLifecycleRequest, PutBucketLifecycleResult> callback) {
        return delegate.asyncPutBucketLifecycle(request, callback);
    }

    /**
     * Async partner of getBucketLifecycle; both take GetBucketLifecycleRequest.
     */
    @Override
    public OSSAsyncTask<GetBucketLifecycleResult> asyncGetBucketLifecycle(GetBucketLifecycleRequest request, OSSCompletedCallback<GetBucketLifecycleRequest, GetBucketLifecycleResult> callback) {
        return delegate.asyncGetBucketLifecycle(request, callback);
    }

    /**
     * Async partner of deleteBucketLifecycle; both take DeleteBucketLifecycleRequest.
     */
    @Override
    public OSSAsyncTask<DeleteBucketLifecycleResult> asyncDeleteBucketLifecycle(DeleteBucketLifecycleRequest request, OSSCompletedCallback<DeleteBucketLifecycleRequest, DeleteBucketLifecycleResult> callback) {
        return delegate.asyncDeleteBucketLifecycle(request, callback);
    }

    /**
     * Async form of sequenceUpload; its task carries the same ResumableUploadResult type that
     * asyncResumableUpload carries.
     */
    @Override
    public OSSAsyncTask<ResumableUploadResult> asyncSequenceUpload(ResumableUploadRequest request, OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> callback) {
        return delegate.asyncSequenceUpload(request, callback);
    }

    /**
     * Blocking partner of asyncCopyObject.
     */
    @Override
    public CopyObjectResult copyObject(CopyObjectRequest request) throws ClientException, ServiceException {
        return delegate.copyObject(request);
    }

    /**
     * Async form of multipartUpload; like the blocking form, its result type is
     * CompleteMultipartUploadResult.
     */
    @Override
    public OSSAsyncTask<CompleteMultipartUploadResult> asyncMultipartUpload(MultipartUploadRequest request, OSSCompletedCallback<MultipartUploadRequest, CompleteMultipartUploadResult> callback) {
        return delegate.asyncMultipartUpload(request, callback);
    }

    /**
     * Async partner of listObjects; both take ListObjectsRequest.
     */
    @Override
    public OSSAsyncTask<ListObjectsResult> asyncListObjects(ListObjectsRequest request, OSSCompletedCallback<ListObjectsRequest, ListObjectsResult> callback) {
        return delegate.asyncListObjects(request, callback);
    }

    /**
     * Async form of initMultipartUpload; the result reaches the caller through the callback or the
     * task, never stored here.
     */
    @Override
    public OSSAsyncTask<InitiateMultipartUploadResult> asyncInitMultipartUpload(InitiateMultipartUploadRequest request, OSSCompletedCallback<InitiateMultipartUploadRequest, InitiateMultipartUploadResult> callback) {
        return delegate.asyncInitMultipartUpload(request, callback);
    }

    /**
     * Blocking partner of asyncPutObject; both take PutObjectRequest.
     */
    @Override
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        return delegate.putObject(request);
    }

    /**
     * Blocking partner of asyncDeleteBucketLogging.
     */
    @Override
    public DeleteBucketLoggingResult deleteBucketLogging(DeleteBucketLoggingRequest request) throws ClientException, ServiceException {
        return delegate.deleteBucketLogging(request);
    }

    /**
     * Blocking partner of asyncGetBucketReferer.
     */
    @Override
    public GetBucketRefererResult getBucketReferer(GetBucketRefererRequest request) throws ClientException, ServiceException {
        return delegate.getBucketReferer(request);
    }

    /**
     * Blocking partner of asyncTriggerCallback; both take TriggerCallbackRequest.
     */
    @Override
    public TriggerCallbackResult triggerCallback(TriggerCallbackRequest request) throws ClientException, ServiceException {
        return delegate.triggerCallback(request);
    }

    /**
     * Async form of uploadPart; like it, one part per invocation.
     */
    @Override
    public OSSAsyncTask<UploadPartResult> asyncUploadPart(UploadPartRequest request, OSSCompletedCallback<UploadPartRequest, UploadPartResult> callback) {
        return delegate.asyncUploadPart(request, callback);
    }

    /**
     * Blocking partner of asyncPutBucketLifecycle.
     */
    @Override
    public PutBucketLifecycleResult putBucketLifecycle(PutBucketLifecycleRequest request) throws ClientException, ServiceException {
        return delegate.putBucketLifecycle(request);
    }

    /**
     * Blocking partner of asyncAppendObject.
     */
    @Override
    public AppendObjectResult appendObject(AppendObjectRequest request) throws ClientException, ServiceException {
        return delegate.appendObject(request);
    }

    /**
     * Blocking partner of asyncPutBucketReferer.
     */
    @Override
    public PutBucketRefererResult putBucketReferer(PutBucketRefererRequest request) throws ClientException, ServiceException {
        return delegate.putBucketReferer(request);
    }

    /**
     * Blocking partner of asyncListMultipartUploads; both take ListMultipartUploadsRequest.
     */
    @Override
    public ListMultipartUploadsResult listMultipartUploads(ListMultipartUploadsRequest request) throws ClientException, ServiceException {
        return delegate.listMultipartUploads(request);
    }

    /**
     * Async partner of abortMultipartUpload; both take AbortMultipartUploadRequest.
     */
    @Override
    public OSSAsyncTask<AbortMultipartUploadResult> asyncAbortMultipartUpload(AbortMultipartUploadRequest request, OSSCompletedCallback<AbortMultipartUploadRequest, AbortMultipartUploadResult> callback) {
        return delegate.asyncAbortMultipartUpload(request, callback);
    }

    /**
     * Blocking partner of asyncGetBucketLogging.
     */
    @Override
    public GetBucketLoggingResult getBucketLogging(GetBucketLoggingRequest request) throws ClientException, ServiceException {
        return delegate.getBucketLogging(request);
    }

    /**
     * Async partner of listParts; both take ListPartsRequest.
     */
    @Override
    public OSSAsyncTask<ListPartsResult> asyncListParts(ListPartsRequest request, OSSCompletedCallback<ListPartsRequest, ListPartsResult> callback) {
        return delegate.asyncListParts(request, callback);
    }

    /**
     * Async partner of listMultipartUploads.
     */
    @Override
    public OSSAsyncTask<ListMultipartUploadsResult> asyncListMultipartUploads(ListMultipartUploadsRequest request, OSSCompletedCallback<ListMultipartUploadsRequest, ListMultipartUploadsResult> callback) {
        return delegate.asyncListMultipartUploads(request, callback);
    }

    /**
     * Blocking partner of asyncListParts.
     */
    @Override
    public ListPartsResult listParts(ListPartsRequest request) throws ClientException, ServiceException {
        return delegate.listParts(request);
    }

    /**
     * Blocking partner of asyncDeleteBucketLifecycle.
     */
    @Override
    public DeleteBucketLifecycleResult deleteBucketLifecycle(DeleteBucketLifecycleRequest request) throws ClientException, ServiceException {
        return delegate.deleteBucketLifecycle(request);
    }

    /**
     * listObjects is separate from completeMultipartUpload: it takes a ListObjectsRequest and returns a ListObjectsResult, while
     * completeMultipartUpload takes a CompleteMultipartUploadRequest and returns an CompleteMultipartUploadResult. It pairs with asyncListObjects.
     */
    @Override
    public ListObjectsResult listObjects(ListObjectsRequest request) throws ClientException, ServiceException {
        return delegate.listObjects(request);
    }

    /**
     * Blocking partner of asyncImagePersist; both take ImagePersistRequest.
     */
    @Override
    public ImagePersistResult imagePersist(ImagePersistRequest request) throws ClientException, ServiceException {
        return delegate.imagePersist(request);
    }

    /**
     * Async partner of triggerCallback.
     */
    @Override
    public OSSAsyncTask<TriggerCallbackResult> asyncTriggerCallback(TriggerCallbackRequest request, OSSCompletedCallback<TriggerCallbackRequest, TriggerCallbackResult> callback) {
        return delegate.asyncTriggerCallback(request, callback);
    }

    /**
     * Async partner of completeMultipartUpload; both take CompleteMultipartUploadRequest.
     */
    @Override
    public OSSAsyncTask<CompleteMultipartUploadResult> asyncCompleteMultipartUpload(CompleteMultipartUploadRequest request, OSSCompletedCallback<CompleteMultipartUploadRequest, CompleteMultipartUploadResult> callback) {
        return delegate.asyncCompleteMultipartUpload(request, callback);
    }

    /**
     * Blocking partner of asyncGetObjectMeta.
     */
    @Override
    public GetObjectMetaResult getObjectMeta(GetObjectMetaRequest request) throws ClientException, ServiceException {
        return delegate.getObjectMeta(request);
    }

    /**
     * Async partner of imagePersist.
     */
    @Override
    public OSSAsyncTask<ImagePersistResult> asyncImagePersist(ImagePersistRequest request, OSSCompletedCallback<ImagePersistRequest, ImagePersistResult> callback) {
        return delegate.asyncImagePersist(request, callback);
    }

    /**
     * Async partner of putSymlink.
     */
    @Override
    public OSSAsyncTask<PutSymlinkResult> asyncPutSymlink(PutSymlinkRequest request, OSSCompletedCallback<PutSymlinkRequest, PutSymlinkResult> callback) {
        return delegate.asyncPutSymlink(request, callback);
    }

    /**
     * Async partner of getSymlink.
     */
    @Override
    public OSSAsyncTask<GetSymlinkResult> asyncGetSymlink(GetSymlinkRequest request, OSSCompletedCallback<GetSymlinkRequest, GetSymlinkResult> callback) {
        return delegate.asyncGetSymlink(request, callback);
    }

    /**
     * Async partner of restoreObject.
     */
    @Override
    public OSSAsyncTask<RestoreObjectResult> asyncRestoreObject(RestoreObjectRequest request, OSSCompletedCallback<RestoreObjectRequest, RestoreObjectResult> callback) {
        return delegate.asyncRestoreObject(request, callback);
    }

    /**
     * Async partner of syncResumableDownload; both take ResumableDownloadRequest.
     */
    @Override
    public OSSAsyncTask<ResumableDownloadResult> asyncResumableDownload(ResumableDownloadRequest request, OSSCompletedCallback<ResumableDownloadRequest, ResumableDownloadResult> callback) {
        return delegate.asyncResumableDownload(request, callback);
    }

    /**
     * Async partner of putObject.
     */
    @Override
    public OSSAsyncTask<PutObjectResult> asyncPutObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        return delegate.asyncPutObject(request, callback);
    }

    /**
     * Blocking partner of asyncPutObjectTagging; getObjectTagging and deleteObjectTagging use
     * their own request types.
     */
    @Override
    public PutObjectTaggingResult putObjectTagging(PutObjectTaggingRequest request) throws ClientException, ServiceException {
        return delegate.putObjectTagging(request);
    }

    /**
     * Blocking counterpart of asyncResumableDownload; it returns only when the delegate's call
     * returns.
     */
    @Override
    public ResumableDownloadResult syncResumableDownload(ResumableDownloadRequest request) throws ClientException, ServiceException {
        return delegate.syncResumableDownload(request);
    }

    /**
     * Blocking partner of asyncGetObjectTagging.
     */
    @Override
    public GetObjectTaggingResult getObjectTagging(GetObjectTaggingRequest request) throws ClientException, ServiceException {
        return delegate.getObjectTagging(request);
    }

    /**
     * Blocking partner of asyncDeleteBucket.
     */
    @Override
    public DeleteBucketResult deleteBucket(DeleteBucketRequest request) throws ClientException, ServiceException {
        return delegate.deleteBucket(request);
    }

    /**
     * Returns the delegate's boolean directly; a false result and a thrown exception stay distinct
     * outcomes, since this code does not turn exceptions into false. Null bucketName or objectKey
     * reach the delegate as is.
     */
    @Override
    public boolean doesObjectExist(String bucketName, String objectKey) throws ClientException, ServiceException {
        return delegate.doesObjectExist(bucketName, objectKey);
    }

    /**
     * Blocking partner of asyncDeleteMultipleObject.
     */
    @Override
    public DeleteMultipleObjectResult deleteMultipleObject(DeleteMultipleObjectRequest request) throws ClientException, ServiceException {
        return delegate.deleteMultipleObject(request);
    }

    /**
     * Blocking partner of asyncDeleteObjectTagging.
     */
    @Override
    public DeleteObjectTaggingResult deleteObjectTagging(DeleteObjectTaggingRequest request) throws ClientException, ServiceException {
        return delegate.deleteObjectTagging(request);
    }

    /**
     * Async partner of putObjectTagging.
     */
    @Override
    public OSSAsyncTask<PutObjectTaggingResult> asyncPutObjectTagging(PutObjectTaggingRequest request, OSSCompletedCallback<PutObjectTaggingRequest, PutObjectTaggingResult> callback) {
        return delegate.asyncPutObjectTagging(request, callback);
    }

    /**
     * Async form of resumableUpload; it takes the same ResumableUploadRequest as the blocking
     * upload methods.
     */
    @Override
    public OSSAsyncTask<ResumableUploadResult> asyncResumableUpload(ResumableUploadRequest request, OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> callback) {
        return delegate.asyncResumableUpload(request, callback);
    }

    /**
     * Async partner of getObjectTagging.
     */
    @Override
    public OSSAsyncTask<GetObjectTaggingResult> asyncGetObjectTagging(GetObjectTaggingRequest request, OSSCompletedCallback<GetObjectTaggingRequest, GetObjectTaggingResult> callback) {
        return delegate.asyncGetObjectTagging(request, callback);
    }

    /**
     * Async partner of deleteObjectTagging.
     */
    @Override
    public OSSAsyncTask<DeleteObjectTaggingResult> asyncDeleteObjectTagging(DeleteObjectTaggingRequest request, OSSCompletedCallback<DeleteObjectTaggingRequest, DeleteObjectTaggingResult> callback) {
        return delegate.asyncDeleteObjectTagging(request, callback);
    }

    /**
     * Blocking partner of asyncGetBucketInfo.
     */
    @Override
    public GetBucketInfoResult getBucketInfo(GetBucketInfoRequest request) throws ClientException, ServiceException {
        return delegate.getBucketInfo(request);
    }

    /**
     * Blocking partner of asyncHeadObject; both take HeadObjectRequest and yield HeadObjectResult.
     */
    @Override
    public HeadObjectResult headObject(HeadObjectRequest request) throws ClientException, ServiceException {
        return delegate.headObject(request);
    }
}
