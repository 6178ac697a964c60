// Stand-in for the engine's sprite.
package com.amaxsoftware.oge.objects.sprite;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.resources.models.Model;

public class Sprite extends SceneObject {
    private final int texture;

    public Sprite(String id, OGEContext scene, int texture) {
        super(id, scene);
        this.texture = texture;
        model = Model.QUAD;
    }

    public int getTexture() {
        return texture;
    }
}
