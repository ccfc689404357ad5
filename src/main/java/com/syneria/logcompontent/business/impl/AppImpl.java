/*
 * Does the same two-step write as AccImpl for MLogApp records, but only when the AppRecord setting
 * is exactly "true". setLogValue fills tracking, timing, application, host and exception-id fields
 * from the thread-bound MTrackID, the clock and the local host. concatLogStr renders a block whose
 * labels and order differ from the acc block. writeAppLogToFile writes it under AppDetail, then
 * replaces parameters with the detail file path and writes again under AppIndex. Only the
 * exception id is linked here, not its level.
 */
package com.syneria.logcompontent.business.impl;

import com.syneria.logcompontent.model.MLogApp;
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

//应用程序（第三方调用）
//功能：将MLogApp的具体信息写入本地文件
public class AppImpl {
    //读取关于第三方调用的AppRecord，AppName的配置
    private String appRecord;
    /**
     * Null when AppName is absent, which makes setLogValue throw and the write report false.
     */
    private String appName;
    private FileWriteManager filewrite;

    public AppImpl() {
    }

    public AppImpl(Properties properties) {
        // Without AppRecord, writeAppLogToFile writes nothing and returns false.
        this.appRecord = properties.getProperty("AppRecord");
        this.appName = properties.getProperty("AppName");
        this.setFilewrite(new FileWriteManager(properties));
    }

    /**
     * 应用程序（第三方调用）日志写入到本地文件
     *
     * @param mLogApp
     * @return
     */
    public boolean writeAppLogToFile(MLogApp mLogApp) {
        boolean result = false;
        // The comparison is exact and case-sensitive, so "TRUE" or " true" also disables logging;
        // the value was read once, at construction.
        if ("true".equals(appRecord)) {
            try {
                MLogApp mlogApp = setLogValue(mLogApp);
                // res is the string "false" on failure, otherwise a path that must contain
                // "AppDetail", or substring(-1) throws and the catch returns false.
                String res = FileWriteManager.fileWirte("AppDetail", concatLogStr(mlogApp));
                if (res.equals("false")) {
                    return false;
                } else {
                    // For example "E:\out\AppDetail\b.log" becomes "D:/Logs/AppDetail/b.log" once
                    // backslashes are replaced on the next line.
                    String path = "D:/Logs/" + res.substring(res.indexOf("AppDetail", 0));
                    // Mutates the caller's object: afterwards its parameters hold the detail path,
                    // and only the detail block keeps the original parameters.
                    mlogApp.setParameters(path.replace('\\', '/'));
                    String res1 = FileWriteManager.fileWirte("AppIndex", concatLogStr(mlogApp));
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
        } else {
            return result;
        }
    }

    /**
     * Builds the block with += so each line makes a new String; getTimePoint must be non-null
     * here, which setLogValue ensures by setting it before rendering.
     */
    private String concatLogStr(MLogApp mlogApp) {
        String logStr = "[BEGIN]\r\n";
        logStr += "[L_B]日志ID:" + mlogApp.getLogID() + "[L_E]\r\n";
        logStr += "[L_B]时间点:" + mlogApp.getTimeTicks() + "[L_E]\r\n";
        logStr += "[L_B]跟踪ID:" + mlogApp.getTrackID() + "[L_E]\r\n";
        logStr += "[L_B]时间戳:" + mlogApp.getTimePoint().toString() + "[L_E]\r\n";
        logStr += "[L_B]时间间隔:" + mlogApp.getTimePeriod() + "[L_E]\r\n";
        logStr += "[L_B]机器名:" + mlogApp.getMachineName() + "[L_E]\r\n";
        logStr += "[L_B]本地IP:" + mlogApp.getLocalIP() + "[L_E]\r\n";
        logStr += "[L_B]应用程序名:" + mlogApp.getAppName() + "[L_E]\r\n";
        logStr += "[L_B]被调用方法:" + mlogApp.getMethod() + "[L_E]\r\n";
        logStr += "[L_B]顺序码:" + mlogApp.getSequence() + "[L_E]\r\n";
        logStr += "[L_B]进出标识:" + mlogApp.getInOutType() + "[L_E]\r\n";
        logStr += "[L_B]订单号:" + mlogApp.getOrderID() + "[L_E]\r\n";
        logStr += "[L_B]PNR:" + mlogApp.getpNR() + "[L_E]\r\n";
        logStr += "[L_B]异常ID:" + mlogApp.getExceptionID() + "[L_E]\r\n";
        logStr += "[L_B]备注:" + mlogApp.getDescription() + "[L_E]\r\n";
        logStr += "[L_B]参数:" + mlogApp.getParameters() + "[L_E]\r\n";
        logStr += "[L_B]返回值:" + mlogApp.getReturnValue() + "[L_E]\r\n";
        logStr += "[L_B]经过路由:" + mlogApp.getRoute() + "[L_E]\r\n";
        logStr += "[END]\r\n";
        return logStr;
    }

    //获取本地tracID
    private MTrackID getMTrackID() throws Exception {
        // Same rule as in AccImpl: a non-empty thread track id is reused, otherwise
        // createTrackId("java_log") supplies a new MTrackID.
        TrackIdManager tm = new TrackIdManager();
        ThreadID threadID = new ThreadID();
        MTrackID trackId = (MTrackID) threadID.get();
        MTrackID newTrackId = null;
        if (trackId != null) {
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

    //应用程序赋值：第三方调用
    private MLogApp setLogValue(MLogApp mLogApp) throws Exception {
        mLogApp.setTrackID(this.getMTrackID().getTrackId());// 设置跟踪ID
        // Calls getMTrackID again; without a usable thread MTrackID this is a separate
        // createTrackId call from the one above. The result is milliseconds since the track start.
        String timePeriod = String.valueOf(new Date().getTime() - this.getMTrackID().getStartTime());
        mLogApp.setTimePeriod(timePeriod);// 时间差
        //设置LOG信息
        mLogApp.setLogID(UUID.randomUUID().toString());// ID
        Calendar cd = Calendar.getInstance();
        // Same tick conversion as AccImpl: milliseconds times 10000 plus the fixed offset.
        long timeTicks = cd.getTimeInMillis() * 10000 + 621355968000000000L;
        mLogApp.setTimeTicks(timeTicks);//时间节点
        Timestamp d = new Timestamp(System.currentTimeMillis());
        mLogApp.setTimePoint(d);//时间戳
        // Re-decodes the configured name from ISO-8859-1 bytes as UTF-8, leaving ASCII names
        // unchanged.
        String appStr = new String(this.appName.getBytes("ISO-8859-1"), "utf-8");
        mLogApp.setAppName(appStr);// 应用名称
        String mName = InetAddress.getLocalHost().getHostName();
        mLogApp.setMachineName(mName);// 机器名
        mLogApp.setLocalIP(GetLocalIp.getLocalIp());// IP地址
        //异常处理
        ThreadID tid = new ThreadID();
        if (tid.get() != null) {
            String trackID = ((MTrackID) tid.get()).getTrackId();
            // Both conditions must hold, a matching track id and a recorded exception; otherwise
            // an empty id is stored instead of null.
            if (mLogApp.getTrackID().equals(trackID) && ((MTrackID) tid.get()).getLogException() != null) {
                MLogException mLogException = ((MTrackID) tid.get()).getLogException();
                mLogApp.setExceptionID(mLogException.getLogID());
            } else {
                mLogApp.setExceptionID("");
            }
        } else {
            mLogApp.setExceptionID("");
        }
        return mLogApp;
    }

    public FileWriteManager getFilewrite() {
        return filewrite;
    }

    public void setFilewrite(FileWriteManager filewrite) {
        this.filewrite = filewrite;
    }
}
