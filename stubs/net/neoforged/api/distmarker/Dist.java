// Stand-in for NeoForge's Dist, for running this mod here.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
