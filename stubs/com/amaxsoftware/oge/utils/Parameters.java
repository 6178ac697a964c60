// Stand-in for the engine's parameters.
package com.amaxsoftware.oge.utils;

import java.util.HashMap;

public class Parameters extends HashMap<String, String> {
    public float getFloat(String key) {
        return Float.parseFloat(get(key));
    }

    public float[] getFloats(String key) {
        if (!containsKey(key)) {
            return null;
        }
        String[] parts = get(key).split(",");
        float[] values = new float[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Float.parseFloat(parts[i].trim());
        }
        return values;
    }
}
