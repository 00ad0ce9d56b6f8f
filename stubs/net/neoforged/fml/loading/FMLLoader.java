// Stand-in for NeoForge's FMLLoader, for running this mod here: production means loaded from a jar, not from a build's class folders.
package net.neoforged.fml.loading;

public class FMLLoader {
    public static boolean isProduction() {
        return FMLLoader.class.getProtectionDomain().getCodeSource().getLocation().getPath().endsWith(".jar");
    }
}
