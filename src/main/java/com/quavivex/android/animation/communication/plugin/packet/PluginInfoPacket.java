/*
 * Empty RequestPacket subclass that adds no fields; only its type sets it apart.
 */
package com.quavivex.android.animation.communication.plugin.packet;

import com.quavivex.clientframe.packet.RequestPacket;

public class PluginInfoPacket extends RequestPacket{
}
