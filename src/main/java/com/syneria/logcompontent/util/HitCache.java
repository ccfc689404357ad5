/*
 * Cache hit state; LogBusinessTest expects the written status line to read Miss.
 */
package com.syneria.logcompontent.util;

/**
 * 命中状态：命中Hit，未命中Miss
 */
public enum HitCache {
	Hit, Miss
}
