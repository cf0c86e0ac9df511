package com.lanletec.projectx1;

import net.minecraft.resources.ResourceLocation;

/**
 * The mod's id and its resource locations.
 */
public class ProjeX {
    public static final String MODID = "projex";

    public static ResourceLocation rl(String path) {
        return new ResourceLocation(MODID, path);
    }
}
