/*
 * Each class fixes a TypeToken's type argument, so Gson can read a stored JSON list back with its
 * element class, which type erasure would otherwise lose.
 */
package app.storage

import com.google.gson.reflect.TypeToken
import com.news.app.data.model.Category
import com.news.app.data.model.HashTag
import com.news.app.data.model.Post
import com.news.app.data.model.User

/** Gson types of the lists that ContentCache stores as JSON. */
class CategoryListType : TypeToken<MutableList<Category>>()

class BookmarkListType : TypeToken<MutableList<Post>>()

class NotificationListType : TypeToken<MutableList<Post>>()

class UserListType : TypeToken<MutableList<User>>()

class TagListType : TypeToken<MutableList<HashTag>>()
