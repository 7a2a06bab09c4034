/*
 * Backs a comment's reply-detail screen: it loads paged replies, posts a reply (uploading its
 * images first when there are any), toggles praise and light-comment state, and fetches app info
 * and the user's identity. Each action launches a coroutine in viewModelScope that collects one
 * repository Flow, catches its error and writes the outcome to a MutableLiveData the UI observes.
 * isSpecialMode picks between the special and app endpoint pair for both listing and replying,
 * while pageNum and isLoadingMore are shared by refresh, loadMore and the two list loaders.
 * Because pageNum starts at 1, calling loadMore before refresh requests page 2.
 */
package app.comment

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.config2.AppConfig
import app.repo.AppDetailsRepository
import app.util.FileUploadUtils
import app.util.PublicParams
import app.util.ToastUtils
import com.torvenix.pellanix.appcenter.data.bean.appdetails.LiangPingGroupEntity
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentReplyInfo
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class CommentDetailsVM : BaseViewModel2() {
    /**
     * Built lazily, so the repository is created on first use by any request below.
     */
    val repository: AppDetailsRepository by lazy {
        AppDetailsRepository()
    }

    val context: Application = BaseApplication.baseApplication

    /**
     * Chooses the special endpoints over the app endpoints for the reply list and for sending
     * replies; it does not affect praise, light-comment or info calls.
     */
    var isSpecialMode = false
    /**
     * Sent as the "id" parameter of every reply-list request.
     */
    var replyId: Int = 0
    var sortType = 1
    var pageNum = 1
    /**
     * Set only when a page after the first fails and cleared by any page that arrives, so loadMore
     * can tell a retry from a fresh page.
     */
    private var isLoadingMore = false

    private val uploadBucket = "example-public-prod"
    private val uploadPath = "app/comment"
    /**
     * Starts with the fixed bucket and path above; submitReplyWithImages may replace both before
     * uploading.
     */
    private val uploader = FileUploadUtils("COMMENT", uploadBucket, uploadPath)

    val replyInfoLiveData = MutableLiveData<CommentReplyInfo>()
    val errorMessageLiveData = MutableLiveData<String>()
    val emptyReplyLiveData = MutableLiveData<Unit>()
    val loadMoreLiveData = MutableLiveData<Unit>()
    val tipsLiveData = MutableLiveData<String>()
    val toastLiveData = MutableLiveData<String>()
    val praiseLiveData = MutableLiveData<Boolean>()
    val cancelPraiseLiveData = MutableLiveData<Unit>()

    val appInfoLiveData = MutableLiveData<AppInfoEntity>()
    val appInfoErrorLiveData = MutableLiveData<String>()

    /**
     * Created empty, so an observer that attaches gets Unit only after an upload has failed.
     */
    val uploadFailLiveData = MutableLiveData<Unit>()

    val lightCommentLiveData = MutableLiveData<Boolean>()
    val identityLiveData = MutableLiveData<LiangPingGroupEntity>()

    /**
     * For example, if page 3 fails, isLoadingMore becomes true and the next loadMore asks for page
     * 3 again instead of page 4.
     */
    fun loadMore() {
        // after a failed page load the same page is requested again
        if (!isLoadingMore) pageNum++
        if (isSpecialMode) {
            specialReplyList()
        } else {
            appReplyList()
        }
    }

    /**
     * Resets only pageNum; isLoadingMore keeps its value until the next page arrives.
     */
    fun refresh() {
        pageNum = 1
        if (isSpecialMode) {
            specialReplyList()
        } else {
            appReplyList()
        }
    }

    /**
     * Adds the uploaded image URLs into map and then sends the reply; with no images the map is
     * sent unchanged.
     */
    fun submitReplyWithImages(imagePaths: List<String>?, map: MutableMap<String, Any>) {
        if (!imagePaths.isNullOrEmpty()) {
            // Clears keys left from an earlier upload before this batch starts.
            uploader.clearObjectKeys()
            uploader.getUploadOssInfo(viewModelScope) {
                val bucket = it?.imagesBucket
                val path = it?.imagesUploadPath
                // The server's bucket and path replace the defaults only when both are non-empty;
                // otherwise the uploader keeps its current values.
                if (!bucket.isNullOrEmpty() && !path.isNullOrEmpty()) {
                    uploader.bucket = bucket
                    uploader.uploadPath = path
                }
                imagePaths?.let {
                    // The predicate passed here is true for paths that begin with "http".
                    uploader.uploadPathsRecursively(imagePaths, 0, *arrayOf({ str, index ->
                        str[index].startsWith("http")
                    }), onSuccess = { imageUrls ->
                        imageUrls.forEachIndexed { index, imageUrl ->
                            map["commentFileList[$index].type"] = AppConfig.FILE_TYPE_IMAGE
                            // Each URL gets its own indexed pair of keys, so two URLs add
                            // commentFileList[0].type, commentFileList[0].url,
                            // commentFileList[1].type and commentFileList[1].url.
                            map["commentFileList[$index].url"] = imageUrl
                        }
                        if (isSpecialMode) {
                            // The mode is read when the upload finishes, not when the call was
                            // made.
                            addSpecialReply(map)
                        } else {
                            addAppReply(map)
                        }
                    }, onFailure = {
                        uploadFailLiveData.value = Unit
                        ToastUtils.showContextToast(BaseApplication.baseApplication, "图片上传错误，请重新申请")
                    })
                }
            }
        } else {
            // Without images, the reply goes straight to the endpoint matching the current mode.
            if (isSpecialMode) {
                addSpecialReply(map)
            } else {
                addAppReply(map)
            }
        }
    }


    /**
     * Reads sortType, pageNum and replyId when it is called, so set them before calling it.
     */
    private fun specialReplyList() {
        val params = PublicParams.buildParams(context)
        params["sortType"] = sortType
        params["pageNum"] = pageNum
        params["id"] = replyId
        viewModelScope.launch {
            repository.specialReplyList(params)
                    .catch { e ->
                        e.printStackTrace()
                        // pageNum is read when the result arrives. On the first page, only an
                        // ApiException posts a message; any other error only prints its stack
                        // trace.
                        if (pageNum == 1) {
                            (e as? ApiException)?.let {
                                errorMessageLiveData.value = it.errorMsg
                            }
                        } else {
                            // Marks the page as failed so the next loadMore asks for the same
                            // pageNum again.
                            isLoadingMore = true
                            loadMoreLiveData.value = Unit
                        }
                    }
                    .collect {
                        if (pageNum == 1) {
                            isLoadingMore = false
                            // A null first page counts as a load failure and posts the fixed
                            // message instead of data.
                            if (it != null) {
                                replyInfoLiveData.value = it
                            } else {
                                errorMessageLiveData.value = "数据加载失败，请稍后再试~"
                            }
                        } else {
                            isLoadingMore = false
                            // A missing result or list falls back to AppConfig.emptySize, which is
                            // not greater than itself, so it counts as empty; for example, if
                            // emptySize were 0, a page with 3 replies is posted and an empty or
                            // null one fires emptyReplyLiveData.
                            if ((it?.replyList?.size ?: AppConfig.emptySize) > AppConfig.emptySize) {
                                replyInfoLiveData.value = it
                            } else {
                                emptyReplyLiveData.value = Unit
                            }
                        }
                    }
        }
    }

    /**
     * Follows the same paging and error rules as specialReplyList, but reads from the app
     * endpoint.
     */
    private fun appReplyList() {
        val params = PublicParams.buildParams(context)
        params["sortType"] = sortType
        params["pageNum"] = pageNum
        params["id"] = replyId
        viewModelScope.launch {
            repository.appReplyList(params)
                    .catch { e ->
                        e.printStackTrace()
                        if (pageNum == 1) {
                            (e as? ApiException)?.let {
                                errorMessageLiveData.value = it.errorMsg
                            }
                        } else {
                            isLoadingMore = true
                            loadMoreLiveData.value = Unit
                        }
                    }
                    .collect {
                        if (pageNum == 1) {
                            isLoadingMore = false
                            if (it != null) {
                                replyInfoLiveData.value = it
                            } else {
                                errorMessageLiveData.value = "数据加载失败，请稍后再试~"
                            }
                        } else {
                            isLoadingMore = false
                            if ((it?.replyList?.size ?: AppConfig.emptySize) > AppConfig.emptySize) {
                                replyInfoLiveData.value = it
                            } else {
                                emptyReplyLiveData.value = Unit
                            }
                        }
                    }
        }
    }

    /**
     * On an ApiException with a non-empty message, that message is toasted; on any other failure
     * the fixed retry text is shown.
     */
    private fun addSpecialReply(params: Map<String, Any>) {
        viewModelScope.launch {
            repository.addSpecialReply(params)
                    .catch { e ->
                        e.printStackTrace()
                        if (e is ApiException && !TextUtils.isEmpty(e.errorMsg)) {
                            toastLiveData.value = e.errorMsg
                        } else {
                            toastLiveData.value = "回复失败，请稍后再试~"
                        }
                    }
                    .collect {
                            // Posts the server's tipsContent, which is null when the response or
                            // its field is null.
                            tipsLiveData.value = it?.tipsContent
                    }
        }
    }

    private fun addAppReply(params: Map<String, Any>) {
        viewModelScope.launch {
            repository.addAppReply(params)
                    .catch { e ->
                        e.printStackTrace()
                        if (e is ApiException && !TextUtils.isEmpty(e.errorMsg)) {
                            toastLiveData.value = e.errorMsg
                        } else {
                            toastLiveData.value = "回复失败，请稍后再试~"
                        }
                    }
                    .collect {
                            tipsLiveData.value = it?.tipsContent
                    }
        }
    }

    /**
     * On success it posts the caller's isPraise flag rather than a value from the response. A
     * failure toasts only an ApiException with a non-empty message; other errors are silent.
     */
    fun specialPraise(map: Map<String, Any>, isPraise: Boolean) {
        viewModelScope.launch {
            repository.specialPraise(map)
                    .catch { e ->
                        e.printStackTrace()
                        if (e is ApiException && !TextUtils.isEmpty(e.errorMsg)) {
                            toastLiveData.value = e.errorMsg
                        }
                    }
                    .collect {
                        praiseLiveData.value = isPraise
                    }
        }
    }

    /**
     * Works the same way as specialPraise, but calls the app praise endpoint.
     */
    fun appPraise(map: Map<String, Any>, isPraise: Boolean) {
        viewModelScope.launch {
            repository.appPraise(map)
                    .catch { e ->
                        e.printStackTrace()
                        if (e is ApiException && !TextUtils.isEmpty(e.errorMsg)) {
                            toastLiveData.value = e.errorMsg
                        }
                    }
                    .collect {
                        praiseLiveData.value = isPraise
                    }
        }
    }

    /**
     * Failures are passed to the inherited handleError.
     */
    fun praiseCancel(map: MutableMap<String, Any>, isReplyCancel: Boolean) {
        viewModelScope.launch {
            repository.praiseCancel(map)
                    .catch { e ->
                        e.printStackTrace()
                        handleError(e)
                    }
                    .collect {
                        // Only a cancel made on a reply notifies cancelPraiseLiveData; otherwise
                        // success posts nothing.
                        if (isReplyCancel) {
                            cancelPraiseLiveData.value = Unit
                        }
                    }
        }
    }

    fun getByIdAppInfo(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.getByIdAppInfo(map)
                    .catch { e ->
                        e.printStackTrace()
                        if (e is ApiException) {
                            // Posts the ApiException status code as a string; other exceptions
                            // post nothing.
                            appInfoErrorLiveData.value = e.statusCode.toString()
                        }
                    }
                    .collect {
                        appInfoLiveData.value = it
                    }
        }
    }

    /**
     * Success posts true to lightCommentLiveData, and failures go to handleError.
     */
    fun lightCommentAdd(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repository.lightCommentAdd(map)
                    .catch { e ->
                        e.printStackTrace()
                        handleError(e)
                    }
                    .collect {
                        lightCommentLiveData.value = true
                    }
        }
    }

    /**
     * The counterpart of lightCommentAdd: success posts false on the same LiveData.
     */
    fun lightCommentCancel(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repository.lightCommentCancel(map)
                    .catch { e ->
                        e.printStackTrace()
                        handleError(e)
                    }
                    .collect {
                        lightCommentLiveData.value = false
                    }
        }
    }

    /**
     * Errors are only printed, so identityLiveData changes only on success.
     */
    fun getIdentity() {
        val params = PublicParams.buildParams(BaseApplication.baseApplication)
        viewModelScope.launch {
            repository.getIdentity(params)
                    .catch { e ->
                        e.printStackTrace()
                    }
                    .collect {
                        identityLiveData.value = it
                    }
        }
    }

}
