package com.syneria.logcompontent.model;

import java.sql.Timestamp;

/**
 * Debug log record. Field initializers set logID, trackID and appName to "", timeTicks to 0 and
 * timePoint to null. Each constructor sets all the remaining String fields, so a field is null
 * only when a null argument or a setter puts it there.
 */
public class MLogDebug {

    ///<summary>
	///日志编号
	///</summary>
	private String logID = "";

    //</summary>日志记录滴答</summary>
	private long timeTicks = 0L;

	///<summary>
	///跟踪编号
	///</summary>
	private String trackID = "";

	///<summary>
	///日志记录时间-时间点
	///</summary>
	private Timestamp timePoint = null ;

   	///<summary>
	///应用程序名称
	///</summary>
	private String appName = "";

    ///<summary>
	///模块
	///</summary>
	private String module;

   	///<summary>
	///关键字1
	///</summary>
	private String key1;

   	///<summary>
	///关键字2
	///</summary>
	private String  key2;

	///<summary>
	///方法
	///</summary>
	private String method;

	///<summary>
	///调试信息
	///</summary>
	private String debugInfo;

	///<summary>
	///主机名
	///</summary>
	private String machineName;

	///<summary>
	///本地IP
	///</summary>
	private String localIP;

	///<summary>
	///进程ID
	///</summary>
	private String processID;

	///<summary>
	///线程ID
	///</summary>
	private String threadID;

		///<summary>
	///描述
	///</summary>
	private String description;

	///<summary>
	///链路
	///</summary>
	private String route;

 /**
  *construct method with default values as empty string
  */
	public MLogDebug() {
		module = "";
		key1 = "";
		key2 = "";
		method = "";
		debugInfo = "";
		machineName = "";
		localIP = "";
		processID = "";
		threadID = "";
		description = "";
		route = "";
	}

   ///<summary>
	///构造函数
	///</summary>
	///<param name="method">方法</param>
	///<param name="key1">关键字1</param>
	///<param name="debugInfo">调试信息</param>
	///<param name="description">描述</param>
	/**
	 * construct method with fourfold paramters
	 * @param method
	 * @param key1
	 * @param debugInfo
	 * @param description
	 */
	public MLogDebug(String method, String key1, String debugInfo, String description) {
		// The first argument is method, not module, and module is set to "". The three-argument
		// constructor takes module first and method second, so the same leading strings land in
		// different fields depending on which overload is called.
		machineName = "";
		localIP = "";
		processID = "";
		threadID = "";
		route = "";

		this.module = "";
		this.key1 = key1;
		this.key2 =  "";
		this.method = method;
		this.debugInfo = debugInfo;
		this.description = description;
	}

	///<summary>
	///构造函数
	///</summary>
	///<param name="module">模块</param>
	///<param name="key1">关键字1</param>
	///<param name="key2">关键字2</param>
	///<param name="method">方法</param>
	///<param name="debugInfo">调试信息</param>
	///<param name="description">描述</param>
	/**
	 * construct method with sextuple paramters 
	 * @param module
	 * @param key1
	 * @param key2
	 * @param method
	 * @param debugInfo
	 * @param description
	 */
	public MLogDebug(String module, String key1, String key2, String method, String debugInfo, String description) {
        // This is the only constructor that takes key2 from the caller. The others set it to "".
        machineName = "";
        localIP = "";
        processID = "";
        threadID = "";
        route = "";

        this.module = module;
        this.key1 = key1;
        this.key2 = key2;
        this.method = method;
        this.debugInfo = debugInfo;
        this.description = description;
	}

	///<summary>
	///构造函数
	///</summary>
	///<param name="module">模块</param>
	///<param name="method">方法</param>
	///<param name="debugInfo">调试信息</param>
	/**
	 * construct method with module,method,debugInfo as paramter
	 * @param module
	 * @param method
	 * @param debugInfo
	 */
	public MLogDebug(String module, String method, String debugInfo) {
		// key1, key2 and description are "" here. Only module, method and debugInfo come from the
		// caller.
		key1 = "";
		key2 =  "";
		machineName = "";
		localIP = "";
		processID = "";
		threadID = "";
		description = "";
		route = "";

		this.module = module;
		this.method = method;
		this.debugInfo = debugInfo;
	}

     ///<summary>
	///日志编号
	///</summary>
	public String getLogID() {
		return logID;
	}
	public void setLogID(String logID) {
		this.logID=logID;
	}

	//</summary>日志记录滴答</summary>
	public long getTimeTicks() {
		return timeTicks;
	}
	public void setTimeTicks(long timeTicks) {
		this.timeTicks=timeTicks;
	}

	///<summary>
	///跟踪编号
	///</summary>
	public String getTrackID() {
		return trackID;
	}
	public void setTrackID(String trackID) {
		this.trackID=trackID;
	}


	///<summary>
	///日志记录时间-时间点
	///</summary>
	public Timestamp getTimePoint() {
		return timePoint;
	}
	public void setTimePoint(Timestamp timePoint) {
		this.timePoint=timePoint;
	}

	///<summary>
	///应用程序名称
	///</summary>
	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName=appName;
	}


	///<summary>
	///模块
	///</summary>
	public String getModule() {
		return module;
	}
	public void setModule(String module) {
		this.module=module;
	}

	///<summary>
	///关键字1
	///</summary>
	public String getKey1() {
		return key1;
	}
	public void setKey1(String key1) {
		this.key1=key1;
	}

	///<summary>
	///关键字2
	///</summary>
	public String getKey2() {
		return key2;
	}
	public void setKey2(String key2) {
		this.key2=key2;
	}

	///<summary>
	///方法
	///</summary>
	public String getMethod() {
		return method;
	}
	public void setMethod(String method) {
		this.method=method;
	}

	///<summary>
	///调试信息
	///</summary>
	public String getDebugInfo() {
		return debugInfo;
	}
	public void setDebugInfo(String debugInfo) {
		this.debugInfo=debugInfo;
	}

	///<summary>
	///主机名
	///</summary>
	public String getMachineName() {
		return machineName;
	}
	public void setMachineName(String machineName) {
		this.machineName=machineName;
	}

	///<summary>
	///本地IP
	///</summary>
	public String getLocalIP() {
		return localIP;
	}
	public void setLocalIP(String localIP) {
		this.localIP=localIP;
	}

	///<summary>
	///进程ID
	///</summary>
	public String getProcessID() {
		return processID;
	}
	public void setProcessID(String processID) {
		this.processID=processID;
	}

	///<summary>
	///线程ID
	///</summary>
	public String getThreadID() {
		return threadID;
	}
	public void setThreadID(String threadID) {
		this.threadID=threadID;
	}

	///<summary>
	///描述
	///</summary>
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description=description;
	}	

	///<summary>
	///链路
	///</summary>
	public String getRoute() {
		return route;
	}
	public void setRoute(String route) {
		this.route=route;
	}

}
