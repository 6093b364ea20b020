// Stand-in for a Google ads internal: the target that a box is written to.
package com.google.android.gms.internal.ads;

public interface zs {
}
