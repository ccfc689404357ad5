/*
 * Finds the machine's first non-loopback IPv4 address, falling back to the local host address.
 */
package com.syneria.logcompontent.util;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;

/**
 * 获取本机IP：第一个非回环IPv4地址，没有则取本机地址
 */
public class GetLocalIp {

	public static String getLocalIp() throws SocketException, UnknownHostException {
		Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
		// getNetworkInterfaces may return null when no interfaces exist, hence the check.
		while (interfaces != null && interfaces.hasMoreElements()) {
			Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
			while (addresses.hasMoreElements()) {
				InetAddress address = addresses.nextElement();
				if (address instanceof java.net.Inet4Address && !address.isLoopbackAddress()) {
					return address.getHostAddress();
				}
			}
		}
		// Reached when every address is loopback or IPv6; lookup errors propagate to the caller.
		return InetAddress.getLocalHost().getHostAddress();
	}
}
