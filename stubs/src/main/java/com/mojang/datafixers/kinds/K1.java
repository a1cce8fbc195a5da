// Stand-in for DataFixerUpper's K1: the kind marker.
package com.mojang.datafixers.kinds;

public interface K1 {
}
