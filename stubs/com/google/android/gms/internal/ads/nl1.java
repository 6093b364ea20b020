// Stand-in for a Google ads internal: the box base that ll1 extends, with the fields it sets and
// the content parse it overrides.
package com.google.android.gms.internal.ads;

public abstract class nl1 {

    /** The parent. */
    protected vo a;
    /** The source. */
    protected pl1 b;
    /** The source position before the content. */
    protected long d;
    /** The source position after the content. */
    protected long e;

    public abstract void a(pl1 source, long size, vo parent);
}
