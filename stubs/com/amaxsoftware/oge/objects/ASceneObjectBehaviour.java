// Stand-in for the engine's object behaviour, run on each frame.
package com.amaxsoftware.oge.objects;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.utils.Parameters;

public abstract class ASceneObjectBehaviour {
    protected final Parameters params;
    protected final OGEContext context;

    public ASceneObjectBehaviour(Parameters params, OGEContext context) {
        this.params = params;
        this.context = context;
    }

    public abstract boolean dt(SceneObject object, long now, int dt, float step);

    public abstract ASceneObjectBehaviour getNewInstance();
}
