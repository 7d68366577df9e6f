// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-share) class of the same name, which is not served here.
package com.kakao.sdk.share.model

import android.content.Intent

/**
 * The result of a Kakao share: the intent that opens the share, and the messages the template
 * check returned.
 */
class SharingResult(
    val intent: Intent,
    val warningMsg: Map<String, String>,
    val argumentMsg: Map<String, String>,
)
