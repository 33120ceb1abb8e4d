/*
 * Builds a fixed table of sixteen widget styles, four skins crossed with four sizes, and looks
 * styles up in it. SKINS holds the per-skin name, description, image and dark flag. The four
 * builders merge one Skin with one size's layout, container view and provider class, and labelFor
 * supplies the label. The sixteen vals pass fixed ids 1 to 16, and ALL keeps them in that order.
 * Every lookup scans ALL and returns the first match. resolveForWidget joins the widget's provider
 * class name from AppWidgetManager with a value stored in SharedPreferences.
 */
package com.lormelio.xianmaoc.widget

import android.appwidget.AppWidgetManager
import android.content.Context

import com.naszf8s.kunxiao.R

/**
 * Widget 风格注册表。
 *
 * 结构：
 *  - 4 套皮肤 × 4 种尺寸 = 16 种风格
 *  - 每种风格绑定一个 AppWidgetProvider 子类
 *  - 全部通过 WidgetStyle 数据驱动
 */
object WidgetStyles {

    /**
     * Every builder uses res as both previewRes and defaultStyleRes. isDark defaults to false, and
     * only the NOIR entry sets it to true.
     */
    data class Skin(
        val id: WidgetSkinId,
        val nameRes: Int,
        val descRes: Int,
        val res: Int,
        val isDark: Boolean = false
    )

    /**
     * The style vals below read this list by index, 0 to 3 as CLASSIC, AURORA, MIST, NOIR.
     * Reordering it silently changes which skin each style gets.
     */
    private val SKINS = listOf(
        Skin(WidgetSkinId.CLASSIC, R.string.v7_widget_style_classic,
            R.string.v7_widget_style_classic_desc, R.drawable.img_widget_skin_classic),
        Skin(WidgetSkinId.AURORA, R.string.v7_widget_style_aurora,
            R.string.v7_widget_style_aurora_desc, R.drawable.img_widget_skin_aurora),
        Skin(WidgetSkinId.MIST, R.string.v7_widget_style_mist,
            R.string.v7_widget_style_mist_desc, R.drawable.img_widget_skin_mist),
        Skin(WidgetSkinId.NOIR, R.string.v7_widget_style_noir,
            R.string.v7_widget_style_noir_desc, R.drawable.img_widget_skin_noir, isDark = true)
    )

    /**
     * Both when expressions are exhaustive with no else branch. Adding a value to WidgetSizeType
     * or WidgetSkinId stops compilation until a label is mapped here.
     */
    private fun labelFor(size: WidgetSizeType, skin: WidgetSkinId): Int = when (size) {
        WidgetSizeType.STANDARD -> {
            when (skin) {
                WidgetSkinId.CLASSIC -> R.string.v7_widget_label_classic
                WidgetSkinId.AURORA -> R.string.v7_widget_label_aurora
                WidgetSkinId.MIST -> R.string.v7_widget_label_mist
                WidgetSkinId.NOIR -> R.string.v7_widget_label_noir
            }
        }
        WidgetSizeType.COMPACT -> {
            when (skin) {
                WidgetSkinId.CLASSIC -> R.string.v7_widget_label_compact_classic
                WidgetSkinId.AURORA -> R.string.v7_widget_label_compact_aurora
                WidgetSkinId.MIST -> R.string.v7_widget_label_compact_mist
                WidgetSkinId.NOIR -> R.string.v7_widget_label_compact_noir
            }
        }
        WidgetSizeType.BAR -> {
            when (skin) {
                WidgetSkinId.CLASSIC -> R.string.v7_widget_label_bar_classic
                WidgetSkinId.AURORA -> R.string.v7_widget_label_bar_aurora
                WidgetSkinId.MIST -> R.string.v7_widget_label_bar_mist
                WidgetSkinId.NOIR -> R.string.v7_widget_label_bar_noir
            }
        }
        WidgetSizeType.LARGE -> {
            when (skin) {
                WidgetSkinId.CLASSIC -> R.string.v7_widget_label_large_classic
                WidgetSkinId.AURORA -> R.string.v7_widget_label_large_aurora
                WidgetSkinId.MIST -> R.string.v7_widget_label_large_mist
                WidgetSkinId.NOIR -> R.string.v7_widget_label_large_noir
            }
        }
    }

    /**
     * Standard styles are the only size whose provider, layout and container differ per skin, so
     * the caller passes them in. The other three sizes share one set per size.
     */
    private fun standardStyle(
        idx: Int,
        skin: Skin,
        providerClass: Class<out TimeWidgetProviderBase>,
        layoutRes: Int,
        containerId: Int
    ): WidgetStyle = WidgetStyle(
        id = idx,
        skinId = skin.id,
        sizeType = WidgetSizeType.STANDARD,
        nameRes = skin.nameRes,
        descRes = skin.descRes,
        labelRes = labelFor(WidgetSizeType.STANDARD, skin.id),
        previewRes = skin.res,
        defaultStyleRes = skin.res,
        layoutRes = layoutRes,
        containerId = containerId,
        bgViewId = R.id.bg_widget,
        providerClass = providerClass,
        isDarkSkin = skin.isDark
    )

    /**
     * The trailing unnamed true fills the parameter after isDarkSkin. standardStyle leaves that
     * parameter at its default.
     */
    private fun compactStyle(idx: Int, skin: Skin): WidgetStyle = WidgetStyle(
        id = idx,
        skinId = skin.id,
        sizeType = WidgetSizeType.COMPACT,
        nameRes = skin.nameRes,
        descRes = skin.descRes,
        labelRes = labelFor(WidgetSizeType.COMPACT, skin.id),
        previewRes = skin.res,
        defaultStyleRes = skin.res,
        layoutRes = R.layout.widget_clock_compact,
        containerId = R.id.widget_container_compact,
        bgViewId = R.id.bg_widget,
        providerClass = TimeWidgetProviderCompact::class.java,
        isDarkSkin = skin.isDark,
        true
    )

    /**
     * Unlike the other builders, this ignores skin.isDark, so all four bar styles report a dark
     * skin.
     */
    private fun barStyle(idx: Int, skin: Skin): WidgetStyle = WidgetStyle(
        id = idx,
        skinId = skin.id,
        sizeType = WidgetSizeType.BAR,
        nameRes = skin.nameRes,
        descRes = skin.descRes,
        labelRes = labelFor(WidgetSizeType.BAR, skin.id),
        previewRes = skin.res,
        defaultStyleRes = skin.res,
        layoutRes = R.layout.widget_clock_bar,
        containerId = R.id.widget_container_bar,
        bgViewId = R.id.bg_widget,
        providerClass = TimeWidgetProviderBar::class.java,
        // 横条风格始终使用深色背景
        isDarkSkin = true,
        true
    )

    private fun largeStyle(idx: Int, skin: Skin): WidgetStyle = WidgetStyle(
        id = idx,
        skinId = skin.id,
        sizeType = WidgetSizeType.LARGE,
        nameRes = skin.nameRes,
        descRes = skin.descRes,
        labelRes = labelFor(WidgetSizeType.LARGE, skin.id),
        previewRes = skin.res,
        defaultStyleRes = skin.res,
        layoutRes = R.layout.widget_clock_large,
        containerId = R.id.widget_container_large,
        bgViewId = R.id.bg_widget,
        providerClass = TimeWidgetProviderLarge::class.java,
        isDarkSkin = skin.isDark,
        true
    )

    // ======================================================================
    // 16 种 Widget 风格
    // ======================================================================

    // ── 标准 4 种 ──
    val CLASSIC = standardStyle(1, SKINS[0], TimeWidgetProvider::class.java,
        R.layout.widget_time, R.id.widget_container)
    /**
     * Ids must stay unique, because findById returns the first style with a matching id.
     */
    val AURORA = standardStyle(2, SKINS[1], TimeWidgetProvider2::class.java,
        R.layout.widget_time2, R.id.widget_container2)
    val MIST = standardStyle(3, SKINS[2], TimeWidgetProvider3::class.java,
        R.layout.widget_time3, R.id.widget_container3)
    val NOIR = standardStyle(4, SKINS[3], TimeWidgetProvider4::class.java,
        R.layout.widget_time4, R.id.widget_container4)

    // ── 小号 4 种 ──
    val COMPACT_CLASSIC = compactStyle(5, SKINS[0])
    /**
     * All four compact styles share TimeWidgetProviderCompact, so findByProvider returns
     * COMPACT_CLASSIC for any of them. The same holds for the bar and large groups.
     */
    val COMPACT_AURORA = compactStyle(6, SKINS[1])
    val COMPACT_MIST = compactStyle(7, SKINS[2])
    val COMPACT_NOIR = compactStyle(8, SKINS[3])

    // ── 横条 4 种 ──
    val BAR_CLASSIC = barStyle(9, SKINS[0])
    val BAR_AURORA = barStyle(10, SKINS[1])
    val BAR_MIST = barStyle(11, SKINS[2])
    val BAR_NOIR = barStyle(12, SKINS[3])

    // ── 超大 4 种 ──
    val LARGE_CLASSIC = largeStyle(13, SKINS[0])
    val LARGE_AURORA = largeStyle(14, SKINS[1])
    val LARGE_MIST = largeStyle(15, SKINS[2])
    val LARGE_NOIR = largeStyle(16, SKINS[3])

    /** 全部 16 种风格，按 sizeType 分组 */
    val ALL: List<WidgetStyle> = listOf(
        CLASSIC, AURORA, MIST, NOIR,
        COMPACT_CLASSIC, COMPACT_AURORA, COMPACT_MIST, COMPACT_NOIR,
        BAR_CLASSIC, BAR_AURORA, BAR_MIST, BAR_NOIR,
        LARGE_CLASSIC, LARGE_AURORA, LARGE_MIST, LARGE_NOIR
    )

    /**
     * The result keeps the order of ALL, so skins come back as CLASSIC, AURORA, MIST, NOIR.
     */
    fun bySize(sizeType: WidgetSizeType): List<WidgetStyle> =
        ALL.filter { it.sizeType == sizeType }

    /**
     * Returns null for any id outside 1 to 16.
     */
    fun findById(id: Int): WidgetStyle? = ALL.find { it.id == id }

    /**
     * previewRes is shared by all four sizes of a skin. The match is therefore always the standard
     * style: the NOIR image yields NOIR (id 4), never LARGE_NOIR.
     */
    fun findByPreview(previewRes: Int): WidgetStyle? =
        ALL.find { it.previewRes == previewRes }

    /** 按 Provider 类查找风格 */
    fun findByProvider(providerClass: Class<*>): WidgetStyle? =
        ALL.find { it.providerClass == providerClass }

    /**
     * 按 appWidgetId 解析正确的风格：
     * 通过 provider className + SharedPreferences 中存储的风格 ID 来匹配。
     */
    fun resolveForWidget(context: Context, appWidgetId: Int): WidgetStyle? {
        // 1. 通过 AppWidgetManager 获取 widget 信息，解析 provider 类名
        val mgr = AppWidgetManager.getInstance(context)
        // Null when the id is not bound to any provider.
        val info = mgr.getAppWidgetInfo(appWidgetId) ?: return null
        val providerClassName = info.provider?.className ?: return null

        // 2. 从 SharedPrefs 读取该 widget 实例选择的风格（用 defaultStyleRes 作为 ID）
        val prefs = context.getSharedPreferences(TimeWidgetEngine.PREFS_NAME, Context.MODE_PRIVATE)
        // -1 marks that no style was ever stored for this widget id.
        val storedStyleRes = prefs.getInt(TimeWidgetEngine.styleKey(appWidgetId), -1)

        // 3. 按 providerClass 过滤
        val candidates = ALL.filter { it.providerClass.name == providerClassName }
        // Empty when the widget's provider is not one of the classes in ALL.
        if (candidates.isEmpty()) return null

        // 4. 如果存储的是已知背景，返回 defaultStyleRes 与之匹配的风格
        if (storedStyleRes != -1 && WidgetSkinAssets.isKnownBackground(storedStyleRes)) {
            // A standard provider has one candidate. A shared provider such as
            // TimeWidgetProviderBar has four, one per skin. A stored aurora image therefore
            // selects BAR_AURORA.
            val match = candidates.find { it.defaultStyleRes == storedStyleRes }
            // Falls through when the stored value is unknown or no candidate uses it.
            if (match != null) return match
        }

        // 5. 兜底：返回该 Provider 的第一个风格（classic 皮肤）
        return candidates.first()
    }
}
