/*
 * In/out flag; LogBusinessTest expects Out to appear verbatim in AppDetail.
 */
package com.syneria.logcompontent.util;

/**
 * 进出标识：进In，出Out
 */
public enum InOutType {
	In, Out
}
