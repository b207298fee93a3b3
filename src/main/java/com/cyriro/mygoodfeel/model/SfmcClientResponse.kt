/*
 * Pairs an access token with its expiry, which is kept as a String.
 */
package com.cyriro.mygoodfeel.model

data class SfmcClientResponse(
        var accessToken: String,
        var expiresIn: String
)
