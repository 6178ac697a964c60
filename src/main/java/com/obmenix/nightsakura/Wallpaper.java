/*
 * Wallpaper service that creates a new Renderer, passing itself as both the Android context and
 * the engine wallpaper.
 */
package com.obmenix.nightsakura;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.WallpaperRenderer;

public class Wallpaper extends OGEWallpaper {
    @Override
    public WallpaperRenderer getNewRenderer(OGEWallpaper c) {
        return new Renderer(c, c);
    }
}
