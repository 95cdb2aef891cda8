/*
 * Receives the categories request that ConfigLoader enqueues and reports exactly once to the
 * ResultCallback, either on a reply or on a failure.
 */
package com.app.client.network.remote

import android.content.Context
import app.storage.ContentCache
import com.app.client.callbacks.ResultCallback
import com.news.app.data.model.Category
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Hands the loaded categories to ContentCache, then reports true, or false when none came. */
class ConfigResultHandler(val context: Context, val callback: ResultCallback) : Callback<List<Category>> {
    override fun onResponse(call: Call<List<Category>>, response: Response<List<Category>>) {
        val categories = response.body()
        if (categories != null) {
            ContentCache.setCategories(categories.toMutableList())
        }
        // An empty list still reports true; only a missing body, which Retrofit gives for an error
        // status, reports false.
        callback.onResult(categories != null)
    }

    override fun onFailure(call: Call<List<Category>>, error: Throwable) {
        callback.onResult(false)
    }
}
