package com.lormelio.xianmaoc.widget

import com.naszf8s.kunxiao.R

/**
 * 用户桌面小组件 · 背景资源池
 * User desktop widget · background asset pool
 */
object WidgetSkinAssets {

    /**
     * Order matters. The config screen's four style buttons use indexes 0 to 3.
     */
    val ALL_BG = intArrayOf(
        R.drawable.img_widget_skin_classic,
        R.drawable.img_widget_skin_aurora,
        R.drawable.img_widget_skin_mist,
        R.drawable.img_widget_skin_noir
    )

    fun isKnownBackground(res: Int): Boolean =
        res in ALL_BG
}
