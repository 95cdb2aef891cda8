package com.app.client.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.valrato.politicordc.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the client of the site whose address is the base_url string resource. */
class ApiClient {
    companion object {
        private var retrofit: Retrofit? = null

        fun getRetrofit(context: Context): Retrofit? {
            val baseUrl = context.getString(R.string.base_url)
            if (retrofit?.baseUrl()?.toString() != baseUrl) {
                retrofit = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Replies are handed to the callbacks on the main thread, as the screens expect.
                    .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                    .build()
            }
            return retrofit
        }
    }
}
