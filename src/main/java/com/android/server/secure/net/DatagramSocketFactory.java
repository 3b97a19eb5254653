/*
 * Abstracts how DatagramSocket instances are created, so callers can get an unbound socket, one
 * bound to a port, or one bound to a port and local address.
 */
package com.android.server.secure.net;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

public interface DatagramSocketFactory
{
  public DatagramSocket createDatagramSocket() throws SocketException;

  public DatagramSocket createDatagramSocket(int port) throws SocketException;

  public DatagramSocket createDatagramSocket(int port, InetAddress laddr) throws SocketException;

}
