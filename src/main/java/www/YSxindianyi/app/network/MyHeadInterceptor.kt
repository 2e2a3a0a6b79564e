/*
 * An OkHttp interceptor that rebuilds each outgoing request with fixed platform, Content-Type and
 * Content-Encoding headers, plus an Authorization header taken from the cached token.
 */
package www.YSxindianyi.app.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import www.YSxindianyi.app.utils.CacheUtil

class MyHeadInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request.Builder =
            chain.request().newBuilder()
        builder.addHeader(
            "sh-platform",
            "android"
        ).build()
        builder.addHeader(
            "Content-Type",
            "application/json"
        ).build()
        builder.addHeader(
            "Content-Encoding",
            "gzip"
        ).build()

        val token = CacheUtil.token
        // A null or empty cached token falls back to the literal "test", so the request still
        // carries an Authorization header.
        if (token.isNullOrEmpty()) {
            builder.addHeader("Authorization", "test").build()
        } else {
            CacheUtil.token?.let {
                builder.addHeader("Authorization", it).build()
            }
        }

        return chain.proceed(builder.build())
    }
}
