/*
 * Callback for WelcomeApi.submitData results that parses replies as ConfigInfo but only writes the
 * message and raw data to the log under the _Master tag, on success and failure alike, keeping no
 * state.
 */
package com.app.xianmaoc.layout.main.assist

import android.util.Log

import com.special.integration.layer.alayer.welcome.join.ConfigInfo
import com.special.synthesize.common.http.assist.view.HttpCommonView

class SubmitDataCallback:HttpCommonView<ConfigInfo>(){
    override fun onSuccess(message: String, data: String?, code: Int, info: ConfigInfo?) {
        Log.i("_Master", "submitData=onSuccess,message=$message,data=$data")
    }

    override fun onFailure(statusCode: Int, code: Int, message: String?, data: String?) {
        Log.i("_Master", "submitData=onFailure,message=$message,data=$data")
    }
}
