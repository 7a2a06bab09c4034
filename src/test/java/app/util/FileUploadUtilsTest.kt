package app.util

import app.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Pictures already on the web and empty paths are not uploaded; the batch then ends with the keys it has. */
@RunWith(RobolectricTestRunner::class)
class FileUploadUtilsTest {

    @Test
    fun remotePicturesAndEmptyPathsAreSkipped() {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
        System.setProperty("settings.OSS_ENDPOINT", "http://127.0.0.1/") // nothing is sent: this machine
        val uploader = FileUploadUtils(FileUploadUtils.COMMENT_MODULE, "bucket", "app/comment")
        var keys: List<String>? = null
        var failed = false
        uploader.uploadPathsRecursively(
            listOf("http://img.example.com/a.jpg", "", "https://img.example.com/b.png"), 0,
            { paths, i -> paths[i].startsWith("http") },
            onSuccess = { keys = it }, onFailure = { failed = true }
        )
        assertEquals(emptyList<String>(), keys)
        assertEquals(false, failed)
    }
}
