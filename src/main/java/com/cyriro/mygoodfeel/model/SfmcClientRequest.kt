/*
 * Carries a client id and secret, copied from the constructor into mutable properties in init.
 */
package com.cyriro.mygoodfeel.model

class SfmcClientRequest(clientId: String, clientSecret: String) {
    var clientId: String = ""
    var clientSecret: String = ""

    init {
        this.clientId = clientId
        this.clientSecret = clientSecret
    }
}
