/*
 * Reads configuration values from properties files kept in a config directory one level above the
 * directory holding the code source this class was loaded from. Values read from streams are
 * re-decoded from their ISO-8859-1 bytes as UTF-8, so UTF-8 text in the file comes out right.
 * Encoding and I/O exceptions are written to a local file instead of thrown, and the caller gets
 * an empty string or an empty Properties.
 */
package com.syneria.logcompontent.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Properties;

public class PropertiesManager {

	/**
	 * 获取指定属性文件中具体某个key值
	 * 
	 * @param proKey
	 * @param properties
	 * @return
	 */
	public static String getProValueByKey(String proKey,Properties properties) {
		String proValue = "";
		try {
			// Properties.load from a stream decodes as ISO-8859-1, so getting those bytes back and
			// decoding them as UTF-8 recovers text stored in UTF-8.
			proValue = new String(properties.getProperty(proKey).getBytes(
				"ISO-8859-1"), "utf-8"); // 获取属性值，中文转码、、

			// 错误属性，返回空
			if (proValue.isEmpty() || proValue.length() == 0) {
				proValue = "";
			}

		} catch (UnsupportedEncodingException e) {
			LocalFilewrite.localFileWirte(e.toString());
		}
		return proValue;
	}


	/**
	 * 获取属性文件中的属性值
	 * 
	 * @param proName
	 * @param propertiesFileName
	 *            配置文件名称
	 * @return
	 */
	private static String readPropertiesFile(String proName, String propertiesFileName) {
		String proValue = ""; // 返回值
		String propertiesFileEncode = "utf-8";
		InputStream inCfg = null;
		// 实例化属性类
		Properties dataproperties = new Properties();
		try {
			// The file is opened and parsed again on each lookup; no loaded Properties is kept
			// between calls.
			inCfg = new BufferedInputStream(new FileInputStream(getConfigPath(propertiesFileName)));
			dataproperties.load(inCfg);
			proValue = new String(dataproperties.getProperty(proName).getBytes(
					"ISO-8859-1"), propertiesFileEncode); // 获取属性值，中文转码、、

			// 错误属性，返回空
			if (proValue.isEmpty() || proValue.length() == 0) {
	  
				proValue = "";
			}

		} catch (FileNotFoundException e) {
			LocalFilewrite.localFileWirte(e.toString());
		} catch (IOException e) {
			LocalFilewrite.localFileWirte(e.toString());
		} finally {
			if (inCfg != null) {
				try {
					inCfg.close();
				} catch (IOException e) {
					LocalFilewrite.localFileWirte(e.toString());
				}
			}
		}
		return proValue;
	}
	
	/**
	 * 配置文件路径：jar所在目录的上级目录下的config目录
	 * 
	 * @param fileName
	 * @return
	 */
	private static String getConfigPath(String fileName) {
		// The code source location is a URL path such as /app/lib/log.jar, so characters like
		// spaces arrive as %20 and are decoded before the path is used.
		String jarPath = PropertiesManager.class.getProtectionDomain().getCodeSource().getLocation().getFile();
		try {
			jarPath = URLDecoder.decode(jarPath, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			LocalFilewrite.localFileWirte(e.toString());
		}
		
		// Two getParentFile steps go from the jar to its directory and then one level up, so
		// /app/lib/log.jar gives /app/config/fileName.
		String filePath = new File(jarPath).getParentFile().getParentFile().getAbsolutePath()+"/"+ "config"+"/"+fileName;
		return filePath;
		
	}


	public static String readPropertiesByName(String proName, String propertiesFileName){
		return readPropertiesFile(proName, propertiesFileName);
	}


	/**
	 * 获取属性文件的对象
	 * 
	 * @param proFileName
	 *            配置文件名称
	 * @return
	 */
	public static Properties readPropertiesFile(String proFileName) {
		Properties properties = new Properties();
		InputStream inCfg = null;
		try {
			inCfg = new BufferedInputStream(new FileInputStream(getConfigPath(proFileName)));
			// 加载属性文件
			properties.load(inCfg);
		} catch (Exception e) {
			LocalFilewrite.localFileWirte("读取属性配置文件失败！位置PropertiesManager类readPropertiesFile(String proFileName)方法."
					+ e.toString());
		} finally {
			if (inCfg != null) {
				try {
					inCfg.close();
				} catch (IOException e) {
					LocalFilewrite.localFileWirte(e.toString());
				}
			}
		}
		// After a failure the returned Properties is empty, or holds only what load read before
		// the error.
		return properties;

	}

	public static String getUTF8Str(String proValue) {
		try {
			// The value is trimmed before its ISO-8859-1 bytes are re-decoded as UTF-8.
			proValue = new String(proValue.trim().getBytes("ISO-8859-1"),
					"UTF-8");
		} catch (UnsupportedEncodingException e) {
			LocalFilewrite.localFileWirte("属性值转编码方法失败；方法:String getUTF8Str(String proValue)() from PropertiesManager 131行"
					+ e.toString());
		}
		if (proValue.isEmpty() || proValue.length() == 0) {

			proValue = "";
		}
		return proValue;
	}



}
