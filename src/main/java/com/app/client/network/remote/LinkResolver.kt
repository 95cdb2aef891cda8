/*
 * Builds a slug lookup request and reports to the listener exactly once: at once when there is
 * nothing to send, or later from the reply or the failure.
 */
package com.app.client.network.remote

import android.content.Context
import app.api.PostsService
import app.callbacks.DataListener
import com.app.client.network.ApiClient
import com.news.app.data.model.Post
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Finds the post of a slug; the listener gets it, or null when there is none or no slug. */
object LinkResolver {
    fun resolve(context: Context, slug: String, listener: DataListener) {
        val call = ApiClient.getRetrofit(context)?.create(PostsService::class.java)?.getPostsBySlug(slug)
        // The call is built before this check, but an empty slug is never sent.
        if (slug.isEmpty() || call == null) {
            listener.onData(null)
            return
        }
        call.enqueue(object : Callback<List<Post>> {
            override fun onResponse(call: Call<List<Post>>, response: Response<List<Post>>) {
                // An empty list and a missing body both give null.
                listener.onData(response.body()?.firstOrNull())
            }

            override fun onFailure(call: Call<List<Post>>, error: Throwable) {
                listener.onData(null)
            }
        })
    }
}
