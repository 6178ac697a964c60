/*
 * Aims a spawned object within 30 degrees either side of straight up. One random value sets both
 * its horizontal start offset and its heading. The configurator keeps the length of the existing
 * speed, rotates its direction and turns the model to match.
 */
package com.obmenix.nightsakura;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.AObjectConfigurator;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.utils.Parameters;
import com.amaxsoftware.oge.utils.Vectors;

public class ButterflyConfigurator extends AObjectConfigurator {
    protected static final float ANGLE = (float) (Math.PI / 3);
    protected static final float WIDTH = 300;

    public ButterflyConfigurator(Parameters params, OGEContext context) {
        super(params, context);
    }

    @Override
    public void configurate(SceneObject object, OGEContext context) {
        // rand lies in [-0.5, 0.5). For example, 0.25 gives an angle of pi/12 (15 degrees), x 75,
        // speed (d*sin15, d*cos15, 0) and z rotation -15; any earlier z speed is dropped.
        float rand = context.getRandom().nextFloat() -0.5f;
        float angle = rand*ANGLE;
        float x = rand * WIDTH;
        object.getPosition()[0] = x;

        float d = Vectors.getLength(object.getSpeed());

        float[] speed = new float[3];
        speed[0] = (float)(d * Math.sin(angle));
        speed[1] = (float)(d * Math.cos(angle));
        speed[2] = 0;
        object.setSpeed(speed);

        object.setRotation(new float[]{0, 0, -(float)(180*angle/Math.PI)});
    }

    @Override
    public AObjectConfigurator copy() {
        return new ButterflyConfigurator(getParams(), getContext());
    }
}
