package com.app.client.network.remote

import android.content.Context
import app.api.PostsService
import com.app.client.network.ApiClient

/** Loads the site's categories at start; the handler caches them and reports. */
object ConfigLoader {
    fun load(context: Context, handler: ConfigResultHandler) {
        // 100 is the most WordPress gives in one page.
        ApiClient.getRetrofit(context)?.create(PostsService::class.java)?.getCategories(100)?.enqueue(handler)
    }
}
