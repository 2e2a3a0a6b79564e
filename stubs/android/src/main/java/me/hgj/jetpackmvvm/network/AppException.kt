// Stand-in for JetpackMvvm's AppException: a failed request as the view models' error callbacks receive it.
package me.hgj.jetpackmvvm.network

class AppException(val errCode: String, val errorMsg: String, val throwable: Throwable? = null) :
    Exception(errorMsg, throwable) {
    constructor(e: Throwable) : this("-1", e.message ?: e.javaClass.simpleName, e)
}
