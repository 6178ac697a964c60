// Stand-in for the engine's configuration reader.
package com.amaxsoftware.oge.configuration;

import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.AObjectConfigurator;
import com.amaxsoftware.oge.objects.Generator;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.sprite.Sprite;
import com.amaxsoftware.oge.utils.Parameters;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class ConfigurationReader {
    private final OGEContext context;
    private final Map<String, Integer> textures = new HashMap<>();

    public ConfigurationReader(OGEContext context) {
        this.context = context;
    }

    public void readContextConfigurationFromAssets(String asset) {
        read(asset);
    }

    public void readResourcesConfigurationFromAssets(String asset) {
        read(asset);
    }

    public void readSceneConfigurationFromAssets(String asset) {
        read(asset);
    }

    public void readResourcesScenePair(String prefix) {
        read(prefix + "_res.xml");
        read(prefix + "_scene.xml");
    }

    public void readResourcesSceneDir(String dir) {
        read(dir + "/res.xml");
        read(dir + "/scene.xml");
    }

    private void read(String asset) {
        OGEContext.Resources resources = context.getResources();
        try (InputStream in = context.getAndroidContext().getAssets().open(asset)) {
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("*");
            Generator generator = null;
            for (int i = 0; i < nodes.getLength(); i++) {
                Element element = (Element) nodes.item(i);
                Parameters p = new Parameters();
                NamedNodeMap attributes = element.getAttributes();
                for (int j = 0; j < attributes.getLength(); j++) {
                    p.put(attributes.item(j).getNodeName(), attributes.item(j).getNodeValue());
                }
                switch (element.getTagName()) {
                    case "context":
                        context.camera.putAll(p);
                        break;
                    case "drawer":
                        IDrawer drawer = (IDrawer) Class.forName(p.get("class")).getConstructor().newInstance();
                        drawer.init(context.getAndroidContext(), context, p);
                        resources.drawers.put(p.get("id"), drawer);
                        break;
                    case "sprite":
                        Integer texture = textures.get(p.get("texture"));
                        if (texture == null) {
                            textures.put(p.get("texture"), texture = loadTexture(p.get("texture")));
                        }
                        Sprite sprite = new Sprite(p.get("id"), context, texture);
                        sprite.setModelDrawer(resources.getDrawer(p.get("drawer")));
                        place(sprite, p);
                        resources.prototypes.put(p.get("id"), sprite);
                        break;
                    case "object":
                        SceneObject object = resources.getObjectPrototype(p.get("prototype")).getNewInstance(p.get("id"));
                        context.getObjects().addObject(place(object, p));
                        break;
                    case "generator":
                        generator = new Generator(p.get("id"), context, p);
                        context.getObjects().addObject(place(generator, p));
                        break;
                    case "configurator":
                        generator.configurators.add((AObjectConfigurator) Class.forName(p.get("class"))
                                .getConstructor(Parameters.class, OGEContext.class).newInstance(p, context));
                        break;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(asset, e);
        }
    }

    private static SceneObject place(SceneObject object, Parameters p) {
        if (p.containsKey("position")) {
            object.setPosition(p.getFloats("position"));
        }
        if (p.containsKey("scaling")) {
            object.setScaling(p.getFloats("scaling"));
        }
        if (p.containsKey("zIndex")) {
            object.setZIndex((int) p.getFloat("zIndex"));
        }
        return object;
    }

    private int loadTexture(String asset) throws Exception {
        try (InputStream in = context.getAndroidContext().getAssets().open(asset)) {
            int[] texture = new int[1];
            GLES20.glGenTextures(1, texture, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, BitmapFactory.decodeStream(in), 0);
            return texture[0];
        }
    }
}
