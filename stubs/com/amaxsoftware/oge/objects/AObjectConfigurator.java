// Stand-in for the engine's object configurator.
package com.amaxsoftware.oge.objects;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.utils.Parameters;

public abstract class AObjectConfigurator implements Cloneable {
    private final Parameters params;
    private final OGEContext context;

    public AObjectConfigurator(Parameters params, OGEContext context) {
        this.params = params;
        this.context = context;
    }

    public abstract void configurate(SceneObject object, OGEContext context);

    public AObjectConfigurator copy() {
        try {
            return (AObjectConfigurator) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public Parameters getParams() {
        return params;
    }

    public OGEContext getContext() {
        return context;
    }
}
