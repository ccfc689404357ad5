/*
 * Builds a slow-call log entry from a caller-filled MLogSlowCall and hands it to FileWriteManager
 * under the "SlowCallDetail" category. setLogValue stamps the record in place with the thread's
 * track ID from ThreadID (or a new one from TrackIdManager), the time elapsed since the track
 * started, a random log ID, tick and timestamp times, and the app name, process, thread, host and
 * IP. writeSlowCallLogToFile then writes the fields out in a fixed order. Failures are logged
 * through LocalFilewrite and reported as false.
 */
package com.syneria.logcompontent.business.impl;

import com.syneria.logcompontent.model.MLogSlowCall;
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
import java.util.Date;
import java.util.Properties;
import java.util.UUID;

/**
 * @类名：SlowCallImpl
 * @描述：慢调用日志
 */
public class SlowCallImpl {


	private String appName;
	private FileWriteManager filewrite;

	public SlowCallImpl(){
		
	}
	
	/**
	 * appName comes from the "AppName" key. If it is null (a missing key, or the no-argument
	 * constructor without setAppName), setLogValue throws and every write returns false.
	 */
	public SlowCallImpl(Properties properties){
		this.appName = properties.getProperty("AppName");
		this.filewrite = new FileWriteManager(properties);
	}

    public boolean writeSlowCallLogToFile(MLogSlowCall mLogSlowCall) {
    	boolean result = false;

        try {
            // The caller's object is filled in and returned, overwriting its track ID, times and
            // log ID.
            MLogSlowCall mlogSlowCall = setLogValue(mLogSlowCall);
            // Writes one "[L_B]label:value[L_E]" CRLF line per field between [BEGIN] and [END].
            // Unset fields print as null.
            String logStr = "[BEGIN]\r\n";
            logStr += "[L_B]日志ID:" + mlogSlowCall.getLogID() + "[L_E]\r\n";
            logStr += "[L_B]时间点:" + mlogSlowCall.getTimeTicks() + "[L_E]\r\n";
            logStr += "[L_B]跟踪ID:" + mlogSlowCall.getTrackID() + "[L_E]\r\n";
            logStr += "[L_B]时间戳:" + mlogSlowCall.getTimePoint().toString() + "[L_E]\r\n";
            logStr += "[L_B]时间间隔:" + mlogSlowCall.getTimePeriod() + "[L_E]\r\n";
            logStr += "[L_B]服务地址:" + mlogSlowCall.getServiceAddress() + "[L_E]\r\n";
            logStr += "[L_B]服务说明:" + mlogSlowCall.getServiceDesc() + "[L_E]\r\n";
            logStr += "[L_B]应用程序名:" + mlogSlowCall.getAppName() + "[L_E]\r\n";
            logStr += "[L_B]模块名:" + mlogSlowCall.getModule() + "[L_E]\r\n";
            logStr += "[L_B]子模块名:" + mlogSlowCall.getSubModule() + "[L_E]\r\n";
            logStr += "[L_B]被调用方法:" + mlogSlowCall.getMethod() + "[L_E]\r\n";
            logStr += "[L_B]操作:" + mlogSlowCall.getOperation() + "[L_E]\r\n";
            logStr += "[L_B]记录类型:" + mlogSlowCall.getRecordType() + "[L_E]\r\n";
            logStr += "[L_B]顺序码:" + mlogSlowCall.getSequence() + "[L_E]\r\n";
            logStr += "[L_B]进程ID:" + mlogSlowCall.getProcessID() + "[L_E]\r\n";
            logStr += "[L_B]线程ID:" + mlogSlowCall.getThreadID() + "[L_E]\r\n";
            logStr += "[L_B]错误码:" + mlogSlowCall.getErrorCode() + "[L_E]\r\n";
            logStr += "[L_B]机器名:" + mlogSlowCall.getMachineName() + "[L_E]\r\n";
            logStr += "[L_B]本地IP:" + mlogSlowCall.getLocalIP() + "[L_E]\r\n";
            logStr += "[L_B]参数:" + mlogSlowCall.getParams() + "[L_E]\r\n";
            logStr += "[L_B]返回值:" + mlogSlowCall.getReturnValue() + "[L_E]\r\n";
            logStr += "[L_B]路由:" + mlogSlowCall.getRoute() + "[L_E]\r\n";
            logStr += "[END]\r\n";
        	
            String res = FileWriteManager.fileWirte("SlowCallDetail", logStr);
    		// Success means any return other than the exact string "false". A null return throws
    		// and is caught, giving false.
    		if(!res.equals("false")){
    			result = true;
    		}
        } catch (Exception e) {
        	// Only the exception text is kept, and nothing propagates to the caller.
        	LocalFilewrite.localFileWirte(e.toString());
        }
        
        return result;
    }

    /**
     * 获取TrackID信息
     * @return
     * @throws Exception
     */
    private MTrackID getMTrackID() throws Exception {
        //定义TrackID管理类
        TrackIdManager tm = new TrackIdManager();
        //定义ThreadID类
        ThreadID threadID = new ThreadID();
        MTrackID trackId = (MTrackID) threadID.get();
        MTrackID newTrackId = null;
        if (trackId != null) {
            // An empty track ID gets a fresh track, as if none existed. A null track ID throws.
            if (trackId.getTrackId().isEmpty() || trackId.getTrackId().length() == 0) {
                newTrackId = tm.createTrackId("java_log");
            } else {
                newTrackId = trackId;
            }
        } else {
            // When the thread holds no track, createTrackId is called with "java_log".
            newTrackId = tm.createTrackId("java_log");
        }
        return newTrackId;
    }

    /**
     * 按照字段顺序组装日志实体
     * @param slowCallParam
     * @return
     * @throws Exception
     */
    private MLogSlowCall setLogValue(MLogSlowCall slowCallParam) throws Exception {
        //trackId
        slowCallParam.setTrackID(getMTrackID().getTrackId());
        // A second getMTrackID call; the first one stored any new track on the thread, so both
        // calls give the same track.
        String timePeriod = String.valueOf((new Date().getTime()) - (getMTrackID().getStartTime()));
        slowCallParam.setTimePeriod(timePeriod);//时间间隔
        slowCallParam.setLogID(UUID.randomUUID().toString());//日志ID
        //时间点，方法同微软官方操作
        Calendar calendar = Calendar.getInstance();
        // Converts Unix milliseconds to .NET-style 100 ns ticks. Millis 0 gives
        // 621355968000000000, and each further millisecond adds 10000.
        long timeTicks = calendar.getTimeInMillis() * 10000L + 621355968000000000L;
        slowCallParam.setTimeTicks(timeTicks);
        //timePoint
        Timestamp d = new Timestamp(System.currentTimeMillis());
        slowCallParam.setTimePoint(d);
        //appName
        String appStr =  new String(appName.getBytes("ISO-8859-1"), "utf-8");
        // appStr treats appName's chars as ISO-8859-1 bytes and decodes them as UTF-8. This
        // recovers multi-byte text that was read one char per byte.
        slowCallParam.setAppName(appStr);
        //processId
        String pName = ManagementFactory.getRuntimeMXBean().getName();
 		// Takes the text before the first @ of the runtime name, which usually has the form
 		// pid@host.
 		String pid = pName.split("@")[0];
 		slowCallParam.setProcessID(pid);
 		//threadId
 		Thread current = Thread.currentThread();
 		slowCallParam.setThreadID(String.valueOf(current.getId()));
 	    //machineName
 		String mName = InetAddress.getLocalHost().getHostName(); 
 		slowCallParam.setMachineName(mName);
        //localIp
        slowCallParam.setLocalIP(GetLocalIp.getLocalIp());
        // Exception ID and level are not set here and are not part of the slow-call record.
        return slowCallParam;
    }

    public FileWriteManager getFilewrite() {
		return filewrite;
	}

	public void setFilewrite(FileWriteManager filewrite) {
		this.filewrite = filewrite;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}
	
}
