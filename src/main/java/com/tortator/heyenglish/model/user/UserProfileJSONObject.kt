/*
 * Wraps the profile reply's user, and every field of that user is nullable. Only the token's JSON
 * key differs from its property name, which SerializedName maps. Premium holds just the product
 * id.
 */
package com.tortator.heyenglish.model.user

import com.google.gson.annotations.SerializedName

/** The sign-in server's profile reply; AppPreferences keeps it as "profile_user". */
class UserProfileJSONObject(val user: UserObject?) {
    class UserObject(
        val id: Int?,
        @SerializedName("access_token") val accessToken: String?,
        val name: String?,
        val avatar: String?,
        val day_of_birth: Int?,
        val month_of_birth: Int?,
        val year_of_birth: Int?,
        val sex: String?,
        val country: String?,
        val premium: Premium?
    )

    class Premium(val product_id: String?)
}
