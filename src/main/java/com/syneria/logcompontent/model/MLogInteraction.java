package com.syneria.logcompontent.model;

import java.sql.Timestamp;

/**
 * Log record for an exchange with another service, holding what was sent and what was received.
 * Field initializers set logID, trackID, timePeriod and appName to "", timeTicks to 0 and
 * timePoint to null before any constructor body runs. Each constructor sets every remaining String
 * field, so a field is null only when a null argument or a setter puts it there.
 */
public class MLogInteraction {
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
	private Timestamp timePoint = null;

    ///<summary>
	///日志记录时间-时间点字符串
	///</summary>
	private String timePeriod = "";


   	///<summary>
	///应用程序名称
	///</summary>
	private String appName = "";

    ///<summary>
	///服务名称
	///</summary>
	private String module;

       	///<summary>
	///方法名称
	///</summary>
	private String method;

       	///<summary>
	///方法描述
	///</summary>
	private String description;

        ///<summary>
	///进程ID
	///</summary>
	private String processID;

        ///<summary>
	///线程ID
	///</summary>
	private String threadID;

        ///<summary>
	///发送地址
	///</summary>
	private String sendAddress;

        ///<summary>
	///异常ID
	///</summary>
	private String exceptionID;

        ///<summary>
	///异常等级
	///</summary>
	private String exceptionLevel;

        ///<summary>
	///消息
	///</summary>
	private String message;

        ///<summary>
	///消息类型
	///</summary>
	private String interactionType;

        ///<summary>
	///关键标记1
	///</summary>
	private String key1;

        ///<summary>
	///关键标记2
	///</summary>
	private String key2;

        ///<summary>
	///主机名
	///</summary>
	private String machineName;

        ///<summary>
	///本地IP
	///</summary>
	private String localIP;

        ///<summary>
	///上下文
	///</summary>
	private String sendContent;

        ///<summary>
	///返回值
	///</summary>
	private String receiveContent;

        ///<summary>
	///链路
	///</summary>
	private String route;
     
	/**
	 * Every field that has no initializer is set to "" here.
	 */
	public MLogInteraction() {
      
        module =  "";
        method =  "";
        description =  "";
        processID =  "";
        threadID =  "";
        sendAddress =  "";
        exceptionID =  "";
        exceptionLevel = "";
        message =  "";
        interactionType =  "";
        key1 = "";
        key2 =  "";
        machineName = "";
        localIP = "";
        sendContent = "";
        receiveContent = "";
        route = "";
	}
	///<summary>
	///构造函数
	///</summary>
	///<param name="module">服务名称</param>
	///<param name="method">方法</param>
	///<param name="description">方法描述</param>
	///<param name="sendAddress">发送地址</param>
	///<param name="message">消息</param>
	///<param name="interactionType">消息类型</param>
	///<param name="key1">关键标记1</param>
	///<param name="key2">关键标记2</param>
	///<param name="sendContent">发送内容</param>
	///<param name="receiveContent">接收内容</param>
	/**
	 * construction method with decuple paramters
	 * @param module
	 * @param method
	 * @param description
	 * @param sendAddress
	 * @param message
	 * @param interactionType
	 * @param key1
	 * @param key2
	 * @param sendContent
	 * @param receiveContent
	 */
	public MLogInteraction(String module,String method,String description,String sendAddress,
	String message,String interactionType,String key1,String key2,
	String sendContent,String receiveContent) {
        // processID, threadID, exceptionID, exceptionLevel, machineName, localIP and route are
        // never taken from arguments in any constructor. They start as "" and only setters change
        // them.
        processID = "";
        threadID = "";
        exceptionID = "";
        exceptionLevel = "";
        machineName = "";
        localIP = "";
        route = "";

        this.module = module;
        this.method = method;
        this.description = description;
        this.sendAddress = sendAddress;
        this.message = message;
        this.interactionType = interactionType;
        this.key1 = key1;
        this.key2 = key2;
        this.sendContent = sendContent;
        this.receiveContent = receiveContent;
	}
   	///<summary>
	///构造函数
	///</summary>
	///<param name="module">服务名称</param>
	///<param name="method">方法</param>
	///<param name="message">消息</param>
	///<param name="key1">关键标记1</param>
	///<param name="sendContent">发送内容</param>
	///<param name="receiveContent">接收内容</param>
	/**
	 * construct method with sextuple paramters
	 * @param module
	 * @param method
	 * @param message
	 * @param key1
	 * @param sendContent
	 * @param receiveContent
	 */
	public MLogInteraction(String module,String method,String message,String key1,
	String sendContent,String receiveContent) {
        // message moves to third position compared with the ten-argument constructor. description,
        // sendAddress, interactionType and key2 become "". Both overloads begin with module and
        // method, so an argument list written for one overload puts values into the wrong fields
        // if passed to the other.
        description =  "";
        processID =  "";
        threadID =  "";
        sendAddress =  "";
        exceptionID =  "";
        exceptionLevel = "";
        interactionType =  "";
        key2 = "";
        machineName = "";
        localIP = "";
        route = "";

        this.module = module;
        this.method = method;
        this.message = message;
        this.key1 = key1;
        this.sendContent = sendContent;
        this.receiveContent = receiveContent;
	}


       ///<summary>
	///日志编号
	///</summary>

	public String getLogID() {
		return logID;
	}
	public void setLogID(String logID) {
		this.logID = logID;
	}

    //</summary>日志记录滴答</summary>
	public long getTimeTicks() {
		return timeTicks;
	}
	public void setTimeTicks(long timeTicks) {
		this.timeTicks = timeTicks;
	}
	///<summary>
	///跟踪编号
	///</summary>
		public String getTrackID() {
		return trackID;
	}
	public void setTrackID(String trackID) {
		this.trackID= trackID;
	}


	///<summary>
	///日志记录时间-时间点
	///</summary>
	public Timestamp getTimePoint() {
		return timePoint;
	}
	/**
	 * The Timestamp object is stored as given. Later changes made to it through its own setters
	 * show up in this record.
	 */
	public void setTimePoint(Timestamp timePoint) {
		this.timePoint =timePoint;
	}

   	///<summary>
	///应用程序名称
	///</summary>
	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName =appName;
	}

       	///<summary>
	///服务名称
	///</summary>
	public String getModule() {
		return module;
	}
	public void setModule(String module) {
		this.module =module;
	}


	///<summary>
	///方法名称
	///</summary>
	public String getMethod() {
		return method;
	}
	public void setMethod(String method) {
		this.method =method;
	}

	///<summary>
	///方法描述
	///</summary>
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description =description;
	}


	///<summary>
	///进程ID
	///</summary>
	public String getProcessID() {
		return processID;
	}
	public void setProcessID(String processID) {
		this.processID =processID;
	}

   	///<summary>
	///线程ID
	///</summary>
	public String getThreadID() {
		return threadID;
	}
	public void setThreadID(String threadID) {
		this.threadID =threadID;
	}
        ///<summary>
	///发送地址
	///</summary>
	public String getSendAddress() {
		return sendAddress;
	}
	public void setSendAddress(String sendAddress) {
		this.sendAddress =sendAddress;
	}

	///<summary>
	///异常ID
	///</summary>
	public String getExceptionID() {
		return exceptionID;
	}
	public void setExceptionID(String exceptionID) {
		this.exceptionID =exceptionID;
	}


	///<summary>
	///异常等级
	///</summary>
	public String getExceptionLevel() {
		return exceptionLevel;
	}
	public void setExceptionLevel(String exceptionLevel) {
		this.exceptionLevel =exceptionLevel;
	}

			///<summary>
	///消息
	///</summary>
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message =message;
	}

	///<summary>
	///消息类型
	///</summary>
	public String getInteractionType() {
		return interactionType;
	}
	public void setInteractionType(String interactionType) {
		this.interactionType =interactionType;
	}


	///<summary>
	///关键标记1
	///</summary>
	public String getKey1() {
		return key1;
	}
	public void setKey1(String key1) {
		this.key1 =key1;
	}

	///<summary>
	///关键标记2
	///</summary>
	public String getKey2() {
		return key2;
	}
	public void setKey2(String key2) {
		this.key2 =key2;
	}


	///<summary>
	///主机名
	///</summary>
	public String getMachineName() {
		return machineName;
	}
	public void setMachineName(String machineName) {
		this.machineName =machineName;
	}

	///<summary>
	///本地IP
	///</summary>
	public String getLocalIP() {
		return localIP;
	}
	public void setLocalIP(String localIP) {
		this.localIP =localIP;
	}


	///<summary>
	///上下文
	///</summary>
	public String getSendContent() {
		return sendContent;
	}
	public void setSendContent(String sendContent) {
		this.sendContent =sendContent;
	}

	///<summary>
	///返回值
	///</summary>
	public String getReceiveContent() {
		return receiveContent;
	}
	public void setReceiveContent(String receiveContent) {
		this.receiveContent =receiveContent;
	}
		///<summary>
	///链路
	///</summary>
	public String getRoute() {
		return route;
	}
	public void setRoute(String route) {
		this.route =route;
	}

	///<summary>
	///日志记录时间-时间点字符串
	///</summary>
	public String getTimePeriod() {
		return timePeriod;
	}
	/**
	 * timePeriod is kept apart from timePoint. Setting one never updates the other.
	 */
	public void setTimePeriod(String timePeriod) {
		this.timePeriod =timePeriod;
	}


}
