/* Stand-in for the game's native library MyGame: logs each AdSDK native under the tag MyGame. */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *format, ...) {
	char line[512];
	va_list args;
	va_start(args, format);
	vsnprintf(line, sizeof line, format, args);
	va_end(args);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "MyGame"), (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_com_game_ad_AdSDK_adClosed(JNIEnv *env, jclass cls, jint adType, jstring name,
		jstring identifier, jint priority, jint revenueMicros, jdouble revenue, jstring currencyCode) {
	const char *n = (*env)->GetStringUTFChars(env, name, NULL);
	const char *id = (*env)->GetStringUTFChars(env, identifier, NULL);
	const char *cur = (*env)->GetStringUTFChars(env, currencyCode, NULL);
	say(env, "adClosed(%d, %s, %s, %d, %d, %g, %s)", adType, n, id, priority, revenueMicros, revenue, cur);
	(*env)->ReleaseStringUTFChars(env, name, n);
	(*env)->ReleaseStringUTFChars(env, identifier, id);
	(*env)->ReleaseStringUTFChars(env, currencyCode, cur);
}

JNIEXPORT void JNICALL Java_com_game_ad_AdSDK_logUseTimeOfLoad(JNIEnv *env, jclass cls, jint time, jint loadFailed, jint loadSuccess) {
	say(env, "logUseTimeOfLoad(%d, %d, %d)", time, loadFailed, loadSuccess);
}

JNIEXPORT void JNICALL Java_com_game_ad_AdSDK_rewardedClosed(JNIEnv *env, jclass cls, jint reward) {
	say(env, "rewardedClosed(%d)", reward);
}

JNIEXPORT void JNICALL Java_com_game_ad_AdSDK_interstitialClosed(JNIEnv *env, jclass cls) {
	say(env, "interstitialClosed()");
}

JNIEXPORT void JNICALL Java_com_game_ad_AdSDK_openAdClosed(JNIEnv *env, jclass cls) {
	say(env, "openAdClosed()");
}
