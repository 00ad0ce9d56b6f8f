// Stand-in for NeoForge's IEntityWithComplexSpawn, for running this mod here: the extra data of an entity's spawn
// packet, written on the server and read on the client.
package net.neoforged.neoforge.entity;

import net.minecraft.network.RegistryFriendlyByteBuf;

public interface IEntityWithComplexSpawn {
    void writeSpawnData(RegistryFriendlyByteBuf buffer);

    void readSpawnData(RegistryFriendlyByteBuf buffer);
}
