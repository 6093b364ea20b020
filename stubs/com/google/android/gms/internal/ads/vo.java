// Stand-in for a Google ads internal: the parent that holds a box.
package com.google.android.gms.internal.ads;

public interface vo {
}
