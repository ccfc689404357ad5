/*
 * Appends log text to an hourly file under a root directory that one constructor call sets for
 * every later static write.
 */
package com.syneria.logcompontent.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

/**
 * 日志文件写入：Directory/日志类型/yyyyMMddHH.txt，每类日志每小时一个文件
 */
public class FileWriteManager {

	// 所有日志文件的根目录，各写入类共用
	private static String directory;

	public FileWriteManager(Properties properties) {
		// This is a static field, so each new instance replaces the root for all writers, and a
		// missing Directory property leaves it null.
		directory = properties.getProperty("Directory");
	}

	/**
	 * 追加日志内容
	 * @param logType 日志类型，即子目录名
	 * @param logStr 日志内容
	 * @return 写入的文件路径，失败返回"false"
	 */
	public static synchronized String fileWirte(String logType, String logStr) {
		try {
			// The pattern yields ten digits per hour, so every write within the same hour goes to
			// one file.
			String hour = new SimpleDateFormat("yyyyMMddHH").format(new Date());
			File file = new File(new File(directory, logType), hour + ".txt");
			// LogBusinessTest points Directory at a plain file; this then creates nothing and the
			// open below fails.
			file.getParentFile().mkdirs();
			try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8")) {
				writer.write(logStr);
			}
			return file.getPath();
		} catch (Exception e) {
			LocalFilewrite.localFileWirte(e.toString());
			// Failures are logged locally and reported as the string false, not as an exception.
			return "false";
		}
	}
}
