// Stand-in for the engine's basic configurator.
package com.amaxsoftware.oge.objects.configurators;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.AObjectConfigurator;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.utils.Parameters;

import java.util.Random;

public class Basic extends AObjectConfigurator {
    private float[] positionFrom, positionTo, speedFrom, speedTo, scalingFrom, scalingTo;

    public Basic(Parameters params, OGEContext context) {
        super(params, context);
        positionFrom = params.getFloats("positionFrom");
        positionTo = params.getFloats("positionTo");
        speedFrom = params.getFloats("speedFrom");
        speedTo = params.getFloats("speedTo");
        scalingFrom = params.getFloats("scalingFrom");
        scalingTo = params.getFloats("scalingTo");
    }

    public static float getRand(float from, float to, Random random) {
        return from + (to - from) * random.nextFloat();
    }

    public static float[] getRandFloatArray(float[] from, float[] to, Random random) {
        float[] result = new float[from.length];
        for (int i = 0; i < from.length; i++) {
            result[i] = getRand(from[i], to[i], random);
        }
        return result;
    }

    @Override
    public void configurate(SceneObject object, OGEContext context) {
        if (positionFrom != null) {
            object.setPosition(getRandFloatArray(positionFrom, positionTo, context.getRandom()));
        }
        if (speedFrom != null) {
            object.setSpeed(getRandFloatArray(speedFrom, speedTo, context.getRandom()));
        }
        if (scalingFrom != null) {
            object.setScaling(getRandFloatArray(scalingFrom, scalingTo, context.getRandom()));
        }
    }

    public void setPositionFrom(float[] positionFrom) {
        this.positionFrom = positionFrom;
    }

    public void setPositionTo(float[] positionTo) {
        this.positionTo = positionTo;
    }

    public void setSpeedFrom(float[] speedFrom) {
        this.speedFrom = speedFrom;
    }

    public void setSpeedTo(float[] speedTo) {
        this.speedTo = speedTo;
    }

    public void setScalingFrom(float[] scalingFrom) {
        this.scalingFrom = scalingFrom;
    }

    public void setScalingTo(float[] scalingTo) {
        this.scalingTo = scalingTo;
    }
}
