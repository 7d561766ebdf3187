/*
 * Stores a login token and a Gson-serialized user in one private SharedPreferences file named by
 * USER, and reads them back. Login state depends only on whether the stored token is non-empty, so
 * clearData, which removes both keys, logs the user out.
 */
package com.lanvivia.futbolverileri.data.repositories.authentication

import android.content.Context

import androidx.core.content.edit
import com.zendenor.futbolverileri.common.data.remote.response.UserResponse
import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthenticationManager @Inject constructor(
    private val context: Context,
    private val gson: Gson
) {

    companion object {
        private const val USER = "USER"
        private const val SHARED_PREFERENCE_TOKEN = "SHARED_PREFERENCE_TOKEN"
        private const val SHARED_PREFERENCE_USER = "SHARED_PREFERENCE_USER"
    }


    fun saveUserToken(token: String) = context.getSharedPreferences(
        USER, Context.MODE_PRIVATE
    ).edit { putString(SHARED_PREFERENCE_TOKEN, token) }

    fun getUserToken() = context.getSharedPreferences(
        USER, Context.MODE_PRIVATE
    ).getString(SHARED_PREFERENCE_TOKEN, "") ?: ""


    /**
     * An empty string passed to saveUserToken also counts as logged out, because it is
     * indistinguishable from the missing-key default.
     */
    fun isUserLoggedIn() = getUserToken().isNotEmpty()

    fun saveUser(userResponse: UserResponse) = context.getSharedPreferences(
        USER, Context.MODE_PRIVATE
    ).edit { putString(SHARED_PREFERENCE_USER, gson.toJson(userResponse)) }

    /**
     * Stored text that is not valid JSON for UserResponse makes fromJson throw, and the catch
     * turns that into a null user instead.
     */
    fun getUser() = try {
        gson.fromJson(
            context.getSharedPreferences(USER, Context.MODE_PRIVATE)
                .getString(SHARED_PREFERENCE_USER, ""), UserResponse::class.java
        )
    } catch (e: Exception) {
        null
    }

    fun clearData() = context.getSharedPreferences(
        USER, Context.MODE_PRIVATE
    ).edit {
        remove(SHARED_PREFERENCE_TOKEN)
        remove(SHARED_PREFERENCE_USER)
    }
}
