/*
 * Immutable row value for the widget gallery, pairing a widget style with preformatted time, date
 * and week strings.
 */
package com.lormelio.xianmaoc.layout.component.model

import com.lormelio.xianmaoc.widget.WidgetStyle

data class ComponentItem(
    val style: WidgetStyle,
    val time: String,
    val timeShort: String,
    val date: String,
    val week: String
)
