package app.api

import com.melsanix.data.BuyCoupon
import com.melsanix.data.shop.ShopBrand
import com.melsanix.data.shop.ShopCategory
import com.melsanix.data.shop.ShopGoods

import app.flow.CommonResponse

import calls.CallExecutor

import com.facebook.appevents.n
import com.facebook.appevents.t
import com.facebook.appevents.v

import com.mbridge.msdk.foundation.entity.o_2

import kotlin.jvm.internal.q_2
import kotlin.reflect.typeOf

import network.ApiClient

import org.json.JSONObject

import protocol.JsonMediaType
import protocol.RequestMethod

import reflection.toJavaType

import requests.setUrl

class ShopApi(private val httpClient: ApiClient) {

    suspend fun fetchCategories(token: String): CommonResponse<ShopCategory?> {
        val requestBuilder = o_2.d(null, "https://backend.example/shop/category")
        requestBuilder.t("Authorization", "Bearer $token")
        requestBuilder.setMethod(RequestMethod.GET)

        val responseBody = CallExecutor(requestBuilder, httpClient).execute().clientCall()
        // typeOf keeps the nested type argument that erasure would drop, so the body is read as
        // CommonResponse of ShopCategory.
        val responseType = typeOf<CommonResponse<ShopCategory?>>()
        // A body that reads as null throws NullPointerException instead of returning null, so
        // callers always get a response object.
        return responseBody.readBody(q_2.L0(responseType.toJavaType(), CommonResponse::class, responseType)) as CommonResponse<ShopCategory?>?
            ?: throw NullPointerException("null cannot be cast to non-null type com.melsanix.data.response.CommonResponse<com.melsanix.data.shop.ShopCategory?>")
    }

    suspend fun fetchBrands(categoryId: Int, token: String): CommonResponse<ShopBrand?> {
        val requestBuilder = o_2.c(null)
        // categoryId goes into the path as decimal text; e.g. 12 gives .../shop/brands/list/12.
        requestBuilder.setUrl("https://backend.example/shop/brands/list/$categoryId")
        requestBuilder.t("Authorization", "Bearer $token")
        requestBuilder.setMethod(RequestMethod.GET)

        val responseBody = CallExecutor(requestBuilder, httpClient).execute().clientCall()
        val responseType = typeOf<CommonResponse<ShopBrand?>>()
        return responseBody.readBody(q_2.L0(responseType.toJavaType(), CommonResponse::class, responseType)) as CommonResponse<ShopBrand?>?
            ?: throw NullPointerException("null cannot be cast to non-null type com.melsanix.data.response.CommonResponse<com.melsanix.data.shop.ShopBrand?>")
    }

    suspend fun fetchGoods(
        token: String,
        categoryId: Int,
        brandCode: String?,
        page: Int
    ): CommonResponse<ShopGoods?> {
        val requestBuilder = o_2.c(null)
        requestBuilder.setUrl("https://backend.example/shop/goods/list/$categoryId")
        requestBuilder.t("Authorization", "Bearer $token")

        // Without a brand code the parameter is left out entirely, so the listing is not filtered
        // by brand.
        if (brandCode != null) {
            requestBuilder.v("brand_code", brandCode)
        }
        requestBuilder.v("page", page)
        // Page size is fixed at 20; page is sent as given, with no range check.
        requestBuilder.v("size", 20)
        requestBuilder.setMethod(RequestMethod.GET)

        val responseBody = CallExecutor(requestBuilder, httpClient).execute().clientCall()
        val responseType = typeOf<CommonResponse<ShopGoods?>>()
        return responseBody.readBody(q_2.L0(responseType.toJavaType(), CommonResponse::class, responseType)) as CommonResponse<ShopGoods?>?
            ?: throw NullPointerException("null cannot be cast to non-null type com.melsanix.data.response.CommonResponse<com.melsanix.data.shop.ShopGoods?>")
    }

    suspend fun buyCoupon(token: String, goodsCode: String): CommonResponse<BuyCoupon?> {
        val requestBuilder = o_2.c(null)
        // The body set below is JSON text, matching the media type given here.
        requestBuilder.n(JsonMediaType.JSON)
        requestBuilder.setUrl("https://backend.example/shop/coupon/buy")
        requestBuilder.t("Authorization", "Bearer $token")

        // JSONObject escapes goodsCode, so quotes or backslashes in it cannot break the body.
        val jsonBody = JSONObject().apply {
            put("goods_code", goodsCode)
        }.toString()

        requestBuilder.setBody(jsonBody)
        requestBuilder.setMethod(RequestMethod.POST)

        val responseBody = CallExecutor(requestBuilder, httpClient).execute().clientCall()
        val responseType = typeOf<CommonResponse<BuyCoupon?>>()
        return responseBody.readBody(q_2.L0(responseType.toJavaType(), CommonResponse::class, responseType)) as CommonResponse<BuyCoupon?>?
            ?: throw NullPointerException("null cannot be cast to non-null type com.melsanix.data.response.CommonResponse<com.melsanix.data.BuyCoupon?>")
    }
}
