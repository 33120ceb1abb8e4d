// Stand-in for the analytics server's event: a name and its parameters, only logged by WelcomeApi.
package com.special.integration.layer.alayer.welcome.join

class CustomEvent(val name: String, val params: Map<String, String>)
