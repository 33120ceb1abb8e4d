/*
 * Four skin identifiers without fields; getEntries returns one list built from values() in
 * declaration order.
 */
package com.lormelio.xianmaoc.widget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** 小组件皮肤标识。 */
public enum WidgetSkinId {
    CLASSIC,

    AURORA,

    MIST,

    NOIR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<WidgetSkinId> getEntries() {
        return $ENTRIES;
    }
}
