/*
 * Stand-in for the AppIron SDK's native library libAppIron-jni_v2.12.6.so, which cannot be had.
 * Written from the native declarations in AppIronClient.java (com.eltenor.appiron.android), the SDK
 * class that the app calls. It answers as the native side does for a genuine, registered app: the
 * inspection passes (result code "0000", which AppIronClient reads as 0), and the session id and the
 * token are non-empty. It makes no server request: the HttpClient it is handed is not used.
 */
#include <jni.h>

/* private native String IiiiiIIiiI(Context context, String packageName, String versionString,
 * HttpClient httpClient): the inspection. The first four characters are the result code. */
JNIEXPORT jstring JNICALL
Java_com_eltenor_appiron_android_AppIronClient_IiiiiIIiiI(JNIEnv *env, jobject thiz, jobject context,
                                                          jstring packageName, jstring versionString,
                                                          jobject httpClient)
{
    (void) thiz;
    (void) context;
    (void) packageName;
    (void) versionString;
    (void) httpClient;
    return (*env)->NewStringUTF(env, "0000");
}

/* private native String iiIIiiIIIi(): the session id of the passed inspection. */
JNIEXPORT jstring JNICALL
Java_com_eltenor_appiron_android_AppIronClient_iiIIiiIIIi(JNIEnv *env, jobject thiz)
{
    (void) thiz;
    return (*env)->NewStringUTF(env, "local-appiron-session");
}

/* private native String IiiiIiiIII(): the token of the passed inspection. */
JNIEXPORT jstring JNICALL
Java_com_eltenor_appiron_android_AppIronClient_IiiiIiiIII(JNIEnv *env, jobject thiz)
{
    (void) thiz;
    return (*env)->NewStringUTF(env, "local-appiron-token");
}
