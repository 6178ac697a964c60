// Stand-in for the engine's move behaviour.
package com.amaxsoftware.oge.objects.behaviours;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.ASceneObjectBehaviour;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.utils.Parameters;

public class Move extends ASceneObjectBehaviour {
    public Move(Parameters params, OGEContext context) {
        super(params, context);
    }

    @Override
    public boolean dt(SceneObject object, long now, int dt, float step) {
        for (int i = 0; i < 3; i++) {
            object.getPosition()[i] += object.getSpeed()[i] * step;
        }
        return false;
    }

    @Override
    public ASceneObjectBehaviour getNewInstance() {
        return new Move(params, context);
    }
}
