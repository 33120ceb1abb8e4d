/*
 * Final class with no fields and only a public no-argument constructor.
 */
package com.lormelio.xianmaoc;

public final class R$id {

    public R$id() {
    }
}
