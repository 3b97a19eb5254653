/*
 * Checked exception that adds no fields to Exception and is built with or without a message.
 */
package com.android.server.secure.net.tftp;


public class TFTPPacketException extends Exception
{
	private static final long serialVersionUID = -8114699256840851439L;
	public TFTPPacketException ()		{ super(); }
	public TFTPPacketException (String message)	{ super(message); }
}
