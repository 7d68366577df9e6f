/*
 * Fetches one page of the user's coupons with a single authenticated GET. It passes status and
 * page as query parameters and decodes the reply into a CommonResponse whose list may be null.
 */
package app.api

import app.flow.CommonResponse
import com.melsanix.data.CouponList
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter

/**
 * The user's coupons, a page of 20 at a time.
 */
interface CouponApi {
    suspend fun fetchCouponList(status: Int, page: Int, serviceId: String): CommonResponse<CouponList?>
}

class CouponApiImpl(
    private val httpClient: HttpClient
) : CouponApi {

    override suspend fun fetchCouponList(
        status: Int,
        page: Int,
        serviceId: String
    ): CommonResponse<CouponList?> {
        return httpClient.get("https://prod.api.example/shop/coupon/list") {
            // As in the benefit config request, serviceId becomes the bearer credential.
            header("Authorization", "Bearer $serviceId")
            parameter("status", status)
            parameter("page", page)
            // Page size is fixed at 20 and not exposed to callers, so each request asks for at
            // most 20 coupons.
            parameter("size", 20)
        }.body()
    }
}
