package net.fabricmc.fabric.api.networking.v1;

/** Stand-in for Fabric API's PacketSender: nothing is sent here. */
public interface PacketSender {
}
