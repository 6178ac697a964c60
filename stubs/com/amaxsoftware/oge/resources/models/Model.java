// Stand-in for the engine's model.
package com.amaxsoftware.oge.resources.models;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class Model {
    public static final Model QUAD = new Model();
    private final FloatBuffer vertexBuffer = buffer(-.5f, -.5f, 0, .5f, -.5f, 0, .5f, .5f, 0, -.5f, -.5f, 0, .5f, .5f, 0, -.5f, .5f, 0);
    private final FloatBuffer textureCoordsBuffer = buffer(0, 1, 1, 1, 1, 0, 0, 1, 1, 0, 0, 0);

    private static FloatBuffer buffer(float... values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    public FloatBuffer getVertexBuffer() {
        return vertexBuffer;
    }

    public FloatBuffer getTextureCoordsBuffer() {
        return textureCoordsBuffer;
    }
}
