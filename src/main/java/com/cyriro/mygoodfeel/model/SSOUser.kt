/*
 * Holds one SSO user's tokens, identity and consent flags in mutable string properties.
 */
package com.cyriro.mygoodfeel.model

/**
 * Every property, even expiresIn and the consent flags, is a String, so callers parse values
 * themselves.
 */
data class SSOUser(
        var idToken: String,
        var accessToken: String,
        var refreshToken: String,
        var expiresIn: String,
        var userId: String,
        var name: String,
        var loginKey: String,
        var phoneNumber: String,
        var termsAgreeMarketingPurpose: String,
        var termsAgreePushReceive: String
)
