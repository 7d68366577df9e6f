// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-share) classes ImageUploadResult, ImageInfos and ImageInfo, which are not served here.
package com.kakao.sdk.share.model

/**
 * The answer of an image upload.
 */
class ImageUploadResult(
    val infos: ImageInfos,
)

/**
 * The uploaded image's versions.
 */
class ImageInfos(
    val original: ImageInfo,
)

/**
 * One uploaded image version and where it can be read.
 */
class ImageInfo(
    val url: String,
)
