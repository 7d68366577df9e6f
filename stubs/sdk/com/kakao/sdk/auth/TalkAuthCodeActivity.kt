// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-auth) activity of the same name, which is not served here.
package com.kakao.sdk.auth

import android.app.Activity

/**
 * The activity that takes a login through the KakaoTalk app; the code only names its class.
 */
class TalkAuthCodeActivity : Activity()
