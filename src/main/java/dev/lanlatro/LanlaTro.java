/*
 * Declares the mod entry class and its identifier string.
 */
package dev.lanlatro;

import net.minecraftforge.fml.common.Mod;

@Mod(LanlaTro.MOD_ID)
public final class LanlaTro {
    public static final String MOD_ID = "lanlatro";
}
