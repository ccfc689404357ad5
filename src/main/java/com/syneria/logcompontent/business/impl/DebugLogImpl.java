/*
 * Fills a caller-supplied debug record with tracking and host details and appends it as one text
 * block to the "DebugDetail" file, but only when the DebugRecord property is "true".
 * writeDebugLogToFile checks that flag and then runs setLogValue, which obtains the thread's track
 * ID through getMTrackID. It then builds the block and hands it to FileWriteManager. Exceptions
 * are logged through LocalFilewrite and give a false result. DebugRecord and AppName are read once
 * in the constructor; the no-argument constructor leaves both null, so writing stays off.
 */
package com.syneria.logcompontent.business.impl;

import com.syneria.logcompontent.model.MLogDebug;
import com.syneria.logcompontent.model.MTrackID;
import com.syneria.logcompontent.util.FileWriteManager;
import com.syneria.logcompontent.util.GetLocalIp;
import com.syneria.logcompontent.util.LocalFilewrite;
import com.syneria.logcompontent.util.ThreadID;
import com.syneria.logcompontent.util.TrackIdManager;

import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Properties;
import java.util.UUID;

@SuppressWarnings("unused")
public class DebugLogImpl {
	/**
	 * Raw DebugRecord property, compared as text on every call rather than parsed into a boolean.
	 */
	private String debugRecord;
	private String appName;
	private FileWriteManager filewrite;

	public DebugLogImpl() {
		
	}
	
	public DebugLogImpl(Properties properties) {
		this.debugRecord = properties.getProperty("DebugRecord");
		this.appName = properties.getProperty("AppName");
		this.setFilewrite(new FileWriteManager(properties));
	}

	/**
	 * 写文件
	 */
	public boolean writeDebugLogToFile(MLogDebug DebugParam) {
		boolean result = false;
		// Only the exact, case-sensitive string "true" enables writing; any other value, or none,
		// returns false and leaves the parameter untouched.
		if("true".equals(debugRecord)){
			MLogDebug debugLog = null;
			try {
				// The caller's own object is filled in and returned, so its fields stay changed
				// after the call.
				debugLog = setLogValue(DebugParam);
				// 拼接debugLog
				String logStr = "[BEGIN]\r\n";
				// Each field becomes one CRLF-terminated line wrapped in [L_B] and [L_E], between
				// [BEGIN] and [END] lines; a null field prints as the text null.
				logStr += "[L_B]日志ID:"+debugLog.getLogID()+"[L_E]\r\n";
				logStr += "[L_B]时间点:"+String.valueOf(debugLog.getTimeTicks())+"[L_E]\r\n";
				logStr += "[L_B]跟踪ID:"+debugLog.getTrackID()+"[L_E]\r\n";
				logStr += "[L_B]时间戳:"+debugLog.getTimePoint().toString()+"[L_E]\r\n";
				logStr += "[L_B]应用程序名:"+debugLog.getAppName()+"[L_E]\r\n";
				// Module, both key fields, method, debug info, description and route are printed
				// as the caller set them; setLogValue fills only the other fields.
				logStr += "[L_B]模块名:"+debugLog.getModule()+"[L_E]\r\n";
				logStr += "[L_B]关键信息1:"+debugLog.getKey1()+"[L_E]\r\n";
				logStr += "[L_B]关键信息2:"+debugLog.getKey2()+"[L_E]\r\n";
				logStr += "[L_B]方法名:"+debugLog.getMethod()+"[L_E]\r\n";
				logStr += "[L_B]调试信息:"+debugLog.getDebugInfo()+"[L_E]\r\n";
				logStr += "[L_B]机器名:"+debugLog.getMachineName()+"[L_E]\r\n";
				logStr += "[L_B]本地IP:"+debugLog.getLocalIP()+"[L_E]\r\n";
				logStr += "[L_B]进程ID:"+debugLog.getProcessID()+"[L_E]\r\n";
				logStr += "[L_B]线程ID:"+debugLog.getThreadID()+"[L_E]\r\n";
				logStr += "[L_B]备注:"+debugLog.getDescription()+"[L_E]\r\n";
				logStr += "[L_B]路由:"+debugLog.getRoute()+"[L_E]\r\n";
				logStr += "[END]\r\n";
				// 写debugLog到 local file
				String res = FileWriteManager.fileWirte("DebugDetail",logStr);
				// Any returned string other than exactly "false" counts as success.
				if(!res.equals("false")){
					result = true;
				}
			} catch (Exception e) {
				// Only the message is passed on, so an exception without a message passes null
				// here.
				LocalFilewrite.localFileWirte(e.getMessage());
			}
		}
		return result;
	}

	/**
	 * 获取TrackID信息
	 * 
	 * @throws Exception
	 */
	private MTrackID getMTrackID() throws Exception {
		// Reuses the MTrackID that ThreadID holds for this thread when its ID is non-empty;
		// otherwise asks TrackIdManager for a new one tagged "java_log".
		TrackIdManager tm = new TrackIdManager();
		ThreadID threadID = new ThreadID();
		MTrackID trackId = null;
		MTrackID newTrackId = null;
		trackId = (MTrackID) threadID.get();
		if (trackId != null) {
			// 存在
			if (trackId.getTrackId().isEmpty() || trackId.getTrackId().length() == 0) {
				// trackId无效
				newTrackId = tm.createTrackId("java_log");
			} else {
				// 获取有效的trackId
				newTrackId = trackId;
			}
		} else {
			// 新建TrackID
			newTrackId = tm.createTrackId("java_log");
		}
		return newTrackId;

	}
	
	/**
	 * 给logDebug赋值
	 * 
	 * @throws Exception
	 */
	private MLogDebug setLogValue(MLogDebug debugParam) throws Exception {
		// TrackID
		debugParam.setTrackID(getMTrackID().getTrackId());

		// LogID
		debugParam.setLogID(UUID.randomUUID().toString());

		// TimeTicks
		long timeTicks = (Calendar.getInstance().getTimeInMillis() * 10000) + 621355968000000000L;
		// The tick value is the epoch millisecond count times 10000 plus a fixed offset; for
		// example 1000 ms gives 10,000,000 + 621355968000000000 = 621355968010000000.
		debugParam.setTimeTicks(timeTicks);

		// TimePoint
		Timestamp tt = new Timestamp(System.currentTimeMillis());
		debugParam.setTimePoint(tt);

		// AppName
		String appStr = new String(appName.getBytes("ISO-8859-1"), "utf-8");
		// Re-encodes appName as ISO-8859-1 bytes and decodes them as UTF-8; a null appName throws
		// NullPointerException here and the write returns false.
		debugParam.setAppName(appStr);

		// 获取进程ID
		String pName = ManagementFactory.getRuntimeMXBean().getName();
		String pid = pName.split("@")[0];
		// Keeps the part of the runtime name before the first '@', e.g. "4242@host" gives "4242";
		// with no '@' the whole name is kept.
		debugParam.setProcessID(pid);

		// 获取线程ID
		Thread current = Thread.currentThread();
		// This is the Java thread ID of the calling thread.
		debugParam.setThreadID(String.valueOf(current.getId()));

		// 获取机器名
		String mName = InetAddress.getLocalHost().getHostName();
		// The host lookup can throw UnknownHostException, which is caught by the writer and yields
		// false.
		debugParam.setMachineName(mName);

		// 获取本地IP
		debugParam.setLocalIP(GetLocalIp.getLocalIp());

		return debugParam;
	}

	public FileWriteManager getFilewrite() {
		return filewrite;
	}

	public void setFilewrite(FileWriteManager filewrite) {
		this.filewrite = filewrite;
	}

}
