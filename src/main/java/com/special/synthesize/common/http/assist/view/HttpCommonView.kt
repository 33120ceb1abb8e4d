package com.special.synthesize.common.http.assist.view

/**
 * Callback of a server request. info is the reply parsed as T.
 */
abstract class HttpCommonView<T> {

    abstract fun onSuccess(message: String, data: String?, code: Int, info: T?)

    abstract fun onFailure(statusCode: Int, code: Int, message: String?, data: String?)

}
