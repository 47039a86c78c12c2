package net.minecraftforge.event;

/** Stand-in for Forge's event base. */
public class Event {}
