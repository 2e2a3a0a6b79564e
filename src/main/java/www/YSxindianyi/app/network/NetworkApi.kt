package www.YSxindianyi.app.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** -Dxindianyi.server=http://host:port/ points both base URLs at that one server. */
private val server: String? = System.getProperty("xindianyi.server")

private fun create(url: String): ApiService = Retrofit.Builder()
    .baseUrl(server ?: url)
    .client(OkHttpClient.Builder().addInterceptor(MyHeadInterceptor()).build())
    .addConverterFactory(GsonConverterFactory.create())
    .build()
    .create(ApiService::class.java)

@JvmField
val apiService = create(ApiService.SERVER_URL)

/** The analysis service: its answers come bare, not in an ApiResponse. */
@JvmField
val apiServiceAI = create(ApiService.SERVER_URL_AI)

fun getApiService() = apiService
