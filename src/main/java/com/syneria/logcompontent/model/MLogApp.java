package com.syneria.logcompontent.model;

import com.syneria.logcompontent.util.InOutType;

import java.sql.Timestamp;

/**
 * Application log record. inOutType holds the toString() text of an InOutType and is read back as
 * a String.
 */
public class MLogApp {

	///日志编号
	private String logID;
	//日志记录滴答
	private long timeTicks;
	///跟踪编号
	private String trackID;
	///日志记录时间
	private java.sql.Timestamp timePoint;
	///日志记录时间点
	private String timePeriod;
	///本地IP
	private String localIP;
	///主机名
	private String machineName;
	///应用程序名称
	private String appName;
	///方法名称
	private String method;
	///调用顺序
	private String sequence;
	//来源
	private String inOutType;
	///订单编号
	private String orderID;
	///票证编号
	private String pNR;
	///异常编号
	private String exceptionID;
	///描述
	private String description;
	///参数
	private String parameters;
	///返回值
	private String returnValue;
	
	private String route;


	public String getInOutType() {
		return inOutType;
	}
	public void setInOutType(String inOutType) {
		this.inOutType=inOutType;
	}
	public String getRoute() {
		return route;
	}
	public void setRoute(String route) {
		this.route=route;
	}
	
	/**
	 * contruct method with default values
	 */
	public MLogApp() {
		logID = "";
		timeTicks = 0;
		trackID = "";
		timePoint = null;
		timePeriod = "";
		localIP = "";
		machineName = "";
		appName = "";
		method = "";
		sequence = "";
		inOutType = "";
		orderID = "";
		pNR = "";
		exceptionID = "";
		description = "";
		parameters = "";
		returnValue = "";
		route = "";
	}

	/**
	 * The first argument here is method. In the three-String constructor the first argument is
	 * returnValue, so switching between the two overloads shifts every argument into a different
	 * field.
	 */
	public MLogApp(String method, String description) {
		logID = "";
		timeTicks = 0;
		trackID = "";
		timePoint = null;
		timePeriod = "";
		localIP = "";
		machineName = "";
		appName = "";
		this.method = method;
		sequence = "";
		inOutType = "";
		orderID = "";
		pNR = "";
		exceptionID = "";
		this.description = description;
		parameters = "";
		returnValue = "";
		route = "";
	}

	/**
	 * contruct method 
	 * @param returnValue returnValue
	 * @param method methodName
	 * @param description description
	 */

	public  MLogApp(String returnValue,String method, String description) {
		// Same as the two-String constructor, except that returnValue is taken from the first
		// argument instead of being "".
		logID = "";
		timeTicks = 0;
		trackID = "";
		timePoint = null;
		timePeriod = "";
		localIP = "";
		machineName = "";
		appName = "";
		this.method = method;
		sequence = "";
		inOutType = "";
		orderID = "";
		pNR = "";
		exceptionID = "";
		this.description = description;
		parameters = "";
		this.returnValue = returnValue;
		route = "";
	}
	
	
	
	/**
	 * the most frequently using contruction method 
	 * @param method method
	 * @param sequence sequence
	 * @param inOutType 来源
	 * @param orderID order ID
	 * @param pNR pnr
	 * @param description description
	 * @param parameters parameters
	 * @param returnValue returnValue
	 * @param route route
	 */
	
	public MLogApp(String method, String sequence, InOutType inOutType, String orderID, String pNR,
			String description, String parameters, String returnValue, String route) {		
		// Only the nine listed fields are assigned. logID, trackID, timePeriod, localIP,
		// machineName, appName and exceptionID stay null, timePoint stays null and timeTicks stays
		// 0. The other constructors set these fields to "".
		this.method = method;
		this.sequence = sequence;
		// Throws NullPointerException when inOutType is null. The field keeps the text, not the
		// enum.
		this.inOutType = inOutType.toString();
		this.orderID = orderID;
		this.pNR = pNR;
		this.description = description;
		this.parameters = parameters;
		this.returnValue = returnValue;
		this.route = route;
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

	///<summary>
	///日志记录滴答
	///</summary>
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
	/**
	 * The Timestamp object is stored as given, and timePeriod is not derived from it.
	 */
	public void setTimePoint(Timestamp timePoint) {
		this.timePoint=timePoint;
	}

	///<summary>
	///日志记录时间-时间点字符串
	///</summary>
	public String getTimePeriod() {
		return timePeriod;
	}
	public void setTimePeriod(String timePeriod) {
		this.timePeriod=timePeriod;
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
	///主机名
	///</summary>
	public String getMachineName() {
		return machineName;
	}
	public void setMachineName(String machineName) {
		this.machineName=machineName;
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
	///方法名称
	///</summary>
	public String getMethod() {
		return method;
	}
	public void setMethod(String method) {
		this.method=method;
	}

	///<summary>
	///调用顺序
	///</summary>
	public String getSequence() {
		return sequence;
	}
	public void setSequence(String sequence) {
		this.sequence=sequence;
	}

	///<summary>
	///订单编号
	///</summary>
	public String getOrderID() {
		return orderID;
	}
	public void setOrderID(String orderID) {
		this.orderID=orderID;
	}

	///<summary>
	///票证编号
	///</summary>
	public String getpNR() {
		return pNR;
	}
	public void setpNR(String pNR) {
		this.pNR=pNR;
	}

	///<summary>
	///异常编号
	///</summary>
	public String getExceptionID() {
		return exceptionID;
	}
	public void setExceptionID(String exceptionID) {
		this.exceptionID=exceptionID;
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
	///参数
	///</summary>
	public String getParameters() {
		return parameters;
	}
	public void setParameters(String parameters) {
		this.parameters=parameters;
	}

	///<summary>
	///返回值
	///</summary>
	public String getReturnValue() {
		return returnValue;
	}
	public void setReturnValue(String returnValue) {
		this.returnValue=returnValue;
	}
}
