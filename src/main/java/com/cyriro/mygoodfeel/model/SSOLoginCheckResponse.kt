/*
 * Login-check result: a login flag, message, and token strings including their expiry and type.
 */
package com.cyriro.mygoodfeel.model

data class SSOLoginCheckResponse(
    var login: Boolean,
    var autoLogin: String,
    var message: String,
    var id_token: String,
    var access_token: String,
    var refresh_token: String,
    var expires_in: String,
    var token_type: String
)
