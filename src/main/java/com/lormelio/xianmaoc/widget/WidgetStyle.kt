package com.lormelio.xianmaoc.widget

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes

/**
 * Widget 样式元数据定义
 * 描述每种样式的所有静态属性，不包含业务状态
 *
 * @property id 样式唯一标识
 * @property skinId 皮肤标识
 * @property sizeType 尺寸类型
 * @property nameRes 样式名称资源 ID
 * @property descRes 样式描述资源 ID
 * @property labelRes 标签资源 ID
 * @property previewRes 预览图资源 ID
 * @property defaultStyleRes 默认样式资源 ID
 * @property layoutRes 布局资源 ID
 * @property containerId 容器 View ID
 * @property bgViewId 背景 View ID
 * @property providerClass 对应的 Provider 类
 * @property isDarkSkin 是否深色皮肤
 * @property showWeek 是否显示星期
 */
data class WidgetStyle(
    // ---- 基础标识 ----
    val id: Int,
    val skinId: WidgetSkinId,
    val sizeType: WidgetSizeType,

    // ---- 显示元数据 ----
    @StringRes val nameRes: Int,
    @StringRes val descRes: Int,
    @StringRes val labelRes: Int,
    @DrawableRes val previewRes: Int,

    // ---- 渲染资源 ----
    @StyleRes val defaultStyleRes: Int,
    @LayoutRes val layoutRes: Int,
    @IdRes val containerId: Int,
    @IdRes val bgViewId: Int,

    // ---- 组件绑定 ----
    val providerClass: Class<out TimeWidgetProviderBase>,

    // ---- UI 行为标记 ----
    val isDarkSkin: Boolean = false,
    val showWeek: Boolean = false
)
