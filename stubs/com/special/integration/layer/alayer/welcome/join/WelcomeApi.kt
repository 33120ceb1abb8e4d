// Stand-in for the maker's config and analytics server, which is not rebuilt: events are logged, and submitData answers its callback with a failure, "no server".
package com.special.integration.layer.alayer.welcome.join

import android.app.Activity
import android.util.Log

import com.special.synthesize.common.http.assist.view.HttpCommonView

class WelcomeApi {

    companion object {

        private const val TAG = "WelcomeApi"

        enum class EcpmType {
            ThirdSwitchOff
        }

        fun subuserActData(page: String, activity: Activity, extra: Any?, extra2: Any?, event: CustomEvent) {
            Log.i(TAG, "event page=$page name=${event.name} params=${event.params}")
        }

        fun getChannelId(): String = ""

        fun <T> submitData(activity: Activity, appkey: String?, ecpmType: EcpmType, description: String, scene: Int, clazz: Class<T>, callback: HttpCommonView<T>, errCodes: List<String>) {
            Log.i(TAG, "submitData appkey=$appkey type=$ecpmType description=$description scene=$scene errCodes=$errCodes")
            callback.onFailure(0, 0, "no server", null)
        }
    }

}
