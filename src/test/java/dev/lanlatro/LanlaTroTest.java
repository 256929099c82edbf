/*
 * Loads LanlaTro through ModLoader.main, which fails unless mods.toml declares its @Mod id.
 */
package dev.lanlatro;

import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class LanlaTroTest {
    @Test
    void loadsThroughModsToml() throws Exception {
        ModLoader.main(new String[] {LanlaTro.class.getName()});
    }
}
