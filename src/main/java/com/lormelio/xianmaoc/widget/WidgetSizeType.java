/*
 * Four widget size options, each holding a title string resource, a grid label string resource and
 * a preview height in dp.
 */
package com.lormelio.xianmaoc.widget;

import com.naszf8s.kunxiao.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** 小组件尺寸的四档标识。 */
public enum WidgetSizeType {
    /**
     * COMPACT and LARGE share the 112 dp preview height and differ only in their labels.
     */
    COMPACT(R.string.v7_widget_size_compact, R.string.v7_widget_grid_2x2, 112),
    STANDARD(R.string.v7_widget_size_standard, R.string.v7_widget_grid_3x1, 76),
    BAR(R.string.v7_widget_size_bar, R.string.v7_widget_grid_4x1, 54),
    LARGE(R.string.v7_widget_size_large, R.string.v7_widget_grid_4x2, 112);
    /**
     * Built once during class initialisation, after the constants exist, from values() in
     * declaration order; getEntries returns this same list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int titleRes; private final int gridLabelRes; private final int previewHeightDp;
    WidgetSizeType(int titleRes, int gridLabelRes, int previewHeightDp)
    { this.titleRes = titleRes; this.gridLabelRes = gridLabelRes; this.previewHeightDp = previewHeightDp; }
    public static EnumEntries<WidgetSizeType> getEntries() { return $ENTRIES; }
    public final int getTitleRes() { return titleRes; }
    public final int getGridLabelRes() { return gridLabelRes; }
    public final int getPreviewHeightDp() { return previewHeightDp; }
}
