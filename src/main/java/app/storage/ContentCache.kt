/*
 * Keeps an in-memory cache of categories, users, tags, media items, notification posts and
 * bookmarked posts, each as an ordered list paired with a map keyed by id, and mirrors most of
 * them to the "shared_data" SharedPreferences file as Gson JSON under one key per kind. Add
 * methods skip ids already in the map, append to both collections, then rewrite the whole list to
 * storage. Load methods read storage only while the list is empty and then rebuild the map from
 * the list. Getters load lazily before returning. setCategories narrows the full category list to
 * a fixed set of names in a fixed order while keeping the complete list separately.
 */
package app.storage

import android.content.Context
import com.google.gson.Gson
import com.news.app.data.model.Category
import com.news.app.data.model.HashTag
import com.news.app.data.model.MediaItem
import com.news.app.data.model.Post
import com.news.app.data.model.User

object ContentCache {

    /**
     * The filtered display subset produced by setCategories, or whatever was last persisted under
     * "CATEGORIS"; allCategories below holds every category passed to setCategories.
     */
    val categories = mutableListOf<Category>()
    val categoriesById = mutableMapOf<Int, Category>()

    val allCategories = mutableListOf<Category>()
    val allCategoriesById = mutableMapOf<Int, Category>()

    val users = mutableListOf<User>()
    val usersById = mutableMapOf<Int, User>()

    val tags = mutableListOf<HashTag>()
    val tagsById = mutableMapOf<Int, HashTag>()

    val mediaItems = mutableListOf<MediaItem>()
    val mediaItemsById = mutableMapOf<Int, MediaItem>()

    val notificationPosts = mutableListOf<Post>()
    val notificationPostsById = mutableMapOf<Int, Post>()

    val bookmarkedPosts = mutableListOf<Post>()
    val bookmarkedPostsById = mutableMapOf<Int, Post>()

    /**
     * A duplicate id keeps the first instance, but the list is still rewritten to storage; apply()
     * commits to disk asynchronously.
     */
    fun addMediaItem(context: Context, media: MediaItem) {
        if (!mediaItemsById.containsKey(media.id)) {
            mediaItemsById[media.id] = media
            mediaItems.add(media)
        }
        val sharedPref = context.getSharedPreferences("shared_data", Context.MODE_PRIVATE)
        sharedPref.edit().putString("MEDIA", Gson().toJson(mediaItems)).apply()
    }

    fun getMediaItemById(id: Int): MediaItem? = mediaItemsById[id]

    fun addTag(context: Context, tag: HashTag) {
        if (!tagsById.containsKey(tag.id)) {
            tagsById[tag.id] = tag
            tags.add(tag)
        }
        val sharedPref = context.getSharedPreferences("shared_data", Context.MODE_PRIVATE)
        sharedPref.edit().putString("TAGS", Gson().toJson(tags)).apply()
    }

    fun getTagById(id: Int): HashTag? = tagsById[id]

    fun addCategory(context: Context, category: Category) {
        if (!categoriesById.containsKey(category.id)) {
            categoriesById[category.id] = category
            categories.add(category)
        }
        val sharedPref = context.getSharedPreferences("shared_data", Context.MODE_PRIVATE)
        sharedPref.edit().putString("CATEGORIS", Gson().toJson(categories)).apply()
    }

    /**
     * Reads storage only when the list is empty. The default "[]" (an empty list's toString)
     * parses to an empty list. The cast succeeds because mutableListOf is backed by a
     * java.util.ArrayList, and the caller receives the live cached list, not a copy.
     */
    fun getCategories(context: Context): ArrayList<Category> {
        if (categories.isEmpty()) {
            val sharedPref = context.getSharedPreferences("shared_data", Context.MODE_PRIVATE)
            val categoriesJson = sharedPref.getString("CATEGORIS", mutableListOf<Category>().toString())

            val categoriesList = if (categoriesJson.isNullOrEmpty()) mutableListOf<Category>() else Gson().fromJson(categoriesJson, CategoryListType().type)

            categories.addAll(categoriesList as MutableList<Category>)

            if (categories.isNotEmpty()) {
                for (cate in categories) {
                    categoriesById[cate.id] = cate
                }
            }

        }
        return categories as ArrayList<Category>
    }
    /**
     * Reads allCategoriesById, which only setCategories fills, so this returns null until
     * setCategories has run in this process even if getCategories has loaded stored categories. It
     * also finds categories outside the display subset.
     */
    fun getCategoryById(id: Int): Category? = allCategoriesById[id]

    /**
     * Returns the live cached list, so changes the caller makes show up in the cache.
     */
    fun getBookmarks(context: Context): ArrayList<Post> {
        if (bookmarkedPosts.isEmpty()) {
            loadBookmarks(context)
        }
        return bookmarkedPosts as ArrayList<Post>
    }

    fun getBookmarkById(id: Int): Post? = bookmarkedPostsById[id]

    fun addBookmark(context: Context, post: Post): Unit {
        if (!bookmarkedPostsById.containsKey(post.id)) {
            bookmarkedPostsById[post.id] = post
            bookmarkedPosts.add(post)
        }
        val sharedPref = context.getSharedPreferences("shared_data", Context.MODE_PRIVATE)
        sharedPref.edit().putString("BOOKMARKED_NEWS", Gson().toJson(bookmarkedPosts)).apply()
    }

    /**
     * Removes the cached instance found by id, so a different object with the same id still
     * removes the right entry. Storage is rewritten even when the id is absent.
     */
    fun removeBookmark(context: Context, postItem: Post): Unit {
        if (bookmarkedPostsById.containsKey(postItem.id)) {
            val post = bookmarkedPostsById[postItem.id]
            bookmarkedPostsById.remove(postItem.id)
            bookmarkedPosts.remove(post)
        }
        val sharedPref = context.getSharedPreferences("shared_data", Context.MODE_PRIVATE)
        sharedPref.edit().putString("BOOKMARKED_NEWS", Gson().toJson(bookmarkedPosts)).apply()
    }

    fun loadBookmarks(context: Context): Unit {
        if (bookmarkedPosts.isEmpty()) {
            val sharedPref = context.getSharedPreferences("shared_data", Context.MODE_PRIVATE)
            val bookmarksJson = sharedPref.getString("BOOKMARKED_NEWS", mutableListOf<Post>().toString())
            val bookmarksList = if (bookmarksJson.isNullOrEmpty()) mutableListOf<Post>() else Gson().fromJson(bookmarksJson, BookmarkListType().type)
            bookmarkedPosts.addAll(bookmarksList as MutableList<Post>)

            if (bookmarkedPosts.isNotEmpty()) {
                for (bookmark in bookmarkedPosts) {
                    bookmarkedPostsById[bookmark.id] = bookmark
                }
            }

        }
    }

    /**
     * Builds a new list in reverse insertion order, so stored [A, B, C] comes back as [C, B, A],
     * with the most recently added first.
     */
    fun getNotifications(context: Context): List<Post> {
        if (notificationPosts.isEmpty()) {
            loadNotifications(context)
        }
        val list = mutableListOf<Post>()
        for (i in notificationPosts.size - 1 downTo 0) {
            list.add(notificationPosts[i])
        }
        return list
    }

    /**
     * Loading before appending matters: without it, the first add in a session would persist a
     * list holding only this post and overwrite the notifications already in storage.
     */
    fun addNotification(context: Context, post: Post): Unit {
        if (notificationPostsById.containsKey(post.id)) {
            return
        }
        if (notificationPosts.isEmpty()) {
            loadNotifications(context)
        }
        notificationPostsById[post.id] = post
        notificationPosts.add(post)
        val sharedPref = context.getSharedPreferences("shared_data", Context.MODE_PRIVATE)
        sharedPref.edit().putString("NOTIFICATION_POSTS", Gson().toJson(notificationPosts)).apply()
    }

    /**
     * Storage is rewritten whether or not the id was present.
     */
    fun removeNotification(context: Context, id: Int): Unit {
        if (notificationPostsById.containsKey(id)) {
            val post = notificationPostsById[id]
            notificationPostsById.remove(id)
            notificationPosts.remove(post)
        }
        val sharedPref = context.getSharedPreferences("shared_data", Context.MODE_PRIVATE)
        sharedPref.edit().putString("NOTIFICATION_POSTS", Gson().toJson(notificationPosts)).apply()
    }

    fun loadNotifications(context: Context): Unit {
        if (notificationPosts.isEmpty()) {
            val sharedPref = context.getSharedPreferences("shared_data", Context.MODE_PRIVATE)
            val notificationsJson = sharedPref.getString("NOTIFICATION_POSTS", mutableListOf<Post>().toString())
            val notificationsList = if (notificationsJson.isNullOrEmpty()) mutableListOf<Post>() else Gson().fromJson(notificationsJson, NotificationListType().type)
            notificationPosts.addAll(notificationsList as MutableList<Post>)

            if (notificationPosts.isNotEmpty()) {
                for (notification in notificationPosts) {
                    notificationPostsById[notification.id] = notification
                }
            }

        }
    }

    /**
     * Persists "[]" under BOOKMARKED_NEWS, so bookmarks stay empty after the next load as well.
     */
    fun clearBookmarks(context: Context) {
        bookmarkedPosts.clear()
        bookmarkedPostsById.clear()
        val sharedPref = context.getSharedPreferences("shared_data", Context.MODE_PRIVATE)
        sharedPref.edit().putString("BOOKMARKED_NEWS", Gson().toJson(bookmarkedPosts)).apply()
    }

    /**
     * Empties memory only. allCategories, allCategoriesById and stored JSON are untouched, so the
     * next getCategories, getBookmarks or load call repopulates from storage.
     */
    fun clearAll(){
        categories.clear()
        categoriesById.clear()

        users.clear()
        usersById.clear()

        tags.clear()
        tagsById.clear()

        mediaItems.clear()
        mediaItemsById.clear()

        notificationPosts.clear()
        notificationPostsById.clear()

        bookmarkedPosts.clear()
        bookmarkedPostsById.clear()
    }






    /**
     * Same load pattern as loadBookmarks. Reads key "USERS" only when users is empty and indexes
     * each user by id, with a later duplicate id replacing the earlier map entry.
     */
    fun loadUsers(context: Context) {
        if (users.isEmpty()) {
            val sharedPref = context.getSharedPreferences("shared_data", Context.MODE_PRIVATE)
            val userJson = sharedPref.getString("USERS", mutableListOf<User>().toString())
            val usersList = if (userJson.isNullOrEmpty()) mutableListOf<User>() else Gson().fromJson(userJson, UserListType().type)
            users.addAll(usersList as MutableList<User>)

            if (users.isNotEmpty()) {
                for (user in users) {
                    usersById[user.id] = user
                }
            }
        }
    }


    fun loadTags(context: Context) {
        if (tags.isEmpty()) {
            val sharedPref = context.getSharedPreferences("shared_data", Context.MODE_PRIVATE)
            val tagJson = sharedPref.getString("TAGS", mutableListOf<HashTag>().toString())
            val tagsList = if (tagJson.isNullOrEmpty()) mutableListOf<HashTag>() else Gson().fromJson(tagJson, TagListType().type)
            tags.addAll(tagsList as MutableList<HashTag>)

            if (tags.isNotEmpty()) {
                for (tag in tags) {
                    tagsById[tag.id] = tag
                }
            }
        }
    }

    /**
     * Nothing here is written to storage. Example: input [En off (count 3), Sport (5), A la une
     * (0), En continu (2)] yields categories [En continu, En off], because A la une has count 0,
     * Sport is not a listed name and the order follows the fixed name list. allCategories keeps
     * all four.
     */
    fun setCategories(categoryList: MutableList<Category>) {
        allCategories.clear()
        allCategoriesById.clear()
        categories.clear()
        categoriesById.clear()

        var newCate = mutableListOf<Category>()
        for(category in categoryList){
            // Only a listed name with a positive count passes. Names must match exactly, including
            // case and accents.
            if(mutableListOf("A la une","En continu","Grand angle","Désintox","En clair", "En off").contains(category.name ) && category.count > 0){
                newCate.add(category)
            }
        }
        allCategories.addAll(categoryList)

        if (categoryList.isNotEmpty()) {
            // With two categories sharing a name, associateBy keeps the last one.
            val mapOfCategories = newCate.associateBy { it.name }
            val validCat = mutableListOf("A la une","En continu","Grand angle","Désintox","En clair", "En off")
            // Iterating the fixed name list rather than the input list makes the display order
            // independent of the order the categories arrive in.
            for (validCatName in validCat) {
                val category = mapOfCategories[validCatName]
                if (category != null) {
                    categories.add(category)
                }
            }
        }

        if(categories.isNotEmpty()) {
            for (cate in categories) {
                categoriesById[cate.id] = cate
            }
        }
        if(allCategories.isNotEmpty()){
            for (cate in allCategories) {
                allCategoriesById[cate.id] = cate
            }
        }

    }
}
