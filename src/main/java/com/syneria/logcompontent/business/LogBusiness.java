/*
 * Gives callers one object through which each log kind is written. The one-argument constructor
 * builds eight writers from the same Properties object. Each write method hands its model straight
 * to the matching writer and returns that writer's boolean unchanged. The writers share nothing
 * here beyond that Properties reference. The no-argument constructor leaves every writer null, so
 * the matching setter must supply a writer before its write method is called.
 */
package com.syneria.logcompontent.business;

import com.syneria.logcompontent.business.impl.AccImpl;
import com.syneria.logcompontent.business.impl.AppImpl;
import com.syneria.logcompontent.business.impl.CacheHitLogImpl;
import com.syneria.logcompontent.business.impl.DebugLogImpl;
import com.syneria.logcompontent.business.impl.ExceptionLogImpl;
import com.syneria.logcompontent.business.impl.InteractionLogImpl;
import com.syneria.logcompontent.business.impl.SlowCallImpl;
import com.syneria.logcompontent.business.impl.UiaccImpl;
import com.syneria.logcompontent.model.MLogAcc;
import com.syneria.logcompontent.model.MLogApp;
import com.syneria.logcompontent.model.MLogCacheHit;
import com.syneria.logcompontent.model.MLogDebug;
import com.syneria.logcompontent.model.MLogException;
import com.syneria.logcompontent.model.MLogInteraction;
import com.syneria.logcompontent.model.MLogSlowCall;
import com.syneria.logcompontent.model.MLogUiacc;
import com.syneria.logcompontent.util.LocalFilewrite;

import java.util.Properties;

//统一调用类
public class LogBusiness {
    //读取文件后的结果存放对象
    private Properties properties;
    /**
     * Kept apart from properties and never passed to a writer; it holds only what setLogProps
     * stores.
     */
    private Properties logProps;
    //对象
    private InteractionLogImpl interactionLogImpl;
    private DebugLogImpl debugLogImpl;
    private ExceptionLogImpl exceptionLogImpl;
    private AccImpl accImpl;
    private CacheHitLogImpl cacheHitLogImpl;
    private AppImpl appImpl;
    private SlowCallImpl slowCallImpl;
    private UiaccImpl uiaccImpl;

    public LogBusiness()  {
    }
    /**
     * Builds every writer eagerly from the one Properties object, in the same order as the write
     * methods below.
     */
    public LogBusiness(Properties properties) {
        // A null argument only records a note in the local fallback file; construction carries on
        // and hands the same reference to each writer constructor.
        if (properties == null) {
            LocalFilewrite.localFileWirte("properties对象为空，没有获取到值！在public LogBusiness(Properties properties)处");
        }
        this.setProperties(properties);
        //实例化对象
        //接口访问日志
        interactionLogImpl = new InteractionLogImpl(properties);
        debugLogImpl = new DebugLogImpl(properties);
        exceptionLogImpl=new ExceptionLogImpl(properties);
        accImpl=new AccImpl(properties);
        cacheHitLogImpl=new CacheHitLogImpl(properties);
        appImpl=new AppImpl(properties);
        slowCallImpl=new SlowCallImpl(properties);
        uiaccImpl=new UiaccImpl(properties);
    }

    //将接口访问日志存入本地文件：返回布尔值类型
    public boolean writeInteractionLog(MLogInteraction interactionParam) {
        //调用接口访问写入方法
        return interactionLogImpl.writeInteractionLogToFile(interactionParam);
    }

    //将debug日志存入本地文件
    public boolean writeDebugLog(MLogDebug debugParam) {
        //调用debug写入方法
        return debugLogImpl.writeDebugLogToFile(debugParam);
    }

    //将异常日志存入数据库
    public boolean writeExceptionLog(MLogException exceptionParam) {
        //调用异常写入方法
        return exceptionLogImpl.writeExceptionLogToDB(exceptionParam);
    }

    //将Acc日志写入文件
    public boolean writeAccLog(MLogAcc LogAcc) {
        // AccImpl returns true only when both its detail block and its index block were written.
        return accImpl.writeAccLogToFile(LogAcc);
    }

    //将缓存日志写入文件
    public boolean writeCacheHitLog(MLogCacheHit cacheHit) {
        //调用缓存写入方法
        return cacheHitLogImpl.writeCacheHitLogToFile(cacheHit);
    }

    //将应用程序（第三方调用）日志写入文件
    public boolean writeAppLog(MLogApp app) {
        //调用应用程序写入方法
        return appImpl.writeAppLogToFile(app);
    }

    //将慢调用日志写入文件
    public boolean writeSlowCallLog(MLogSlowCall slowCall) {
        return slowCallImpl.writeSlowCallLogToFile(slowCall);
    }

    //将UIAcc写入文件
    public boolean writeUiAccLog(MLogUiacc uiAcc) {
        return uiaccImpl.writeUiaccLogToFile(uiAcc);
    }

    /**
     * Return the writers built in the constructor, or null after the no-argument constructor until
     * a setter supplies one.
     */
    public InteractionLogImpl getInteractionLogImpl() {
        return interactionLogImpl;
    }

    public DebugLogImpl getDebugLogImpl() {
        return debugLogImpl;
    }

    public ExceptionLogImpl getExceptionLogImpl() {
        return exceptionLogImpl;
    }

    public AccImpl getAccImpl() {
        return accImpl;
    }

    public CacheHitLogImpl getCacheHitLogImpl() {
        return cacheHitLogImpl;
    }

    public AppImpl getAppImpl() {
        return appImpl;
    }

    public SlowCallImpl getSlowCallImpl() {
        return slowCallImpl;
    }

    public UiaccImpl getUiaccImpl() {
        return uiaccImpl;
    }

    /**
     * Replaces one writer, for example on an instance made with the no-argument constructor; the
     * other writers are left as they are.
     */
    public void setInteractionLogImpl(InteractionLogImpl interactionLogImpl) {
        this.interactionLogImpl = interactionLogImpl;
    }

    public void setDebugLogImpl(DebugLogImpl debugLogImpl) {
        this.debugLogImpl = debugLogImpl;
    }

    public void setExceptionLogImpl(ExceptionLogImpl exceptionLogImpl) {
        this.exceptionLogImpl = exceptionLogImpl;
    }

    public void setAccImpl(AccImpl accImpl) {
        this.accImpl = accImpl;
    }

    public void setCacheHitLogImpl(CacheHitLogImpl cacheHitLogImpl) {
        this.cacheHitLogImpl = cacheHitLogImpl;
    }

    public void setAppImpl(AppImpl appImpl) {
        this.appImpl = appImpl;
    }

    public void setSlowCallImpl(SlowCallImpl slowCallImpl) {
        this.slowCallImpl = slowCallImpl;
    }

    public void setUiaccImpl(UiaccImpl uiaccImpl) {
        this.uiaccImpl = uiaccImpl;
    }

    public Properties getLogProps() {
        return logProps;
    }

    public void setLogProps(Properties logProps) {
        this.logProps = logProps;
    }

    public Properties getProperties() {
        return properties;
    }

    /**
     * Only replaces the field; writers already built keep the values they took from the earlier
     * Properties.
     */
    public void setProperties(Properties properties) {
        this.properties = properties;
    }
}
