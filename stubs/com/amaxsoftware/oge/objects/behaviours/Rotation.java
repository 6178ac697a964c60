// Stand-in for the engine's rotation behaviour.
package com.amaxsoftware.oge.objects.behaviours;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.ASceneObjectBehaviour;
import com.amaxsoftware.oge.objects.SceneObject;

public class Rotation extends ASceneObjectBehaviour {
    private final float[] degreesPerSecond;

    public Rotation(float[] degreesPerSecond, OGEContext context) {
        super(null, context);
        this.degreesPerSecond = degreesPerSecond;
    }

    @Override
    public boolean dt(SceneObject object, long now, int dt, float step) {
        for (int i = 0; i < 3; i++) {
            object.getRotation()[i] += degreesPerSecond[i] * step;
        }
        return false;
    }

    @Override
    public ASceneObjectBehaviour getNewInstance() {
        return new Rotation(degreesPerSecond, context);
    }
}
