// Stand-in for the config server's reply; no server answers, so nothing fills it.
package com.special.integration.layer.alayer.welcome.join

data class ConfigInfo(
    var encryptedData: String? = null,
    var adSwitch: String? = null,
    var subSwitchOff: String? = null
)
