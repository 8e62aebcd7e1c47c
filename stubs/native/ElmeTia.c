/*
 * Stand-in for libElmeTia, the game engine's native library (the C++/Lua engine and its game are
 * not rebuilt). It implements AppActivity's three callbacks by logging the callback's name and the
 * item id through android.util.Log under the tag "ElmeTia", so a run shows what reached the game.
 */
#include <jni.h>
#include <stdio.h>

static void logToGame(JNIEnv *env, const char *message) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "ElmeTia"),
			(*env)->NewStringUTF(env, message));
}

JNIEXPORT void JNICALL Java_org_cocos2dx_lua_AppActivity_runNativeEGamePaySucceed(JNIEnv *env,
		jclass cls, jstring itemId) {
	char message[256];
	const char *item = (*env)->GetStringUTFChars(env, itemId, NULL);
	snprintf(message, sizeof message, "runNativeEGamePaySucceed %s", item);
	(*env)->ReleaseStringUTFChars(env, itemId, item);
	logToGame(env, message);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_lua_AppActivity_runNativeEGamePayFailed(JNIEnv *env, jclass cls) {
	logToGame(env, "runNativeEGamePayFailed");
}

JNIEXPORT void JNICALL Java_org_cocos2dx_lua_AppActivity_runNativeExitGame(JNIEnv *env, jclass cls) {
	logToGame(env, "runNativeExitGame");
}
