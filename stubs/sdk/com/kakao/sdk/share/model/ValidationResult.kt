// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-share) class of the same name, which is not served here.
package com.kakao.sdk.share.model

import com.google.gson.JsonObject

/**
 * The answer of the template check: the template, its arguments and the message built from them,
 * with the check's warnings.
 */
class ValidationResult(
    val templateId: Long,
    val templateArgs: JsonObject?,
    val templateMsg: JsonObject,
    val warningMsg: JsonObject,
    val argumentMsg: JsonObject,
)
