/*
 * Completes an MLogAcc with tracking, timing, host, application and exception details and writes
 * it as a text block in two steps. setLogValue fills the fields from the thread-bound MTrackID
 * held by ThreadID or a new one from TrackIdManager, the clock, the local host and the configured
 * AppName. concatLogStr renders the block, and writeAccLogToFile writes it under AccDetail, then
 * points paras at the resulting file and writes the block again under AccIndex. The caller's
 * object is changed in place, and any exception on the way is logged to the local fallback file
 * and reported as false.
 */
package com.syneria.logcompontent.business.impl;

import com.syneria.logcompontent.model.MLogAcc;
import com.syneria.logcompontent.model.MLogException;
import com.syneria.logcompontent.model.MTrackID;
import com.syneria.logcompontent.util.FileWriteManager;
import com.syneria.logcompontent.util.GetLocalIp;
import com.syneria.logcompontent.util.LocalFilewrite;
import com.syneria.logcompontent.util.ThreadID;
import com.syneria.logcompontent.util.TrackIdManager;

import java.net.InetAddress;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;
import java.util.UUID;

//Acc
//功能：将MLogAcc的具体信息写入本地文件
public class AccImpl {
    //读取配置文件中，关于第三方appName
    private String appName;
    private FileWriteManager filewrite;

    public AccImpl() {
    }

    //自赋值的构造函数
    public AccImpl(Properties properties) {
        // A missing AppName leaves this null; setLogValue then throws on getBytes and
        // writeAccLogToFile reports false.
        this.appName = properties.getProperty("AppName");
        this.setFilewrite(new FileWriteManager(properties));
    }


    /**
     * acc日志写入到本地文件
     *
     * @param LogAcc
     * @return
     */
    public boolean writeAccLogToFile(MLogAcc LogAcc) {
        MLogAcc logAcc = null;
        try {
            logAcc = setLogValue(LogAcc);
            // FileWriteManager returns the string "false" on failure and otherwise a path
            // containing "AccDetail"; a result without that word makes substring(-1) throw, which
            // the catch turns into false.
            String res = FileWriteManager.fileWirte("AccDetail", concatLogStr(logAcc));
            if (res.equals("false")) {
                return false;
            } else {
                // Keeps the path from AccDetail onward and roots it at D:/Logs/, e.g. res
                // "E:\out\AccDetail\a.log" gives "D:/Logs/AccDetail/a.log" once backslashes are
                // replaced.
                String path = "D:/Logs/" + res.substring(res.indexOf("AccDetail", 0));
                // Overwrites the caller's paras, so the index block carries the detail file
                // location and the original parameters survive only in the detail block.
                logAcc.setParas(path.replace('\\', '/'));
                String res1 = FileWriteManager.fileWirte("AccIndex", concatLogStr(logAcc));
                // A failed index write returns false even though the detail block is already on
                // disk.
                if (res1.equals("false")) {
                    return false;
                } else {
                    return true;
                }
            }
        } catch (Exception e) {
            LocalFilewrite.localFileWirte(e.toString());
            return false;
        }
    }

    /**
     * Each field becomes one [L_B]label:value[L_E] line with CRLF endings between [BEGIN] and
     * [END]; null fields print as the text null.
     */
    private String concatLogStr(MLogAcc logAcc) {
        String logStr = "[BEGIN]\r\n" +
                "[L_B]日志ID:" + logAcc.getLogID() + "[L_E]\r\n" +
                "[L_B]时间点:" + logAcc.getTimeTicks() + "[L_E]\r\n" +
                "[L_B]跟踪ID:" + logAcc.getTrackID() + "[L_E]\r\n" +
                "[L_B]时间戳:" + logAcc.getTimePoint() + "[L_E]\r\n" +
                "[L_B]时间间隔:" + logAcc.getTimePeriod() + "[L_E]\r\n" +
                "[L_B]顺序码:" + logAcc.getSequence() + "[L_E]\r\n" +
                "[L_B]方向:" + logAcc.getDirection() + "[L_E]\r\n" +
                "[L_B]本地IP:" + logAcc.getLocalIP() + "[L_E]\r\n" +
                "[L_B]机器名:" + logAcc.getMachineName() + "[L_E]\r\n" +
                "[L_B]服务地址:" + logAcc.getServiceAddress() + "[L_E]\r\n" +
                "[L_B]应用程序名:" + logAcc.getAppName() + "[L_E]\r\n" +
                "[L_B]被调用方法:" + logAcc.getMethod() + "[L_E]\r\n" +
                "[L_B]说明:" + logAcc.getDescription() + "[L_E]\r\n" +
                "[L_B]异常ID:" + logAcc.getExceptionID() + "[L_E]\r\n" +
                "[L_B]异常级别:" + logAcc.getExceptionLevel() + "[L_E]\r\n" +
                "[L_B]Key1:" + logAcc.getKey1() + "[L_E]\r\n" +
                "[L_B]Key2:" + logAcc.getKey2() + "[L_E]\r\n" +
                "[L_B]Key3:" + logAcc.getKey3() + "[L_E]\r\n" +
                "[L_B]参数:" + logAcc.getParas() + "[L_E]\r\n" +
                "[L_B]返回值:" + logAcc.getReturnValue() + "[L_E]\r\n" +
                "[END]\r\n";
        return logStr;
    }

    //获取本地跟踪ID
    private MTrackID getMTrackID() throws Exception {
        // Reuses the thread's MTrackID when it carries a non-empty track id; otherwise a new one
        // tagged java_log comes from TrackIdManager.
        TrackIdManager trackIdManager = new TrackIdManager();
        ThreadID threadID = new ThreadID();
        MTrackID trackId = (MTrackID) threadID.get();
        MTrackID newTrackId = null;
        if (trackId != null) {
            if (trackId.getTrackId().isEmpty() || trackId.getTrackId().length() == 0) {
                newTrackId = trackIdManager.createTrackId("java_log");
            } else {
                newTrackId = trackId;
            }
        } else {
            newTrackId = trackIdManager.createTrackId("java_log");
        }
        return newTrackId;
    }

    //acc赋值
    public MLogAcc setLogValue(MLogAcc logAcc) throws Exception {
        //设置Track资料
        logAcc.setTrackID(this.getMTrackID().getTrackId());
        // Second call to getMTrackID: with a usable thread MTrackID both calls return it,
        // otherwise each goes to createTrackId separately. The period is milliseconds since the
        // track start, e.g. start 1000 and now 1500 give "500".
        String timePeriod = String.valueOf(new Date().getTime() - this.getMTrackID().getStartTime());
        logAcc.setTimePeriod(timePeriod);
        //设置Log资料
        UUID uuid = UUID.randomUUID();
        String logID = uuid.toString();
        logAcc.setLogID(logID);
        Calendar cd = Calendar.getInstance();
        // Scales milliseconds to 100-nanosecond units and adds a fixed offset, so 1 ms after the
        // epoch gives 10000 + 621355968000000000.
        long timeTicks = cd.getTimeInMillis() * 10000 + 621355968000000000L;
        logAcc.setTimeTicks(timeTicks);
        Timestamp d = new Timestamp(System.currentTimeMillis());
        logAcc.setTimePoint(d);
        //设置LOCAL机器资料
        InetAddress addr = InetAddress.getLocalHost();
        logAcc.setLocalIP(GetLocalIp.getLocalIp());
        logAcc.setMachineName(addr.getHostName());
        //设置appName
        String appStr = new String(this.appName.getBytes("ISO-8859-1"), "utf-8");
        logAcc.setAppName(appStr);
        //检查是否有异常报错
        ThreadID tid = new ThreadID();
        // Links the exception only when the thread's MTrackID is the one this record used and
        // holds an MLogException; every other case stores empty strings so the block shows blanks
        // rather than null.
        if (tid.get() != null) {
            String trackID = ((MTrackID) tid.get()).getTrackId();
            if (logAcc.getTrackID().equals(trackID)) {
                MLogException mLogException = ((MTrackID) tid.get()).getLogException();
                if (mLogException != null) {
                    logAcc.setExceptionID(mLogException.getLogID());
                    logAcc.setExceptionLevel(mLogException.getExceptionLevel());
                } else {
                    logAcc.setExceptionID("");
                    logAcc.setExceptionLevel("");
                }
            } else {
                logAcc.setExceptionID("");
                logAcc.setExceptionLevel("");
            }
        } else {
            logAcc.setExceptionID("");
            logAcc.setExceptionLevel("");
        }
        return logAcc;
    }

    public FileWriteManager getFilewrite() {
        return filewrite;
    }

    public void setFilewrite(FileWriteManager filewrite) {
        this.filewrite = filewrite;
    }
}
