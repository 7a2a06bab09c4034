/*
 * Declares a suspending Retrofit call that posts the given map as form fields and returns the
 * server's ApiResponse.
 */
package app.api2

import com.torvenix.pellanix.basecommons.network.ApiResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Keeps Kotlin from emitting wildcard generic types in the FieldMap parameter, which Retrofit
 * rejects.
 */
@JvmSuppressWildcards
interface ReportService {
    @FormUrlEncoded
    @POST("/api/platform/v1/community/report-footprint")
    suspend fun reportFootprint(
        @FieldMap params: Map<String?, Any?>
    ): ApiResponse<String?>
}
