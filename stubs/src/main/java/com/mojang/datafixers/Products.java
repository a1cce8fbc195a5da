// Stand-in for DataFixerUpper's Products: codec fields awaiting a constructor (only P3 is used).
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.K1;
import com.mojang.datafixers.util.Function3;

public interface Products {
    final class P3<F extends K1, T1, T2, T3> {
        /**
         * The function is never called here, unlike in DataFixerUpper.
         */
        public <R> App<F, R> apply(Object instance, Function3<T1, T2, T3, R> function) {
            return new App<>() {
            };
        }
    }
}
