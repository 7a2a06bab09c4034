package app.base

import android.os.Looper
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The paging view model behind the list screens: first page, next pages, last page, and failures. */
@RunWith(RobolectricTestRunner::class)
class BasePageLoadViewModelTest {

    /** Serves pages of the given sizes; a page listed in failOnce fails the first time it is asked for. */
    class Pages(private val sizes: List<Int>, private val failOnce: MutableSet<Int> = mutableSetOf()) :
        BasePageLoadViewModel<Int>() {
        val asked = mutableListOf<Int>()
        override suspend fun fetchPage(): Flow<List<Int>?> = flow {
            asked.add(page)
            if (failOnce.remove(page)) throw ApiException("服务器错误", 500)
            emit(List(sizes.getOrElse(page - 1) { 0 }) { it })
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        BaseApplication.baseApplication = RuntimeEnvironment.getApplication()
    }

    @Test
    fun pagesUntilAShortOrEmptyPage() {
        val vm = Pages(listOf(10, 10, 3), failOnce = mutableSetOf(2))
        vm.refresh(); idle()
        assertEquals(10, vm.pageData.value?.size)
        assertEquals(true, vm.hasMoreData.value)

        // A failed next page is reported and asked for again, not skipped.
        vm.loadNextPage(); idle()
        assertEquals(Unit, vm.loadMoreFailedEvent.value)
        vm.loadNextPage(); idle()
        assertEquals(listOf(1, 2, 2), vm.asked)
        assertEquals(10, vm.pageData.value?.size)

        // A page shorter than ten is the last one; an empty page after it ends the list.
        vm.loadNextPage(); idle()
        assertEquals(3, vm.pageData.value?.size)
        assertEquals(false, vm.hasMoreData.value)
        vm.loadNextPage(); idle()
        assertEquals(Unit, vm.noMoreEvent.value)
        assertEquals(listOf(1, 2, 2, 3, 4), vm.asked)
    }

    @Test
    fun firstPageEmptyOrFailed() {
        val empty = Pages(emptyList())
        empty.refresh(); idle()
        assertEquals(Unit, empty.emptyEvent.value)
        assertNull(empty.pageData.value)

        val failed = Pages(listOf(10), failOnce = mutableSetOf(1))
        failed.refresh(); idle()
        assertEquals("服务器错误", failed.errorMessage.value)
    }
}
