/*
 * Wraps the shop backend endpoints for categories, brands, paged goods and coupon purchase, each
 * sent with a bearer token and decoded into a CommonResponse of the matching data type. Every
 * method builds an HttpRequestBuilder, sets URL, header and method, executes it through an
 * HttpStatement on the shared client and reads the body with the client's configured deserializer.
 */
package app.api

import com.melsanix.data.BuyCoupon
import com.melsanix.data.shop.ShopBrand
import com.melsanix.data.shop.ShopCategory
import com.melsanix.data.shop.ShopGoods

import app.flow.CommonResponse

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

import org.json.JSONObject

class ShopApi(private val httpClient: HttpClient) {

    suspend fun fetchCategories(token: String): CommonResponse<ShopCategory?> {
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.url("https://backend.example/shop/category")
        requestBuilder.header("Authorization", "Bearer $token")
        requestBuilder.method = HttpMethod.Get

        val response = HttpStatement(requestBuilder, httpClient).execute()
        // body() keeps the nested type argument that erasure would drop, so the body is read as
        // CommonResponse of ShopCategory.
        return response.body<CommonResponse<ShopCategory?>>()
    }

    suspend fun fetchBrands(categoryId: Int, token: String): CommonResponse<ShopBrand?> {
        val requestBuilder = HttpRequestBuilder()
        // The category id goes into the path, so category 7 requests brands/list/7.
        requestBuilder.url("https://backend.example/shop/brands/list/$categoryId")
        requestBuilder.header("Authorization", "Bearer $token")
        requestBuilder.method = HttpMethod.Get

        val response = HttpStatement(requestBuilder, httpClient).execute()
        return response.body<CommonResponse<ShopBrand?>>()
    }

    suspend fun fetchGoods(
        token: String,
        categoryId: Int,
        brandCode: String?,
        page: Int
    ): CommonResponse<ShopGoods?> {
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.url("https://backend.example/shop/goods/list/$categoryId")
        requestBuilder.header("Authorization", "Bearer $token")

        // When brandCode is null the brand_code parameter is left out entirely, so the query
        // carries only page and size.
        if (brandCode != null) {
            requestBuilder.parameter("brand_code", brandCode)
        }
        requestBuilder.parameter("page", page)
        // Page size is fixed at 20, and page is passed through as given with no bounds check here.
        requestBuilder.parameter("size", 20)
        requestBuilder.method = HttpMethod.Get

        val response = HttpStatement(requestBuilder, httpClient).execute()
        return response.body<CommonResponse<ShopGoods?>>()
    }

    suspend fun buyCoupon(token: String, goodsCode: String): CommonResponse<BuyCoupon?> {
        val requestBuilder = HttpRequestBuilder()
        // The content type is set so the request declares JSON for the hand-built body below.
        requestBuilder.contentType(ContentType.Application.Json)
        requestBuilder.url("https://backend.example/shop/coupon/buy")
        requestBuilder.header("Authorization", "Bearer $token")

        // The body is serialized to a string by hand, e.g. goods code G1 gives
        // {"goods_code":"G1"}.
        val jsonBody = JSONObject().apply {
            put("goods_code", goodsCode)
        }.toString()

        requestBuilder.setBody(jsonBody)
        requestBuilder.method = HttpMethod.Post

        val response = HttpStatement(requestBuilder, httpClient).execute()
        return response.body<CommonResponse<BuyCoupon?>>()
    }
}
