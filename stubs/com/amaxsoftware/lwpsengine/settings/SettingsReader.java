// Stand-in for the engine's settings reader.
package com.amaxsoftware.lwpsengine.settings;

import android.content.Context;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.io.InputStream;

public class SettingsReader {
    private Class<?>[] additionalClasses = new Class[0];

    public void setAdditionalClassesWithAnnonations(Class<?>[] classes) {
        additionalClasses = classes;
    }

    public SettingsManager getConfiguredSM(Context context, String asset) throws IOException {
        XStream xstream = new XStream();
        xstream.processAnnotations(SettingsManager.class);
        xstream.processAnnotations(additionalClasses);
        xstream.allowTypes(new Class[]{SettingsManager.class});
        xstream.allowTypes(additionalClasses);
        try (InputStream in = context.getAssets().open(asset)) {
            SettingsManager manager = (SettingsManager) xstream.fromXML(in);
            manager.context = context;
            return manager;
        }
    }
}
