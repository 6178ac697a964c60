// Stand-in for the engine's on-touch behaviour.
package com.amaxsoftware.oge.context;

import android.view.MotionEvent;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.utils.Parameters;

public abstract class AOnTouchBehaviour {
    public AOnTouchBehaviour(Parameters params) {
    }

    public abstract void onTouch(MotionEvent event, OGEContext context, float[] near, float[] far);
}
