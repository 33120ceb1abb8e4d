/*
 * Final class declaring no fields, just a public empty constructor.
 */
package com.lormelio.xianmaoc;

public final class R$color {

    public R$color() {
    }
}
