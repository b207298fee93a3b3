/*
 * Stand-in for the AppIron SDK's native crypto library libKeySharp_Android_Core.so, which cannot be
 * had. Written from the SDK's Java declarations: AppIronClient.java and AppIron.java only load it
 * (System.loadLibrary("KeySharp_Android_Core")) and call nothing in it, so it only has to load.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    (void) vm;
    (void) reserved;
    return JNI_VERSION_1_6;
}
