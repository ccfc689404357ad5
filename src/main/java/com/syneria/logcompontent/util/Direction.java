/*
 * Call direction; LogBusinessTest expects the constant name, e.g. Request, in written records.
 */
package com.syneria.logcompontent.util;

/**
 * 调用方向：请求Request，响应Response
 */
public enum Direction {
	Request, Response
}
