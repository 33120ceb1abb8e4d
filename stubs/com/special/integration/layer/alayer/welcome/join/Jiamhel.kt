// Stand-in for the config server's payload cipher, which is not rebuilt: the payload is handed back unchanged.
package com.special.integration.layer.alayer.welcome.join

object Jiamhel {

    fun decrypt(data: String): String = data

}
