// Stand-in for the ad SDK's request: ads are not shown; it only holds the activity, the ad container and the page path.
package com.special.integration.external.ad

import android.app.Activity
import android.widget.FrameLayout

class ADInfo(val activity: Activity, val container: FrameLayout?, val path: String)
