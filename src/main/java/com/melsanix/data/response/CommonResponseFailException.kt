/*
 * Exception built from a failed CommonResponse, exposing its message, code and data.
 */
package com.melsanix.data.response

import app.flow.CommonResponse

open class CommonResponseFailException(commonResult: CommonResponse<*>) : Exception(commonResult.message) {
    val code = commonResult.code
    val data = commonResult.data
}
