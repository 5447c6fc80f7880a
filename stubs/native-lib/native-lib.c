/* Stand-in for the app's native-lib JNI library: each of SplashActivity's four methods returns
   its own environment variable (empty when unset), so the app can be pointed at stubs/server. */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name)
{
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value != NULL ? value : "");
}

JNIEXPORT jstring JNICALL Java_photo_editor_musicalvideomaster_video_maker_SplashActivity_stringPhotoEditorJNIExit(JNIEnv *env, jclass cls)
{
    return setting(env, "NATIVE_LIB_EXIT_URL");
}

JNIEXPORT jstring JNICALL Java_photo_editor_musicalvideomaster_video_maker_SplashActivity_stringPhotoEditorJNIPrivacy(JNIEnv *env, jclass cls)
{
    return setting(env, "NATIVE_LIB_PRIVACY_URL");
}

JNIEXPORT jstring JNICALL Java_photo_editor_musicalvideomaster_video_maker_SplashActivity_stringPhotoEditorJNIThumb(JNIEnv *env, jclass cls)
{
    return setting(env, "NATIVE_LIB_THUMB_URL");
}

JNIEXPORT jstring JNICALL Java_photo_editor_musicalvideomaster_video_maker_SplashActivity_stringPhotoEditorJNIVideoEffect(JNIEnv *env, jclass cls)
{
    return setting(env, "NATIVE_LIB_VIDEO_EFFECT_URL");
}
