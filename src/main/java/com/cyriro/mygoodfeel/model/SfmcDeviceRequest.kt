/*
 * Builds a two-part device request: keys holds the user id as Contact_Key, and values holds the
 * system token, device id and push flag.
 */
package com.cyriro.mygoodfeel.model

class SfmcDeviceRequest(userId: String, systemToken: String, deviceId: String, push_rcv_yn:Boolean) {
    var keys: Key = Key(userId)
    var values: Value = Value(systemToken, deviceId, push_rcv_yn)

    class Value(systemToken: String, deviceId: String, push_rcv_yn:Boolean) {
        var System_Token = systemToken
        var Device_Id = deviceId
        // Fixed for every instance and not set from any argument.
        var yk_devicetoken = "android"
        var PUSH_rcv_yn = push_rcv_yn
    }

    class Key (userId: String) {
        var Contact_Key = userId
    }
}
