/*
 * A ViewModel holding one observable value of type T, replaced through setInfo.
 */
package com.special.synthesize.layer.blayer.assist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class BaseViewModel<T>(application: Application) : AndroidViewModel(application) {

    val info: MutableLiveData<T> = MutableLiveData()

    fun setInfo(t: T) {
        // Setting value must happen on the main thread.
        info.value = t
    }

    override fun onCleared() {
        super.onCleared()
    }

}
