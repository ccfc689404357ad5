/*
 * All instances share one per-thread slot, so a value set through any instance is seen by the
 * others on that thread.
 */
package com.syneria.logcompontent.util;

/**
 * 线程级存储：每个线程一个对象（MTrackID），所有ThreadID实例共享
 */
public class ThreadID {

	private static final ThreadLocal<Object> LOCAL = new ThreadLocal<Object>();

	public Object get() {
		return LOCAL.get();
	}

	public void set(Object value) {
		LOCAL.set(value);
	}
}
