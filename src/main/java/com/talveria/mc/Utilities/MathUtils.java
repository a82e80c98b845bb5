/*
 * Random doubles in the half-open range [low, high), optionally floored to one decimal place.
 */
package com.talveria.mc.Utilities;

import java.util.concurrent.ThreadLocalRandom;

public class MathUtils {
    public static double randomRangeDouble(double low,double high) {
        return ThreadLocalRandom.current().nextDouble(low,high);
    }

    public static double randomRangeDoubleFloorOne(double low,double high) {
        double rnd = ThreadLocalRandom.current().nextDouble(low,high);
        return floorToFirstDecimal(rnd);
    }

    public static double floorToFirstDecimal(double num) {
        // Example: 3.79 becomes 37.9, which floors to 37 and returns 3.7. Negative values round
        // downward, so -1.25 gives -1.3.
        return Math.floor(num * 10) / 10.0;
    }
}
