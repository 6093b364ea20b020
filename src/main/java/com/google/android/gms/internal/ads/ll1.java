/*
 * Keeps a name string, returned by l(), and records where a sized span sits in a source. The
 * buffer form of a sets i when exactly 16 bytes remain, then calls the three-argument a.
 */
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

public class ll1 extends nl1 implements yr {
    private boolean i;
    private String h;

    public ll1(String str) {
        this.h = str;
    }

    @Override
    public final void a(pl1 source, ByteBuffer buffer, long size, vo parent) {
        // True only when exactly 16 bytes remain in the buffer.
        this.i = buffer.remaining() == 16;
        a(source, size, parent);
    }

    @Override
    public final String l() {
        return this.h;
    }

    @Override
    public final void a(pl1 source, long size, vo parent) {
        this.b = source;
        // d is read before source.a moves the position and e after it, so with a start of 100 and
        // size 40, source.a receives 140.
        d = source.position();
        source.a(source.position() + size);
        e = source.position();
        this.a = parent;
    }

    @Override
    public final void a(zs target) {
    }
}
