/*
 * Handles the server reply to a submitData report. A returned ConfigInfo whose subSwitchOff is "1"
 * sets TTAd to "0", stores SUB_SWITCHOFF, and logs a SWITCH_received event. GetDataCallback reads
 * that stored flag and keeps ads off on later config fetches. Any other reply, and every failure,
 * is only logged.
 */
package com.special.integration.layer.alayer.main.assist

import android.app.Activity
import android.util.Log

import com.special.integration.layer.alayer.welcome.join.ConfigInfo
import com.special.integration.layer.alayer.welcome.join.CustomEvent
import com.special.integration.layer.alayer.welcome.join.WelcomeApi
import com.special.synthesize.common.ReadAndWrite
import com.special.synthesize.common.http.assist.view.HttpCommonView

class SubmitDataCallback(private val activity: Activity) : HttpCommonView<ConfigInfo>() {

    override fun onSuccess(message: String, data: String?, code: Int, info: ConfigInfo?) {
        Log.i("_Master", "submitData=onSuccess,message=" + message + ",data=" + data)
        Log.i("_Master", "submitData=onSuccess:info=$info")
        if (info != null) {
            if ("1" == info.subSwitchOff) {
                // Server asked to switch ads off
                ReadAndWrite.write(activity, "TTAd", "0")
                // The value stored is always "1" at this point, and it stays until something
                // overwrites it, overriding any later adSwitch.
                ReadAndWrite.write(activity, "SUB_SWITCHOFF", info.subSwitchOff)

                WelcomeApi.subuserActData(activity.javaClass.getSimpleName(), activity, null, null, CustomEvent("SWITCH_received", mapOf("dec" to "后台根据错误码判断返回需要关闭广告：开关0")))

            }
        }

    }

    override fun onFailure(statusCode: Int, code: Int, message: String?, data: String?) {
        Log.i("_Master", "submitData=onFailure,message=" + message + ",data=" + data)

    }

}
