/*
 * Builds a LogBusiness from log_config.properties, which PropertiesManager reads. Each needed
 * "log."-prefixed key is copied, trimmed, under its unprefixed name, and the username and password
 * are first passed through BEncryptDecrypt.GetDecryptStrOld. A missing or empty file yields a
 * LogBusiness built with null.
 */
package com.syneria.logcompontent.factory;

import com.syneria.logcompontent.business.LogBusiness;
import com.syneria.logcompontent.util.BEncryptDecrypt;
import com.syneria.logcompontent.util.PropertiesManager;

import java.util.Properties;

public class BLogFactory {
	
	/**
	 * 调用此方法获取日志实例
	 * @return
	 */
	public static LogBusiness getLogBusinessObject(){
		
		String sourceStr ="log_config.properties";
		Properties properties=new Properties();
		Properties pro =PropertiesManager.readPropertiesFile(sourceStr);
		// Covers both a file that could not be read and one with no entries.
		if(pro == null || pro.size() == 0){
			return new LogBusiness(null);
		}else{
			//读取properties文件添加类型
			properties.setProperty("AppName", pro.getProperty("log.AppName").trim());
			properties.setProperty("AppRecord", pro.getProperty("log.AppRecord").trim());
			properties.setProperty("DebugRecord", pro.getProperty("log.DebugRecord").trim());
			properties.setProperty("Directory", pro.getProperty("log.Directory").trim());
			properties.setProperty("jdbc.driver", pro.getProperty("log.jdbc.driver").trim());
			properties.setProperty("jdbc.url", pro.getProperty("log.jdbc.url").trim());
			// 解密用户名和密码放入到properties
			String userName =  BEncryptDecrypt.GetDecryptStrOld(pro.getProperty("log.jdbc.username")).trim();
			properties.setProperty("jdbc.username",userName );
			String pwd=BEncryptDecrypt.GetDecryptStrOld(pro.getProperty("log.jdbc.password")).trim();
			properties.setProperty("jdbc.password",pwd );
			return new LogBusiness(properties);
		}
	}
	
	
}
