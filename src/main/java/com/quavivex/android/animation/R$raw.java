/*
 * Integer IDs for three raw resources (type byte 0x05), usable with Resources.openRawResource.
 */
package com.quavivex.android.animation;

public final class R$raw {
    public static final int beep=0x7f050000;
    public static final int libarm=0x7f050001;
    public static final int pub=0x7f050002;
}
