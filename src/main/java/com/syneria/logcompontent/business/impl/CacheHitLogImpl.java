/*
 * Fills a caller-supplied cache-hit record with tracking and host details, then appends it as one
 * text block to the "CacheHitDetail" file. writeCacheHitLogToFile first runs setLogValue, which
 * takes the thread's track ID through getMTrackID. It then builds the block from the filled fields
 * and hands it to FileWriteManager. Any exception along the way is written through LocalFilewrite
 * and becomes a false result instead of propagating. AppName comes from the Properties given to
 * the constructor; the no-argument constructor leaves it null.
 */
package com.syneria.logcompontent.business.impl;

import com.syneria.logcompontent.model.MLogCacheHit;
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
public class CacheHitLogImpl {

	/**
	 * Raw AppName property, re-decoded on every write in setLogValue; when it is null that step
	 * throws and the write returns false.
	 */
	private String appName;
	private FileWriteManager filewrite;

	public CacheHitLogImpl() {
		
	}
	
	public CacheHitLogImpl(Properties properties) {
		this.appName = properties.getProperty("AppName");
		this.setFilewrite(new FileWriteManager(properties));
	}

	/**
	 * 写文件
	 */
	public boolean writeCacheHitLogToFile(MLogCacheHit cacheHitParam) {
		boolean result = false;
		MLogCacheHit cacheHitLog = null;
		try {
			// setLogValue mutates and returns the very object the caller passed, so the caller
			// sees the filled-in fields afterwards.
			cacheHitLog = setLogValue(cacheHitParam);
			// 拼接cacheHitLog
			String logStr = "[BEGIN]\r\n";
			// Each field becomes one CRLF-terminated line wrapped in [L_B] and [L_E], between
			// [BEGIN] and [END] lines; a null field prints as the text null.
			logStr += "[L_B]日志ID:"+cacheHitLog.getLogID()+"[L_E]\r\n";
			logStr += "[L_B]时间点:"+String.valueOf(cacheHitLog.getTimeTicks())+"[L_E]\r\n";
			logStr += "[L_B]跟踪ID:"+cacheHitLog.getTrackID()+"[L_E]\r\n";
			logStr += "[L_B]时间戳:"+cacheHitLog.getTimePoint().toString()+"[L_E]\r\n";
			logStr += "[L_B]应用程序名:"+cacheHitLog.getAppName()+"[L_E]\r\n";
			logStr += "[L_B]模块名:"+cacheHitLog.getModule()+"[L_E]\r\n";
			logStr += "[L_B]命中状态:"+cacheHitLog.getHitCache()+"[L_E]\r\n";
			logStr += "[L_B]进程ID:"+cacheHitLog.getProcessID()+"[L_E]\r\n";
			logStr += "[L_B]线程ID:"+cacheHitLog.getThreadID()+"[L_E]\r\n";
			logStr += "[L_B]机器名:"+cacheHitLog.getMachineName()+"[L_E]\r\n";
			logStr += "[L_B]本地IP:"+cacheHitLog.getLocalIP()+"[L_E]\r\n";
			logStr += "[L_B]错误码:"+cacheHitLog.getErrorCode()+"[L_E]\r\n";
			logStr += "[END]\r\n";
			// 写cacheHitLog到 local file
			String res = FileWriteManager.fileWirte("CacheHitDetail",logStr);
			// Any returned string other than exactly "false" counts as success.
			if(!res.equals("false")){
				result = true;
			}
		} catch (Exception e) {
			// Failures, including those thrown by setLogValue, are recorded with the exception's
			// class name and message and reported as false.
			LocalFilewrite.localFileWirte(e.toString());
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
	 * 给cacheHitLog赋值
	 * 
	 * @throws Exception
	 */
	private MLogCacheHit setLogValue(MLogCacheHit cacheHitParam) throws Exception {
		// TrackID
		cacheHitParam.setTrackID(getMTrackID().getTrackId());

		// LogID
		cacheHitParam.setLogID(UUID.randomUUID().toString());

		// TimeTicks
		long timeTicks = (Calendar.getInstance().getTimeInMillis() * 10000) + 621355968000000000L;
		// The tick value is the epoch millisecond count times 10000 plus a fixed offset; for
		// example 1000 ms gives 10,000,000 + 621355968000000000 = 621355968010000000.
		cacheHitParam.setTimeTicks(timeTicks);

		// TimePoint
		Timestamp tt = new Timestamp(System.currentTimeMillis());
		cacheHitParam.setTimePoint(tt);

		// AppName
		String appStr = new String(appName.getBytes("ISO-8859-1"), "utf-8");
		// The characters are encoded as ISO-8859-1 bytes and those bytes are decoded as UTF-8,
		// which turns text whose single-byte characters carry UTF-8 bytes back into the intended
		// characters.
		cacheHitParam.setAppName(appStr);

		// 获取进程ID
		String pName = ManagementFactory.getRuntimeMXBean().getName();
		// Keeps the part before the first '@', e.g. "4242@host" gives "4242"; with no '@' the
		// whole name is kept.
		String pid = pName.split("@")[0];
		cacheHitParam.setProcessID(pid);

		// 获取线程ID
		Thread current = Thread.currentThread();
		// This is the Java thread ID of the calling thread.
		cacheHitParam.setThreadID(String.valueOf(current.getId()));

		// 获取机器名
		String mName = InetAddress.getLocalHost().getHostName();
		// The host lookup can throw UnknownHostException, which ends the write with false.
		cacheHitParam.setMachineName(mName);

		// 获取本地IP
		cacheHitParam.setLocalIP(GetLocalIp.getLocalIp());

		return cacheHitParam;
	}

	public FileWriteManager getFilewrite() {
		return filewrite;
	}

	public void setFilewrite(FileWriteManager filewrite) {
		this.filewrite = filewrite;
	}

}
