/*
 * Draws one textured quad per sprite with an OpenGL ES 2.0 shader and fades it by depth. The
 * constructor compiles the program and caches the uniform locations, so it needs a current GL
 * context. draw binds the model's vertex and texture-coordinate buffers, the combined
 * model-view-projection matrix, the sprite's texture and an alpha taken from the object's z
 * position. It then draws six vertices as two triangles.
 */
package com.obmenix.nightsakura;

import android.content.Context;
import android.opengl.GLES20;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.sprite.Sprite;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.utils.GLESUitls;
import com.amaxsoftware.oge.utils.Matrices;
import com.amaxsoftware.oge.utils.Parameters;

public class BranchDrawer implements IDrawer {
    /**
     * The attribute indices are used directly and follow the order of the names passed to
     * makeProgram.
     */
    private final int mAPosition = 0;
    private final int mATextureCoords = 1;
    private int mMVPMatrixHandle;
    private int mProgram;
    private int mTextureHandle;
    private int mAlpha;

    private final String vertexShaderCode =
            "precision mediump float;" +
                    "attribute vec4 a_position;" +
                    "attribute vec2 a_textureCoord;" +
                    "uniform mat4 u_MVP_Matrix;" +
                    "varying vec2 v_textureCoord;" +
                    "" +
                    "void main() {" +
                    "  v_textureCoord=a_textureCoord;" +
                    "  gl_Position = u_MVP_Matrix * a_position;" +
                    "}";

    /**
     * Alpha multiplies the whole sampled color, RGB included, so a fading quad also darkens.
     */
    private final String fragmentShaderCode =
            "precision mediump float;" +
                    "uniform sampler2D texture;" +
                    "uniform float alpha;" +
                    "varying vec2 v_textureCoord;" +
                    "void main() {" +
                    "  gl_FragColor = texture2D(texture, v_textureCoord) * alpha;" +
                    "}";

    public BranchDrawer() {
        mProgram = GLESUitls.makeProgram(vertexShaderCode, fragmentShaderCode, new String[]{"a_position", "a_textureCoord"});
        mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MVP_Matrix");

        mTextureHandle = GLES20.glGetUniformLocation(mProgram, "texture");
        mAlpha = GLES20.glGetUniformLocation(mProgram, "alpha");
    }

    @Override
    public void draw(SceneObject object) {
        Model model = object.getModel();

        GLES20.glUseProgram(mProgram);

        GLES20.glEnableVertexAttribArray(mAPosition);
        // A stride of 12 bytes is three floats per vertex; the texture coordinates below use 8
        // bytes, or two floats.
        GLES20.glVertexAttribPointer(mAPosition, 3, GLES20.GL_FLOAT, false, 12, model.getVertexBuffer());
        GLES20.glEnableVertexAttribArray(mATextureCoords);
        GLES20.glVertexAttribPointer(mATextureCoords, 2, GLES20.GL_FLOAT, false, 8, model.getTextureCoordsBuffer());

        float[] mvpMatrix = Matrices.getModelViewProjectionMatrix(object.getModelMatrix(), object.getScene()
                .getViewMatrix(), object.getScene().getProjectionMatrix());
        GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, mvpMatrix, 0);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // The cast requires every object drawn with this drawer to be a Sprite.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ((Sprite) object).getTexture());
        GLES20.glUniform1i(mTextureHandle, 0);

        // Fade in over the first 100 units of depth and fade out over the last 100
        float alpha = -object.getPosition()[2];
        // Depth is the negated z. At z -450 the depth is 450, giving (500-450)/100 = 0.5; z -250
        // gives 1 and z -50 gives 0.5. The result stays within 0..1 only for depths from 0 to 500.
        if (alpha > 400) {
            alpha = (500 - alpha) / 100;
        } else if (alpha > 100) {
            alpha = 1;
        } else {
            alpha = alpha / 100;
        }
        GLES20.glUniform1f(mAlpha, alpha);

        // The count of six is fixed, so the model must be exactly one quad made of two triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 6);
        GLES20.glDisableVertexAttribArray(mAPosition);
        GLES20.glDisableVertexAttribArray(mATextureCoords);
    }

    /**
     * Does nothing, because all GL setup happens in the constructor.
     */
    @Override
    public void init(Context context, OGEContext ogeContext, Parameters params) {

    }
}
