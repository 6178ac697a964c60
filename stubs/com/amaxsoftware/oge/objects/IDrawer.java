// Stand-in for the engine's drawer interface.
package com.amaxsoftware.oge.objects;

import android.content.Context;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.utils.Parameters;

public interface IDrawer {
    void draw(SceneObject object);

    void init(Context context, OGEContext ogeContext, Parameters params);
}
