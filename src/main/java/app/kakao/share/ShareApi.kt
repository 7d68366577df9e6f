package app.kakao.share

import com.kakao.sdk.share.model.ImageUploadResult
import com.kakao.sdk.share.model.ValidationResult

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

// 카카오 공유 API
interface ShareApi {
    // 메시지 생성 규격 검증
    @GET("/v2/api/kakaolink/talk/template/validate?link_ver=4.0")
    fun validateTemplate(
        @Query("template_id") templateId: Long,
        @Query("template_args") templateArgs: Map<String, String>?
    ): Call<ValidationResult>

    // 이미지 업로드
    @Multipart
    @POST("/v2/api/talk/message/image/upload")
    fun uploadImage(
        @Part image: MultipartBody.Part,
        @Part("secure_resource") secureResource: Boolean?
    ): Call<ImageUploadResult>
}
