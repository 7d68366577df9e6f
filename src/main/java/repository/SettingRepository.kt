package repository

import app.api.UserApi
import com.melsanix.data.auth.UserCategory
import com.melsanix.data.study.CategoryList

/**
 * The account calls the settings screens make on the server: log out, withdraw, nickname and the
 * user's word list. The graph hands `app.user.UserRepository` in this place.
 */
interface SettingRepository {
    val userService: UserApi

    suspend fun logout(authToken: String)

    suspend fun withdraw(authToken: String, cancel: String?)

    suspend fun updateUser(name: String, email: String, studyList: ArrayList<String>): Any?

    /** Saves the user's word category (id, name, icon). */
    suspend fun updateStudy(progress: Int, userId: String, description: String): Result<Any?>

    /** The word categories to choose from (GET /word/category/list). */
    suspend fun getCategoryList(): Result<CategoryList?>

    /** The user's current word category (GET /word/category/findUser). */
    suspend fun getUserCategory(): Result<UserCategory?>
}
