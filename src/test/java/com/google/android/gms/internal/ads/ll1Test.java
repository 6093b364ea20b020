/*
 * Checks one call of ll1's a(...) from source position 8: the test expects it to record the parent
 * and source, start 8 and end 28, and to leave the source at 28.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.nio.ByteBuffer;

import org.junit.Test;

public class ll1Test {

    @Test
    public void parseRecordsTheBoxPlaceInItsSource() {
        ll1 box = new ll1("mdat");
        pl1 source = new pl1(ByteBuffer.allocate(64));
        source.a(8);
        vo parent = new vo() {};

        box.a(source, ByteBuffer.allocate(8), 20, parent);

        assertEquals("mdat", box.l());
        assertSame(source, box.b);
        assertSame(parent, box.a);
        assertEquals(8, box.d);
        // 28 is the start position 8 plus the 20 passed in, and the source is left at that end.
        assertEquals(28, box.e);
        assertEquals(28, source.position());
    }
}
