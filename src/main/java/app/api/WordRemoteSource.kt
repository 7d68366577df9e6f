/*
 * Wraps an injected Ktor HttpClient to call a word-study REST API covering categories, single
 * words, today's study list, answer checks, wrong and all words, and bookmarks. Each suspend
 * method builds one request, attaches the caller's token as a Bearer header, sends it, and decodes
 * the reply into a CommonResponse wrapper whose type argument comes from the method's return type.
 * The class holds no state besides the client, and no method depends on another having been called
 * first.
 */
package app.api

import com.melsanix.data.auth.UserCategory
import app.flow.CommonResponse
import app.study.serializers.AllWords
import app.study.serializers.BookmarkWords
import com.melsanix.data.study.CategoryList
import com.melsanix.data.study.TodayStudyWordList
import app.study.serializers.WordCheck
import com.melsanix.data.study.WordItem
import app.study.serializers.WrongWords
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every call needs a token from the caller; nothing here stores or refreshes it.
 */
class WordRemoteSource(private val httpClient: HttpClient) {

    suspend fun getCategoryList(token: String): CommonResponse<CategoryList?> {
        val response = httpClient.request("https://prod.api.wordstudy.example/word/category/list") {
            // The raw token is prefixed with "Bearer ", so callers must pass it without that
            // prefix.
            header(HttpHeaders.Authorization, "Bearer $token")
            method = HttpMethod.Get
        }
        // body() is generic and takes its target type from the declared return type, here
        // CommonResponse<CategoryList?>; changing that type changes what gets decoded.
        return response.body()
    }

    suspend fun getUserCategory(token: String): CommonResponse<UserCategory?> {
        val response =
            httpClient.request("https://prod.api.wordstudy.example/word/category/findUser") {
                header(HttpHeaders.Authorization, "Bearer $token")
                method = HttpMethod.Get
            }
        return response.body()
    }

    suspend fun getWord(id: Int, token: String): CommonResponse<WordItem?> {
        // The id is appended straight onto the path, so id 42 requests .../word/42.
        val response = httpClient.request("https://prod.api.wordstudy.example/word/" + id) {
            header(HttpHeaders.Authorization, "Bearer $token")
            method = HttpMethod.Get
        }
        return response.body()
    }

    suspend fun getTodayStudy(token: String): CommonResponse<TodayStudyWordList?> {
        val response =
            httpClient.request("https://prod.api.wordstudy.example/word/study/today") {
                header(HttpHeaders.Authorization, "Bearer $token")
                method = HttpMethod.Get
            }
        return response.body()
    }

    /**
     * Sends the ids as a JSON object whose array sits under "values"; ids [3, 7] become
     * {"values":[3,7]}, and an empty list still sends {"values":[]}.
     */
    suspend fun checkWords(token: String, ids: List<Int>): CommonResponse<WordCheck?> {
        val response =
            httpClient.request("https://prod.api.wordstudy.example/word/study/checkMany") {
                header(HttpHeaders.Authorization, "Bearer $token")
                // The body is a plain string built with org.json, so the JSON content type must be
                // set by hand for the server to parse it.
                contentType(ContentType.Application.Json)
                method = HttpMethod.Post
                val json = JSONObject()
                val values = JSONArray()
                ids.forEach { values.put(it) }
                json.put("values", values)
                setBody(json.toString())
            }
        return response.body()
    }

    /**
     * The category id goes in the path and the POST carries no body, even though a JSON content
     * type is declared.
     */
    suspend fun saveUserCategory(id: Int, token: String): CommonResponse<Unit> {
        val response =
            httpClient.request("https://prod.api.wordstudy.example/word/category/$id/saveUser") {
                header(HttpHeaders.Authorization, "Bearer $token")
                contentType(ContentType.Application.Json)
                method = HttpMethod.Post
            }
        // With Unit as the payload type, only the CommonResponse envelope carries information back
        // to the caller.
        return response.body()
    }

    /**
     * Paging goes in the query string, so page 2 with size 20 appends ?page=2&size=20; the values
     * are passed through unchecked.
     */
    suspend fun getWrongWords(page: Int, size: Int, token: String): CommonResponse<WrongWords?> {
        val response =
            httpClient.request("https://prod.api.wordstudy.example/word/study/wrongWord") {
                header(HttpHeaders.Authorization, "Bearer $token")
                parameter("page", page)
                parameter("size", size)
                method = HttpMethod.Get
            }
        return response.body()
    }

    /**
     * Pages the full word list with the same page and size query shape as getWrongWords.
     */
    suspend fun getAllWords(page: Int, size: Int, token: String): CommonResponse<AllWords?> {
        val response =
            httpClient.request("https://prod.api.wordstudy.example/word/study/allWord") {
                header(HttpHeaders.Authorization, "Bearer $token")
                parameter("page", page)
                parameter("size", size)
                method = HttpMethod.Get
            }
        return response.body()
    }

    /**
     * The word index is sent under the snake_case key "word_idx", as in {"word_idx":5}.
     */
    suspend fun addBookmark(wordIdx: Int, token: String): CommonResponse<Unit> {
        val response =
            httpClient.request("https://prod.api.wordstudy.example/word/bookmark/add") {
                header(HttpHeaders.Authorization, "Bearer $token")
                contentType(ContentType.Application.Json)
                method = HttpMethod.Post
                val json = JSONObject()
                json.put("word_idx", wordIdx)
                setBody(json.toString())
            }
        return response.body()
    }


    /**
     * Removal is a POST to a delete path with the same {"word_idx": n} body as addBookmark, not an
     * HTTP DELETE.
     */
    suspend fun deleteBookmark(wordIdx: Int, token: String): CommonResponse<Unit> {
        val response =
            httpClient.request("https://prod.api.wordstudy.example/word/bookmark/delete") {
                header(HttpHeaders.Authorization, "Bearer $token")
                contentType(ContentType.Application.Json)
                method = HttpMethod.Post
                val json = JSONObject()
                json.put("word_idx", wordIdx)
                setBody(json.toString())
            }
        return response.body()
    }


    /**
     * Bookmarks are paged like the wrong and all word lists, with page and size as query
     * parameters.
     */
    suspend fun getBookmarkList(page: Int, size: Int, token: String): CommonResponse<BookmarkWords?> {
        val response =
            httpClient.request("https://prod.api.wordstudy.example/word/bookmark/list") {
                header(HttpHeaders.Authorization, "Bearer $token")
                parameter("page", page)
                parameter("size", size)
                method = HttpMethod.Get
            }
        return response.body()
    }

}
