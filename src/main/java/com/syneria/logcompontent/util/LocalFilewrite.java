/*
 * Appends a timestamped line to a local file for the component's own errors and swallows any
 * failure.
 */
package com.syneria.logcompontent.util;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 本地错误日志：组件自身的异常追加到工作目录下的localLog.txt，不向外抛出
 */
public class LocalFilewrite {

	/**
	 * The path is relative, so it resolves against the working directory; LogBusinessTest checks
	 * that the file grows there.
	 */
	private static final String LOCAL_FILE = "localLog.txt";

	public static synchronized void localFileWirte(String message) {
		// Each line is the date, time and milliseconds, a space, the message, then CRLF.
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(LOCAL_FILE, true), "UTF-8")) {
			writer.write(time + " " + message + "\r\n");
		} catch (Exception e) {
			// 最后一道记录，失败时不再处理
		}
	}
}
