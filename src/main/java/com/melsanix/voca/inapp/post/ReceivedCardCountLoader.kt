/*
 * Fetches the received-card count over HTTP with a bearer token and stores it in the view model's
 * receiveCount state. The token is read once from the access token flow before the request is
 * built. Network and parsing failures are absorbed by runCatching and leave receiveCount
 * unchanged.
 */
package com.melsanix.voca.inapp.post

import app.flow.CommonResponse
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import kotlinx.coroutines.flow.first

class ReceivedCardCountLoader(
    private val viewModel: PostBoxViewModel
) {

    suspend operator fun invoke() {
        // first() suspends until a token is emitted; because it sits outside runCatching, an error
        // here reaches the caller.
        val token = viewModel.userInfoManager.accessTokenFlow.first()

        runCatching {
            // 2) 요청 빌더
            val requestBuilder = HttpRequestBuilder().apply {
                url("https://api.example/cards/received/count")

                header(HttpHeaders.Authorization, "Bearer $token")

                method = HttpMethod.Get
            }

            // 3) 실제 호출
            val response = HttpStatement(requestBuilder, viewModel.httpClient).execute()

            // 4) 파싱
            val parsed = response.body<CommonResponse<PostBoxViewModel.PostBoxReceiveCount>>()

            parsed
        }.onSuccess { parsed ->
            val count = parsed.data?.count ?: 0

            // A null data field yields 0, so a successful response without data resets the shown
            // count.
            viewModel.receiveCount.value = count
        }
    }

}
