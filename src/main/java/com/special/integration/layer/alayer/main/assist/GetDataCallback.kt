/*
 * Handles the reply to a config fetch by decrypting the received ConfigInfo's encryptedData with
 * Jiamhel.decrypt and parsing it with Gson into a new ConfigInfo, then reporting the result as a
 * SWITCH_received event. When parsing yields a config, stored switch flags are checked in the
 * order city, pkg, IPBlocked, ip. If one is set and the channel is not 71, a ThirdSwitchOff report
 * is submitted through the presenter. Last, TTAd is written from adSwitch, but it is forced to "0"
 * once SUB_SWITCHOFF holds "1", the flag SubmitDataCallback stores.
 */
package com.special.integration.layer.alayer.main.assist

import android.app.Activity
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.special.integration.layer.alayer.welcome.join.ConfigInfo
import com.special.integration.layer.alayer.welcome.join.CustomEvent
import com.special.integration.layer.alayer.welcome.join.Jiamhel
import com.special.integration.layer.alayer.welcome.join.WelcomeApi
import com.special.synthesize.common.ReadAndWrite
import com.special.synthesize.common.http.assist.view.HttpCommonView
import com.special.synthesize.layer.blayer.assist.BaseInfo

class GetDataCallback(private val activity: Activity, private val presenter: MainPresenter<MainContract.Model, MainContract.View, BaseInfo>) : HttpCommonView<ConfigInfo>() {

    override fun onSuccess(message: String, data: String?, code: Int, info: ConfigInfo?) {
        Log.d("_Master", "getData=onSuccess,message=" + message + ",data=" + info)
        var configInfo: ConfigInfo? = null
        // Only JsonSyntaxException is caught, so a failed parse leaves configInfo null and skips
        // all switch handling below, while the SWITCH_received event still goes out with null in
        // its text.
        try {
            val gson = Gson()
            val result = info?.encryptedData
            // A null info or a missing encryptedData also leaves configInfo null, and no other
            // field of info is read.
            if (info != null && result != null) {
                Log.d("_Master", "getData=onSuccess,message=" + message + ",data=" + Jiamhel.decrypt(result))
                configInfo = gson.fromJson(Jiamhel.decrypt(result), ConfigInfo::class.java)
            }
        } catch (e: JsonSyntaxException) {
            Log.i("_Master", "getData=onSuccess,解析失败=$e")
        }
        WelcomeApi.subuserActData("MainActivity", activity, null, null, CustomEvent("SWITCH_received", mapOf("dec" to "获取到第3次开关数据：$configInfo")))
        Log.i("_Master", "getData=onSuccess,message=$message,data=$configInfo")
        if (configInfo != null) {
            var info_switch = ""
            // The first flag equal to "1" wins: if both the city and ip flags are "1", only the
            // stored city name is reported.
            if (ReadAndWrite.read(presenter.context, "appDDIsSwitch_city") == "1") {
                info_switch = "city：" + ReadAndWrite.read(presenter.context, "appDDIsSwitch_city_name")
            } else if (ReadAndWrite.read(presenter.context, "appDDIsSwitch_pkg") == "1") {
                info_switch = "pkg：" + ReadAndWrite.read(presenter.context, "appDDIsSwitch_pkg_name")
            } else if (ReadAndWrite.read(presenter.context, "appDDIsSwitch_IPBlocked") == "1") {
                info_switch = "IPBlocked：" + ReadAndWrite.read(presenter.context, "appDDIsSwitch_IPBlocked_name")
            } else if (ReadAndWrite.read(presenter.context, "appDDIsSwitch_ip") == "1") {
                info_switch = "ip：" + ReadAndWrite.read(presenter.context, "appDDIsSwitch_ip_name")
            }
            // Channel 71 never reports the local fallback switch
            if (WelcomeApi.getChannelId() == "71") {
                info_switch = ""
            }
            // This is non-empty only when some flag was "1" and the channel is not 71.
            if (info_switch.length > 0) {
                Log.d("_Master", "appDD\tappDD：app兜底")
                // The reply to this report reaches SubmitDataCallback, which may store
                // SUB_SWITCHOFF and so turn ads off on later fetches.
                presenter.submitData(activity, "0", WelcomeApi.Companion.EcpmType.ThirdSwitchOff, "app兜底$info_switch：开关" + configInfo.adSwitch, 0, emptyList())
                WelcomeApi.subuserActData(activity.javaClass.getSimpleName(), activity, null, null, CustomEvent("SWITCH_received", mapOf("dec" to "app兜底3$info_switch：开关" + configInfo.adSwitch)))
            }
            var is_sub_switchOff = false
            val subSwich = ReadAndWrite.read(activity, "SUB_SWITCHOFF")
            if (subSwich == "1") {
                is_sub_switchOff = true
            }
            // For example, adSwitch "1" with SUB_SWITCHOFF "1" writes "0", while adSwitch "1" with
            // any other stored value writes "1".
            ReadAndWrite.write(activity, "TTAd", if (is_sub_switchOff) "0" else configInfo.adSwitch)
            Log.i("_Master", "info_switch=" + configInfo.adSwitch)
        }
    }

    override fun onFailure(statusCode: Int, code: Int, message: String?, data: String?) {
        Log.i("_Master", "getData=onFailure,message=" + message + ",data=" + data)
    }

}
