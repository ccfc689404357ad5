/*
 * Turns a caller-filled MLogInteraction into one text entry and hands it to FileWriteManager under
 * the "InteractionDetail" category. setLogValue first stamps the record in place with several
 * values: the thread's track ID from ThreadID (or a new one from TrackIdManager), the time elapsed
 * since the track started, a random log ID, tick and timestamp times, the app name, process,
 * thread, host and IP, and any exception tied to the same track. writeInteractionLogToFile then
 * writes the fields out in a fixed order. Any failure is written through LocalFilewrite and
 * returned as false.
 */
package com.syneria.logcompontent.business.impl;

import com.syneria.logcompontent.model.MLogException;
import com.syneria.logcompontent.model.MLogInteraction;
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
 * @类名：InteractionLog（InternalSystem――公司内系统）
 * @描述：内系统交互日志
 */
public class InteractionLogImpl {

    private String appName;  
	private FileWriteManager filewrite;

	/**
	 * Leaves appName null. Unless setAppName is called first, setLogValue throws on
	 * appName.getBytes and every write returns false.
	 */
	public InteractionLogImpl(){
	}
	
	public InteractionLogImpl(Properties properties){
		this.appName = properties.getProperty("AppName");
		this.filewrite = new FileWriteManager(properties);
	}

    /**
     * 写入交互日志文件
     * @param interactionParam
     * @return 写入成功返回true
     */
    public boolean writeInteractionLogToFile(MLogInteraction interactionParam) {
    	MLogInteraction interactionLog = null;
    	boolean result = false;

        try {
            // The caller's object is filled in and returned, so its track ID, times and log ID are
            // overwritten.
            interactionLog = setLogValue(interactionParam);
            // Each field becomes one "[L_B]label:value[L_E]" line ending in CRLF, framed by
            // [BEGIN] and [END]. Unset fields print as the text null, and reordering these lines
            // changes the record layout.
            String logStr = "[BEGIN]\r\n";
            logStr += "[L_B]日志ID:" + interactionLog.getLogID() + "[L_E]\r\n";
            logStr += "[L_B]时间点:" + String.valueOf(interactionLog.getTimeTicks()) + "[L_E]\r\n";
            logStr += "[L_B]跟踪ID:" + interactionLog.getTrackID() + "[L_E]\r\n";
            logStr += "[L_B]时间戳:" + interactionLog.getTimePoint().toString() + "[L_E]\r\n";
            logStr += "[L_B]时间间隔:" + interactionLog.getTimePeriod() + "[L_E]\r\n";
            logStr += "[L_B]应用程序名:" + interactionLog.getAppName() + "[L_E]\r\n";
            logStr += "[L_B]模块名:" + interactionLog.getModule() + "[L_E]\r\n";
            logStr += "[L_B]方法名:" + interactionLog.getMethod() + "[L_E]\r\n";
            logStr += "[L_B]方法说明:" + interactionLog.getDescription() + "[L_E]\r\n";
            logStr += "[L_B]进程ID:" + interactionLog.getProcessID() + "[L_E]\r\n";
            logStr += "[L_B]线程ID:" + interactionLog.getThreadID() + "[L_E]\r\n";
            logStr += "[L_B]发送地址:" + interactionLog.getSendAddress() + "[L_E]\r\n";
            logStr += "[L_B]异常ID:" + interactionLog.getExceptionID() + "[L_E]\r\n";
            logStr += "[L_B]异常级别:" + interactionLog.getExceptionLevel() + "[L_E]\r\n";
            logStr += "[L_B]自定义消息:" + interactionLog.getMessage() + "[L_E]\r\n";
            logStr += "[L_B]交互类型:" + interactionLog.getInteractionType() + "[L_E]\r\n";
            logStr += "[L_B]关键信息1:" + interactionLog.getKey1() + "[L_E]\r\n";
            logStr += "[L_B]关键信息2:" + interactionLog.getKey2() + "[L_E]\r\n";
            logStr += "[L_B]机器名:" + interactionLog.getMachineName() + "[L_E]\r\n";
            logStr += "[L_B]本地IP:" + interactionLog.getLocalIP() + "[L_E]\r\n";
            logStr += "[L_B]发送内容:" + interactionLog.getSendContent() + "[L_E]\r\n";
            logStr += "[L_B]接收内容:" + interactionLog.getReceiveContent() + "[L_E]\r\n";
            logStr += "[L_B]路由:" + interactionLog.getRoute() + "[L_E]\r\n";
            logStr += "[END]\r\n";
        	
            String res = FileWriteManager.fileWirte("InteractionDetail", logStr);
    		// Only the exact string "false" counts as failure. A null return throws here and ends
    		// up as false through the catch.
    		if(!res.equals("false")){
    			result = true;
    		}
        } catch (Exception e) {
        	// Only the exception's toString text is kept, and nothing propagates to the caller.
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
            // Both tests are equivalent, and an empty track ID is replaced by a fresh track. A
            // null track ID throws instead.
            if (trackId.getTrackId().isEmpty() || trackId.getTrackId().length() == 0) {
                newTrackId = tm.createTrackId("java_log");
            } else {
                newTrackId = trackId;
            }
        } else {
            newTrackId = tm.createTrackId("java_log");
        }
        return newTrackId;
    }

    /**
     * 按照字段顺序组装日志实体
     * @param itParam
     * @return
     * @throws Exception
     */
    private MLogInteraction setLogValue(MLogInteraction itParam) throws Exception {
        //trackId
        itParam.setTrackID(getMTrackID().getTrackId());
        // Gives the elapsed milliseconds from the track's start time to now. It calls getMTrackID
        // a second time, so the thread's track is read again rather than reused from above.
        String timePeriod = String.valueOf((new Date().getTime()) - (getMTrackID().getStartTime()));
        itParam.setTimePeriod(timePeriod);//时间间隔
        itParam.setLogID(UUID.randomUUID().toString());//日志ID
        //时间点，方法同微软官方方法。
        Calendar calendar = Calendar.getInstance();
        // Converts Unix-epoch milliseconds to .NET-style 100 ns ticks. For example, millis 1000
        // gives 1000*10000 + 621355968000000000 = 621355968010000000.
        long timeTicks = calendar.getTimeInMillis() * 10000L + 621355968000000000L;
        itParam.setTimeTicks(timeTicks);
        //timePoint
        Timestamp tt = new Timestamp(System.currentTimeMillis());
        itParam.setTimePoint(tt);
        //appName
        String appStr =  new String(appName.getBytes("ISO-8859-1"), "utf-8");
        // appStr treats appName's chars as ISO-8859-1 bytes and decodes them as UTF-8. This
        // recovers multi-byte text that was read one char per byte.
        itParam.setAppName(appStr);
        //processId
        String pName = ManagementFactory.getRuntimeMXBean().getName();
		// The runtime name usually has the form pid@host, so the text before the first @ is taken
		// as the process ID.
		String pid = pName.split("@")[0];
		itParam.setProcessID(pid);
		//threadId
		Thread current = Thread.currentThread();
		itParam.setThreadID(String.valueOf(current.getId()));
	    //machineName
		String mName = InetAddress.getLocalHost().getHostName(); 
		itParam.setMachineName(mName);
        //localIp
        itParam.setLocalIP(GetLocalIp.getLocalIp());
        //exception
        ThreadID tid = new ThreadID();
        // Exception ID and level are copied only when the thread's track is the same one just
        // stamped on the record and it carries an MLogException. Every other case sets both to
        // empty strings, so they never print as null.
        if (tid.get() != null) {
            String trackID = ((MTrackID) tid.get()).getTrackId();
            if (itParam.getTrackID().equals(trackID)) {
                MLogException mLogException = ((MTrackID) tid.get()).getLogException();
                if (mLogException != null) {
                    itParam.setExceptionID(mLogException.getLogID());
                    itParam.setExceptionLevel(mLogException.getExceptionLevel());
                } else {
                    itParam.setExceptionID("");
                    itParam.setExceptionLevel("");
                }
            } else {
                itParam.setExceptionID("");
                itParam.setExceptionLevel("");
            }
        } else {
            itParam.setExceptionID("");
            itParam.setExceptionLevel("");
        }
        
        return itParam;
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
