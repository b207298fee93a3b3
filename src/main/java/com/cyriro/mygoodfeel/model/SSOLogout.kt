/*
 * Holds a single logout flag as the result of SSO logout.
 */
package com.cyriro.mygoodfeel.model

data class SSOLogout(
    val logout: Boolean
)
