// Stand-in for the engine's vector helpers.
package com.amaxsoftware.oge.utils;

public class Vectors {
    public static float getLength(float[] v) {
        return (float) Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
    }
}
