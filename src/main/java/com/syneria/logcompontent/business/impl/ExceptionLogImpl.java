/*
 * Records an exception entry by trying the database first and falling back to appending a text
 * block to the "ExceptionDetail" file. writeExceptionLogToDB fills the caller's record through
 * setLogValue and passes it to the ILogDao. setLogValue also normalizes the stack trace and stores
 * the track ID and the record in the thread's MTrackID. Only a false result from the DAO triggers
 * writeExceptionLogToFile. Exceptions anywhere on the DB path are logged through LocalFilewrite
 * and yield false. The Properties given to the constructor supply both the DAO and AppName.
 */
package com.syneria.logcompontent.business.impl;

import com.syneria.logcompontent.logdao.ILogDao;
import com.syneria.logcompontent.logdao.impl.LogDaoImpl;
import com.syneria.logcompontent.model.MLogException;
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
public class ExceptionLogImpl {

	private ILogDao logDao;
	private String appName;
	private FileWriteManager filewrite;
	
	/**
	 * Leaves logDao, appName and filewrite null; setLogDao and setAppName must be called before
	 * writeExceptionLogToDB, otherwise the resulting NullPointerException is caught and the call
	 * returns false.
	 */
	public ExceptionLogImpl() {
		
	}
	
	public ExceptionLogImpl(Properties properties) {
		this.logDao = new LogDaoImpl(properties);
		this.appName = properties.getProperty("AppName");
		this.filewrite = new FileWriteManager(properties);
	}
	
	/**
	 * 写DB
	 */
	public boolean writeExceptionLogToDB(MLogException exceptionParam) {

		boolean isSuccessToDB = false;
		boolean isSuccessToFile = false;
		MLogException exceptionLog = null;
		
		try {
			// The record is filled before the DAO call, so the database and the file fallback
			// receive the same log ID, track ID and timestamps.
			exceptionLog = setLogValue(exceptionParam);
			// A DAO exception jumps to the catch and returns false without trying the file; only a
			// plain false return falls back to the file.
			isSuccessToDB = logDao.writeExceptionLogToDB(exceptionLog);
			if (isSuccessToDB) {
				// 写DB成功
				return true;
			} else {
				// 写DB失败,写文件
				isSuccessToFile = writeExceptionLogToFile(exceptionLog);
				if (isSuccessToFile) {
					return true;
				} else {
					return false;
				}
			}
		} catch (Exception e) {
			LocalFilewrite.localFileWirte(e.toString());
			return false;
		}
		
	}

	/**
	 * 写文件
	 */
	private boolean writeExceptionLogToFile(MLogException exceptionLog) {
		// Expects a record already filled by setLogValue; getTimePoint() is dereferenced outside
		// the try, so an unfilled record throws out to the caller's catch.
		boolean result = false;
		// 拼接exceptionLog
		String logStr = "[BEGIN]\r\n";
		// Each field becomes one CRLF-terminated line wrapped in [L_B] and [L_E], between [BEGIN]
		// and [END] lines; a null field prints as the text null.
		logStr += "[L_B]日志ID:"+exceptionLog.getLogID()+"[L_E]\r\n";
		logStr += "[L_B]时间点:"+String.valueOf(exceptionLog.getTimeTicks())+"[L_E]\r\n";
		logStr += "[L_B]跟踪ID:"+exceptionLog.getTrackID()+"[L_E]\r\n";
		logStr += "[L_B]时间戳:"+exceptionLog.getTimePoint().toString()+"[L_E]\r\n";
		logStr += "[L_B]异常级别:"+exceptionLog.getExceptionLevel()+"[L_E]\r\n";
		logStr += "[L_B]进程ID:"+exceptionLog.getProcessID()+"[L_E]\r\n";
		logStr += "[L_B]线程ID:"+exceptionLog.getThreadID()+"[L_E]\r\n";
		logStr += "[L_B]错误码:"+exceptionLog.getErrorCode()+"[L_E]\r\n";
		logStr += "[L_B]应用程序名:"+exceptionLog.getAppName()+"[L_E]\r\n";
		logStr += "[L_B]机器名:"+exceptionLog.getMachineName()+"[L_E]\r\n";
		logStr += "[L_B]本地IP:"+exceptionLog.getLocalIP()+"[L_E]\r\n";
		logStr += "[L_B]用户名:"+exceptionLog.getUserName()+"[L_E]\r\n";
		logStr += "[L_B]用户IP:"+exceptionLog.getUserIP()+"[L_E]\r\n";
		logStr += "[L_B]URL:"+exceptionLog.getUrl()+"[L_E]\r\n";
		logStr += "[L_B]浏览器:"+exceptionLog.getBrowser()+"[L_E]\r\n";
		logStr += "[L_B]用户消息:"+exceptionLog.getMessage()+"[L_E]\r\n";
		logStr += "[L_B]异常上下文:"+exceptionLog.getContext()+"[L_E]\r\n";
		// Prints the text built by setLogValue from the caller's trace or Exception, not the
		// Exception object itself.
		logStr += "[L_B]异常信息:"+exceptionLog.getStackTrace()+"[L_E]\r\n";
		logStr += "[L_B]原始异常信息:"+exceptionLog.getOriginalMessage()+"[L_E]\r\n";
		logStr += "[END]\r\n";
		// 写exceptionLog到 local file
		try {
			// Only the write itself is guarded here; any returned string other than exactly
			// "false" counts as success.
			String res = FileWriteManager.fileWirte("ExceptionDetail",logStr);
			if(!res.equals("false")){
				result = true;
			}
		} catch (Exception e) {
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
		TrackIdManager tm = new TrackIdManager();
		ThreadID threadID = new ThreadID();
		MTrackID trackId = null;
		MTrackID newTrackId = null;
		// Reuses the MTrackID that ThreadID holds for this thread when its ID is non-empty;
		// otherwise asks TrackIdManager for a new one tagged "java_log".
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
	 * 给logException赋值
	 * 
	 * @throws Exception
	 */
	private MLogException setLogValue(MLogException exceptionParam) throws Exception {
		// TrackID
		String trackID = getMTrackID().getTrackId();
		// The same trackID goes both into the record and, below, into the thread's MTrackID.
		exceptionParam.setTrackID(trackID);

		// LogID
		exceptionParam.setLogID(UUID.randomUUID().toString());

		// TimeTicks
		long timeTicks = (Calendar.getInstance().getTimeInMillis() * 10000) + 621355968000000000L;
		// The tick value is the epoch millisecond count times 10000 plus a fixed offset; for
		// example 1000 ms gives 10,000,000 + 621355968000000000 = 621355968010000000.
		exceptionParam.setTimeTicks(timeTicks);
		
		// 将当前logException put到  ThreadID
		ThreadID tid = new ThreadID();
		// Fetches this thread's MTrackID again and stores the resolved track ID and this record in
		// it, so later calls on the same thread can read them; the value is dereferenced without a
		// null check, so ThreadID must hold an MTrackID here.
		MTrackID trackId = (MTrackID) tid.get();
		trackId.setTrackId(trackID);
		trackId.setLogException(exceptionParam);
		tid.set(trackId);
		
		// StackTrace
		String excResultStr = "";
		Exception resultException = exceptionParam.getException();
		// A non-empty caller-supplied trace is kept as is. Otherwise the Exception's toString plus
		// CRLF is followed by each frame's toString with no separator, e.g. "java.io.IOException:
		// x\r\nA.b(A.java:1)C.d(C.java:2)". With neither, the literal text
		// java.lang.NullPointerException is stored.
		if(exceptionParam.getStackTrace()!=null&&exceptionParam.getStackTrace().length()!=0){
			excResultStr +=exceptionParam.getStackTrace();
		}else if (resultException != null) {
					excResultStr += resultException.toString()+"\r\n";
					for (StackTraceElement stackTraceElement : resultException.getStackTrace()) {
						excResultStr += stackTraceElement.toString();
					}
		}else{
			excResultStr +="java.lang.NullPointerException";
		}
		exceptionParam.setStackTrace(excResultStr);

		// TimePoint
		Timestamp tt = new Timestamp(System.currentTimeMillis());
		exceptionParam.setTimePoint(tt);

		// AppName
		String appStr = new String(appName.getBytes("ISO-8859-1"), "utf-8");
		// Re-encodes appName as ISO-8859-1 bytes and decodes them as UTF-8; a null appName throws
		// here and writeExceptionLogToDB returns false.
		exceptionParam.setAppName(appStr);

		// 获取进程ID
		String pName = ManagementFactory.getRuntimeMXBean().getName();
		String pid = pName.split("@")[0];
		// Keeps the part of the runtime name before the first '@', e.g. "4242@host" gives "4242";
		// with no '@' the whole name is kept.
		exceptionParam.setProcessID(pid);

		// 获取线程ID
		Thread current = Thread.currentThread();
		// This is the Java thread ID of the calling thread.
		exceptionParam.setThreadID(String.valueOf(current.getId()));

		// 获取机器名
		String mName = InetAddress.getLocalHost().getHostName();
		// The host lookup can throw UnknownHostException, which makes writeExceptionLogToDB return
		// false before any write.
		exceptionParam.setMachineName(mName);

		// 获取本地IP
		exceptionParam.setLocalIP(GetLocalIp.getLocalIp());

		return exceptionParam;
	}

	/**
	 * Getter and Setter method
	 * 
	 */

	public FileWriteManager getFilewrite() {
		return filewrite;
	}

	public void setFilewrite(FileWriteManager filewrite) {
		this.filewrite = filewrite;
	}

	public ILogDao getLogDao() {
		return logDao;
	}

	public String getAppName() {
		return appName;
	}

	public void setLogDao(ILogDao logDao) {
		this.logDao = logDao;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

}
