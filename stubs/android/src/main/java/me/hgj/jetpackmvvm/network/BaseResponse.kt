// Stand-in for the JetpackMvvm fork's BaseResponse: the server envelope that request() unwraps (its code is a String).
package me.hgj.jetpackmvvm.network

abstract class BaseResponse<out T> {
    abstract fun isSucces(): Boolean

    abstract fun getResponseData(): T

    abstract fun getResponseCode(): String

    abstract fun getResponseMsg(): String
}
