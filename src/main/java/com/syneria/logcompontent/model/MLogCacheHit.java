package com.syneria.logcompontent.model;

import com.syneria.logcompontent.util.HitCache;

import java.sql.Timestamp;

/**
 * Cache-hit log record. Field initializers make logID, trackID and appName "", timeTicks 0 and
 * timePoint null before any constructor body runs, so neither constructor repeats them.
 */
public class MLogCacheHit {

	///<summary>
	///日志编号
	///</summary>
	private String logID = "";
	//</summary>日志记录滴答</summary>
	private long timeTicks = 0L;
	///<summary>
	///跟踪编号
	///</summary>
		private String trackID= "";

   	///<summary>
	///日志记录时间-时间点
	///</summary>
	private Timestamp timePoint = null;

   	///<summary>
	///应用程序名称
	///</summary>
	private String appName = "";

	///<summary>
	///模块
	///</summary>
	private String module;

	///<summary>
	///命中缓存
	///</summary>
	private String hitCache;

	///<summary>
	///进程ID
	///</summary>
	private String processID;

	///<summary>
	///线程ID
	///</summary>
	private String threadID;
      
	///<summary>
	///主机名
	///</summary>
	private String machineName;

	///<summary>
	///本地IP
	///</summary>
	private String localIP;

	///<summary>
	///异常编号
	///</summary>
	private String errorCode;
      	

	/**
	 * contruct method with default constructor 
	 */
	public MLogCacheHit() {
		
        module =  "";
        hitCache = "";
        processID =  "";
        threadID =  "";
        machineName =  "";
        localIP =  "";
        errorCode =  "";
	}
	///<summary>
	///构造方法
	///</summary>
	///<param name="module">模块</param>
	///<param name="hitCache">命中缓存</param>
	///<param name="errorCode">异常编号</param>
	/**
	 * contruct method with module as the first paramer,hitCache as the second paramer,errorCode as the third paramer
	 * @param module
	 * @param hitCache
	 * @param errorCode
	 */
	public MLogCacheHit(String module,HitCache hitCache,String errorCode) {
        // module, hitCache and errorCode come from the caller. The other four String fields are
        // set to "" here so none of them is left null.
        processID = "";
        threadID = "";
        machineName = "";
        localIP = "";

        this.module = module;
        // hitCache.toString() throws NullPointerException when hitCache is null. The field keeps
        // the text, so getHitCache() returns a String and setHitCache accepts any text.
        this.hitCache = hitCache.toString();
        this.errorCode = errorCode;
	}

	///<summary>
	///日志编号
	///</summary>
	public String getLogID() {
		return logID;
	}
	public void setLogID(String  logID) {
		this.logID=logID;
	}
	//</summary>日志记录滴答</summary>
	public long getTimeTicks() {
		return timeTicks;
	}
	public void setTimeTicks(long  timeTicks) {
		this.timeTicks=timeTicks;
	}
	///<summary>
	///跟踪编号
	///</summary>
	public String getTrackID() {
		return trackID;
	}
	public void setTrackID(String trackID) {
		this.trackID = trackID;
	}

	///<summary>
	///日志记录时间-时间点
	///</summary>
	public Timestamp getTimePoint() {
		return timePoint;
	}
	public void setTimePoint(Timestamp  timePoint) {
		this.timePoint=timePoint;
	}
	///<summary>
	///应用程序名称
	///</summary>
	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}

	///<summary>
	///模块
	///</summary>
	public String getModule() {
		return module;
	}
	public void setModule(String  module) {
		this.module=module;
	}
	///<summary>
	///命中缓存
	///</summary>
	public String getHitCache() {
		return hitCache;
	}
	public void setHitCache(String hitCache) {
		this.hitCache = hitCache;
	}

	///<summary>
	///进程ID
	///</summary>
	public String getProcessID() {
		return processID;
	}
	public void setProcessID(String processID) {
		this.processID = processID;
	}
	///<summary>
	///线程ID
	///</summary>
	public String getThreadID() {
		return threadID;
	}
	public void setThreadID(String threadID) {
		this.threadID = threadID;
	}
	///<summary>
	///主机名
	///</summary>
	public String getMachineName() {
		return machineName;
	}
	public void setMachineName(String machineName) {
		this.machineName = machineName;
	}

	///<summary>
	///本地IP
	///</summary>
	public String getLocalIP() {
		return  localIP;
	}
	public void setLocalIP(String localIP) {
		this.localIP = localIP;
	}

	///<summary>
	///异常编号
	///</summary>
	public String getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
}
