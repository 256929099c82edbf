// Stand-in for Forge's mod loading: constructs a @Mod class whose id META-INF/mods.toml declares.
package net.minecraftforge.fml;

import net.minecraftforge.fml.common.Mod;

public final class ModLoader {
    public static void main(String[] args) throws Exception {
        String toml = new String(ModLoader.class.getResourceAsStream("/META-INF/mods.toml").readAllBytes());
        Class<?> type = Class.forName(args[0]);
        String id = type.getAnnotation(Mod.class).value();
        // This is a plain text search, so only the exact spelling modId="id" passes; Forge parses
        // mods.toml as TOML, where spaces around the equals sign are allowed.
        if (!toml.contains("modId=\"" + id + "\"")) throw new IllegalStateException("mod id " + id + " is not in mods.toml");
        type.getDeclaredConstructor().newInstance();
        System.out.println("Loaded mod " + id + ": " + args[0]);
    }
}
