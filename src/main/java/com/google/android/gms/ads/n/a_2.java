/*
 * Holds seven int constants, s1 to s7, whose values are consecutive.
 */
package com.google.android.gms.ads.n;

public final class a_2 {

    public static final int s1 = 2131492912;

    public static final int s2 = 2131492913;

    public static final int s3 = 2131492914;

    public static final int s4 = 2131492915;

    public static final int s5 = 2131492916;

    public static final int s6 = 2131492917;

    public static final int s7 = 2131492918;

}
