// Stand-in for a Google ads internal: the source that a box is parsed from, over a buffer.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

public class pl1 {

    private final ByteBuffer data;

    public pl1(ByteBuffer data) {
        this.data = data;
    }

    public long position() {
        return data.position();
    }

    /** Moves to the given position. */
    public void a(long position) {
        data.position((int) position);
    }
}
