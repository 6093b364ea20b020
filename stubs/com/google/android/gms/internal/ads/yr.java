// Stand-in for a Google ads internal: the box type that ll1 implements.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

public interface yr {

    void a(pl1 source, ByteBuffer header, long size, vo parent);

    /** The box type. */
    String l();

    void a(zs target);
}
